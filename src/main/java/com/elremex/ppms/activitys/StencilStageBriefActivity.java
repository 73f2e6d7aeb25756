/*
 * Shows one stage of a template as a flowchart of its subitems and lets the user open an editor
 * for that stage. initData reads the stage number and a serialized TmplsBean.DataBean from the
 * launching Intent, asks CommonProtocol for the stage's subitems and shows a progress dialog.
 * onHttpSuccess turns the reply into a StageBriefBean.DataBean, dataReclassification cuts its flat
 * subitem list into rows, and drawLayout inflates one view per row into mLayout. EventBus ties the
 * screen to others: on destroy it posts an UpdataEvent with msg 1, and while alive it recreates
 * itself when one with msg 2 arrives.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.FetchSubitemBean;
import com.elremex.ppms.bean.StageBriefBean;
import com.elremex.ppms.bean.TmplsBean;
import com.elremex.ppms.bean.UpdataEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.dialog.FatherCommentDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields from mTitlebarTvBackUp to mTvProjectStage are assigned by
 * StencilStageBriefActivity_ViewBinding from the layout in getLayoutRes, so they are
 * package-private and must not be renamed without changing that class.
 */
public class StencilStageBriefActivity extends BaseActivity {


    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    LinearLayout mLayout;
    LinearLayout mBriftLayout;
    TextView mTvProjectName;
    TextView mTvProjectStage;
    private TextView mTextView;

    private int mProjectId;
    private String mStageName;
    private String mProjectName;

    /**
     * Read from the "stageNum" extra, with -1 when it is absent, and sent both to the subitem
     * request and to the editor screen.
     */
    private int mStageNum;
    /**
     * Set in onHttpSuccess; dataReclassification reads its comma-separated group names and its
     * flat subitem list from it.
     */
    private StageBriefBean.DataBean mData;

    /**
     * Index into mGroupNames, advanced once per grouped box drawn, so the n-th grouped row gets
     * the n-th name.
     */
    int groupCount = 0;
    /**
     * Group names in the order the grouped rows appear in mGroupLists.
     */
    private String[] mGroupNames;
    /**
     * Rows built by dataReclassification: each inner list is either one run of items sharing a
     * nonzero group number or one to three ungrouped items.
     */
    private ArrayList<List<StageBriefBean.DataBean.ProjectSubitemsBean>> mGroupLists;
    /**
     * Template the stage belongs to; its type and template numbers key the request, and it is
     * handed unchanged to the editor.
     */
    private TmplsBean.DataBean mDataBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_work_order;
    }


    @Override
    public void initView() {
        // Only the back button and the settings icon are shown; the project name and stage labels
        // are hidden.
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        setPageTitle("项目阶段流程");
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.ic_settings_white_24dp);
        mTvProjectName.setVisibility(View.GONE);
        mTvProjectStage.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        mTitlebarTvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor gets the same stage number and template bean this screen was opened
                // with.
                Intent intent = new Intent(StencilStageBriefActivity.this, StencilOrderEditActivity.class);
                intent.putExtra("stageNum",mStageNum);
                intent.putExtra("databean",mDataBean);
                startActivity(intent);
            }
        });
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        mStageNum = intent.getIntExtra("stageNum", -1);
        // The caller must supply a TmplsBean.DataBean under "databean"; the next line dereferences
        // it without a check.
        mDataBean = (TmplsBean.DataBean)intent.getSerializableExtra("databean");
         // The reply is delivered asynchronously to onHttpSuccess or onHttpError, both of which
         // close the dialog shown next.
         new CommonProtocol().getTmplSubitems(this, mDataBean.getTypeNum(), mDataBean.getTmplNum(), mStageNum);
        showProgressDialog("请稍等");
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // Only the reply with what 47 carries a FetchSubitemBean; it is copied into a
        // StageBriefBean so the drawing code can work on one bean type.
        if (what == 47) {
            FetchSubitemBean fetchSubitemBean = (FetchSubitemBean) msg.obj;
            StageBriefBean stageBriefBean = new StageBriefBean();
            stageBriefBean.setData(new StageBriefBean.DataBean());
            stageBriefBean.getData().setGroupNames(fetchSubitemBean.getData().getGroupNames());
            // Each subitem keeps its group number, name and sub number; progress is fixed at 0 and
            // unread at false, so every item in this screen is drawn grey.
            List<StageBriefBean.DataBean.ProjectSubitemsBean> data = new ArrayList<>();
            stageBriefBean.getData().setProjectSubitems(data);
            for (FetchSubitemBean.DataBean.SubitemEditItemVosBean subitemsBean : fetchSubitemBean.getData().getSubitemEditItemVos()) {
                StageBriefBean.DataBean.ProjectSubitemsBean projectSubitemsBean = new StageBriefBean.DataBean.ProjectSubitemsBean();
                data.add(projectSubitemsBean);
                projectSubitemsBean.setGroupNum(subitemsBean.getGroupNum());
                projectSubitemsBean.setName(subitemsBean.getName());
                projectSubitemsBean.setProgress(0);
                projectSubitemsBean.setSubNum(subitemsBean.getSubNum());
                projectSubitemsBean.setUnread(false);
            }
            // Order matters: dataReclassification needs mData, and drawLayout needs the
            // mGroupLists that dataReclassification builds.
            mData = stageBriefBean.getData();
            dataReclassification();
            drawLayout();
            dismissProgressDialog();
        }
        // A reply with what 23 only closes the progress dialog.
        if (what == 23){
            dismissProgressDialog();
        }
    }

    private void createBriefLayout() {
        View v = LayoutInflater.from(this).inflate(R.layout.view_stage_brief, null, false);
        mTextView = (TextView) v.findViewById(R.id.tv);
        ImageView ivEdit = (ImageView) v.findViewById(R.id.iv_edit_brief);
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final FatherCommentDialog dialog = new FatherCommentDialog(StencilStageBriefActivity.this, R.style.dialog);
                dialog.show();
                dialog.setComment(mTextView.getText() == null ? "" : mTextView.getText().toString());
                dialog.setTitle("阶段简介编辑");
                dialog.setHind("阶段简介");
                dialog.setOnSendListener(new FatherCommentDialog.OnSendListener() {
                    @Override
                    public void onSend(String str) {
                        mTextView.setText("      " + str.trim());
                        new CommonProtocol().modifyStageBrief(StencilStageBriefActivity.this, mProjectId, mStageNum, str.trim());
                        showProgressDialog("请稍等");
                        dialog.dismiss();
                    }
                });
            }
        });
        if (!TextUtils.isEmpty(mData.getBrief()))
            mTextView.setText("      " + mData.getBrief());
        mBriftLayout.addView(v);
    }

    /*数据分类*/
    private void dataReclassification() {
        //数据重新分类
        mGroupNames = mData.getGroupNames().split(",");
        // Walks the subitems once and cuts them into rows: a run of items with the same nonzero
        // group number becomes one row of any length, and items with group number 0 are packed
        // three to a row. Example: group numbers 0,0,0,0,2,2,0 give rows [0,0,0], [0], [2,2], [0].
        mGroupLists = new ArrayList<>();
        int groupNum = -1; //默认-1
        int index = 0;
        // True when the previous item was ungrouped (or at the start), so the next grouped item
        // always opens a new row; hence group numbers 2,0,2 give three rows, not one.
        boolean isSecond = true;
        for (int i = 0; i < mData.getProjectSubitems().size(); i++) {
            StageBriefBean.DataBean.ProjectSubitemsBean child = mData.getProjectSubitems().get(i);
            if (child.getGroupNum() != 0) {
                //组内子项
                if (isSecond) {
                    mGroupLists.add(new ArrayList<StageBriefBean.DataBean.ProjectSubitemsBean>());
                    groupNum = child.getGroupNum();
                    isSecond = false;
                }
                // A different nonzero group number right after another group closes that group's
                // row and opens a new one.
                if (child.getGroupNum() != groupNum) {
                    mGroupLists.add(new ArrayList<StageBriefBean.DataBean.ProjectSubitemsBean>());
                    groupNum = child.getGroupNum();
                    isSecond = false;
                }
                mGroupLists.get(mGroupLists.size() - 1).add(child);
                //初始化index
                index = 0;
            } else {
                //不是组内子项
                if (index >= 3) {
                    // A full row of three ungrouped items is closed; the following ungrouped item
                    // starts a new row.
                    index = 0;
                }
                // index is reset to 0 after any grouped item, so ungrouped items after a group
                // never join the row before it.
                if (index == 0) {
                    mGroupLists.add(new ArrayList<StageBriefBean.DataBean.ProjectSubitemsBean>());
                }
                mGroupLists.get(mGroupLists.size() - 1).add(child);
                ++index;
                // Marks that the next grouped item follows an ungrouped one.
                isSecond = true;
            }
        }
    }

    /**
     * Inflates one view per row of mGroupLists into mLayout, choosing the layout from whether the
     * row is grouped and how many items it holds; each item is styled by drawChildView.
     */
    private void drawLayout() {
        //循环画出layout布局
        for (int i = 0; i < mGroupLists.size(); i++) {
            List<StageBriefBean.DataBean.ProjectSubitemsBean> projectSubitems = mGroupLists.get(i);

            // A row is grouped when its first item has a nonzero group number;
            // dataReclassification never mixes grouped and ungrouped items in one row.
            if (projectSubitems.get(0).getGroupNum() != 0) {
                //有组
                View v1 = LayoutInflater.from(this).inflate(R.layout.view_stage_brief_group, null, false);
                LinearLayout group = (LinearLayout) v1.findViewById(R.id.ll_group);
                group.setBackgroundResource(R.drawable.work_father_black_border_ripple);

                TextView textview = (TextView) v1.findViewById(R.id.textView);
                View v2 = null;
                LinearLayout linearLayout = null;
                boolean isGray = false;
                int mProgress;
                // Picks the box colour: any item with progress other than 0 or 100 makes it red
                // and stops the scan; otherwise only the last item decides, grey for 0 and blue
                // for 100. Example: progress 0,50 gives red, 100,0 gives grey, 0,100 gives blue.
                for (int j = 0; j < projectSubitems.size(); j++) {
                    StageBriefBean.DataBean.ProjectSubitemsBean child = projectSubitems.get(j);
                    mProgress = child.getProgress();
                    if (mProgress == 0 || mProgress == 100) {
                        if (mProgress == 0) {
                            isGray = true;
                            if (j != projectSubitems.size() - 1) continue;
                        }
                        if (mProgress == 100) {
                            isGray = false;
                            if (j != projectSubitems.size() - 1) continue;
                        }
                        if (isGray) {
                            group.setBackgroundResource(R.drawable.work_father_black_border_ripple);
                            textview.setTextColor(0xff515151);
                        } else {
                            group.setBackgroundResource(R.drawable.work_father_blue_border_ripple);
                            textview.setTextColor(getColor(R.color.colorPrimary));
                        }
                        continue;
                    }
                    group.setBackgroundResource(R.drawable.work_father_red_border_ripple);
                    textview.setTextColor(0xffe51c23);
                    break;
                }
                // Relies on mGroupNames holding at least as many names as there are grouped rows;
                // a shorter list throws ArrayIndexOutOfBoundsException here.
                textview.setText(mGroupNames[groupCount]);
                ++groupCount;

                for (int j = 0; j < projectSubitems.size(); j++) {
                    StageBriefBean.DataBean.ProjectSubitemsBean child = projectSubitems.get(j);
                    // Items are laid out three per inner row: indexes 0, 3, 6 and so on each
                    // inflate a new row view, so five items give rows of three and two.
                    if (j % 3 == 0) {
                        v2 = LayoutInflater.from(this).inflate(R.layout.view_stage_brief_group_child, null, false);
                        if (v2 != null) {
                            group.addView(v2);
                        }
                    }
                    if (v2 != null) {
                        linearLayout = (LinearLayout) v2.findViewById(R.id.linearLayout);
                        View v3 = LayoutInflater.from(this).inflate(R.layout.view_stage_brief_group_child_child, null, false);
                        TextView tv = (TextView) v3.findViewById(R.id.tv);
                        drawChildView(tv, child);
                        linearLayout.addView(v3);
                    }
                }
                // The bottom image is hidden on the last row only; every earlier row shows it.
                if (i == mGroupLists.size() - 1)
                    v1.findViewById(R.id.iv_bottom).setVisibility(View.GONE);
                else v1.findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
                mLayout.addView(v1);
            } else {
                //没组
                int size = projectSubitems.size();
                // Ungrouped rows always hold one to three items, so these three branches cover
                // every ungrouped row.
                if (size == 3) {
                    // Rows alternate between left and right layouts by their index among all rows,
                    // grouped ones included.
                    if (i % 2 == 0) {
                        View view = LayoutInflater.from(this).inflate(R.layout.view_stage_brief_three_left, null, false);
                        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
                        TextView tv2 = (TextView) view.findViewById(R.id.tv2);
                        TextView tv3 = (TextView) view.findViewById(R.id.tv3);
                        for (int j = 0; j < projectSubitems.size(); j++) {
                            StageBriefBean.DataBean.ProjectSubitemsBean projectSubitems1 = projectSubitems.get(j);
                            switch (j) {
                                case 0:
                                    drawChildView(tv1, projectSubitems1);
                                    break;
                                case 1:
                                    drawChildView(tv2, projectSubitems1);
                                    break;
                                case 2:
                                    drawChildView(tv3, projectSubitems1);
                                    break;
                            }
                        }
                        if (i == mGroupLists.size() - 1)
                            view.findViewById(R.id.iv_bottom).setVisibility(View.GONE);
                        else view.findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
                        mLayout.addView(view);
                    } else {
                        // The right-hand three-item layout fills tv1 to tv3 in item order, as the
                        // left-hand one does.
                        View view = LayoutInflater.from(this).inflate(R.layout.view_stage_brief_three_right, null, false);
                        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
                        TextView tv2 = (TextView) view.findViewById(R.id.tv2);
                        TextView tv3 = (TextView) view.findViewById(R.id.tv3);
                        for (int j = 0; j < projectSubitems.size(); j++) {
                            StageBriefBean.DataBean.ProjectSubitemsBean projectSubitems1 = projectSubitems.get(j);
                            switch (j) {
                                case 0:
                                    drawChildView(tv1, projectSubitems1);
                                    break;
                                case 1:
                                    drawChildView(tv2, projectSubitems1);
                                    break;
                                case 2:
                                    drawChildView(tv3, projectSubitems1);
                                    break;
                            }
                        }
                        if (i == mGroupLists.size() - 1)
                            view.findViewById(R.id.iv_bottom).setVisibility(View.GONE);
                        else view.findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
                        mLayout.addView(view);
                    }
                } else if (size == 2) {
                    if (i % 2 == 0) {
                        View view = LayoutInflater.from(this).inflate(R.layout.view_stage_brief_two_left, null, false);
                        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
                        TextView tv2 = (TextView) view.findViewById(R.id.tv2);
                        for (int j = 0; j < projectSubitems.size(); j++) {
                            StageBriefBean.DataBean.ProjectSubitemsBean projectSubitems1 = projectSubitems.get(j);
                            switch (j) {
                                case 0:
                                    drawChildView(tv1, projectSubitems1);
                                    break;
                                case 1:
                                    drawChildView(tv2, projectSubitems1);
                                    break;
                            }
                        }
                        if (i == mGroupLists.size() - 1)
                            view.findViewById(R.id.iv_bottom).setVisibility(View.GONE);
                        else view.findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
                        mLayout.addView(view);
                    } else {
                        View view = LayoutInflater.from(this).inflate(R.layout.view_stage_brief_two_right, null, false);
                        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
                        TextView tv2 = (TextView) view.findViewById(R.id.tv2);
                        for (int j = 0; j < projectSubitems.size(); j++) {
                            StageBriefBean.DataBean.ProjectSubitemsBean projectSubitems1 = projectSubitems.get(j);
                            switch (j) {
                                case 0:
                                    // In the right-hand two-item layout the order is swapped: the
                                    // first item goes to tv2 and the second to tv1.
                                    drawChildView(tv2, projectSubitems1);
                                    break;
                                case 1:
                                    drawChildView(tv1, projectSubitems1);
                                    break;
                            }
                        }
                        if (i == mGroupLists.size() - 1)
                            view.findViewById(R.id.iv_bottom).setVisibility(View.GONE);
                        else view.findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
                        mLayout.addView(view);
                    }
                } else if (size == 1) {
                    // A single item uses one layout with no left or right variant.
                    View view = LayoutInflater.from(this).inflate(R.layout.view_stage_brief_one, null, false);
                    TextView tv1 = (TextView) view.findViewById(R.id.tv);
                    for (int j = 0; j < projectSubitems.size(); j++) {
                        StageBriefBean.DataBean.ProjectSubitemsBean projectSubitems1 = projectSubitems.get(j);
                        switch (j) {
                            case 0:
                                drawChildView(tv1, projectSubitems1);
                                break;
                        }
                    }
                    if (i == mGroupLists.size() - 1)
                        view.findViewById(R.id.iv_bottom).setVisibility(View.GONE);
                    else view.findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
                    mLayout.addView(view);
                }
            }
        }
    }

    /**
     * Styles one item's label by its progress: 0 is grey, 100 is blue with a check icon, anything
     * else is red, and a tap on it is routed to startMyActivity.
     */
    private void drawChildView(
            TextView tv,
            final StageBriefBean.DataBean.ProjectSubitemsBean projectSubitemsBean) {
        int progress = projectSubitemsBean.getProgress();
        // A layout without the expected TextView id leaves the item undrawn instead of throwing.
        if (tv == null) return;
        if (progress == 0) {
            tv.setTextColor(0xff515151);
            tv.setBackgroundResource(R.drawable.work_gray_border_ripple);
        } else if (progress == 100) {
            tv.setTextColor(getColor(R.color.colorPrimary));
            tv.setBackgroundResource(R.drawable.work_blue_border_ripple);
        } else {
            tv.setTextColor(0xffe51c23);
            tv.setBackgroundResource(R.drawable.work_red_border_ripple);
        }
        tv.setText(projectSubitemsBean.getName());
        // The check icon sits left of the text, and the 5dp padding on every side is applied only
        // to finished items.
        if (progress == 100) {
            tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_check_circle_black_18dp), null, null, null);
            tv.setPadding(Global.dp2px(5), Global.dp2px(5), Global.dp2px(5), Global.dp2px(5));
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startMyActivity(projectSubitemsBean);
            }
        });
    }

    private void startMyActivity(StageBriefBean.DataBean.ProjectSubitemsBean projectSubitemsBean) {
    }

    @Override
    public void onHttpError(int errorType, String msg) {
        // Errors show a toast and close the progress dialog that initData or the brief editor
        // opened.
        showErrorToast(msg);
        dismissProgressDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate so onUpdata can receive events for the whole lifetime
        // of the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before posting keeps this closing instance from receiving its own event;
        // other subscribers get msg 1.
        EventBus.getDefault().unregister(this);
        UpdataEvent updataEvent = new UpdataEvent();
        updataEvent.setMsg(1);
        EventBus.getDefault().post(updataEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdata(UpdataEvent updataEvent) {
        // Only msg 2 rebuilds the screen; recreate runs the activity's creation again, clearing
        // the drawn views.
        if (updataEvent.getMsg() == 2) {
            recreate();
        }
    }
}
