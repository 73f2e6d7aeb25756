/*
 * Loads one project stage's work subitems, rebuilds them into top-level rows (standalone subitems
 * and named groups holding member subitems) and lets the user reorder, add, delete and then submit
 * that structure. initData starts the fetch, and onHttpSuccess for request 27 sorts, buckets and
 * converts the response into mSubitemItemBeans, which the adapter displays. The title bar's right
 * text switches between edit mode and submission. Submission flattens the rows back into numbered
 * ModifyStageSubitem entries and sends request 26; when it succeeds, an UpdataEvent is posted and
 * the list is fetched again. A SubitemEvent replaces the shared list with the bean it carries.
 */
package com.elremex.ppms.activitys;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.WorkOrderAdapter;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.FetchSubitemBean;
import com.elremex.ppms.bean.GroupListBean;
import com.elremex.ppms.bean.ModifyStageSubitem;
import com.elremex.ppms.bean.SubitemEvent;
import com.elremex.ppms.bean.UpdataEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.dialog.AddMemberDialog;
import com.elremex.ppms.dialog.SelectSubmitDialog;
import com.elremex.ppms.holder.WorkOrderHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mSubitemItemBeans is shared by the adapter, the drag callback, the event handler and the submit
 * path; most of them change it and then hand it back to the adapter with setDatas.
 */
public class WorkOrderEditActivity extends BaseActivity {
    @BindView(R.id.dj_subitem_addrl_tv)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.recyView)
    RecyclerView mRecyView;
    @BindView(R.id.titlebar_tv_right)
    TextView mTvRight;
    @BindView(R.id.order_tv_stage)
    TextView mTvStage;
    @BindView(R.id.order_tv_proportion)
    TextView mTvPercent;
    @BindView(R.id.iv_order_right)
    ImageView mIvArrow;
    @BindView(R.id.tv_order_add)
    TextView mTvAdd;
    @BindView(R.id.cl_order_add)
    ConstraintLayout mClAdd;
    ConstraintLayout mClPercent;
    @BindView(R.id.iv_order_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_order_right_add)
    ImageView mIvRight;
    @BindView(R.id.cl_order_edit)
    ConstraintLayout mCledit;
    @BindView(R.id.sw_order)
    Switch mSwEdit;
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.titlebar_tv_title)
    TextView mTvTitleText;

    //是否允许拖曳
    public boolean isDraw = false;
    /**
     * Guards deletion. It is cleared when a delete is confirmed and set again only after the row's
     * slide-out animation ends and the item is removed, so another delete tapped during the
     * animation is ignored.
     */
    public boolean isDelete = true;
    private GroupListBean mGroupListBean;
    private WorkOrderAdapter mWorkOrderAdapter;
    private SelectSubmitDialog mSelectSubmitDialog;
    /**
     * Group names in group-number order, so a subitem's groupNum n maps to index n - 1. It becomes
     * an empty array when the fetched names are empty and stays null until a fetch or a
     * SubitemEvent supplies it.
     */
    private String[] mGroupNames;
    /**
     * Top-level rows shown by the adapter. A row with a non-null member list is a group, even if
     * that list is empty; a row with null members is a standalone subitem.
     */
    private ArrayList<GroupListBean.SubitemItemBean> mSubitemItemBeans;
    private FetchSubitemBean mFetchSubitemBean;
    private List<FetchSubitemBean.DataBean.SubitemEditItemVosBean> mData;
    private long mProjectId;
    private int mStageNum;

    /**
     * titlebar右边的点击事件，切换编辑和完成状态
     */
    @Override
    public void initListener() {
        // Hidden here, and no code in this class shows it again; edit mode toggles only the add
        // panel.
        mCledit.setVisibility(View.GONE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same view works as a two-state button keyed on its text: "编辑" enters edit
                // mode and "确定" validates and submits.
                if (mTvRight.getText().equals("确定")) {
                    //判断百分比是否全部分配完毕
                    if (!mTvPercent.getText().toString().replace("%", "").equals("0")) {
                        showToast("提交失败，剩余占比不为0，请将剩余占比分配完成再做提交");
                        return;
                    }
                    ArrayList<ModifyStageSubitem.SubitemItemModifyVosBean> subitemItemModifyVos = new ArrayList<>();
                    int newGroupNum = 0;
                    int newSubNum = 0;
                    String groupName = "";

                    // Flattens rows in their current display order. Standalone subitems get group
                    // 0, each group row takes the next group number and its members share it, and
                    // newSubNum runs across everything. Example: [A, G1{b, c}, D] gives A(group 0,
                    // sub 1), b(1, 2), c(1, 3), D(0, 4) and groupName "G1,".
                    for (int i = 0; i < mSubitemItemBeans.size(); i++) {
                        GroupListBean.SubitemItemBean subitemItemBean = mSubitemItemBeans.get(i);
                        //是否有分组
                        if (subitemItemBean.getGroupMember() == null) {
                            //没有分组
                            ModifyStageSubitem.SubitemItemModifyVosBean subitemItemModifyVosBean = new ModifyStageSubitem.SubitemItemModifyVosBean();
                            subitemItemModifyVosBean.setNewGroupNum(0);
                            subitemItemModifyVosBean.setNewName(subitemItemBean.getName());
                            subitemItemModifyVosBean.setNewProportion(subitemItemBean.getProportion());
                            newSubNum++;
                            subitemItemModifyVosBean.setNewSubNum(newSubNum);
                            // oldSubNum carries the number the row had when fetched; rows created
                            // on this screen carry 0.
                            subitemItemModifyVosBean.setOldSubNum(subitemItemBean.getSubNum());
                            subitemItemModifyVos.add(subitemItemModifyVosBean);
                        } else {
                            //有分组的情况
                            //newGroupNum在第几个分组里
                            groupName = groupName + subitemItemBean.getName() + ",";
                            newGroupNum++;
                            List<GroupListBean.SubitemItemBean.GroupMemberBean> groupMember = subitemItemBean.getGroupMember();
                            for (int j = 0; j < groupMember.size(); j++) {
                                GroupListBean.SubitemItemBean.GroupMemberBean groupMemberBean = groupMember.get(j);
                                ModifyStageSubitem.SubitemItemModifyVosBean subitemItemModifyVosBean = new ModifyStageSubitem.SubitemItemModifyVosBean();
                                subitemItemModifyVosBean.setNewGroupNum(newGroupNum);
                                subitemItemModifyVosBean.setNewName(groupMemberBean.getName());
                                subitemItemModifyVosBean.setNewProportion(groupMemberBean.getProportion());
                                newSubNum++;
                                subitemItemModifyVosBean.setNewSubNum(newSubNum);
                                subitemItemModifyVosBean.setOldSubNum(groupMemberBean.getSubNum());
                                subitemItemModifyVos.add(subitemItemModifyVosBean);
                            }

                        }
                    }
                    //判断是分组是否有空的情况
                    List<Integer> groupNums = new ArrayList<>();
                    for (ModifyStageSubitem.SubitemItemModifyVosBean vosBean :
                            subitemItemModifyVos) {
                        if (vosBean.getNewGroupNum() != 0) {
                            groupNums.add(vosBean.getNewGroupNum());
                        }
                    }
                    // String.split drops the trailing empty piece, so "G1,G2," gives 2. Every
                    // number from 1 to that count must appear in groupNums; if G2 has no members,
                    // 2 is missing and submission stops. The isEmpty check skips this when there
                    // are no groups, because "".split gives a length of 1.
                    int length = groupName.split(",").length;
                    if (!TextUtils.isEmpty(groupName) && length != 0) {
                        for (int i = 1; i < length + 1; i++) {
                            if (!groupNums.contains(i)) {
                                showToast("分组不允许为空，请为分组添加新的工作子项再做提交");
                                return;
                            }
                        }
                    }
                    // The dialog is dismissed in onHttpSuccess for request 26 or in onHttpError.
                    showProgressDialog("请稍等");
                    CommonProtocol commonProtocol = new CommonProtocol();
                    commonProtocol.modifyStageSubitem(WorkOrderEditActivity.this, mProjectId, mStageNum, groupName, subitemItemModifyVos);

                } else if (mTvRight.getText().equals("编辑")) {
                    //点击编辑要做的事情
                    Iterator<GroupListBean.SubitemItemBean> iterator = mSubitemItemBeans.iterator();
                    while (iterator.hasNext()) {
                        GroupListBean.SubitemItemBean next = iterator.next();
                        next.setDeleteSwitch(true);
                    }
                    mClAdd.setVisibility(View.VISIBLE);
                    mTitlebarTvBackUp.setVisibility(View.GONE);
                    mWorkOrderAdapter.setDatas(mSubitemItemBeans);
                    mTvRight.setText("确定");
                }
            }
        });

        //点击新建的时候要做的事情
        mClAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh chooser is built on each click, and its listener decides whether a
                // standalone subitem or a group is created.
                mSelectSubmitDialog = new SelectSubmitDialog(WorkOrderEditActivity.this);
                mSelectSubmitDialog.show();
                mSelectSubmitDialog.setOnSelectListener(new SelectSubmitDialog.OnSelectListener() {
                    @Override
                    public void selectChild() {
                        mSelectSubmitDialog.dismiss();
                        AddMemberDialog addMemberDialog = new AddMemberDialog(WorkOrderEditActivity.this, R.style.dialog, "", new AddMemberDialog.OnCreateListener() {
                            @Override
                            public void onClick(Dialog dialog, String name) {
                                // Only a null name is rejected here.
                                if (name == null) {
                                    showToast("工作名称不能为空");
                                    return;
                                }
                                // A null member list marks the new row as a standalone subitem. It
                                // starts with proportion 0, and its subNum of 0 is sent as its
                                // oldSubNum on submit.
                                GroupListBean.SubitemItemBean subitemItemBean = new GroupListBean.SubitemItemBean();
                                subitemItemBean.setName(name);
                                subitemItemBean.setProportion(0);
                                subitemItemBean.setGroupMember(null);
                                subitemItemBean.setSubNum(0);
                                subitemItemBean.setDeleteSwitch(true);
                                subitemItemBean.setTag(name);
                                mSubitemItemBeans.add(subitemItemBean);
                                mWorkOrderAdapter.setDatas(mSubitemItemBeans);
                                dialog.dismiss();
                            }
                        });
                        addMemberDialog.show();
                        addMemberDialog.setHide("请输入新建工作名称", "创建");
                        addMemberDialog.setTitle("新建子项");
                    }

                    @Override
                    public void selectGroup() {
                        mSelectSubmitDialog.dismiss();
                        AddMemberDialog addMemberDialog = new AddMemberDialog(WorkOrderEditActivity.this, R.style.dialog, "", new AddMemberDialog.OnCreateListener() {
                            @Override
                            public void onClick(Dialog dialog, String name) {
                                if (name == null) {
                                    showToast("工作名称不能为空");
                                    return;
                                }
                                // Group numbering depends on mGroupNames, so no group can be
                                // created before the group names are known.
                                if (mGroupNames == null) return;
                                GroupListBean.SubitemItemBean subitemItemBean = new GroupListBean.SubitemItemBean();
                                subitemItemBean.setName(name);
                                subitemItemBean.setProportion(0);
                                // An empty, non-null member list marks the row as a group;
                                // submission rejects it until a member is added.
                                subitemItemBean.setGroupMember(new ArrayList<>());
                                subitemItemBean.setSubNum(0);
                                subitemItemBean.setDeleteSwitch(true);
                                subitemItemBean.setTag(name);
                                // The new group is numbered one past the current names, so with
                                // names ["G1", "G2"] it becomes group 3.
                                subitemItemBean.setGroupNum(mGroupNames.length + 1);
                                mSubitemItemBeans.add(subitemItemBean);
                                mWorkOrderAdapter.setDatas(mSubitemItemBeans);
                                // Appends the name and a comma to the stored group-name string and
                                // splits it again, so mGroupNames, and the number given to the
                                // next new group, include this group.
                                String s = (mFetchSubitemBean.getData().getGroupNames() == null ? "" : mFetchSubitemBean.getData().getGroupNames()) + name + ",";
                                mGroupNames = s.split(",");
                                mFetchSubitemBean.getData().setGroupNames(s);
                                dialog.dismiss();
                            }
                        });
                        addMemberDialog.show();
                        addMemberDialog.setHide("请输入新建分组名称", "创建");
                        addMemberDialog.setTitle("新建分组");
                    }
                });

            }
        });

        mWorkOrderAdapter.setOnClickListener(new WorkOrderHolder.PrjOnClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Groups open the group screen and standalone subitems open the single-subitem
                // screen. Both screens receive the row, the group names and the whole bean.
                if (mSubitemItemBeans.get(position).getGroupMember() != null) {
                    //是存在分组的情况下
                    Intent intent = new Intent(WorkOrderEditActivity.this, SubitemGroupActivity.class);
                    intent.putExtra("data", (Serializable) mSubitemItemBeans.get(position));
                    intent.putExtra("groupNames", mGroupNames);
                    intent.putExtra("bean", mGroupListBean);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
                } else {
                    //是没有分组的情况
                    Intent intent = new Intent(WorkOrderEditActivity.this, SubitemAcitivity.class);
                    intent.putExtra("data", (Serializable) mSubitemItemBeans.get(position));
                    intent.putExtra("groupNames", mGroupNames);
                    intent.putExtra("bean", mGroupListBean);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
                }
            }

            @Override
            public void onDraw(View v, int position) {
                // Arms dragging for the next long press; isLongPressDragEnabled consumes the flag.
                isDraw = true;
            }

            @Override
            public void onUndraw(View v, int position) {
                isDraw = false;
            }

            @Override
            public void onDelete(View v, int position) {
                //把item往左滑动出去
                if (isDelete) {
                    //删除前弹出确认框
                    showDialog("", "删除后，该工作子项所有数据将被清除，请谨慎操作。确定要删除该工作子项？", new OnDialogClickListener() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            // Blocks further deletes until the animation's end handler has removed
                            // this row.
                            isDelete = false;
                            dialog.dismiss();
                            // Slides the row 5000 pixels to the left over one second. The item is
                            // removed from the list only when the animation ends, so the row stays
                            // in the data during the slide.
                            TranslateAnimation animation = new TranslateAnimation(0, -5000, 0, 0);
                            animation.setDuration(1000);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // position was captured when delete was tapped and is used
                                    // only after the animation, so the list must not shift in
                                    // between.
                                    if (mSubitemItemBeans.get(position) == null) {
                                        return;
                                    } else {
                                        mSubitemItemBeans.remove(position);
                                        mWorkOrderAdapter.setDatas(mSubitemItemBeans);
                                        // Refreshes the remaining-share label from mGroupListBean
                                        // after the removal.
                                        mTvPercent.setText(mGroupListBean.getRemainderPercent() + "%");
                                        isDelete = true;
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            v.startAnimation(animation);
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });

                }

            }

            @Override
            public void onDeleteItem(View v, int position) {

            }

        });

    }

    /**
     * 显示数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubitemEvent(SubitemEvent event) {
        // Types 0 and 1 both replace the whole list with the bean carried by the event; other
        // types are ignored.
        if (event.getType() == 1 || event.getType() == 0) {//从后面界面返回的数据
            if (event.getGroupNames() != null) {
                //如果分组名称有变化就从这里更新
                mGroupNames = event.getGroupNames();
            }
            mGroupListBean = event.getGroupListBean();
            mTvPercent.setText(mGroupListBean.getRemainderPercent() + "%");
            // The bean's list must be an ArrayList for this cast. After it, mSubitemItemBeans and
            // mGroupListBean hold the same list, so later edits affect both.
            mSubitemItemBeans = (ArrayList<GroupListBean.SubitemItemBean>) mGroupListBean.getSubitemItem();
            for (GroupListBean.SubitemItemBean subitemItemBean :
                    mGroupListBean.getSubitemItem()) {
                // Rows from the event go straight into the delete-enabled state.
                subitemItemBean.setDeleteSwitch(true);
            }
            mWorkOrderAdapter.setDatas(mGroupListBean.getSubitemItem());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's lifetime so SubitemEvent posts reach onSubitemEvent on the
        // main thread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化
     */
    @Override
    public void initView() {
        // The adapter is created here and initListener attaches its listeners, so initView must
        // run before initListener.
        mWorkOrderAdapter = new WorkOrderAdapter(this, mSubitemItemBeans);
        mRecyView.setAdapter(mWorkOrderAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyView.setLayoutManager(linearLayoutManager);
        //titlebar
        initTitle();
        //拖曳
        initTouch();
    }

    private void initTitle() {
        setPageTitle("项目阶段流程");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("编辑");
    }

    private void initTouch() {
        final ItemTouchHelper.Callback simpleItemTouchCallback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder) {
                // Rows can only be dragged vertically; swiping is disabled.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Moves the dragged row one step at a time so the rows in between shift by one.
                // Example: moving from 1 to 3 swaps (1,2) and then (2,3), leaving the item at
                // index 3 and the former items 2 and 3 at indexes 1 and 2.
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mSubitemItemBeans, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mSubitemItemBeans, i, i - 1);
                    }
                }
                // The adapter is told about a single move; row colours and bindings are refreshed
                // in clearView once the drag ends.
                mWorkOrderAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Returns true once per arming. The flag set by the adapter's onDraw is cleared
                // here, so each drag needs a fresh onDraw.
                if (isDraw) {
                    isDraw = false;
                    return true;
                }
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }


            /**
             * 选择状态改变时调用
             *
             * @param viewHolder  当前选择的ViewHolder
             * @param actionState 当前的操作状态
             */
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Any non-idle state, such as the start of a drag, gives a 100 ms vibration and a
                // grey background on the row.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Restores the row colour and rebinds every row once the drag is released.
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
                mWorkOrderAdapter.notifyDataSetChanged();
            }
        };

        new ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(mRecyView);
    }

    @Override
    public void initData() {
        // Starts from a fresh bean and an empty list set on it. A fetch result is appended to this
        // list, so fetching again does not duplicate rows.
        mGroupListBean = new GroupListBean();
        mSubitemItemBeans = new ArrayList<>();
        mGroupListBean.setSubitemItem(mSubitemItemBeans);

        // The extras are read as ints and widened to long; a missing extra gives -1.
        mProjectId = getIntent().getIntExtra("projectId", -1);
        mStageNum = getIntent().getIntExtra("stageNum", -1);
        CommonProtocol protocol = new CommonProtocol();
        protocol.getStageFetchSubitem(this, PPMSApplication.token(), mProjectId, mStageNum);
        // The progress dialog is dismissed when request 27 finishes or when a request fails.
        showProgressDialog("请稍等……");
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_order;
    }


    //网络请求成功回调函数
    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        //分组重新编排以后
        if (requestCode == 26) {
            // Request 26 is the stage-subitem modification. When it succeeds, an UpdataEvent with
            // message 2 is posted, the list is fetched again and the screen leaves edit mode.
            EmptyBean bean = (EmptyBean) msg.obj;
            showToast(bean.getDesc());
            dismissProgressDialog();
            //通知刷新数据
            UpdataEvent updataEvent = new UpdataEvent();
            updataEvent.setMsg(2);
            EventBus.getDefault().post(updataEvent);
            //再次调用接口
            initData();
            mClAdd.setVisibility(View.GONE);
            mWorkOrderAdapter.setDatas(mSubitemItemBeans);
            mTitlebarTvBackUp.setVisibility(View.VISIBLE);
            mTvRight.setText("编辑");
        }
        if (requestCode == 27) {
            // Request 27 carries the fetched subitems. An empty group-name string becomes an empty
            // array, so later lookups never meet null.
            mFetchSubitemBean = (FetchSubitemBean) msg.obj;
            String groupNames = mFetchSubitemBean.getData().getGroupNames();
            if (TextUtils.isEmpty(groupNames)) {
                mGroupNames = new String[0];
            } else {
                mGroupNames = groupNames.split(",");
            }
            mData = mFetchSubitemBean.getData().getSubitemEditItemVos();

            //第一步：循环把这个集合里面的数据按照SubNum从小到大排序
            for (int i = 0; i < mData.size() - 1; i++) {
                for (int j = i; j < mData.size(); j++) {
                    if (mData.get(i).getSubNum() > mData.get(j).getSubNum()) {
                        Collections.swap(mData, i, j);
                    }
                }
            }
            //第二步：按照GroupNum分组

            List<List<FetchSubitemBean.DataBean.SubitemEditItemVosBean>> mData1 = new ArrayList<>();

            // Buckets consecutive runs. A run of ungrouped rows shares one bucket, and grouped
            // rows share a bucket while their groupNum stays the same. isFirst forces a new bucket
            // for the first grouped row after an ungrouped run, and count does the same for the
            // first ungrouped row after a grouped one. Example: group numbers [0, 0, 1, 1, 0, 2]
            // give [[0, 0], [1, 1], [0], [2]].
            boolean isFirst = true;
            int groupNum = -1;
            int count = 0;
            for (int i = 0; i < mData.size(); i++) {
                FetchSubitemBean.DataBean.SubitemEditItemVosBean subitemEditItemVosBean = mData.get(i);
                //判断那些数据是有分组的
                if (subitemEditItemVosBean.getGroupNum() != 0) {
                    if (isFirst) {
                        mData1.add(new ArrayList<>());
                        groupNum = subitemEditItemVosBean.getGroupNum();
                        isFirst = false;
                    }
                    if (subitemEditItemVosBean.getGroupNum() != groupNum) {
                        mData1.add(new ArrayList<>());
                        groupNum = subitemEditItemVosBean.getGroupNum();
                        isFirst = false;
                    }
                    mData1.get(mData1.size() - 1).add(subitemEditItemVosBean);
                    count = 0;
                } else {
                    if (count == 0) {
                        mData1.add(new ArrayList<>());
                    }
                    mData1.get(mData1.size() - 1).add(subitemEditItemVosBean);
                    count++;
                    isFirst = true;
                }
            }
            //第三步：把分组后的数据转换成列表项
            for (int j = 0; j < mData1.size(); j++) {
                List<FetchSubitemBean.DataBean.SubitemEditItemVosBean> subitemEditItemVosBeans = mData1.get(j);
                // The label lets a member that joins an existing group move on to the bucket's
                // next entry without reaching the group-creation code below.
                OUT:
                for (FetchSubitemBean.DataBean.SubitemEditItemVosBean subitemEditItemVosBean
                        : subitemEditItemVosBeans) {
                    if (subitemEditItemVosBean.getGroupNum() == 0) {
                        GroupListBean.SubitemItemBean groupSubitemItemBean = new GroupListBean.SubitemItemBean();
                        groupSubitemItemBean.setName(subitemEditItemVosBean.getName());
                        groupSubitemItemBean.setProportion(subitemEditItemVosBean.getProportion());
                        groupSubitemItemBean.setSubNum(subitemEditItemVosBean.getSubNum());
                        groupSubitemItemBean.setGroupNum(subitemEditItemVosBean.getGroupNum());
                        mSubitemItemBeans.add(groupSubitemItemBean);
                    } else {
                        // Group numbers are 1-based indexes into mGroupNames, so every fetched
                        // groupNum must lie between 1 and the number of names. Groups are matched
                        // by name, so two buckets with the same group number end up in one group
                        // row.
                        int i = subitemEditItemVosBean.getGroupNum();
                        String Name = mGroupNames[i - 1];
                        if (Name != null) {
                            // Only rows with a member list are groups, so a standalone subitem
                            // that shares a group's name is never matched.
                            for (GroupListBean.SubitemItemBean subitemItemBean : mSubitemItemBeans) {
                                if (subitemItemBean.getGroupMember() != null && subitemItemBean.getName().equals(Name)) {
                                    //存在这个分组
                                    GroupListBean.SubitemItemBean.GroupMemberBean member = new GroupListBean.SubitemItemBean.GroupMemberBean();
                                    List<GroupListBean.SubitemItemBean.GroupMemberBean> groupMember = subitemItemBean.getGroupMember();
                                    member.setName(subitemEditItemVosBean.getName());
                                    member.setProportion(subitemEditItemVosBean.getProportion());
                                    member.setSubNum(subitemEditItemVosBean.getSubNum());
                                    member.setGroupNum(subitemEditItemVosBean.getGroupNum());
                                    groupMember.add(member);
                                    continue OUT;
                                }
                            }
                            //进行到这里说明这个分组还不存在，新建分组并加入第一个子项
                            GroupListBean.SubitemItemBean subitemItemBean = new GroupListBean.SubitemItemBean();
                            subitemItemBean.setName(Name);
                            subitemItemBean.setGroupMember(new ArrayList<>());
                            subitemItemBean.setGroupNum(subitemEditItemVosBean.getGroupNum());
                            GroupListBean.SubitemItemBean.GroupMemberBean member = new GroupListBean.SubitemItemBean.GroupMemberBean();
                            member.setName(subitemEditItemVosBean.getName());
                            member.setProportion(subitemEditItemVosBean.getProportion());
                            member.setSubNum(subitemEditItemVosBean.getSubNum());
                            member.setGroupNum(subitemEditItemVosBean.getGroupNum());
                            subitemItemBean.getGroupMember().add(member);
                            mSubitemItemBeans.add(subitemItemBean);
                        }
                    }
                }
            }
            // Each row and each member is tagged with its fetched name.
            for (GroupListBean.SubitemItemBean subitemItemBean : mSubitemItemBeans) {
                subitemItemBean.setTag(subitemItemBean.getName());
                if (subitemItemBean.getGroupMember() != null) {
                    for (GroupListBean.SubitemItemBean.GroupMemberBean groupMemberBean : subitemItemBean.getGroupMember()) {
                        groupMemberBean.setTag(groupMemberBean.getName());
                    }
                }
            }
            mWorkOrderAdapter.setDatas(mSubitemItemBeans);
            // Shows the remaining share held by mGroupListBean, whose list was set to
            // mSubitemItemBeans in initData.
            mTvPercent.setText(mGroupListBean.getRemainderPercent() + "%");
            dismissProgressDialog();
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        // 网络请求失败回调函数
        showErrorToast(msg);
        // A failed request shows its message and closes the progress dialog, leaving the current
        // list and edit state unchanged.
        dismissProgressDialog();
    }


}
