/*
 * Shows one task fetched from the server by the "taskId" intent extra and lets the user change its
 * status, edit it, or delete it, depending on the permission flags in the response. The detail
 * lands in mData, and showData copies it into the views. The isEdit flag switches the same layout
 * between a read-only view and an edit form, and initUI redraws the chrome for each mode. Editing
 * works on a separate buffer, mAddTaskInVo: initEditData seeds it from mData, the pickers fill it
 * through onActivityResult, and the right title button validates it and sends it with
 * updateTaskDetail. Every server reply arrives in onHttpSuccess or onHttpError keyed by a port
 * number, and most successful writes refetch the detail so the screen redraws from fresh data.
 */
package com.elremex.ppms.activitys;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddProjectInVo;
import com.elremex.ppms.bean.AddTaskInVo;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.PmAndRoleMembersOutVo;
import com.elremex.ppms.bean.TaskDetailOutVo;
import com.elremex.ppms.bean.UpdateTaskStatusBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.view.FourSelectText;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Holds three pieces of shared state: mData (last server snapshot, null until loaded),
 * mAddTaskInVo (edit buffer) and isEdit (current mode); every handler reads or changes these, so
 * they must stay consistent when adding new actions.
 */
public class EditTaskActivity extends BaseActivity {

    /**
     * Request codes for the child screens; onActivityResult matches on these values, so each must
     * stay distinct: project/subitem chooser, executor chooser (TaskDamActivity), participants
     * screen (TaskParticipateShowActivity).
     */
    public final static int REQUEST_PROJECT_SUBITEM = 1;
    public final static int REQUEST_EXE = 2;
    public final static int REQUEST_PART = 3;
    public final static int RESULT_END = 255;
    @BindView(R.id.damocleser_holder)
    TextView mTvDamocleserHolder;
    @BindView(R.id.participants_show)
    TextView mTvParticipantsShow;
    @BindView(R.id.participants_round)
    TextView mTvParticipantsRound;
    @BindView(R.id.participants_more)
    ImageView mTvParticipantsMore;
    @BindView(R.id.damocleser_show)
    TextView mTvDamocleserShow;
    @BindView(R.id.task_in_project_show)
    TextView mTvTaskInProjectShow;
    @BindView(R.id.cl_participants)
    ConstraintLayout mClParticipants;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.subitem_progress_type)
    FourSelectText mFstSubitemProgressType;
    @BindView(R.id.tit)
    ConstraintLayout mClTit;
    @BindView(R.id.cl_subitem_progress_type)
    ConstraintLayout mClSubitemProgressType;
    @BindView(R.id.edt_brief)
    EditText mEdtBrief;
    @BindView(R.id.task_type_show)
    TextView mTvTaskTypeShow;
    @BindView(R.id.damocleser)
    TextView mTvDamocleser;
    @BindView(R.id.cl_damocleser)
    ConstraintLayout mClDamocleser;
    @BindView(R.id.task_in_project)
    TextView mTvTaskInProject;
    @BindView(R.id.cl_task_in_project)
    ConstraintLayout mClTaskInProject;
    @BindView(R.id.cl_prj_name)
    ConstraintLayout mClProjectName;
    @BindView(R.id.cl_project_over_time)
    ConstraintLayout mClProjectOverTime;
    @BindView(R.id.cl_project_start_time)
    ConstraintLayout mClProjectStartTime;
    TextView mTvTitlePrjBrief;
    @BindView(R.id.textView9)
    TextView mTextView9;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.ll1)
    LinearLayout mLl1;
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.titlebar_tv_back_up)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.tv_titleText)
    TextView mTvTitleText;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.edt_prj_name)
    EditText mEdtPrjName;
    @BindView(R.id.tv_prj_name)
    TextView mTvPrjName;
    @BindView(R.id.tv_prj_over_time)
    TextView mTvPrjOverTime;
    @BindView(R.id.tv_prj_start_time)
    TextView mTvPrjStartTime;
    @BindView(R.id.iv_participants_arrow)
    ImageView mIvParticipantsArrow;
    TextView mTvParticipants;
    TextView mTvPrjectName;
    TextView mTvPrjectOverTime;
    TextView mTvPrjectStartTime;
    TextView mTvSubitemProgressType;
    /**
     * Shared request object whose replies come back to onHttpSuccess/onHttpError with a port
     * number; the delete action builds its own instance instead.
     */
    private CommonProtocol mCommonProtocol;
    /**
     * Task id read from the intent extra; it is the key for the detail fetch, the status update,
     * the full update and the delete.
     */
    private String mTaskId;
    /**
     * Latest detail from the server; null until the port 112 response arrives. showData returns
     * early on null, but initEditData and the edit branch of initUI dereference it without a
     * check.
     */
    private TaskDetailOutVo.DataBean mData;
    /**
     * Permission flags copied from mData in showData, 1 meaning allowed; both stay 0 until the
     * detail loads, so the right title button does nothing before then.
     */
    private int mCanEdit;
    private int mCanEditAll;

    /**
     * Position 0 enters edit mode and position 1 asks for delete, matching the switch in the menu
     * listener.
     */
    private String[] editTaskSelect = {"修改任务", "删除任务"};
    /**
     * Index doubles as the status code: the picker position is sent unchanged to updateTaskStatus,
     * so the order must match the server's 0, 1, 2.
     */
    private String[] taskStatus = {"未开始", "进行中", "已完成"};
    /**
     * oldStatus is the status captured by initEditData; on save, statusChange records whether the
     * selected status differs from it.
     */
    private boolean statusChange = false;
    private int oldStatus = 0;

    /**
     * Seed values for the date pickers; mMonth is kept 1-based like the displayed text and
     * converted to 0-based only when a DatePickerDialog is built.
     */
    private int mYear, mMonth, mDay;
    private String mStartDate;
    private String mEndDate;
    private String mSubitemName;
    /**
     * Edit buffer sent by updateTaskDetail; replaced with a fresh instance on cancel so the next
     * edit starts again from initEditData.
     */
    private AddTaskInVo mAddTaskInVo;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_task;
    }

    @Override
    public void initView() {
        // The progress selector gets three labels plus an empty fourth; its selected index is
        // later treated as status + 1.
        setPageTitle("任务详情");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mFstSubitemProgressType.setDrawText("未开始", "进行中", "已完成", "");
        // isEdit is still false here, so the screen starts in read-only mode.
        initUI();
    }

    @Override
    public void initListener() {
        mTitlebarTvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the back button acts as cancel: it drops the buffer, returns to
                // read-only mode and calls showData to overwrite any typed changes with the values
                // in mData.
                if (isEdit) {
                    // 复位数据
                    mAddTaskInVo = new AddTaskInVo();
                    isEdit = !isEdit;
                    initUI();
                    showData();
                } else {
                    // Outside edit mode the screen always closes with RESULT_OK, whether or not
                    // anything was changed.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save path: checks run in order and the first failure shows a toast and returns,
                // so no request is sent until every field passes.
                if (isEdit) {
                    //修改任务
                    String taskName = mEdtPrjName.getText().toString();
                    if (TextUtils.isEmpty(taskName)) {
                        showToast("任务标题不可为空");
                        return;
                    }
                    // The title is accepted only with 2 to 32 characters inclusive; for example, 1
                    // or 33 characters are rejected.
                    if (taskName.length() > 32) {
                        showToast("任务标题长度不能超过16");
                        return;
                    }
                    if (taskName.length() < 2) {
                        showToast("任务标题长度不能低于2");
                        return;
                    }
                    mAddTaskInVo.setName(taskName);
                    String brief = "";
                    if (mEdtBrief.getText() != null) {
                        brief = mEdtBrief.getText().toString();
                    }
                    // Up to 200 characters are accepted; an empty brief is allowed.
                    if (brief.length() > 200) {
                        showToast("任务描述不能超过200个字");
                        return;
                    }
                    mAddTaskInVo.setBrief(brief);
                    // A project id of 0 means none is chosen; initEditData copies the id from
                    // mData and the project chooser can replace it.
                    if (mAddTaskInVo.getProjectId() == 0) {
                        showToast("请选择任务所属项目/子项");
                        return;
                    }
                    // After a project change onActivityResult sets an empty ExecutorBean, which is
                    // not null, so the name check is what forces the user to pick an executor
                    // again.
                    if (mAddTaskInVo.getExecutor() == null) {
                        showToast("请选择任务执行人");
                        return;
                    } else if (TextUtils.isEmpty(mAddTaskInVo.getExecutor().getUcName())) {
                        showToast("请选择任务执行人");
                        return;
                    }
                    // Dates are read back from the text views, which showData, the date pickers or
                    // the project chooser fill in the yyyy-MM-dd form that checkDate parses.
                    String startTime = mTvPrjStartTime.getText().toString();
                    if (TextUtils.isEmpty(startTime)) {
                        showToast("请选择开始日期");
                        return;
                    }
                    String overTime = mTvPrjOverTime.getText().toString();
                    if (TextUtils.isEmpty(overTime)) {
                        showToast("请选择结束日期");
                        return;
                    }
                    // checkDate accepts equal dates, so a task may start and end on the same day.
                    if (!checkDate(startTime, overTime)) {
                        showToast("开始日期不可晚于结束日期");
                        return;
                    }
                    mAddTaskInVo.setStartDate(startTime);
                    mAddTaskInVo.setEndDate(overTime);
                    // The selector stores status + 1, so subtracting 1 gives the status code; for
                    // example, selection 3 gives status 2.
                    int newStatus = mFstSubitemProgressType.getSelectNum() - 1;
                    mAddTaskInVo.setStatus(newStatus);
                    statusChange = newStatus != oldStatus;
                    // The progress dialog is dismissed by whichever of onHttpSuccess or
                    // onHttpError receives the reply, because both dismiss it for every port.
                    mCommonProtocol.updateTaskDetail(EditTaskActivity.this, mAddTaskInVo, mTaskId);
                    showProgressDialog("请稍等……");
                } else {
                    // Three outcomes: canEditAll 0 with canEdit 1 offers only the status picker;
                    // canEditAll 1 offers the edit/delete menu; any other combination, including
                    // the unloaded defaults, does nothing.
                    if (mCanEditAll == 0 && mCanEdit == 1) {
                        showSelecterDialog(EditTaskActivity.this, "选择任务执行状态", taskStatus, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                showProgressDialog("请稍等……");
                                // The clicked position is sent directly as the new status, so
                                // position 1 sets status 1.
                                mCommonProtocol.updateTaskStatus(EditTaskActivity.this, mTaskId, position);
                            }
                        });
                    } else if (mCanEditAll == 1) {
                        showSelecterDialog(EditTaskActivity.this, "提示", editTaskSelect, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        // isEdit is flipped first so initUI draws the edit layout,
                                        // and initEditData copies mData into the buffer so the
                                        // save checks see the current values.
                                        isEdit = !isEdit;
                                        initEditData();
                                        initUI();
                                        break;
                                    case 1:
                                        showDialog("提示", "是否确认删除任务", new OnDialogClickListener() {
                                            @Override
                                            public void onConfirm(DialogInterface dialog) {
                                                // The delete request goes out only after
                                                // confirmation; the port 114 reply then closes the
                                                // screen.
                                                CommonProtocol commonProtocol = new CommonProtocol();
                                                commonProtocol.deleteTask(EditTaskActivity.this, mTaskId);
                                                showProgressDialog("请稍等");
                                            }

                                            @Override
                                            public void onCancel(DialogInterface dialog) {

                                            }
                                        });
                                        break;
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Copies the loaded task into mAddTaskInVo and records oldStatus as the baseline for
     * statusChange. The executor is rebuilt with isActivated forced to true. Members are rebuilt
     * as new MembersBean objects, so changes to the buffer list do not alter mData's list.
     * Requires mData and its join-member list to be non-null.
     */
    private void initEditData() {
        String taskName = mData.getName();
        String brief = mData.getBrief();
        int canEdit = mData.getCanEdit();
        int canEditAll = mData.getCanEditAll();
        String startDate = mData.getStartDate();
        String endDate = mData.getEndDate();
        String executorName = mData.getExeUcName();
        long executorId = mData.getExeUserId();
        String projName = mData.getProjOrSbmStr();
        long projId = mData.getProjectId();
        String sbmId = mData.getSubitemId();
        int status = mData.getStatus();
        oldStatus = status;
        int numOfParticipants = mData.getJoinMembers().size();
        mAddTaskInVo.setName(taskName);
        mAddTaskInVo.setBrief(brief);
        mAddTaskInVo.setStartDate(startDate);
        mAddTaskInVo.setEndDate(endDate);
        mAddTaskInVo.setStatus(status);
        mAddTaskInVo.setProjectId(projId);
        mAddTaskInVo.setSubitemId(sbmId);
        AddTaskInVo.ExecutorBean executorBean = new AddTaskInVo.ExecutorBean();
        executorBean.setUcName(executorName);
        executorBean.setIsActivated(true);
        executorBean.setId(executorId);
        mAddTaskInVo.setExecutor(executorBean);
        List<AddTaskInVo.MembersBean> memberList = new ArrayList<>();
        for (TaskDetailOutVo.DataBean.JoinMembersBean joinMembersBean : mData.getJoinMembers()) {
            long memberId = joinMembersBean.getId();
            String name = joinMembersBean.getUcName();
            AddTaskInVo.MembersBean member = new AddTaskInVo.MembersBean();
            member.setId(memberId);
            member.setUcName(name);
            memberList.add(member);
        }
        mAddTaskInVo.setMembers(memberList);
    }

    @Override
    public void initData() {
        // A fresh buffer and protocol are made first, so the handlers can use them even when no
        // task id is given.
        mAddTaskInVo = new AddTaskInVo();
        mCommonProtocol = new CommonProtocol();
        mTaskId = getIntent().getStringExtra("taskId");
        // With no task id no request is sent, mData stays null, and the screen keeps its empty
        // defaults.
        if (TextUtils.isEmpty(mTaskId)) {
            return;
        }
        mCommonProtocol.getFindTaskDetail(this, mTaskId);
    }

    @Override
    public void onHttpSuccess(int port, Message msg) {
        // The progress dialog is dismissed for every port before dispatching, including ports this
        // method does not handle.
        dismissProgressDialog();
        if (port == 112) {
            // Stores the new snapshot and refreshes the fields; initUI is not called, so the
            // current mode is kept.
            mData = ((TaskDetailOutVo) msg.obj).getData();
            showData();
        }
        if (port == 401409) {
            // Converts the manager and role-member groups from the response bean types into
            // AddProjectInVo beans and opens TaskDamActivity with them and the current members;
            // the pick returns under REQUEST_EXE.
            PmAndRoleMembersOutVo.DataBean data = ((PmAndRoleMembersOutVo) msg.obj).getData();
            Intent intent1 = new Intent(this, TaskDamActivity.class);
            AddProjectInVo.ProjManagerInVoBean projManagerInVo = new AddProjectInVo.ProjManagerInVoBean();
            PmAndRoleMembersOutVo.DataBean.PmMemberOutVoBean pmMemberOutVo = data.getPmMemberOutVo();
            projManagerInVo.setName("项目经理");
            List<AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX> ucSimpleExtVosBeanXX1 = new ArrayList<>();
            projManagerInVo.setUcSimpleExtVos(ucSimpleExtVosBeanXX1);
            // Each manager entry keeps its id, name and activated flag. The list is already
            // attached to projManagerInVo, so adding to it after setUcSimpleExtVos still fills the
            // bean.
            for (PmAndRoleMembersOutVo.DataBean.PmMemberOutVoBean.UcSimpleExtVosBean ucSimpleExtVo : pmMemberOutVo.getUcSimpleExtVos()) {
                AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX ucSimpleExtVosBeanX = new AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX();
                ucSimpleExtVosBeanXX1.add(ucSimpleExtVosBeanX);
                long id = ucSimpleExtVo.getId();
                String ucName = ucSimpleExtVo.getUcName();
                boolean isActivated = ucSimpleExtVo.isIsActivated();
                ucSimpleExtVosBeanX.setIsActivated(isActivated);
                ucSimpleExtVosBeanX.setId(id);
                ucSimpleExtVosBeanX.setUcName(ucName);
            }
            List<PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean> projRoleMemberOutVos = data.getProjRoleMemberOutVos();
            List<AddProjectInVo.ProjRoleMemberInVosBean> projRoleMemberInVos1 = new ArrayList<>();
            // Each role keeps its name and gets its own converted member list, in the same order
            // as the response.
            for (PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean projRoleMemberOutVo : projRoleMemberOutVos) {
                AddProjectInVo.ProjRoleMemberInVosBean projRoleMemberInVo = new AddProjectInVo.ProjRoleMemberInVosBean();
                String name = projRoleMemberOutVo.getName();
                List<PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean.UcSimpleExtVosBeanX> ucSimpleExtVos = projRoleMemberOutVo.getUcSimpleExtVos();
                projRoleMemberInVo.setName(name);
                List<AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX> ucSimpleExtVosBeanXXES = new ArrayList<>();
                projRoleMemberInVo.setUcSimpleExtVos(ucSimpleExtVosBeanXXES);
                for (PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean.UcSimpleExtVosBeanX ucSimpleExtVos1 : ucSimpleExtVos) {
                    AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX ucSimpleExtVosBeanXX = new AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX();
                    boolean isActivated = ucSimpleExtVos1.isIsActivated();
                    long id = ucSimpleExtVos1.getId();
                    String ucName = ucSimpleExtVos1.getUcName();
                    ucSimpleExtVosBeanXX.setIsActivated(isActivated);
                    ucSimpleExtVosBeanXX.setId(id);
                    ucSimpleExtVosBeanXX.setUcName(ucName);
                    ucSimpleExtVosBeanXXES.add(ucSimpleExtVosBeanXX);
                }
                projRoleMemberInVos1.add(projRoleMemberInVo);
            }
            // The current members are passed along so that the executor screen receives the
            // existing participant list.
            intent1.putExtra("members", (Serializable) mAddTaskInVo.getMembers());
            intent1.putExtra("manager", projManagerInVo);
            intent1.putExtra("roleMember", (Serializable) projRoleMemberInVos1);
            startActivityForResult(intent1, REQUEST_EXE);
        }
        if (port == 109) {
            // When the reply carries both a projectId and a subitemId, the user is offered to open
            // the linked subitem screen with isTask set to 1; the prompt does not block the lines
            // after it.
            UpdateTaskStatusBean.DataBean data = ((UpdateTaskStatusBean) msg.obj).getData();
            if (data != null) {
                Long projectId = data.getProjectId();
                String subitemId = data.getSubitemId();
                if (projectId != null && subitemId != null) {
                    showDialog("提示", "该任务已关联末端子项，是否同步更新子项进度？", new OnDialogClickListener() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            Intent intent = new Intent(EditTaskActivity.this, SubitemListSubitemActivity.class);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("subitemId", subitemId);
                            intent.putExtra("isTask",1);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    });
                }
            }
            // Marks the result as OK for the caller and refetches the detail, so the read-only
            // view picks up the new status through showData.
            setResult(Activity.RESULT_OK);
            mCommonProtocol.getFindTaskDetail(this, mTaskId);
        }
        if (port == 113) {
            // Same subitem prompt as the port 109 branch, followed by leaving edit mode.
            UpdateTaskStatusBean.DataBean data = ((UpdateTaskStatusBean) msg.obj).getData();
            if (data != null) {
                Long projectId = data.getProjectId();
                String subitemId = data.getSubitemId();
                if (projectId != null&&subitemId!=null) {
                    showDialog("提示", "该任务已关联末端子项，是否同步更新子项进度？", new OnDialogClickListener() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            Intent intent = new Intent(EditTaskActivity.this, SubitemListSubitemActivity.class);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("subitemId", subitemId);
                            intent.putExtra("isTask",1);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    });
                }
            }
            // Toggling assumes isEdit is currently true; until the refetched detail arrives, the
            // views still show the edited values.
            isEdit = !isEdit;
            initUI();
            mCommonProtocol.getFindTaskDetail(this, mTaskId);
        }
        if (port == 114) {
            // Closes the screen with RESULT_OK; the response bean is read but the screen closes
            // either way.
            EmptyBean emptyBean = (EmptyBean) msg.obj;
            String desc = emptyBean.getDesc();
            setResult(Activity.RESULT_OK);
            finish();

        }
    }

    @Override
    public void onHttpError(int port, String error) {
        // On any failed request the mode and the buffer are left unchanged, so the user can fix
        // the input and press the button again.
        dismissProgressDialog();
        showErrorToast(error);
    }

    /**
     * Fills the picker seed with today's date, with the month shifted to 1-based to match the
     * parsed text.
     */
    private void getNowDate() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        mYear = ca.get(1);//获取年份
        mMonth = ca.get(2) + 1;//获取月份，0表示1月份
        mDay = ca.get(5);//获取天
    }

    @OnClick({R.id.cl_project_over_time, R.id.cl_project_start_time, R.id.cl_task_in_project, R.id.cl_participants, R.id.cl_damocleser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_damocleser:
                if (!isEdit) {
                    return;
                }
                // The executor list needs a project: the request is blocked only when the project
                // id is 0 and the subitem id is also empty.
                if (mAddTaskInVo.getProjectId() == 0 && TextUtils.isEmpty(mAddTaskInVo.getSubitemId())) {
                    showToast("请先选择任务所属项目/子项");
                } else {
                    showProgressDialog("请稍等……");
                    mCommonProtocol.getFindPmAndRoleMembers_1(this, mAddTaskInVo.getProjectId());
                }


                break;
            case R.id.cl_participants:
                // In edit mode the participants screen gets the buffer's members, project and
                // executor, and a project and an executor must already be chosen. In read-only
                // mode the list is rebuilt from mData instead. The isEdit flag is passed on in
                // both cases.
                List<AddTaskInVo.MembersBean> members = null;
                long projectId = 0;
                long exeUserId = 0;
                if (isEdit) {
                    if (mAddTaskInVo.getProjectId() == 0 && TextUtils.isEmpty(mAddTaskInVo.getSubitemId())) {
                        showToast("请先选择任务所属项目/子项");
                        return;
                    }
                    if (mAddTaskInVo.getExecutor() == null) {
                        showToast("请先选择任务执行人");
                        return;
                    }
                    members = mAddTaskInVo.getMembers();
                    projectId = mAddTaskInVo.getProjectId();
                    exeUserId = mAddTaskInVo.getExecutor().getId();
                } else {
                    members = new ArrayList<>();
                    for (TaskDetailOutVo.DataBean.JoinMembersBean joinMembersBean : mData.getJoinMembers()) {
                        long memberId = joinMembersBean.getId();
                        String name = joinMembersBean.getUcName();
                        AddTaskInVo.MembersBean member = new AddTaskInVo.MembersBean();
                        member.setId(memberId);
                        member.setUcName(name);
                        members.add(member);
                    }
                    projectId = mData.getProjectId();
                    exeUserId = mData.getExeUserId();
                }
                Intent intent = new Intent(this, TaskParticipateShowActivity.class);
                intent.putExtra("members", (Serializable) members);
                intent.putExtra("projectId", projectId);
                intent.putExtra("exeUserId", exeUserId);
                intent.putExtra("isEdit", isEdit);
                startActivityForResult(intent, REQUEST_PART);
                break;
            case R.id.cl_task_in_project:
                if (!isEdit) {
                    return;
                }
                // Changing the project clears the executor and members in onActivityResult, so a
                // confirmation is shown first. After initEditData both are non-null, so in
                // practice the dialog is always shown.
                if (mAddTaskInVo.getExecutor() != null || mAddTaskInVo.getMembers() != null) {
                    showDialog("提示", "修改任务所属项目将导致已选执行人/参与人清空，是否确认修改？", new OnDialogClickListener() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            Intent intent1 = new Intent(EditTaskActivity.this, ProjectListSelectActivity.class);
                            startActivityForResult(intent1, REQUEST_PROJECT_SUBITEM);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    });
                } else {
                    Intent intent3 = new Intent(this, ProjectListSelectActivity.class);
                    startActivityForResult(intent3, REQUEST_PROJECT_SUBITEM);
                }
                break;
            case R.id.cl_project_over_time:
                if (!isEdit) {
                    return;
                }
                // The picker starts on today unless the field holds a real date instead of the
                // placeholder. In that case the text must be three dash-separated numbers, because
                // the split is parsed without checks.
                getNowDate();
                if (TextUtils.isEmpty(mTvPrjOverTime.getText()) || "请选择结束日期".equals(mTvPrjOverTime.getText().toString())) {
                } else {
                    String s1 = mTvPrjOverTime.getText().toString();
                    mYear = Integer.parseInt(s1.split("-")[0]);
                    mMonth = Integer.parseInt(s1.split("-")[1]);
                    mDay = Integer.parseInt(s1.split("-")[2]);
                }
                // The picker returns a 0-based month, so month + 1 is used, and month and day are
                // padded to two digits; for example, month 2 and day 7 become "03" and "07". This
                // keeps the text in the yyyy-MM-dd form that checkDate and the split above expect.
                DatePickerDialog overDatePicker = new DatePickerDialog(EditTaskActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        String monthStr = "" + (month + 1);
                        if (monthStr.length() == 1) {
                            monthStr = "0" + monthStr;
                        }
                        String day1 = "" + day;
                        if (day1.length() == 1) {
                            day1 = "0" + day1;
                        }
                        String currentTime = year + "-" + monthStr + "-" + day1;
                        mTvPrjOverTime.setText(currentTime);
                        mTvPrjOverTime.setTextColor(getResources().getColor(R.color.new_text_color));
                    }
                }, mYear, mMonth - 1, mDay);
                overDatePicker.show();
                break;
            case R.id.cl_project_start_time:
                if (!isEdit) {
                    return;
                }
                // Same seeding and formatting as the end-date picker, applied to the start-date
                // field.
                getNowDate();
                if (TextUtils.isEmpty(mTvPrjStartTime.getText()) || "请选择开始日期".equals(mTvPrjStartTime.getText().toString())) {
                } else {
                    String s = mTvPrjStartTime.getText().toString();
                    mYear = Integer.parseInt(s.split("-")[0]);
                    mMonth = Integer.parseInt(s.split("-")[1]);
                    mDay = Integer.parseInt(s.split("-")[2]);
                }
                DatePickerDialog startDatePicker = new DatePickerDialog(EditTaskActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        String monthStr = "" + (month + 1);
                        if (monthStr.length() == 1) {
                            monthStr = "0" + monthStr;
                        }
                        String day1 = "" + day;
                        if (day1.length() == 1) {
                            day1 = "0" + day1;
                        }
                        String currentTime = year + "-" + monthStr + "-" + day1;
                        mTvPrjStartTime.setText(currentTime);
                        mTvPrjStartTime.setTextColor(getResources().getColor(R.color.new_text_color));
                    }
                }, mYear, mMonth - 1, mDay);
                startDatePicker.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns no intent changes nothing; otherwise each branch acts only
        // on RESULT_OK for its own request code.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_PROJECT_SUBITEM && resultCode == RESULT_OK) {
            // A missing "projectId" reads as -1. In that case the buffer keeps its old project,
            // but the name and both dates are still overwritten from the returned extras.
            long prjId = data.getLongExtra("projectId", -1);
            String sbmId = data.getStringExtra("subitemId");
            String taskName = data.getStringExtra("name");
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            //界面显示
            mTvTaskInProjectShow.setText(taskName);
            mTvTaskInProjectShow.setTextColor(getResources().getColor(R.color.new_text_color));
            mTvPrjOverTime.setText(endDate);
            mTvPrjOverTime.setTextColor(getResources().getColor(R.color.new_text_color));
            mTvPrjStartTime.setText(startDate);
            mTvPrjStartTime.setTextColor(getResources().getColor(R.color.new_text_color));
            //数据
            if (prjId != -1) {
                mAddTaskInVo.setProjectId(prjId);
                // An empty subitem id is stored as "0" rather than left empty.
                if (!TextUtils.isEmpty(sbmId)) {
                    mAddTaskInVo.setSubitemId(sbmId);
                } else {
                    mAddTaskInVo.setSubitemId("0");
                }
            }
            //清空已选人员
            if (mAddTaskInVo.getExecutor() != null) {
                mAddTaskInVo.setExecutor(new AddTaskInVo.ExecutorBean());
                mTvDamocleserHolder.setVisibility(View.VISIBLE);
                mTvDamocleserShow.setVisibility(View.GONE);
            }
            if (mAddTaskInVo.getMembers() != null) {
                mAddTaskInVo.setMembers(new ArrayList<>());
                changeMembersUi(new ArrayList<>());
            }
        }

        if (requestCode == REQUEST_EXE && resultCode == RESULT_OK) {
            // A userId of -1 means no executor came back and the result is ignored. A returned
            // member list, when present, replaces the buffer's list as well.
            boolean activated = data.getBooleanExtra("activated", true);
            long userId = data.getLongExtra("userId", -1);
            String name = data.getStringExtra("name");
            List<AddTaskInVo.MembersBean> members = (List<AddTaskInVo.MembersBean>) data.getSerializableExtra("members");

            if (userId != -1) {
                mTvDamocleserHolder.setVisibility(View.GONE);
                mTvDamocleserShow.setVisibility(View.VISIBLE);
                mTvDamocleserShow.setText(name);
                AddTaskInVo.ExecutorBean executorBean = new AddTaskInVo.ExecutorBean();
                executorBean.setId(userId);
                executorBean.setIsActivated(activated);
                executorBean.setUcName(name);
                mAddTaskInVo.setExecutor(executorBean);
                if (members != null) {
                    mAddTaskInVo.setMembers(members);
                    changeMembersUi(members);
                }
            }
        }
        if (requestCode == REQUEST_PART && resultCode == RESULT_OK) {
            // The participants screen returns the full list, which replaces the buffer's list
            // rather than merging with it.
            List<AddTaskInVo.MembersBean> members = (List<AddTaskInVo.MembersBean>) data.getSerializableExtra("members");
            if (members != null) {
                mAddTaskInVo.setMembers(members);
                changeMembersUi(members);
            }
        }
    }

    /**
     * Zero members shows the placeholder text. One member shows that name with a 7dp right margin.
     * Two or more show the first name plus the "more" icon, with a 30dp margin so the icon has
     * room.
     */
    private void changeMembersUi(List<AddTaskInVo.MembersBean> members) {
        if (members.size() == 0) {
            mTvParticipantsShow.setVisibility(View.VISIBLE);
            mTvParticipantsRound.setVisibility(View.GONE);
            mTvParticipantsMore.setVisibility(View.GONE);
        } else {
            mTvParticipantsShow.setVisibility(View.GONE);
            if (members.size() == 1) {
                mTvParticipantsRound.setVisibility(View.VISIBLE);
                mTvParticipantsMore.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvParticipantsRound.getLayoutParams();
                layoutParams.rightMargin = Global.dp2px(7);
                mTvParticipantsRound.setText(members.get(0).getUcName());
            } else {
                mTvParticipantsRound.setVisibility(View.VISIBLE);
                mTvParticipantsMore.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvParticipantsRound.getLayoutParams();
                layoutParams.rightMargin = Global.dp2px(30);
                mTvParticipantsRound.setText(members.get(0).getUcName());
            }
        }
    }

    /**
     * false shows the read-only view and true the edit form; the edit menu entry, the cancel
     * button and the port 113 reply toggle it.
     */
    private boolean isEdit = false;

    /**
     * Redraws the mode-dependent chrome. In view mode the back button shows the chevron icon; in
     * edit mode it shows the cancel text with 15dp of left padding. someUIChange shows or hides
     * the row arrows and "*" markers. The selector is first reset to 1, then in edit mode set from
     * mData, which must already be loaded.
     */
    private void initUI() {
        mFstSubitemProgressType.setSelect(1);
        Drawable drawable2 = getResources().getDrawable(R.drawable.ic_chevron_left_white_22dp);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        mTitlebarTvBackUp.setCompoundDrawables(isEdit ? null : drawable2, null, null, null);
        mTitlebarTvBackUp.setText(isEdit ? "取消" : "");
        mTitlebarTvBackUp.setPadding(isEdit ? Global.dp2px(15) : 0, 0, 0, 0);
        if (isEdit) {
            someUIChange(View.VISIBLE);
            int textColor = getResources().getColor(R.color.new_text_color);
            mTvTaskInProjectShow.setTextColor(textColor);
            mEdtPrjName.setTextColor(textColor);
            mTvPrjStartTime.setTextColor(textColor);
            mTvPrjOverTime.setTextColor(textColor);
            mEdtBrief.setTextColor(textColor);
            mTvRight.setText("完成");
            mTvTaskTypeShow.setVisibility(View.GONE);
            mFstSubitemProgressType.setVisibility(View.VISIBLE);
            mEdtBrief.setEnabled(true);
            mEdtPrjName.setEnabled(true);
            mEdtPrjName.setVisibility(View.VISIBLE);
            mTvPrjName.setVisibility(View.GONE);
            // The selector index is status + 1; for example, status 1 selects item 2.
            mFstSubitemProgressType.setSelect(mData.getStatus() + 1);
        } else {
            // View mode also forces the executor and participants views back to their shown state
            // and greys the fields with a fixed ARGB colour.
            someUIChange(View.GONE);
            mTvRight.setText("更多");
            mFstSubitemProgressType.setVisibility(View.GONE);
            mEdtBrief.setEnabled(false);
            mEdtPrjName.setEnabled(false);
            mEdtPrjName.setVisibility(View.GONE);
            mTvPrjName.setVisibility(View.VISIBLE);
            mTvDamocleserHolder.setVisibility(View.GONE);
            mTvDamocleserShow.setVisibility(View.VISIBLE);
            mTvParticipantsShow.setVisibility(View.GONE);
            mTvParticipantsMore.setVisibility(View.GONE);
            mTvParticipantsRound.setVisibility(View.VISIBLE);
            mTvTaskTypeShow.setVisibility(View.VISIBLE);
            mTvTaskInProjectShow.setTextColor(0xffa8a7ab);
            mEdtPrjName.setTextColor(0xffa8a7ab);
            mTvPrjStartTime.setTextColor(0xffa8a7ab);
            mTvPrjOverTime.setTextColor(0xffa8a7ab);
            mEdtBrief.setTextColor(0xffa8a7ab);
            mTvRight.setText("更多");
            mTvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies mData into both the editable and the read-only widgets and refreshes the permission
     * flags. The right button text follows those flags: canEditAll 1 gives the "more" label,
     * canEdit 1 alone gives the "edit" label, and neither gives an empty label.
     */
    private void showData() {
        if (mData == null) {
            return;
        }
        String taskName = mData.getName();
        String brief = mData.getBrief();
        mCanEdit = mData.getCanEdit();
        mCanEditAll = mData.getCanEditAll();
        String startDate = mData.getStartDate();
        String endDate = mData.getEndDate();
        String executorName = mData.getExeUcName();
        String projName = mData.getProjOrSbmStr();
        int status = mData.getStatus();
        int numOfParticipants = mData.getJoinMembers().size();
        mTvRight.setText(mCanEditAll == 1 ? "更多" : mCanEdit == 1 ? "编辑" : "");
        mEdtPrjName.setText(taskName);
        mTvPrjName.setText(taskName);
        // When the brief is empty, the placeholder is shown as a hint, so the edit form starts
        // with an empty text.
        mEdtBrief.setHint("暂无简介");
        mEdtBrief.setText(TextUtils.isEmpty(brief) ? "" : brief);
        mTvPrjStartTime.setText(startDate);
        mTvPrjOverTime.setText(endDate);
        mTvTaskInProjectShow.setText(projName);
        mTvDamocleserShow.setText(executorName);
        // Status 0 and 1 have their own labels; any other value shows the completed label.
        mTvTaskTypeShow.setText(status == 0 ? "未开始" : status == 1 ? "进行中" : "已完成");
        // Same layout rules as changeMembersUi: placeholder for none, first name with a 7dp margin
        // for one, first name plus the "more" icon with a 30dp margin for several.
        if (numOfParticipants == 0) {
            mTvParticipantsShow.setVisibility(View.VISIBLE);
            mTvParticipantsMore.setVisibility(View.GONE);
            mTvParticipantsRound.setVisibility(View.GONE);
            mTvParticipantsShow.setText("暂无项目参与人");
        } else {
            mTvParticipantsShow.setVisibility(View.GONE);
            mTvParticipantsMore.setVisibility(numOfParticipants == 1 ? View.GONE : View.VISIBLE);
            mTvParticipantsRound.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvParticipantsRound.getLayoutParams();
            layoutParams.rightMargin = Global.dp2px(numOfParticipants == 1 ? 7 : 30);
            mTvParticipantsRound.setLayoutParams(layoutParams);
            TaskDetailOutVo.DataBean.JoinMembersBean joinMember = mData.getJoinMembers().get(0);
            mTvParticipantsRound.setText(joinMember.getUcName());
        }
    }

    /**
     * Walks only the direct ConstraintLayout children of mLl1. It sets the given visibility on
     * every ImageView except the participants "more" icon, whose visibility follows the member
     * count, and on every TextView whose text is exactly "*".
     */
    private void someUIChange(int visible) {
        for (int i = 0; i < mLl1.getChildCount(); i++) {
            if (mLl1.getChildAt(i) instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) mLl1.getChildAt(i);

                for (int j = 0; j < constraintLayout.getChildCount(); j++) {
                    if (constraintLayout.getChildAt(j) instanceof ImageView) {
                        ImageView imageView = (ImageView) constraintLayout.getChildAt(j);
                        if (imageView.getId() != mTvParticipantsMore.getId()) {
                            imageView.setVisibility(visible);
                        }
                    }
                    if (constraintLayout.getChildAt(j) instanceof TextView) {
                        TextView imageView = (TextView) constraintLayout.getChildAt(j);
                        if (!TextUtils.isEmpty(imageView.getText()) && imageView.getText().toString().equals("*")) {
                            imageView.setVisibility(visible);
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards to BaseActivity's showSelectionDialog with the items first and the label second;
     * the context argument is not passed on.
     */
    private void showSelecterDialog(Context context, String cancel, String[] contents, AdapterView.OnItemClickListener listener) {
        showSelectionDialog(contents, cancel, listener);
    }

    /**
     * Returns true only when start is not later than end. The same day on both sides gives
     * true; either string failing to parse as yyyy-MM-dd gives false.
     */
    public boolean checkDate(String startDate, String endDate) {
        boolean flag = false;
        try {
            Calendar starttime = Calendar.getInstance();
            // Default SimpleDateFormat parsing is lenient, so out-of-range month or day values
            // roll over into a later date instead of throwing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d = sdf.parse(startDate);
            starttime.setTime(d);
            //结束日期
            Calendar endtime = Calendar.getInstance();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = sdf1.parse(endDate);
            endtime.setTime(d1);
            // Both dates parse to midnight in the same default time zone, so comparing
            // milliseconds orders them by calendar day.
            if (starttime.getTimeInMillis() <= endtime.getTimeInMillis()) {
                flag = true;
            }
            return flag;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

    }
}
