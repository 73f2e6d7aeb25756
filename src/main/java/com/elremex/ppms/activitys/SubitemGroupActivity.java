/*
 * Shows the members of one work subgroup as a vertically draggable list and lets the user enter an
 * edit mode to add members, rename the group and delete members. The subgroup (mSubitemItemBean),
 * its parent list of subgroups (mGroupListBean) and the group names array come in as intent extras
 * and are edited in place. Leaving edit mode writes the edited subgroup back into the parent by
 * tag and posts a type 0 SubitemEvent. A type 2 event swaps in a new parent list and re-selects
 * this subgroup by tag. Dragging is armed per gesture through isDraw, and deletion is serialized
 * through isDelete.
 */
package com.elremex.ppms.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.WorkOrderAdapter;
import com.elremex.ppms.bean.GroupListBean;
import com.elremex.ppms.bean.GroupListBean.SubitemItemBean;
import com.elremex.ppms.bean.GroupListBean.SubitemItemBean.GroupMemberBean;
import com.elremex.ppms.bean.SubitemEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.dialog.AddMemberDialog;
import com.elremex.ppms.holder.WorkOrderHolder;

import java.io.Serializable;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 工作组--字项目
 */
public class SubitemGroupActivity extends BaseActivity {
    @BindView(R.id.titlebar_tv_back_up)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_stage)
    TextView mTvStage;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_percent)
    TextView mTvPercent;
    @BindView(R.id.cl_percent)
    ConstraintLayout mClPercent;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.cl_add)
    ConstraintLayout mClAdd;
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.tv_rename)
    TextView mTvRename;
    @BindView(R.id.cl_rename)
    ConstraintLayout mClRename;
    /**
     * Layout inflated for this screen; its ids must match the ones looked up in the view binding
     * class.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.activity_subitem_group;
    }

    /**
     * Pairs with the register call in onCreate; without it EventBus would keep delivering events
     * to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subgroup on display; its group member list backs the adapter and is reordered, appended to
     * and shrunk by drag, add and delete.
     */
    private SubitemItemBean mSubitemItemBean;
    private WorkOrderAdapter mWorkOrderAdapter;
    /**
     * Names of every subgroup; rename rewrites entries here and the array is forwarded to child
     * screens and in the outgoing event.
     */
    private String[] mGroupNames;
    /**
     * Parent holding all subgroups and the remainder percent shown in mTvPercent.
     */
    private GroupListBean mGroupListBean;


    /**
     * initView dereferences mSubitemItemBean and mGroupListBean, so the "data" and "bean" extras
     * must be present or the screen fails with a NullPointerException.
     */
    @Override
    public void initData() {
        mSubitemItemBean = (SubitemItemBean) getIntent().getSerializableExtra("data");
        mGroupNames=getIntent().getStringArrayExtra("groupNames");
        mGroupListBean = (GroupListBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initView() {
        // The adapter is built over the subgroup's member list, the same list that onMove swaps
        // and that add and delete change before calling setDatas.
        mWorkOrderAdapter = new WorkOrderAdapter(this, mSubitemItemBean.getGroupMember());
        mRecyView.setAdapter(mWorkOrderAdapter);
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        initTitle();
        initTouch();
        mRecyView.addItemDecoration(new SpacesItemDecoration(Global.dp2px(5), 1));
        // Shows the parent's remainder percent with a "%" suffix, e.g. 40 becomes "40%".
        mTvPercent.setText(mGroupListBean.getRemainderPercent()+"%");
    }

    /**
     * recyclerview的拖拽事件
     */
    private void initTouch() {
        // Drag-only callback. Swipes are disabled, and a long press starts a drag only after the
        // holder has reported onDraw.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
                // Adjacent swaps move the dragged item while keeping the others in order. Moving
                // from 1 to 3 swaps (1,2) then (2,3), so the item ends at 3 and items 2 and 3
                // shift up by one. A single swap(1,3) would instead exchange the two items.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mSubitemItemBean.getGroupMember(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mSubitemItemBean.getGroupMember(), i, i - 1);
                    }
                }
                mWorkOrderAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {

            }

            // Consumes isDraw. It returns true once after onDraw set it and then clears it, so
            // each onDraw arms exactly one long-press drag.
            @Override
            public boolean isLongPressDragEnabled() {
                if (isDraw) {
                    isDraw = false;
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            // When a drag or swipe begins (any non-idle state), vibrates for 100 ms and greys the
            // row. clearView restores the row to white when the gesture ends.
            @Override
            public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vb.vibrate(100);//震动100毫秒
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                // Only up and down movement is allowed, and a swipe flag of 0 means rows can never
                // be swiped away.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyView);
    }

    /**
     * 标题
     */
    private void initTitle() {
        setPageTitle(mSubitemItemBean.getName());
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("编辑");

    }

    /**
     * Uses the focused view's window token. When nothing has focus it substitutes a new View so
     * the token lookup still has an object to call.
     */
    public static void hide_keyboard(Activity act) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = act.getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = new View(act);
        }
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }


    @Override
    public void initListener() {
        // Rename sets the page title and the bean name. It then replaces every entry in
        // mGroupNames equal to the old name, e.g. {"A","B"} renamed "A"→"C" gives {"C","B"}.
        // Duplicate old names are all replaced.
        mClRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMemberDialog dia = new AddMemberDialog(SubitemGroupActivity.this, R.style.dialog, "", new AddMemberDialog.OnCreateListener() {
                    @Override
                    public void onClick(Dialog dialog, String str) {
                        setPageTitle(str);
                        String name = mSubitemItemBean.getName();
                        mSubitemItemBean.setName(str);
                        for (int i = 0; i < mGroupNames.length; i++) {
                            if (mGroupNames[i].equals(name)){
                                mGroupNames[i]=str;
                            }
                        }
                        dialog.dismiss();
                    }
                });
                dia.show();
                dia.setText(mSubitemItemBean.getName(),"重命名");
                dia.setTitle("请输入名称");
                dia.setHide("请输入分组名称","重命名");
            }
        });
        mClAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The create dialog builds a new member with proportion 0, sub count 0, tag equal
                // to its name, this subgroup's group number, and the delete switch on to match
                // edit mode.
                AddMemberDialog dia = new AddMemberDialog(SubitemGroupActivity.this, R.style.dialog, "", new AddMemberDialog.OnCreateListener() {
                    @Override
                    public void onClick(Dialog dialog, String str) {
                        // A null name is rejected with a toast and the dialog stays open.
                        if (str == null) {
                            showToast("工作名称不能为空");
                            return;
                        } else {
                            GroupMemberBean gp = new GroupMemberBean();
                            gp.setName(str);
                            gp.setProportion(0);
                            gp.setSubNum(0);
                            gp.setDeleteSwitch(true);
                            gp.setTag(str);
                            gp.setGroupNum(mSubitemItemBean.getGroupNum());
                            mSubitemItemBean.getGroupMember().add(gp);
                            mWorkOrderAdapter.setDatas(mSubitemItemBean.getGroupMember());
                            // Finds the first parent entry with this subgroup's tag. If that entry
                            // is a different object, replaceAll puts this edited instance in its
                            // place so the parent sees the new member.
                            for (SubitemItemBean subitem : mGroupListBean.getSubitemItem()) {
                                if (subitem.getTag().equals(mSubitemItemBean.getTag())) {
                                    if (subitem != mSubitemItemBean) {
                                        Collections.replaceAll(mGroupListBean.getSubitemItem(),subitem,mSubitemItemBean);
                                    }
                                    break;
                                }
                            }
                            dialog.dismiss();
                            hide_keyboard(SubitemGroupActivity.this);
                        }
                    }
                });
                mWorkOrderAdapter.setDatas(mSubitemItemBean.getGroupMember());
                dia.show();
                dia.setHide("请输入新建工作名称","创建");
                dia.setTitle("新建工作");
            }
        });
        // The button label doubles as the mode flag. "编辑" enters edit mode (delete switches on,
        // add and rename shown, back hidden), and "确定" reverses it and publishes the result.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mTvRight.getText().toString().equals("编辑")) {
                    for (GroupMemberBean gp : mSubitemItemBean.getGroupMember()) {
                        gp.setDeleteSwitch(true);
                    }
                    mClAdd.setVisibility(View.VISIBLE);
                    mClRename.setVisibility(View.VISIBLE);
                    mWorkOrderAdapter.setDatas(mSubitemItemBean.getGroupMember());
                    mTitlebarTvBackUp.setVisibility(View.GONE);
                    mTvRight.setText("确定");
                } else if (mTvRight.getText().toString().equals("确定")) {
                    for (GroupMemberBean gp : mSubitemItemBean.getGroupMember()) {
                        gp.setDeleteSwitch(false);
                    }
                    mClAdd.setVisibility(View.GONE);
                    mClRename.setVisibility(View.GONE);
                    mWorkOrderAdapter.setDatas(mSubitemItemBean.getGroupMember());
                    mTitlebarTvBackUp.setVisibility(View.VISIBLE);
                    mTvRight.setText("编辑");

                    // Writes the edited subgroup into the parent for each tag match and turns off
                    // the delete switch on each subgroup visited. It then posts a type 0 event
                    // carrying the names and the parent list.
                    SubitemEvent se = new SubitemEvent();
                    for (SubitemItemBean subitem : mGroupListBean.getSubitemItem()) {
                        if (subitem.getTag().equals(mSubitemItemBean.getTag())) {
                            if (subitem != mSubitemItemBean){
                                Collections.replaceAll(mGroupListBean.getSubitemItem(),subitem,mSubitemItemBean);
                            }

                        }
                        subitem.setDeleteSwitch(false);
                    }
                    se.setGroupNames(mGroupNames);
                    se.setGroupListBean(mGroupListBean);
                    se.setType(0);
                    EventBus.getDefault().post(se);
                }
            }
        });
        // Row callbacks from the holder. onDraw and onUndraw arm and disarm the next long-press
        // drag, tap opens the member, and delete removes it.
        mWorkOrderAdapter.setOnClickListener(new WorkOrderHolder.PrjOnClickListener() {

            @Override
            public void onDraw(View v, int position) {
                isDraw = true;
            }

            @Override
            public void onClick(View view, int position) {
                // Opens the tapped member's screen using the same three extra keys this screen
                // reads, so it receives the shared parent and names objects.
                Intent intent = new Intent(SubitemGroupActivity.this, SubitemAcitivity.class);
                intent.putExtra("data", (Serializable) mSubitemItemBean.getGroupMember().get(position));
                intent.putExtra("groupNames",mGroupNames);
                intent.putExtra("bean",mGroupListBean);
                startActivity(intent);
                overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
            }

            @Override
            public void onDelete(final View v, final int position) {
                // isDelete is cleared on confirm and set back only after the removal at animation
                // end. A second delete request during the one-second slide is therefore ignored.
                if (isDelete){
                    showDialog("", "删除后，该工作子项所有数据将被清除，请谨慎操作。确定要删除该工作子项？", new OnDialogClickListener() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            isDelete = false;
                            dialog.dismiss();
                            // slide the item out to the left, then remove it from the list
                            Animation animation = new TranslateAnimation(0, -5000, 0, 0);
                            // Slides the row 5000 px to the left over 1000 ms, and the list entry
                            // is removed only once this finishes.
                            animation.setDuration(1000);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // Uses the position captured at tap time. The percent text is
                                    // refreshed from the parent before the member is removed, then
                                    // the adapter is reset and deletion re-enabled.
                                    if (mSubitemItemBean.getGroupMember().get(position) != null) {
                                        mTvPercent.setText(mGroupListBean.getRemainderPercent()+"%");
                                        mSubitemItemBean.getGroupMember().remove(position);
                                        mWorkOrderAdapter.setDatas(mSubitemItemBean.getGroupMember());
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

            @Override
            public void onUndraw(View v, int position) {
                isDraw = false;
            }
        });
    }



    /**
     * Handled on the main thread. Only type 2 is acted on; other types, including the type 0 this
     * screen posts, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubitemEvent(SubitemEvent se) {
        if (se.getType() == 2) {
            mGroupListBean = se.getGroupListBean();
            // Re-selects this subgroup in the new parent by tag. If several share the tag, the
            // last match wins, and with no match the old bean is kept.
            for (SubitemItemBean subitemItemBean : mGroupListBean.getSubitemItem()) {
                if (subitemItemBean.getTag().equals(mSubitemItemBean.getTag())){
                    mSubitemItemBean = subitemItemBean;
                }
            }
            mTvPercent.setText(mGroupListBean.getRemainderPercent()+"%");
            // Refreshed rows are shown with delete switches on, i.e. in edit-mode form.
            for (GroupMemberBean gp : mSubitemItemBean.getGroupMember()) {
                gp.setDeleteSwitch(true);
            }
            mWorkOrderAdapter.setDatas(mSubitemItemBean.getGroupMember());
        }

    }

    /**
     * The HTTP callbacks required by the base class do nothing on this screen.
     */
    @Override
    public void onHttpSuccess(int action, Message data) {

    }

    @Override
    public void onHttpError(int action, String errorEvent) {

    }

    /**
     * isDraw is set by the holder's onDraw and consumed by isLongPressDragEnabled. isDelete is
     * true when no deletion is in progress.
     */
    public boolean isDraw = false;
    public boolean isDelete = true;

    /**
     * Registers for SubitemEvent (undone in onDestroy), stretches the window to full width, and
     * closes the screen on a touch outside it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        //==原有属性设置==
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        setFinishOnTouchOutside(true);

    }

    /**
     * After finishing, plays out_anim as both the enter and exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.out_anim, R.anim.out_anim);
    }

    /**
     * Once attached, docks the window to the bottom of the screen at full width and content
     * height.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams wlp = (WindowManager.LayoutParams) decorView.getLayoutParams();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindowManager().updateViewLayout(decorView, wlp);
    }


}
