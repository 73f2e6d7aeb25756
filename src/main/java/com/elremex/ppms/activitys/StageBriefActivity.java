/*
 * Shows one project stage as a vertical flow of its work subitems, plus a stage brief that can be
 * edited, all built from a stage brief request. initData reads the project, stage and edit flag
 * from the intent and sends the request. On reply code 12, onHttpSuccess clears both containers,
 * regroups the subitems in dataReclassification, draws them in drawLayout and adds the brief in
 * createBriefLayout, in that order, because drawing reads the lists the regrouping builds. Tapping
 * a subitem stores its subNum and requests its brief, and the code 13 reply may open a dialog that
 * leads to member assignment. EventBus events let other screens ask this one to rebuild, and this
 * screen posts an event when it is destroyed.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.StageBriefBean;
import com.elremex.ppms.bean.SubitemBriefBean;
import com.elremex.ppms.bean.UpdataEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.dialog.FatherCommentDialog;
import com.elremex.ppms.dialog.SelectSubmitDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阶段简介
 */
public class StageBriefActivity extends BaseActivity {

    /**
     * Shows the back text and the settings icon, then hides the icon again when mCanEdit is 0. Any
     * other value, including the -1 that a missing extra produces, leaves the icon visible.
     */
    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        setPageTitle("项目阶段流程");
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.ic_settings_white_24dp);
        if (mCanEdit == 0) {
            mIvRight.setVisibility(View.GONE);
        } else {
            mIvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        mTitlebarTvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The settings icon passes only the project id and stage number to WorkOrderEditActivity;
        // the edit flag is not forwarded.
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StageBriefActivity.this, WorkOrderEditActivity.class);
                intent.putExtra("projectId", mProjectId);
                intent.putExtra("stageNum", mStageNum);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the screen's inputs and sends the stage brief request; missing int extras become -1
     * and missing strings null. The click handler in drawChildView also calls this, so each
     * subitem tap fetches the stage again and reopens the progress dialog.
     */
    @Override
    public void initData() {

        Intent intent = getIntent();
        mProjectId = intent.getIntExtra("projectId", -1);
        mStageNum = intent.getIntExtra("stageNum", -1);
        mCanEdit = intent.getIntExtra("canEdit", -1);
        mProjectName = intent.getStringExtra("projectName");
        mStageName = intent.getStringExtra("stageName");

        CommonProtocol protocol = new CommonProtocol();
        protocol.getStageBrief(this, PPMSApplication.token(), mProjectId, mStageNum);
        showProgressDialog("请稍等");
    }


    @Override
    public void onHttpSuccess(final int requestCode, Message msg) {
        if (requestCode == 12) {
            StageBriefBean bean = (StageBriefBean) msg.obj;
            mData = bean.getData();
            // Both containers are emptied first because every view below is appended; without
            // this, a refetch would stack a second copy of the flow and the brief.
            mLayout.removeAllViews();
            mBriftLayout.removeAllViews();
            // groupCount indexes mGroupNames while grouped blocks are drawn, so it must restart at
            // 0 here; otherwise a redraw would read names past the first batch and could run off
            // the array.
            groupCount = 0;
            dataReclassification();
            drawLayout();
            createBriefLayout();
            mTvProjectName.setText(mProjectName);
            mTvProjectStage.setText(mStageName);
            dismissProgressDialog();

        }

        if (requestCode == 23) {
            dismissProgressDialog();
        }
        if (requestCode == 13) {
            final SubitemBriefBean bean = (SubitemBriefBean) msg.obj;
            // A subitem counts as not yet set up when its content and plan are both empty and its
            // progress is 0. Only then is the choice dialog shown; otherwise the reply just closes
            // the progress dialog.
            if (TextUtils.isEmpty(bean.getData().getContent())
                    && TextUtils.isEmpty(bean.getData().getPlan())
                    && bean.getData().getProgress() == 0) {
                final SelectSubmitDialog selectSubmitDialog = new SelectSubmitDialog(this);
                selectSubmitDialog.show();
                selectSubmitDialog.configAll("编写工作子项内容"
                        , "分配工作子项成员"
                        , R.drawable.ic_edit_black_24dp
                        , R.drawable.ic_perm_contact_calendar_black_24dp
                        , new SelectSubmitDialog.OnSelectListener() {
                            @Override
                            public void selectGroup() {
                                Intent intent = new Intent(StageBriefActivity.this, WorkMemberActivity.class);
                                intent.putExtra("projectId", mProjectId);
                                intent.putExtra("stageNum", mStageNum);
                                intent.putExtra("subNum", subNum);
                                intent.putExtra("workName", bean.getData().getName());
                                intent.putExtra("canEdit", bean.getData().getCanEdit());
                                selectSubmitDialog.dismiss();
                                startActivity(intent);


                            }

                            @Override
                            public void selectChild() {

                            }
                        });
            }

            dismissProgressDialog();
        }


    }

    /**
     * 阶段简介布局
     */
    private void createBriefLayout() {
        // Inflates the brief card into mBriftLayout, and the edit icon follows the same mCanEdit
        // rule as in initView. mTextView is kept in a field so the dialog can read the current
        // text and the send handler can update it without refetching.
        View child = View.inflate(this, R.layout.view_stage_brief, null);
        mTextView = child.findViewById(R.id.tv);
        ImageView iv_edit = child.findViewById(R.id.iv_edit_brief);
        if (mCanEdit == 0) {
            iv_edit.setVisibility(View.GONE);
        } else {
            iv_edit.setVisibility(View.VISIBLE);
        }
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final FatherCommentDialog fatherCommentDialog = new FatherCommentDialog(StageBriefActivity.this, R.style.dialog);
                fatherCommentDialog.show();
                // The prefilled text includes the six display spaces, but onSend trims its input,
                // so those spaces never reach the server.
                fatherCommentDialog.setComment(mTextView.getText() == null ? "" : mTextView.getText().toString());
                fatherCommentDialog.setTitle("阶段简介编辑");
                fatherCommentDialog.setHind("阶段简介编辑");
                fatherCommentDialog.setOnSendListener(new FatherCommentDialog.OnSendListener() {
                    @Override
                    public void onSend(String msg) {
                        // The limit is checked on the trimmed text, so 251 characters after
                        // trimming are rejected and the dialog stays open for editing, while
                        // exactly 250 are accepted.
                        if (msg.trim().length() > 250) {
                            showToast("阶段简介不得超过250个字");
                            return;
                        }
                        fatherCommentDialog.dismiss();
                        // The label is updated locally before the request is sent; the six leading
                        // spaces are added for display only.
                        mTextView.setText("      " + msg.trim());
                        CommonProtocol protocol = new CommonProtocol();
                        protocol.modifyStageBrief(StageBriefActivity.this, mProjectId, mStageNum, msg.trim());
                        showProgressDialog("请稍等");
                    }
                });
            }
        });
        // An empty or null brief leaves the label's text untouched.
        if (!TextUtils.isEmpty(mData.getBrief())) {
            mTextView.setText("      " + mData.getBrief());
        }
        mBriftLayout.addView(child);


    }

    /**
     * 数据重新分类
     */
    private void dataReclassification() {
        // drawLayout uses these comma-separated names in order, one per grouped list, so the array
        // needs at least as many entries as there are grouped lists.
        mGroupNames = mData.getGroupNames().split(",");
        mGroupLists = new ArrayList<>();
        // Builds mGroupLists in subitem order. Ungrouped items (group 0) are cut into runs of at
        // most three. Grouped items start a new list whenever the group number changes or after an
        // ungrouped item. For group numbers 0,0,0,0,2,2,0,3 the result is [0,0,0], [0], [2,2],
        // [0], [3].
        int currenttGroupNum = -1;
        boolean isNewGroup = true;
        int groupSize = 0;
        for (int i = 0; i < mData.getProjectSubitems().size(); i++) {
            StageBriefBean.DataBean.ProjectSubitemsBean bean = mData.getProjectSubitems().get(i);
            if (bean.getGroupNum() == 0) {
                // Once a run holds three items, the next ungrouped item opens a new list, which
                // gives the sizes 3, 2 or 1 that the switch in drawLayout handles.
                if (groupSize >= 3) {
                    groupSize = 0;
                }
                if (groupSize == 0) {
                    mGroupLists.add(new ArrayList<StageBriefBean.DataBean.ProjectSubitemsBean>());
                }
                mGroupLists.get(mGroupLists.size() - 1).add(bean);
                groupSize++;
                // Marks that the next grouped item follows an ungrouped one and therefore needs
                // its own list.
                isNewGroup = true;
            } else {
                if (isNewGroup == true) {
                    mGroupLists.add(new ArrayList<StageBriefBean.DataBean.ProjectSubitemsBean>());
                    currenttGroupNum = bean.getGroupNum();
                    isNewGroup = false;
                }
                // Handles two different groups that come back to back. A group number that appears
                // again after other items gets a separate list, and with it a separate name slot.
                if (bean.getGroupNum() != currenttGroupNum) {
                    mGroupLists.add(new ArrayList<StageBriefBean.DataBean.ProjectSubitemsBean>());
                    currenttGroupNum = bean.getGroupNum();
                    isNewGroup = false;

                }
                mGroupLists.get(mGroupLists.size() - 1).add(bean);
                // Resetting the count to 0 makes the next ungrouped item open a fresh list instead
                // of joining an earlier run.
                groupSize = 0;

            }
        }
    }

    /**
     * 绘制布局
     */
    private void drawLayout() {
        // Appends one view per list to mLayout. The index i counts all lists, grouped or not, so
        // ungrouped rows alternate between left and right layouts by the parity of their overall
        // position. For lists [0,0,0] and [0,0], index 0 uses the left three-item layout and index
        // 1 uses the right two-item layout.
        for (int i = 0; i < mGroupLists.size(); i++) {
            List<StageBriefBean.DataBean.ProjectSubitemsBean> myLists = mGroupLists.get(i);
            // Every item in an ungrouped list has group 0, so checking the first item is enough to
            // choose the branch.
            if (myLists.get(0).getGroupNum() == 0) {
                int size = myLists.size();
                switch (size) {
                    case 3:
                        if (i % 2 == 0) {
                            //左一
                            View child = View.inflate(this, R.layout.view_stage_brief_three_left, null);
                            TextView tv1 = child.findViewById(R.id.tv1);
                            TextView tv2 = child.findViewById(R.id.tv2);
                            TextView tv3 = child.findViewById(R.id.tv3);
                            for (int j = 0; j < myLists.size(); j++) {
                                StageBriefBean.DataBean.ProjectSubitemsBean projectSubitemsBean = myLists.get(j);
                                switch (j) {
                                    case 0:
                                        drawChildView(tv1, projectSubitemsBean);
                                        break;
                                    case 1:
                                        drawChildView(tv2, projectSubitemsBean);
                                        break;
                                    case 2:
                                        drawChildView(tv3, projectSubitemsBean);
                                        break;

                                }
                            }
                            // Only the last list hides iv_bottom, so every block except the final
                            // one shows it; the same rule is repeated in each branch below.
                            if (i == mGroupLists.size() - 1) {
                                child.findViewById(R.id.iv_bottom).setVisibility(View.GONE);
                            } else {
                                child.findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
                            }
                            mLayout.addView(child);
                        } else {
                            //右一
                            View child = View.inflate(this, R.layout.view_stage_brief_three_right, null);
                            TextView tv1 = child.findViewById(R.id.tv1);
                            TextView tv2 = child.findViewById(R.id.tv2);
                            TextView tv3 = child.findViewById(R.id.tv3);
                            for (int j = 0; j < myLists.size(); j++) {
                                StageBriefBean.DataBean.ProjectSubitemsBean projectSubitemsBean = myLists.get(j);
                                switch (j) {
                                    case 0:
                                        drawChildView(tv1, projectSubitemsBean);
                                        break;
                                    case 1:
                                        drawChildView(tv2, projectSubitemsBean);
                                        break;
                                    case 2:
                                        drawChildView(tv3, projectSubitemsBean);
                                        break;

                                }
                            }
                            if (i == mGroupLists.size() - 1) {
                                child.findViewById(R.id.iv_bottom).setVisibility(View.GONE);
                            } else {
                                child.findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
                            }
                            mLayout.addView(child);
                        }
                        break;
                    case 2:
                        if (i % 2 == 0) {
                            //左二
                            View child = View.inflate(this, R.layout.view_stage_brief_two_left, null);
                            TextView tv1 = child.findViewById(R.id.tv1);
                            TextView tv2 = child.findViewById(R.id.tv2);
                            for (int j = 0; j < myLists.size(); j++) {
                                StageBriefBean.DataBean.ProjectSubitemsBean projectSubitemsBean = myLists.get(j);
                                switch (j) {
                                    case 0:
                                        drawChildView(tv1, projectSubitemsBean);
                                        break;
                                    case 1:
                                        drawChildView(tv2, projectSubitemsBean);
                                        break;

                                }

                            }
                            if (i == mGroupLists.size() - 1) {
                                child.findViewById(R.id.iv_bottom).setVisibility(View.GONE);
                            } else {
                                child.findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
                            }
                            mLayout.addView(child);
                        } else {
                            //右二
                            View child = View.inflate(this, R.layout.view_stage_brief_two_right, null);
                            TextView tv1 = child.findViewById(R.id.tv1);
                            TextView tv2 = child.findViewById(R.id.tv2);
                            // The right two-item layout puts the first item in tv2 and the second
                            // in tv1, unlike the right three-item layout, which fills tv1 to tv3
                            // in order.
                            for (int j = 0; j < myLists.size(); j++) {
                                StageBriefBean.DataBean.ProjectSubitemsBean projectSubitemsBean = myLists.get(j);
                                switch (j) {
                                    case 0:
                                        drawChildView(tv2, projectSubitemsBean);
                                        break;
                                    case 1:
                                        drawChildView(tv1, projectSubitemsBean);
                                        break;

                                }
                            }
                            if (i == mGroupLists.size() - 1) {
                                child.findViewById(R.id.iv_bottom).setVisibility(View.GONE);
                            } else {
                                child.findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
                            }
                            mLayout.addView(child);
                        }
                        break;
                    case 1:
                        //一
                        View child = View.inflate(this, R.layout.view_stage_brief_one, null);
                        TextView tv = child.findViewById(R.id.tv);
                        for (int j = 0; j < myLists.size(); j++) {
                            StageBriefBean.DataBean.ProjectSubitemsBean projectSubitemsBean = myLists.get(j);
                            if (j == 0) {
                                drawChildView(tv, projectSubitemsBean);
                            }
                        }
                        if (i == mGroupLists.size() - 1) {
                            child.findViewById(R.id.iv_bottom).setVisibility(View.GONE);
                        } else {
                            child.findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
                        }
                        mLayout.addView(child);
                        break;
                }

            } else {
                //分组布局
                View girdLayout = View.inflate(this, R.layout.view_stage_brief_group, null);
                LinearLayout linearLayout = girdLayout.findViewById(R.id.ll_group);
                linearLayout.setBackgroundResource(R.drawable.work_father_black_border_ripple);
                TextView textView = girdLayout.findViewById(R.id.textView);

                // Styles the group frame. Any item whose progress is neither 0 nor 100 applies the
                // in-progress style at once and stops the loop. Otherwise isWan ends up matching
                // the last item, and the style is set only on the last pass, so progress 0,100
                // gets the finished style and 100,0 gets the not-started style.
                boolean isWan = true;
                for (int j = 0; j < myLists.size(); j++) {
                    StageBriefBean.DataBean.ProjectSubitemsBean projectSubitemsBean = myLists.get(j);
                    if (projectSubitemsBean.getProgress() != 0 && projectSubitemsBean.getProgress() != 100) {
                        linearLayout.setBackgroundResource(R.drawable.work_father_red_border_ripple);
                        textView.setTextColor(getColor(R.color.colorPrimary));
                        break;
                    }
                    if (projectSubitemsBean.getProgress() == 0) {
                        isWan = false;
                        if (j != myLists.size() - 1) {
                            continue;
                        }
                    } else if (projectSubitemsBean.getProgress() == 100) {
                        isWan = true;
                        if (j != myLists.size() - 1) {
                            continue;
                        }
                    }
                    if (isWan) {
                        linearLayout.setBackgroundResource(R.drawable.work_father_blue_border_ripple);
                        textView.setTextColor(0xFF9EEA6A);
                    } else {
                        linearLayout.setBackgroundResource(R.drawable.work_father_black_border_ripple);
                        textView.setTextColor(0xFF515151);
                    }
                }
                // Grouped lists take their names in drawing order; groupCount keeps counting
                // across lists and is reset only in onHttpSuccess.
                textView.setText(mGroupNames[groupCount]);
                groupCount++;
                View child = null;
                // Items are laid out three per row: each index divisible by 3 appends a new row,
                // and the following items fill that row, so 7 items give rows of 3, 3 and 1.
                for (int j = 0; j < myLists.size(); j++) {

                    StageBriefBean.DataBean.ProjectSubitemsBean projectSubitemsBean = myLists.get(j);
                    if (j % 3 == 0) {
                        child = View.inflate(this, R.layout.view_stage_brief_group_child, null);
                        if (child != null) {
                            linearLayout.addView(child);
                        }
                    }
                    if (child != null) {
                        LinearLayout childLayout = child.findViewById(R.id.linearLayout);
                        View childChild = View.inflate(this, R.layout.view_stage_brief_group_child_child, null);
                        TextView tv = childChild.findViewById(R.id.tv);
                        drawChildView(tv, projectSubitemsBean);
                        childLayout.addView(childChild);
                    }
                }
                if (i == mGroupLists.size() - 1) {
                    girdLayout.findViewById(R.id.iv_bottom).setVisibility(View.GONE);
                } else {
                    girdLayout.findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
                }
                mLayout.addView(girdLayout);
            }

        }
    }

    /**
     * Puts a red-dot drawable on the right of a subitem label, with a height chosen from the
     * label's text length. More than 12 characters gives dp2px(75), 7 to 12 gives dp2px(55), and 6
     * or fewer gives dp2px(35); for example, a 13-character name gets 75. It must run after the
     * text is set, and setCompoundDrawables clears the drawables on the other three sides.
     */
    private void setRedTip(TextView textView) {
        int height = Global.dp2px(35);
        if (textView.getText().length() > 12) {
            height = Global.dp2px(75);
        } else if (textView.getText().length() > 6) {
            height = Global.dp2px(55);
        }
        textView.setPadding(Global.dp2px(10), 0, Global.dp2px(5), 0);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.layer_list_red_dot);
        drawable.setBounds(1, 1, Global.dp2px(5), height);
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 绘制数据
     *
     * @param tv
     */
    private void drawChildView(TextView tv, final StageBriefBean.DataBean.ProjectSubitemsBean projectSubitemsBean) {
        // Styles one subitem label by its progress (0, 100, or any other value), then sets its
        // name, its click handler and its padding. For an unread item setRedTip runs last, so its
        // padding wins, and for a completed item the red dot replaces the check icon on the left.
        int progress = projectSubitemsBean.getProgress();
        if (tv == null) {
            return;
        }
        if (progress == 0) {
            tv.setTextColor(0xFF515151);
            tv.setBackgroundResource(R.drawable.work_gray_border_ripple);
        } else if (progress == 100) {
            tv.setTextColor(0xFF9EEA6A);
            tv.setBackgroundResource(R.drawable.work_red_border_ripple);
        } else {
            tv.setTextColor(getColor(R.color.colorPrimary));
            tv.setBackgroundResource(R.drawable.work_blue_border_ripple);
        }
        tv.setText(projectSubitemsBean.getName());
        if (progress == 100) {
            tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_check_circle_black_18dp), null, null, null);
            tv.setPadding(Global.dp2px(5), Global.dp2px(5), Global.dp2px(5), Global.dp2px(5));
        }
        // A tap sends the subitem brief request through startMyActivity and then calls initData,
        // so the stage is also fetched again; onHttpSuccess handles both replies.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMyActivity(projectSubitemsBean);
                initData();
            }
        });
        if (projectSubitemsBean.isUnread()) {
            setRedTip(tv);
        } else {
            tv.setPadding(Global.dp2px(5), Global.dp2px(5), Global.dp2px(5), Global.dp2px(5));
        }

    }

    /**
     * 请求工作子项简介
     */
    private void startMyActivity(StageBriefBean.DataBean.ProjectSubitemsBean projectSubitemsBean) {
        // Stores the tapped subNum in the field before sending, because the handler for the code
        // 13 reply reads it back from there when it builds the member intent.
        CommonProtocol protocol = new CommonProtocol();
        subNum = projectSubitemsBean.getSubNum();
        protocol.getSubitemBrief(this, PPMSApplication.token(), mProjectId, mStageNum, subNum);
    }

    /**
     * Every failed request, whatever its code, shows the error and closes the progress dialog.
     */
    @Override
    public void onHttpError(int requestCode, String errorMsg) {
        showErrorToast(errorMsg);
        dismissProgressDialog();
    }

    /**
     * Registers for UpdataEvent so another screen can ask this one to rebuild.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters before posting, so this activity does not receive its own message 1 event;
     * subscribers elsewhere receive it once this screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UpdataEvent updataEvent = new UpdataEvent();
        updataEvent.setMsg(1);
        EventBus.getDefault().post(updataEvent);
    }

    /**
     * Only message 2 is acted on. recreate destroys and rebuilds the activity on the main thread,
     * which also runs onDestroy and so posts message 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdata(UpdataEvent e) {
        if (e.getMsg() == 2) {
            recreate();
        }
    }

    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    TextView mTvProjectName;
    TextView mTvProjectStage;
    private String[] mGroupNames;
    /**
     * Holds one list per row or group block; dataReclassification rebuilds it on each stage reply,
     * and drawLayout reads it.
     */
    private ArrayList<List<StageBriefBean.DataBean.ProjectSubitemsBean>> mGroupLists;
    int groupCount = 0;
    LinearLayout mLayout;
    LinearLayout mBriftLayout;
    private TextView mTextView;
    private StageBriefBean.DataBean mData;
    private int mProjectId;
    private String mProjectName;
    private String mStageName;
    private int mCanEdit;
    private int mStageNum;
    /**
     * The subitem number of the last tapped label, set in startMyActivity and read when the member
     * intent is built.
     */
    private int subNum;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_work_order;
    }
}
