/*
 * Shows a paged task list for one of three categories (control, execution, join), chosen from a
 * collapsible header, with pull-to-refresh and load-more. Every fetch goes through requestData,
 * which sends the current taskCmd and filter object for page pagerNum with page size 10. Replies
 * come back to onHttpSuccess or onHttpError by task id: 105 for the list and 109 for a status
 * change. The status buttons and the side filter menu belong to the host MainActivity, so initData
 * must store that activity before initView and initListener run. The fragment is registered on
 * EventBus only between onCreateView and onDestroyView.
 */
package com.elremex.ppms.fragments.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.EditTaskActivity;
import com.elremex.ppms.activitys.MainActivity;
import com.elremex.ppms.activitys.SubitemListSubitemActivity;
import com.elremex.ppms.adapter.TaskAdapter;
import com.elremex.ppms.bean.TaskListOutVo;
import com.elremex.ppms.bean.TaskListQoVo;
import com.elremex.ppms.bean.UpdateTaskStatusBean;
import com.elremex.ppms.bean.UpdateTeamBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.protocol.BaseProtocol;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.holder.TaskHolder;
import com.elremex.ppms.view.footerView.SimpleFooterView;
import com.elremex.ppms.view.footerView.SimpleHeaderView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务列表Fragment
 */

public class TaskFragment extends BaseFragment implements BaseProtocol.HttpCallback {

    /*上方操作布局*/
    /*控制的任务*/
    @BindView(R.id.cl_control)
    ConstraintLayout mClControl;
    @BindView(R.id.tv_control)
    TextView mTvControl;
    @BindView(R.id.iv_control)
    ImageView mIvControl;
    /*执行的任务*/
    @BindView(R.id.cl_execution)
    ConstraintLayout mClExecution;
    @BindView(R.id.tv_execution)
    TextView mTvExecution;
    @BindView(R.id.iv_execuiton)
    ImageView mIvExecuiton;
    /*参与的任务*/
    @BindView(R.id.cl_join)
    ConstraintLayout mClJoin;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.iv_join)
    ImageView mIvJoin;
    /*当前任务类型*/
    @BindView(R.id.iv_task_type)
    ImageView mIvTaskType;
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;
    /*筛选*/
    @BindView(R.id.tv_screen)
    TextView mTvScreen;
    /*上方操作总布局*/
    @BindView(R.id.cl_top)
    ConstraintLayout mClTop;


    @BindView(R.id.expandable_layout)
    ExpandableLayout mExpandableLayout;

    /*主要布局*/
    @BindView(R.id.cl_main)
    ConstraintLayout mClMain;
    @BindView(R.id.cl_empty_list)
    ConstraintLayout mClEmptyList;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.btn_add_child)
    Button mBtnAddChild;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    @BindView(R.id.tv_addChild)
    TextView mTvAddChild;
    /**
     * The footer's nullData flag is set once a load-more finds no further page, and cleared before
     * the first load.
     */
    private SimpleFooterView mSimpleFooterView;
    private SimpleHeaderView mSimpleHeaderView;
    public PullRefreshLayout mPullRefreshLayout;
    private MainActivity mActivity;
    private TaskAdapter mAdapter;
    private ArrayList<TaskListOutVo.DataBean> mBeans;
    /**
     * 1-based page index. It is raised before a load-more request and lowered again when that page
     * comes back empty or fails.
     */
    private int pagerNum = 1;
    private CommonProtocol mCommonProtocol;
    /**
     * Selected status filter, one of the STATUS_ constants, or null for no filter. It reaches the
     * query only when screenSubmit copies it in.
     */
    public Integer mTaskStatus = null;
    public static final int STATUS_NOT_START = 0;
    public static final int STATUS_ONGOING = 1;
    public static final int STATUS_OVER = 2;
    /**
     * Category sent as cmd in every list request; initView styles the execution header to match
     * this default.
     */
    private String taskCmd = EXECUTION_TASK;//默认为执行任务
    public static final String CONTROL_TASK = "master";//控制的任务
    public static final String EXECUTION_TASK = "exe";//执行的任务
    public static final String JOIN_TASK = "join";//参与的任务
    /**
     * Dialog labels in index order matching STATUS_NOT_START, STATUS_ONGOING and STATUS_OVER,
     * because the picked position is sent as the new status.
     */
    private String[] taskStatus = new String[]{"未开始", "进行中", "已完成"};
    private TaskListQoVo mTaskListQoVo;
    /**
     * True until the fragment first becomes visible, so the automatic first load happens once.
     */
    private boolean requestData = true;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task;
    }

    @Override
    public void initView() {
        // Builds the adapter from mBeans, so initData must already have created that list.
        initPullLoadMoreRecy();
        mTvExecution.setTextColor(getResources().getColor(R.color.colorPrimary));
        mIvExecuiton.setVisibility(View.VISIBLE);
        mTvControl.setTextColor(0xFF595959);
        mIvControl.setVisibility(View.GONE);
        mTvJoin.setTextColor(0xFF595959);
        mIvJoin.setVisibility(View.GONE);
        mTvTaskType.setText(mTvExecution.getText());
    }

    /**
     * Highlights the child of the host's status row whose id matches btn and resets every other
     * child; passing null resets them all. Every child must be a TextView for the cast.
     */
    public void changeTaskStatus(TextView btn) {
        for (int r = 0; r < mActivity.mLlTaskStatus.getChildCount(); r++) {
            TextView childAt = (TextView) mActivity.mLlTaskStatus.getChildAt(r);
            if (btn != null && childAt.getId() == btn.getId()) {
                childAt.setBackground(getResources().getDrawable(R.drawable.btn_task_status_sel));
                childAt.setTextColor(Color.WHITE);
            } else {
                changeNotSelect(childAt, getResources().getDrawable(R.drawable.btn_task_status_unsel), 0xFF595959);
            }
        }

    }

    /*改变没有被选中的样式*/
    private void changeNotSelect(TextView childAt, Drawable background, int color) {
        childAt.setBackground(background);
        childAt.setTextColor(color);
    }

    @Override
    public void initListener() {
        mBtnAddChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonProtocol().getCanCreateTask(mActivity);
            }
        });
        // Each status button toggles. Tapping the selected one clears mTaskStatus and its style;
        // tapping another selects it and restyles the whole row. No request is sent here.
        for (int t = 0; t < mActivity.mLlTaskStatus.getChildCount(); t++) {
            TextView btn = (TextView) mActivity.mLlTaskStatus.getChildAt(t);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_not_start:
                            // mTaskStatus is an Integer, so the null check must come first to
                            // avoid unboxing null.
                            if (mTaskStatus != null && mTaskStatus == STATUS_NOT_START) {
                                mTaskStatus = null;
                                changeNotSelect((TextView) v, getResources().getDrawable(R.drawable.btn_task_status_unsel), 0xFF595959);
                            } else {
                                mTaskStatus = STATUS_NOT_START;
                                changeTaskStatus((TextView) v);
                            }
                            break;
                        case R.id.tv_ongoing:
                            if (mTaskStatus != null && mTaskStatus == STATUS_ONGOING) {
                                mTaskStatus = null;
                                changeNotSelect((TextView) v, getResources().getDrawable(R.drawable.btn_task_status_unsel), 0xFF595959);
                            } else {
                                mTaskStatus = STATUS_ONGOING;
                                changeTaskStatus((TextView) v);
                            }
                            break;
                        case R.id.tv_over:
                            if (mTaskStatus != null && mTaskStatus == STATUS_OVER) {
                                mTaskStatus = null;
                                changeNotSelect((TextView) v, getResources().getDrawable(R.drawable.btn_task_status_unsel), 0xFF595959);
                            } else {
                                mTaskStatus = STATUS_OVER;
                                changeTaskStatus((TextView) v);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });

        }
    }

    @Override
    public void initData() {
        mActivity = (MainActivity) getActivity();
        mBeans = new ArrayList<>();
        mTaskListQoVo = new TaskListQoVo();
        mCommonProtocol = new CommonProtocol();
    }


    @Override
    public void onHttpSuccess(int taskId, Message info) {
        dismissProgressDialog();
        // Status change reply. When the task is linked to both a project and a subitem, the user
        // may open that subitem to update its progress too. The list refreshes either way, even
        // when the reply has no data.
        if (taskId == 109) {//修改任务状态
            final UpdateTaskStatusBean.DataBean data = ((UpdateTaskStatusBean) info.obj).getData();
            if (data != null) {
                final Long projectId = data.getProjectId();
                final String subitemId = data.getSubitemId();
                if (projectId != null && subitemId != null) {
                    mActivity.showDialog("提示", "该任务已关联末端子项，是否同步更新子项进度？", new BaseActivity.OnDialogClickListener() {
                        @Override
                        public void onConfirm(DialogInterface inputAlert1) {
                            Intent intent = new Intent(getActivity(), SubitemListSubitemActivity.class);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("subitemId", subitemId);
                            intent.putExtra("isTask", 1);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(DialogInterface inputAlert) {

                        }
                    });
                }
            }
            updateList();
        }

        if (taskId == 105) { //任务列表
            TaskListOutVo data = (TaskListOutVo) info.obj;

            // An empty page past the first means the end was reached. The code undoes the page
            // increment, tells the footer there is no more data and stops both spinners, keeping
            // the current list. Example: after pages 1 and 2, load-more asks for page 3, gets
            // nothing, and pagerNum goes back to 2. An empty first page swaps the list for the
            // empty-state layout.
            if (data.getData().size() == 0) {
                if (pagerNum != 1) {
                    pagerNum--;
                    mSimpleFooterView.nullData = true;
                    mPullRefreshLayout.loadMoreComplete();
                    mPullRefreshLayout.refreshComplete();
                    return;
                } else {
                    mPullRefreshLayout.setVisibility(View.GONE);
                    mClEmptyList.setVisibility(View.VISIBLE);
                }
            } else {
                mPullRefreshLayout.setVisibility(View.VISIBLE);
                mClEmptyList.setVisibility(View.GONE);
            }
            mPullRefreshLayout.loadMoreComplete();
            mPullRefreshLayout.refreshComplete();
            // Page 1 replaces mBeans with the reply's list, which the cast requires to be an
            // ArrayList; later pages append. Item clicks index into mBeans, so it must stay the
            // list given to the adapter.
            if (pagerNum == 1) {
                mBeans = (ArrayList<TaskListOutVo.DataBean>) data.getData();
                mAdapter.setDatas(mBeans);
            } else {
                mBeans.addAll(data.getData());
                mAdapter.setDatas(mBeans);
            }
        }
    }

    @Override
    public void onHttpError(int taskId, String msg) {
        dismissProgressDialog();
        mActivity.showErrorToast(msg);
        // A failed load-more undoes the page increment, as an empty page does; other failures only
        // stop the refresh spinner.
        if (taskId == 105 && pagerNum != 1) {
            pagerNum--;
            mSimpleFooterView.nullData = true;
            mPullRefreshLayout.loadMoreComplete();
            mPullRefreshLayout.refreshComplete();
            return;
        }
        mPullRefreshLayout.refreshComplete();
    }

    @OnClick({R.id.cl_control, R.id.cl_execution, R.id.cl_join, R.id.iv_task_type, R.id.tv_task_type,R.id.tv_screen})
    public void onViewClicked(View view) {
        // Choosing a category sets taskCmd before changeTaskType, so the refresh it starts already
        // asks for the new category. Each choice also toggles the header.
        switch (view.getId()) {
            case R.id.cl_control://控制的任务
                taskCmd = CONTROL_TASK;
                changeExpandaList();
                changeTaskType();
                break;
            case R.id.cl_execution: //执行的任务
                taskCmd = EXECUTION_TASK;
                changeExpandaList();
                changeTaskType();
                break;
            case R.id.cl_join: //参与的任务
                taskCmd = JOIN_TASK;
                changeExpandaList();
                changeTaskType();
                break;
            case R.id.iv_task_type:
            case R.id.tv_task_type:
                changeExpandaList();
                break;
            case R.id.tv_screen: //筛选
                // Hands the current query object to the host's side filter menu.
                mActivity.rightMenuOpen(mTaskListQoVo);
                break;
        }
    }

    private void changeTaskType() {
        // updateList asks the refresh layout to refresh; its onRefresh listener resets to page 1
        // and requests with the taskCmd the caller has just set.
        updateList();
        switch (taskCmd) {
            case CONTROL_TASK: //控制的任务
                mTvControl.setTextColor(getResources().getColor(R.color.colorPrimary));
                mIvControl.setVisibility(View.VISIBLE);
                mTvExecution.setTextColor(0xFF595959);
                mIvExecuiton.setVisibility(View.GONE);
                mTvJoin.setTextColor(0xFF595959);
                mIvJoin.setVisibility(View.GONE);
                mTvTaskType.setText(mTvControl.getText());
                break;
            case EXECUTION_TASK: //执行的任务
                mTvExecution.setTextColor(getResources().getColor(R.color.colorPrimary));
                mIvExecuiton.setVisibility(View.VISIBLE);
                mTvControl.setTextColor(0xFF595959);
                mIvControl.setVisibility(View.GONE);
                mTvJoin.setTextColor(0xFF595959);
                mIvJoin.setVisibility(View.GONE);
                mTvTaskType.setText(mTvExecution.getText());
                break;
            case JOIN_TASK: //参与的任务
                mTvJoin.setTextColor(getResources().getColor(R.color.colorPrimary));
                mIvJoin.setVisibility(View.VISIBLE);
                mTvControl.setTextColor(0xFF595959);
                mIvControl.setVisibility(View.GONE);
                mTvExecution.setTextColor(0xFF595959);
                mIvExecuiton.setVisibility(View.GONE);
                mTvTaskType.setText(mTvJoin.getText());
                break;
        }

    }

    private void updateList() {
        mPullRefreshLayout.autoRefresh(true);
    }

    ///展开和收缩
    private void changeExpandaList() {
        Animation rotate;
        // The arrow's direction follows the state before toggling: 180 to 0 degrees when
        // collapsing, 0 to 180 when expanding, pivoting on its centre.
        if (mExpandableLayout.isExpanded()) {
            rotate = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mExpandableLayout.collapse();

        } else {
            rotate = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mExpandableLayout.expand();

        }
        rotate.setDuration(200);
        // 设置终点定格
        rotate.setFillAfter(true);
        mIvTaskType.startAnimation(rotate);
    }


    /**
     * 初始化上拉加载下拉刷新的recyclerview
     */
    private void initPullLoadMoreRecy() {
        mRecyView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TaskAdapter(getContext(), mBeans);
        mAdapter.setOnClickListener(new TaskHolder.OnClickListener() {
            @Override
            public void onClick(View itemView, int taskPosition) {
                Intent intent = new Intent(getActivity(), EditTaskActivity.class);
                intent.putExtra("taskId", mBeans.get(taskPosition).getId());
                // Request code 1028 is matched in onActivityResult to refresh after a successful
                // edit.
                startActivityForResult(intent, 1028);
            }

            @Override
            public void onStatusChange(View view, final int taskPosition) {
                showSelectionDialog(taskStatus, "选择任务执行状态", new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        showProgressDialog("请稍等……");
                        // The picked dialog position is used as the new status value; the reply
                        // arrives as task 109.
                        mCommonProtocol.updateTaskStatus(TaskFragment.this, mBeans.get(taskPosition).getId(), position);
                    }
                });
            }
        });
        mRecyView.setAdapter(mAdapter);
        mSimpleFooterView = new SimpleFooterView(getContext());
        mSimpleHeaderView = new SimpleHeaderView(getContext());
        mPullRefreshLayout.setFooterView(mSimpleFooterView);
        mPullRefreshLayout.setHeaderView(mSimpleHeaderView);
        mPullRefreshLayout.setRefreshShowGravity(1, 1);
        mPullRefreshLayout.setLoadMoreEnable(true);
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-down always restarts at page 1; pull-up moves to the next page before
                // asking for it.
                pagerNum = 1;
                requestData();
            }

            @Override
            public void onLoading() {
                pagerNum++;
                requestData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only the first time the fragment is shown. The footer may not exist yet if the
        // view has not been built, hence the null check.
        if (isVisibleToUser && requestData) {
            requestData = false;
            if (mSimpleFooterView != null)
                mSimpleFooterView.nullData = false;
            requestData();
        }
    }

    private void requestData() {
        // The query always gets the current category just before sending; 10 is the page size.
        mTaskListQoVo.setCmd(taskCmd);
        mCommonProtocol.getTaskList(this, mTaskListQoVo, pagerNum, 10);
    }

    /**
     * Takes a filter object from outside and adds the current category and status filter. It keeps
     * the object for later pages and reloads from page 1.
     */
    public void screenSubmit(TaskListQoVo screenVo) {
        screenVo.setCmd(taskCmd);
        screenVo.setStatus(mTaskStatus);
        mTaskListQoVo = screenVo;
        pagerNum = 1;
        requestData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1028 && resultCode == Activity.RESULT_OK) {
            mPullRefreshLayout.autoRefresh(true);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so onEvent runs only while the view
        // exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateTeamBean updateTeamBean) {
        // Any non-null team update event reloads the list on the main thread.
        if (updateTeamBean != null) {
            mPullRefreshLayout.autoRefresh(true);
        }
    }
}
