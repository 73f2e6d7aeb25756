/*
 * An Android activity, shown as a full-width window docked to the bottom of the screen, edits one
 * subitem of a GroupListBean: its name, its percentage and the group it belongs to. initData reads
 * the group names, the list bean and the edited item from the Intent, then takes the item out of
 * its current place and keeps that index in position. initView adds a "none" choice in front of
 * the group names and fills the views. The confirm handler puts the item back, either at the top
 * level or as a member of the chosen group, posts the same mutated list in a SubitemEvent over
 * EventBus, and finishes. Both initView and the confirm handler dereference state that only
 * initData sets up.
 */
package com.elremex.ppms.activitys;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.GroupListBean;
import com.elremex.ppms.bean.GroupListBean.SubitemItemBean;
import com.elremex.ppms.bean.GroupListBean.SubitemItemBean.GroupMemberBean;
import com.elremex.ppms.bean.SubitemEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.dialog.AddMemberDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubitemAcitivity extends BaseActivity {
    @BindView(R.id.tv_group)
    TextView mTvGroup;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.cl_group)
    ConstraintLayout mClGroup;
    @BindView(R.id.tv_percent)
    TextView mTvPercent;
    @BindView(R.id.tv_percent_num)
    TextView mTvPercentNum;
    @BindView(R.id.tv_reduce)
    TextView mTvReduce;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.cl_percent)
    ConstraintLayout mClPercent;
    @BindView(R.id.tv_rename)
    TextView mTvRename;
    @BindView(R.id.cl_rename)
    ConstraintLayout mClRename;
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
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;


    /**
     * True when the group chosen at confirm differs from the one the item had on entry. When true
     * the item is appended at the end of its new list; when false it is reinserted at its old
     * index, position.
     */
    private boolean change = false;
    /**
     * Index the edited item was removed from in initData, counted either in the top-level list or
     * in its group's member list. It stays -1 when no tag matched.
     */
    private int position = -1;
    /**
     * Holds the group names without the "none" entry until initView replaces it with a copy that
     * has "无" at index 0. From then on, index i equals group number i.
     */
    private String[] mGroupNames;
    private GroupListBean mGroupListBean;
    private SubitemItemBean mSubitemItemBean;
    private GroupMemberBean mGroupMemberBean;
    /**
     * Group number on entry, compared at confirm to work out change.
     */
    private int mGroupNum;

    /**
     * Returns false if the item already has members, so a group cannot join another group.
     * Otherwise it returns true when some entry has a non-null member list and the name groupName.
     * Example: an item with an empty list, joining "A", where an entry "A" has a member list,
     * gives true.
     */
    private boolean canJoinGroup(SubitemItemBean item, String groupName) {
        if (item.getGroupMember() != null && !item.getGroupMember().isEmpty())
            return false;
        for (SubitemItemBean subitemItemBean : mGroupListBean.getSubitemItem()) {
            if (subitemItemBean.getGroupMember() != null && subitemItemBean.getName().equals(groupName))
                return true;
        }
        return false;
    }

    @Override
    public void initView() {
        setPageTitle(mSubitemItemBean.getName());
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("确定");

        // "无" is group number 0, so real groups become 1..n here.
        List<String> strings = new ArrayList<>();
        strings.add("无");
        for (String groupName : mGroupNames) {
            strings.add(groupName);
        }
        // getGroupNum indexes the extended list, so 0 shows "无" and 2 shows the second group name.
        mTvGroupName.setText(strings.get(mSubitemItemBean.getGroupNum()));
        String[] list = new String[strings.size()];
        for (int i = 0; i < strings.size(); i++) {
            list[i] = strings.get(i);
        }
        // The dialog indices now equal group numbers, and confirm reads mGroupNames[groupNum] the
        // same way.
        mGroupNames = list;
        mClGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog preselects the current group. Picking one only updates the bean's
                // groupNum and the label; the list itself is rebuilt only on confirm.
                showChoiceDialog(mGroupNames, mSubitemItemBean.getGroupNum(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String name = mGroupNames[i];
                        mTvGroupName.setText(name);
                        mSubitemItemBean.setGroupNum(i);
                        dialogInterface.dismiss();
                    }
                });
            }
        });
        // The slider range is 0 up to the percentage still left in the list bean. Its position is
        // the item's proportion.
        mSeekBar.setMax(mGroupListBean.getRemainderPercent());
        mSeekBar.setProgress(mSubitemItemBean.getProportion());
        mTvPercentNum.setText(mSubitemItemBean.getProportion() + "%");

    }

    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change = mGroupNum != mSubitemItemBean.getGroupNum();
                // The item came in as a member of a group.
                if (mGroupMemberBean != null) {
                    // The member was moved to "none", so it becomes a top-level subitem and keeps
                    // the member's tag, so later edits can find it by tag.
                    if (mSubitemItemBean.getGroupNum() == 0) {
                        SubitemEvent subitemEvent = new SubitemEvent();
                        mSubitemItemBean.setTag(mGroupMemberBean.getTag());

                        if (change)
                            mGroupListBean.getSubitemItem().add(mSubitemItemBean);
                        else mGroupListBean.getSubitemItem().add(position, mSubitemItemBean);
                        subitemEvent.setGroupListBean(mGroupListBean);
                        // Type 2 marks an edit that started from a group member; type 1 marks one
                        // that started from a top-level subitem.
                        subitemEvent.setType(2);
                        EventBus.getDefault().post(subitemEvent);
                        finish();
                    } else {
                        SubitemEvent subitemEvent = new SubitemEvent();
                        // The edited fields are copied back onto the original member object, so it
                        // keeps its tag.
                        mGroupMemberBean.setSubNum(mSubitemItemBean.getSubNum());
                        mGroupMemberBean.setName(mSubitemItemBean.getName());
                        mGroupMemberBean.setProportion(mSubitemItemBean.getProportion());
                        mGroupMemberBean.setGroupNum(mSubitemItemBean.getGroupNum());

                        int groupNum = mGroupMemberBean.getGroupNum();
                        // mGroupNames already includes "无" here, so the group number indexes it
                        // directly with no offset.
                        String groupName = mGroupNames[groupNum];

                        // The group is found by subitem name, not tag. Every group row with that
                        // name receives the member.
                        for (SubitemItemBean subitemItemBean : mGroupListBean.getSubitemItem()) {
                            if (subitemItemBean.getGroupMember() != null && subitemItemBean.getName().equals(groupName)) {
                                if (change)
                                    subitemItemBean.getGroupMember().add(mGroupMemberBean);
                                else
                                    subitemItemBean.getGroupMember().add(position, mGroupMemberBean);
                            }
                        }
                        subitemEvent.setGroupListBean(mGroupListBean);
                        subitemEvent.setType(2);
                        EventBus.getDefault().post(subitemEvent);
                        finish();
                    }
                } else {
                    // A subitem with members, or one whose chosen group is not in the list, stays
                    // at the top level.
                    if (mSubitemItemBean.getGroupNum() != 0
                            && !canJoinGroup(mSubitemItemBean, mGroupNames[mSubitemItemBean.getGroupNum()])) {
                        mSubitemItemBean.setGroupNum(0);
                        change = mGroupNum != 0;
                    }
                    // The item stays, or is put back, at the top level.
                    if (mSubitemItemBean.getGroupNum() == 0) {
                        SubitemEvent subitemEvent = new SubitemEvent();
                        if (change)
                            mGroupListBean.getSubitemItem().add(mSubitemItemBean);
                        else mGroupListBean.getSubitemItem().add(position, mSubitemItemBean);
                        subitemEvent.setGroupListBean(mGroupListBean);
                        subitemEvent.setType(1);
                        EventBus.getDefault().post(subitemEvent);
                        finish();
                    } else {
                        SubitemEvent subitemEvent = new SubitemEvent();
                        // A new member is built from the subitem and carries its tag. The subitem
                        // itself is not added back to the top-level list.
                        mGroupMemberBean = new GroupMemberBean();
                        mGroupMemberBean.setSubNum(mSubitemItemBean.getSubNum());
                        mGroupMemberBean.setName(mSubitemItemBean.getName());
                        mGroupMemberBean.setProportion(mSubitemItemBean.getProportion());
                        mGroupMemberBean.setGroupNum(mSubitemItemBean.getGroupNum());
                        mGroupMemberBean.setTag(mSubitemItemBean.getTag());

                        int groupNum = mGroupMemberBean.getGroupNum();
                        String groupName = mGroupNames[groupNum];

                        for (SubitemItemBean subitemItemBean : mGroupListBean.getSubitemItem()) {
                            if (subitemItemBean.getGroupMember() != null && subitemItemBean.getName().equals(groupName)) {
                                // When the group is unchanged, position is the item's old index in
                                // the top-level list, used here as an index into the member list.
                                if (change)
                                    subitemItemBean.getGroupMember().add(mGroupMemberBean);
                                else
                                    subitemItemBean.getGroupMember().add(position, mGroupMemberBean);
                            }
                        }
                        subitemEvent.setGroupListBean(mGroupListBean);
                        subitemEvent.setType(1);
                        EventBus.getDefault().post(subitemEvent);
                        finish();
                    }
                }
            }
        });

        // The rename only changes the title and the bean's name. The list receives the new name
        // when the bean is reinserted at confirm.
        mClRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMemberDialog addMemberDialog = new AddMemberDialog(SubitemAcitivity.this, R.style.dialog, "", new AddMemberDialog.OnCreateListener() {
                    @Override
                    public void onClick(Dialog dialog, String Item) {
                        setPageTitle(Item);
                        mSubitemItemBean.setName(Item);
                        dialog.dismiss();
                    }
                });
                // setText, setTitle and setHide are called on the dialog after show().
                addMemberDialog.show();
                addMemberDialog.setText(mSubitemItemBean.getName(), "重命名");
                addMemberDialog.setTitle("请输入名称");
                addMemberDialog.setHide("请输入工作子项名称", "重命名");
            }
        });
        // Every progress change writes the proportion, including changes from the +/- buttons and
        // from the setProgress in initView.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvPercentNum.setText(progress + "%");
                mSubitemItemBean.setProportion(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SeekBar clamps progress to its range, so +1 at the maximum and -1 at 0 leave the
                // value as it is.
                mSeekBar.setProgress(mSeekBar.getProgress() + 1);
            }
        });
        mTvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSeekBar.setProgress(mSeekBar.getProgress() - 1);
            }
        });
    }

    @Override
    public void initData() {
        // The group names here lack "无"; initView adds it later.
        mGroupNames = getIntent().getStringArrayExtra("groupNames");
        Serializable extra = getIntent().getSerializableExtra("data");
        mGroupListBean = (GroupListBean) getIntent().getSerializableExtra("bean");
        // With no "data" extra, the method returns before mSubitemItemBean and mGroupNum are set.
        if (extra == null)
            return;
        // A SubitemItemBean extra is a top-level item; anything else is treated as a group member.
        if (extra instanceof SubitemItemBean) {
            mSubitemItemBean = (SubitemItemBean) getIntent().getSerializableExtra("data");

            List<SubitemItemBean> subitemItemBeans = mGroupListBean.getSubitemItem();
            for (int i = 0; i < subitemItemBeans.size(); i++) {
                SubitemItemBean subitemItemBean = subitemItemBeans.get(i);
                // The entry is matched by tag. Only the first match is removed, and its index is
                // kept so an unchanged item can go back to the same slot.
                if (subitemItemBean.getTag().equals(mSubitemItemBean.getTag())) {
                    position = i;
                    mGroupListBean.getSubitemItem().remove(subitemItemBean);
                    break;
                }
            }
        } else {
            mGroupMemberBean = (GroupMemberBean) getIntent().getSerializableExtra("data");
            int proportion = mGroupMemberBean.getProportion();
            String name = mGroupMemberBean.getName();
            int subNum = mGroupMemberBean.getSubNum();
            // A temporary subitem mirrors the member so the same views can edit it. Its member
            // list is null, which marks it as not being a group.
            mSubitemItemBean = new SubitemItemBean();
            mSubitemItemBean.setProportion(proportion);
            mSubitemItemBean.setName(name);
            mSubitemItemBean.setSubNum(subNum);
            mSubitemItemBean.setGroupNum(mGroupMemberBean.getGroupNum());
            mSubitemItemBean.setGroupMember(null);
            // The minus one is needed because "无" is not yet in mGroupNames. Group number 1 maps
            // to index 0, the first real group.
            String filter = mGroupNames[mGroupMemberBean.getGroupNum() - 1];
            List<SubitemItemBean> subitemItemBeans = mGroupListBean.getSubitemItem();

            // The member is removed from every group whose name matches filter. position ends up
            // as its index in the last such group.
            for (SubitemItemBean subitemItemBean : subitemItemBeans) {
                if (subitemItemBean.getName().equals(filter)) {
                    List<GroupMemberBean> groupMember = subitemItemBean.getGroupMember();
                    for (int i = 0; i < groupMember.size(); i++) {
                        GroupMemberBean groupMemberBean = groupMember.get(i);
                        if (groupMemberBean.getTag().equals(mGroupMemberBean.getTag())) {
                            position = i;
                            subitemItemBean.getGroupMember().remove(groupMemberBean);
                            break;
                        }
                    }
                }
            }
        }
        // This runs after both branches, so it holds the group number on entry for either kind of
        // item.
        mGroupNum = mSubitemItemBean.getGroupNum();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_subitem;
    }

    @Override
    public void onHttpSuccess(int code, Message msg) {

    }

    @Override
    public void onHttpError(int code, String error) {

    }

    /**
     * The window fills the screen width, and a touch outside it finishes the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        this.setFinishOnTouchOutside(true);

    }

    /**
     * The out_anim animation is used for both the entering and the exiting activity.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.out_anim, R.anim.out_anim);
    }

    /**
     * The window's layout params are changed once its decor view is attached: the window sits at
     * the bottom, spans the full width and is as tall as its content.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams wl = (WindowManager.LayoutParams) decorView.getLayoutParams();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindowManager().updateViewLayout(decorView, wl);

    }

}
