/*
 * Lets the user edit the ordered subitems of one template stage, where each row is either a plain
 * item or a named group holding member items. initData asks for the stage's subitems. The reply
 * handled under code 47 is sorted by subNum, cut into runs and folded into mSubitemItemBeans,
 * which the adapter shows. The user can add plain rows or groups, drag rows to reorder them,
 * delete rows and open a row in another screen, and a SubitemEvent of type 0 or 1 replaces the
 * list and the remainder label. Confirming flattens the rows into renumbered ModifyStageSubitem
 * entries plus a comma-joined group name string, checks them and sends them; the reply handled
 * under code 26 posts an UpdataEvent and closes the screen.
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
import com.elremex.ppms.bean.GroupListBean.SubitemItemBean;
import com.elremex.ppms.bean.ModifyStageSubitem;
import com.elremex.ppms.bean.SubitemEvent;
import com.elremex.ppms.bean.TmplsBean;
import com.elremex.ppms.bean.UpdataEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.dialog.AddMemberDialog;
import com.elremex.ppms.dialog.SelectSubmitDialog;
import com.elremex.ppms.holder.WorkOrderHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.Bind;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StencilOrderEditActivity extends BaseActivity {
    @Bind(R.id.rlTitlebar)
    RelativeLayout mRlTitlebar;
    @Bind(R.id.titlebar_tvBackUp)
    TextView mTitlebarTvBackUp;
    @Bind(R.id.tvTitleText)
    TextView mTvTitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.recy_view)
    RecyclerView mRecyView;
    @Bind(R.id.tv_stage)
    TextView mTvStage;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.cl_edit)
    ConstraintLayout mClEdit;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.cl_add)
    ConstraintLayout mClAdd;
    @Bind(R.id.tv_percent)
    TextView mTvPercent;
    @Bind(R.id.cl_percent)
    ConstraintLayout mClPercent;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.sw_edit)
    Switch mSwEdit;

    private WorkOrderAdapter mWorkOrderAdapter;
    /**
     * Top-level rows in display order. A null groupMember marks a plain item and a non-null list,
     * even an empty one, marks a group. Adds, deletes and events hand the list to the adapter
     * through setDatas, while drags report through notifyItemMoved.
     */
    private ArrayList<SubitemItemBean> mSubitemItemBeans;
    /**
     * Set by the adapter's onDraw callback and consumed once by isLongPressDragEnabled, so a long
     * press starts a drag only after the adapter has reported onDraw.
     */
    public boolean isDraw = false;
    /**
     * Cleared when a deletion is confirmed and set again when the slide-out animation removes the
     * row, so a second delete tap during the animation is ignored.
     */
    public boolean isDelete = true;
    private GroupListBean mGroupListBean;
    /**
     * Filled in initData from the template bean and sent with the submit request.
     */
    private long mProjectId;
    private TmplsBean.DataBean mDataBean;
    /**
     * Stage number from the "stageNum" extra, or -1 when the extra is missing; both the fetch and
     * the submit request use it.
     */
    private int mStageNum;
    /**
     * Group names split on commas. A group's groupNum n maps to index n-1, so group 1 takes the
     * first name, and the array's length is used to number the next new group.
     */
    private String[] mGroupNames;
    /**
     * Kept after the fetch so that new groups can append their names to its stored groupNames
     * string.
     */
    private FetchSubitemBean mFetchSubitemBean;
    private List<FetchSubitemBean.DataBean.SubitemEditItemVosBean> mData;


    @Override
    public void initView() {
        // The adapter is built around mSubitemItemBeans as it stands at this point; later changes
        // reach it through setDatas or notifyItemMoved.
        mWorkOrderAdapter = new WorkOrderAdapter(this, mSubitemItemBeans);
        mRecyView.setAdapter(mWorkOrderAdapter);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        initTitle();
        initTouch();
        // Spacing between rows uses 5 dp converted to pixels by Global.dp2px.
        mRecyView.addItemDecoration(new SpacesItemDecoration(Global.dp2px(5), 1));
    }

    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exact text match against the labels this class sets itself. initTitle starts on
                // "编辑", so the first tap enters edit mode and the next one submits.
                if (mTvRight.getText().equals("编辑")) {
                    // Edit mode turns on every row's delete switch and shows the add bar; the rows
                    // are then handed back to the adapter so it redraws them.
                    for (SubitemItemBean bean : mSubitemItemBeans) {
                        bean.setDeleteSwitch(true);
                    }
                    mClAdd.setVisibility(View.VISIBLE);
                    mWorkOrderAdapter.setDatas(mSubitemItemBeans);
                    mTvRight.setText("确定");
                } else if (mTvRight.getText().equals("确定")) {
                    // Edit mode is left before any of the checks below run. A rejected submit
                    // therefore still leaves the delete switches off and the label set back to the
                    // edit text.
                    for (SubitemItemBean bean : mSubitemItemBeans) {
                        bean.setDeleteSwitch(false);
                    }
                    mClAdd.setVisibility(View.GONE);
                    mWorkOrderAdapter.setDatas(mSubitemItemBeans);
                    mTvRight.setText("编辑");
                    // Rows are flattened in display order. subitemNum is a running 1-based
                    // position over plain items and group members together, newGroupNum counts
                    // group rows, and oldSubNum keeps each entry's previous number, which is 0 for
                    // rows added on this screen. Example: rows [plain X with subNum 4, group A
                    // with members a (1) and b (2)] give X new 1 group 0 old 4, a new 2 group 1
                    // old 1, b new 3 group 1 old 2, and groups "A,".
                    ArrayList<ModifyStageSubitem.SubitemItemModifyVosBean> beans = new ArrayList<>();
                    String groups = "";
                    int newGroupNum = 0;
                    int subitemNum = 0;
                    for (int i = 0; i < mSubitemItemBeans.size(); i++) {
                        SubitemItemBean bean = mSubitemItemBeans.get(i);
                        List<SubitemItemBean.GroupMemberBean> groupMember = bean.getGroupMember();
                        if (groupMember == null) {
                            ModifyStageSubitem.SubitemItemModifyVosBean modifyVosBean = new ModifyStageSubitem.SubitemItemModifyVosBean();
                            modifyVosBean.setNewGroupNum(0);
                            modifyVosBean.setNewName(bean.getName());
                            modifyVosBean.setNewProportion(bean.getProportion());
                            subitemNum++;
                            modifyVosBean.setNewSubNum(subitemNum);
                            modifyVosBean.setOldSubNum(bean.getSubNum());
                            beans.add(modifyVosBean);
                        } else {
                            // Each group name is followed by a comma, so the string ends with one
                            // whenever a group exists, and the order of names matches newGroupNum.
                            groups = groups + bean.getName() + ",";
                            newGroupNum++;
                            for (int j = 0; j < groupMember.size(); j++) {
                                SubitemItemBean.GroupMemberBean memberBean = groupMember.get(j);
                                ModifyStageSubitem.SubitemItemModifyVosBean modifyVosBean = new ModifyStageSubitem.SubitemItemModifyVosBean();
                                modifyVosBean.setNewGroupNum(newGroupNum);
                                modifyVosBean.setNewName(memberBean.getName());
                                modifyVosBean.setNewProportion(memberBean.getProportion());
                                subitemNum++;
                                modifyVosBean.setNewSubNum(subitemNum);
                                modifyVosBean.setOldSubNum(memberBean.getSubNum());
                                beans.add(modifyVosBean);
                            }
                        }

                    }
                    // After the percent sign is stripped the remainder label must read exactly
                    // "0". Any other text, such as "5" or "0.0", blocks the submit.
                    if (!mTvPercent.getText().toString().replace("%", "").equals("0")) {
                        showToast("百分比占比不为0，请将剩余占比分配完成再做提交");
                        return;
                    }
                    // Collects the group number of every member entry; a group row with no members
                    // adds none.
                    List<Integer> groupNums = new ArrayList<>();
                    for (ModifyStageSubitem.SubitemItemModifyVosBean bean : beans) {
                        if (bean.getNewGroupNum() != 0) {
                            groupNums.add(bean.getNewGroupNum());
                        }
                    }
                    // split drops trailing empty strings, so "A,B," gives length 2, and each
                    // number from 1 to length must appear among the members. Example: groups
                    // "A,B," with members only in group 1 gives groupNums [1,1]; 2 is missing, so
                    // the empty-group toast is shown and nothing is sent.
                    int length = groups.split(",").length;
                    if (!TextUtils.isEmpty(groups) && length != 0) {
                        if (groupNums.isEmpty()) {
                            showToast("分组不允许为空，请为分组添加新的工作子项再做提交");
                            return;
                        }
                        if (groupNums.size() != 0) {
                            for (int i = 1; i < length+1; i++) {
                               if( !groupNums.contains(i)){
                                   showToast("分组不允许为空，请为分组添加新的工作子项再做提交");
                                   return;
                               }
                            }
                        }
                    }
                    // The progress dialog is closed by onHttpSuccess or onHttpError. The request
                    // carries the template number, the stage, the group string and the flattened
                    // entries.
                    showProgressDialog("请稍等");
                    new CommonProtocol().modifyStageSubitem(StencilOrderEditActivity.this, mProjectId, mStageNum, groups, beans);
                }
            }
        });
        mClAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offers a choice between adding a plain subitem (selectChild) and a new group
                // (selectGroup).
                SelectSubmitDialog selectSubmitDialog = new SelectSubmitDialog(StencilOrderEditActivity.this);
                selectSubmitDialog.show();
                selectSubmitDialog.setOnSelectListener(new SelectSubmitDialog.OnSelectListener() {
                    @Override
                    public void selectChild() {
                        AddMemberDialog addMemberDialog = new AddMemberDialog(StencilOrderEditActivity.this, R.style.dialog, "", new AddMemberDialog.OnCreateListener() {
                            @Override
                            public void onClick(Dialog dialog, String SubItemName) {
                                if (SubItemName == null) {
                                    showToast("工作名称不能为空");
                                } else {
                                    // A new plain row keeps a null groupMember, so submit and the
                                    // row click handler treat it as an item. It starts at 0
                                    // percent with subNum 0, which submit later sends as its old
                                    // number, and it is appended at the end of the list.
                                    SubitemItemBean bean = new SubitemItemBean();
                                    bean.setName(SubItemName);
                                    bean.setProportion(0);
                                    bean.setGroupMember(null);
                                    bean.setSubNum(0);
                                    bean.setDeleteSwitch(true);
                                    bean.setTag(SubItemName);
                                    mSubitemItemBeans.add(bean);
                                    mWorkOrderAdapter.setDatas(mSubitemItemBeans);
                                    dialog.dismiss();
                                }

                            }
                        });
                        addMemberDialog.show();
                        addMemberDialog.setHide("请输入新建工作名称", "创建");
                        addMemberDialog.setTitle("新建工作");

                    }

                    @Override
                    public void selectGroup() {
                        AddMemberDialog addMemberDialog = new AddMemberDialog(StencilOrderEditActivity.this, R.style.dialog, "", new AddMemberDialog.OnCreateListener() {
                            @Override
                            public void onClick(Dialog dialog, String SubItemName) {
                                if (SubItemName == null) {
                                    showToast("工作名称不能为空");
                                } else {
                                    SubitemItemBean bean = new SubitemItemBean();
                                    bean.setName(SubItemName);
                                    bean.setProportion(0);
                                    // An empty, non-null member list marks the row as a group.
                                    // Submit rejects it until at least one member is added.
                                    bean.setGroupMember(new ArrayList<SubitemItemBean.GroupMemberBean>());
                                    bean.setSubNum(0);
                                    bean.setDeleteSwitch(true);
                                    bean.setTag(SubItemName);
                                    // The new group is numbered one past the current names.
                                    // Example: a stored string "A,B," splits into two names, so a
                                    // group named C gets groupNum 3 and the stored string becomes
                                    // "A,B,C,".
                                    bean.setGroupNum(mGroupNames.length + 1);
                                    mSubitemItemBeans.add(bean);
                                    mWorkOrderAdapter.setDatas(mSubitemItemBeans);
                                    // The stored string and mGroupNames are both rebuilt, so later
                                    // new groups and the screens opened from a row see the added
                                    // name.
                                    String groupNames = mFetchSubitemBean.getData().getGroupNames() + SubItemName + ",";
                                    mGroupNames = groupNames.split(",");
                                    mFetchSubitemBean.getData().setGroupNames(groupNames);
                                    dialog.dismiss();

                                }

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
            public void onClick(View view, int position) {
                // A row with a non-null member list opens the group screen and any other row opens
                // the single subitem screen. Both receive the row, the group names and
                // mGroupListBean as extras.
                if (mSubitemItemBeans.get(position).getGroupMember() != null) {
                    Intent intent = new Intent(StencilOrderEditActivity.this, SubitemGroupActivity.class);
                    intent.putExtra("data", (Serializable) mSubitemItemBeans.get(position));
                    intent.putExtra("groupNames", mGroupNames);
                    intent.putExtra("bean", mGroupListBean);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(StencilOrderEditActivity.this, SubitemAcitivity.class);
                    intent.putExtra("data", (Serializable) mSubitemItemBeans.get(position));
                    intent.putExtra("groupNames", mGroupNames);
                    intent.putExtra("bean", mGroupListBean);
                    startActivity(intent);
                }

            }

            @Override
            public void onDraw(View view, int position) {
                // Arms the one-shot drag flag that isLongPressDragEnabled reads.
                isDraw = true;
            }

            @Override
            public void onDelete(final View v, final int position) {
                if (isDelete == true) {
                    showDialog("", "删除后，该工作子项所有数据将被清除，请谨慎操作。确定要删除该工作子项？", new OnDialogClickListener() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            isDelete = false;
                            dialog.dismiss();
                            // The row view slides 5000 px to the left over one second, and the row
                            // is removed from the list only when the animation ends.
                            Animation translateAnimation = new TranslateAnimation(0, -5000, 0, 0);
                            translateAnimation.setDuration(1000);
                            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // position is the index captured when delete was tapped. The
                                    // row at that index is removed, the adapter gets the list
                                    // again and the remainder label is refreshed from
                                    // mGroupListBean.
                                    if (mSubitemItemBeans.get(position) != null) {
                                        mSubitemItemBeans.remove(position);
                                        mWorkOrderAdapter.setDatas(mSubitemItemBeans);
                                        mTvPercent.setText(mGroupListBean.getRemainderPercent() + "%");
                                        isDelete = true;
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            v.startAnimation(translateAnimation);
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onDeleteItem(View view, int position) {

            }

            @Override
            public void onUndraw(View view, int position) {
                // Clears the flag so that a later long press does not start a drag.
                isDraw = false;
            }
        });
    }

    @Override
    public void initData() {
        // mGroupListBean is given the new row list before the fetch starts, and mGroupListBean is
        // what the remainder label is read from.
        mGroupListBean = new GroupListBean();
        mSubitemItemBeans = new ArrayList<GroupListBean.SubitemItemBean>();
        mGroupListBean.setSubitemItem(mSubitemItemBeans);

        Intent intent = getIntent();
        mStageNum = intent.getIntExtra("stageNum", -1);
        mDataBean = (TmplsBean.DataBean) intent.getSerializableExtra("databean");
        // The template's tmplNum names it to p/stage/modifySubitem.
        mProjectId = mDataBean.getTmplNum();

        // The request uses the template's type and number plus the stage. The progress dialog
        // opened next is closed by onHttpSuccess or onHttpError.
        new CommonProtocol().getTmplSubitems(this, mDataBean.getTypeNum(), mDataBean.getTmplNum(), mStageNum);

        showProgressDialog("请稍等……");
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        // The reply carries an EmptyBean. Its description is shown, EventBus subscribers get an
        // UpdataEvent with msg 2, and then this screen closes.
        if (what == 26) {
            EmptyBean empty = (EmptyBean) message.obj;
            showToast(empty.getDesc());

            dismissProgressDialog();
            UpdataEvent updataEvent = new UpdataEvent();
            updataEvent.setMsg(2);
            EventBus.getDefault().post(updataEvent);
            finish();
        }
        if (what == 47) {
            mFetchSubitemBean = (FetchSubitemBean) message.obj;
            // A null or empty name string gives an empty array instead of being split.
            String groupNames = mFetchSubitemBean.getData().getGroupNames();
            if (TextUtils.isEmpty(groupNames)) {
                mGroupNames = new String[0];
            } else {
                mGroupNames = groupNames.split(",");
            }

            mData = mFetchSubitemBean.getData().getSubitemEditItemVos();
            //先按照subNum序号将数据排序
            for (int i = 0; i < mData.size() - 1; i++) {
                // For each i, any later entry with a smaller subNum is swapped into place i, so
                // after pass i the smallest remaining subNum sits there. The sort works in place
                // on the list from the reply, and with one or no entries the outer loop does not
                // run. Example: subNums [3,1,2] become [1,3,2] on pass 0 and [1,2,3] on pass 1.
                for (int j = i; j < mData.size(); j++) {
                    if (mData.get(i).getSubNum() > mData.get(j).getSubNum()) {
                        Collections.swap(mData, i, j);
                    }
                }
            }

            /**将数据按照GroupNum分组，并保存小组的结果
             */
            List<List<FetchSubitemBean.DataBean.SubitemEditItemVosBean>> lists = new ArrayList<>();
            // Cuts the sorted entries into runs. Consecutive plain entries (groupNum 0) share one
            // list, and so do consecutive entries with the same nonzero groupNum. zeroCount opens
            // a new list only at the start of a plain run. isNewGroup forces a new list for the
            // first grouped entry after a plain run, even when its number equals the previous
            // group's. Example: groupNums [0,0,1,1,2,0] give the lists [0,0], [1,1], [2] and [0].
            int newGroupNum = -1;//保存新组的组号
            boolean isNewGroup = true;//判断是不是新组
            int zeroCount = 0;//获取0的个数，用来比较 如果0的个数=0，新添加一行，如果个数不为0.原有添加
            for (int i = 0; i < mData.size(); i++) {
                FetchSubitemBean.DataBean.SubitemEditItemVosBean vosBean = mData.get(i);
                if (vosBean.getGroupNum() != 0) {
                    if (isNewGroup == true) {
                        lists.add(new ArrayList<FetchSubitemBean.DataBean.SubitemEditItemVosBean>());
                        newGroupNum = vosBean.getGroupNum();
                        isNewGroup = false;
                    }
                    // When the number changes with no plain entry in between, another list is
                    // started.
                    if (vosBean.getGroupNum() != newGroupNum) {
                        lists.add(new ArrayList<FetchSubitemBean.DataBean.SubitemEditItemVosBean>());
                        newGroupNum = vosBean.getGroupNum();
                        isNewGroup = false;
                    }
                    lists.get(lists.size() - 1).add(vosBean);
                    zeroCount = 0;
                } else {
                    if (zeroCount == 0) {
                        lists.add(new ArrayList<FetchSubitemBean.DataBean.SubitemEditItemVosBean>());
                    }
                    lists.get(lists.size() - 1).add(vosBean);
                    zeroCount++;
                    isNewGroup = true;
                }
            }

            /**
             * 将lists里的数据添加到mSubitemItemBeans集合当中，如果集合里的数据有相同的分组，就放到一个Bean当中
             */
            for (int i = 0; i < lists.size(); i++) {
                // Plain entries become plain rows in the order they are met. Grouped entries are
                // folded into group rows below.
                List<FetchSubitemBean.DataBean.SubitemEditItemVosBean> bean = lists.get(i);
                for (FetchSubitemBean.DataBean.SubitemEditItemVosBean listData : bean) {
                    if (listData.getGroupNum() == 0) {
                        SubitemItemBean itemBean = new SubitemItemBean();
                        itemBean.setName(listData.getName());
                        itemBean.setProportion(listData.getProportion());
                        itemBean.setSubNum(listData.getSubNum());
                        itemBean.setGroupNum(listData.getGroupNum());
                        mSubitemItemBeans.add(itemBean);
                        continue;
                    }
                    boolean isCreate = false;
                    int num = listData.getGroupNum();//获取GroupNum的值-1再从mGroupNams中判断集合属于哪一个小组，
                    String groupName = mGroupNames[num - 1];
                    if (groupName != null) {
                        // Members join the first existing group row whose name equals the group name. A
                        // group split by plain items, such as [1,0,1], therefore becomes one row
                        // at its first position with all its members.
                        for (SubitemItemBean subitemItemBean : mSubitemItemBeans) {
                            if (subitemItemBean.getGroupMember() != null && subitemItemBean.getName().equals(groupName)) {
                                SubitemItemBean.GroupMemberBean memberBean = new SubitemItemBean.GroupMemberBean();
                                List<SubitemItemBean.GroupMemberBean> list = subitemItemBean.getGroupMember();
                                memberBean.setName(listData.getName());
                                memberBean.setProportion(listData.getProportion());
                                memberBean.setSubNum(listData.getSubNum());
                                memberBean.setGroupNum(listData.getGroupNum());
                                list.add(memberBean);
                                isCreate = true;
                                break;
                            }
                        }
                        // If no row exists for this group yet, one is appended at the current end
                        // of the list. It takes the group's name and has this entry as its first
                        // member.
                        if (isCreate == false) {
                            SubitemItemBean bean1 = new SubitemItemBean();
                            bean1.setName(groupName);
                            bean1.setGroupMember(new ArrayList<SubitemItemBean.GroupMemberBean>());
                            bean1.setGroupNum(listData.getGroupNum());
                            SubitemItemBean.GroupMemberBean memberBean = new SubitemItemBean.GroupMemberBean();
                            memberBean.setName(listData.getName());
                            memberBean.setProportion(listData.getProportion());
                            memberBean.setSubNum(listData.getSubNum());
                            memberBean.setGroupNum(listData.getGroupNum());
                            bean1.getGroupMember().add(memberBean);
                            mSubitemItemBeans.add(bean1);
                        }
                    }
                }
            }

            // Every row and member gets its tag set to its current name, as the add dialogs do for
            // new rows.
            for (SubitemItemBean subitemItemBean : mSubitemItemBeans) {
                subitemItemBean.setTag(subitemItemBean.getName());
                List<SubitemItemBean.GroupMemberBean> groupMember = subitemItemBean.getGroupMember();
                if (groupMember != null) {
                    for (SubitemItemBean.GroupMemberBean memberBean : groupMember) {
                        memberBean.setTag(memberBean.getName());
                    }
                }
            }


            mWorkOrderAdapter.setDatas(mSubitemItemBeans);
            // The remainder label is read from mGroupListBean, which received mSubitemItemBeans in
            // initData.
            mTvPercent.setText(mGroupListBean.getRemainderPercent() + "%");
            dismissProgressDialog();
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        // Any failed request closes the progress dialog, including a failed submit, and the screen
        // stays open.
        showErrorToast(error);
        dismissProgressDialog();
    }

    private void initTouch() {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Rows can be dragged only up and down. The swipe flags are 0, which matches
                // isItemViewSwipeEnabled returning false.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0); //控制可拖动的方向
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //设置是否响应长按拖动
                if (isDraw == true) {
                    // The flag is reset as it is read, so each onDraw lets exactly one drag start.
                    isDraw = false;
                    return true;
                }
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {   //是否响应侧滑动
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // With swiping off, any non-idle state here is a drag. The phone vibrates for 100
                // ms and the dragged row turns light gray until clearView sets it back to white.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE); //震动
                    vibrator.vibrate(100);
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        // The dragged row moves one step at a time, so the rows in between each
                        // shift by one. Example: a move from 1 to 3 swaps 1 with 2 and then 2 with
                        // 3, which puts the row at index 3 and the old rows 2 and 3 at 1 and 2.
                        Collections.swap(mSubitemItemBeans, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mSubitemItemBeans, i, i - 1);
                    }
                }

                // The list is already reordered when the adapter is told of the move, and
                // returning true marks the move as done so the drag can continue from the new
                // position.
                mWorkOrderAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecyView);
    }

    private void initTitle() {
        setPageTitle("项目阶段流程");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("编辑");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps onSubitemEvent active for the
        // whole life of this screen, including while a screen opened from a row is on top.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubitemEvent(SubitemEvent subitemEvent) {
        // Types 0 and 1 replace both mGroupListBean and the row list with the ones in the event,
        // so later edits and submits work on the event's list; other types are ignored. The
        // subscriber runs on the main thread, so it can update the label and the adapter directly.
        if (subitemEvent.getType() == 1 || subitemEvent.getType() == 0) {
            mGroupListBean = subitemEvent.getGroupListBean();
            mTvPercent.setText(mGroupListBean.getRemainderPercent() + "%");
            mSubitemItemBeans = (ArrayList<SubitemItemBean>) mGroupListBean.getSubitemItem();
            mWorkOrderAdapter.setDatas(mGroupListBean.getSubitemItem());
        }
    }
}
