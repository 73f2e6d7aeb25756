/*
 * Android screen for creating a task: it gathers a title, brief, owning project or subitem, start
 * and end dates, executor, participants and a progress status into one AddTaskInVo, then submits
 * it through CommonProtocol.addTask when the right title-bar button passes validation. Project,
 * executor and participant choices come from child screens started for a result and are written
 * back in onActivityResult, keyed by the request codes below. Picking an executor first fetches
 * the project manager and role members over the network, and onHttpSuccess converts them into
 * AddProjectInVo beans for TaskDamActivity. mAddTaskInVo and mCommonProtocol are created in
 * initData, and every click and result handler reads or writes them.
 */
package com.elremex.ppms.activitys;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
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
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.view.FourSelectText;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 创建任务
 */
public class AddTaskActivity extends BaseActivity {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * child screen answered.
     */
    public static final int REQUEST_PROJECT_SUBITEM = 1;
    public static final int REQUEST_EXE = 2;
    public static final int REQUEST_PART = 3;
    public static final int RESULT_END = 255;
    @BindView(R.id.titlebar_tv_back_up)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.titlebar_tv_right)
    TextView mTvRight;
    @BindView(R.id.edt_prj_name)
    EditText mEdtPrjName;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.cl_tit)
    ConstraintLayout mClTit;
    @BindView(R.id.tv_task_in_project)
    TextView mTvTaskInProject;
    @BindView(R.id.tv_task_in_project_show)
    TextView mTvTaskInProjectShow;
    @BindView(R.id.cl_task_in_project)
    ConstraintLayout mClTaskInProject;
    @BindView(R.id.tv_prjct_name)
    TextView mTvPrjectName;
    @BindView(R.id.tv_prjct_start_time)
    TextView mTvPrjectStartTime;
    @BindView(R.id.tv_prjct_over_time)
    TextView mTvPrjectOverTime;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.textView9)
    TextView mTextView9;
    @BindView(R.id.fst_subitem_progress_type)
    FourSelectText mFstSubitemProgressType;
    @BindView(R.id.cl_subitem_progress_type)
    ConstraintLayout mClSubitemProgressType;
    @BindView(R.id.tv_prj_brief)
    TextView mTvTitlePrjBrief;
    @BindView(R.id.edt_brief)
    EditText mEdtBrief;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.cl_project_name)
    ConstraintLayout mClProjectName;
    @BindView(R.id.tv_prj_start_time)
    TextView mTvPrjStartTime;
    @BindView(R.id.cl_project_start_time)
    ConstraintLayout mClProjectStartTime;
    @BindView(R.id.tv_prj_over_time)
    TextView mTvPrjOverTime;
    @BindView(R.id.cl_project_over_time)
    ConstraintLayout mClProjectOverTime;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_damocleser)
    TextView mTvDamocleser;
    @BindView(R.id.tv_damocleser_holder)
    TextView mTvDamocleserHolder;
    @BindView(R.id.tv_damocleser_show)
    TextView mTvDamocleserShow;
    @BindView(R.id.cl_damocleser)
    ConstraintLayout mClDamocleser;
    @BindView(R.id.tv_participants)
    TextView mTvParticipants;
    @BindView(R.id.tv_participants_round)
    TextView mTvParticipantsRound;
    @BindView(R.id.tv_participants_more)
    ImageView mTvParticipantsMore;
    @BindView(R.id.tv_participants_show)
    TextView mTvParticipantsShow;
    @BindView(R.id.cl_participants)
    ConstraintLayout mClParticipants;
    RelativeLayout mRlTitlebar;
    TextView mTvSubitemProgressType;
    /**
     * Scratch date for the two date pickers; mMonth is 1-based (getNowDate adds 1 and the parsed
     * text is 1-based), so it is decremented again when handed to DatePickerDialog.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private String mSubitemName;
    /**
     * 项目字段
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * The request being built; executor and members stay null until chosen, and a project id of 0
     * is treated as no project selected.
     */
    private AddTaskInVo mAddTaskInVo;
    private CommonProtocol mCommonProtocol;

    @Override
    public void initView() {
        setPageTitle("创建任务");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("取消");
        // Removes the back-arrow drawable so the back button shows only the text.
        mTitlebarTvBackUp.setCompoundDrawables(null, null, null, null);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitlebarTvBackUp.getLayoutParams();
        // The cast requires the button's parent to be a RelativeLayout, otherwise it throws
        // ClassCastException; 20dp is converted to pixels by Global.dp2px and written into the
        // existing params object.
        layoutParams.leftMargin = Global.dp2px(20);
        mTvRight.setText("完成");
        mTvRight.setVisibility(View.VISIBLE);
        // Three status labels are supplied and the fourth slot is left empty.
        mFstSubitemProgressType.setDrawText("未开始", "进行中", "已完成", "");
        initUI();
    }

    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and the first failure shows a toast and returns, so
                // the request is sent only when all of them pass.
                String taskname = mEdtPrjName.getText().toString();
                // The title must be 2 to 16 characters inclusive: a 1-character or 17-character
                // title is rejected, 2 and 16 are accepted.
                if (TextUtils.isEmpty(taskname)) {
                    showToast("任务标题不可为空");
                    return;
                } else if (taskname.length() > 16) {
                    showToast("任务标题长度不能超过16");
                    return;
                } else if (taskname.length() < 2) {
                    showToast("任务标题长度不能低于2");
                    return;
                }
                mAddTaskInVo.setName(taskname);
                String taskBrief;
                // The brief is optional and may be empty, but more than 200 characters is
                // rejected.
                if (mEdtBrief.getText() != null) {
                    taskBrief = mEdtBrief.getText().toString();
                } else {
                    taskBrief = "";
                }
                if (taskBrief.length() > 200) {
                    showToast("任务描述不能超过200个字");
                    return;
                }
                mAddTaskInVo.setBrief(taskBrief);
                // Project id 0 is the initial value and means no project or subitem was picked.
                if (mAddTaskInVo.getProjectId() == 0) {
                    showToast("请选择任务所属项目/子项");
                    return;
                }
                if (mAddTaskInVo.getExecutor() == null) {
                    showToast("请选择任务执行人");
                    return;
                }
                // Dates are read from the TextViews, which hold either picker output or the dates
                // returned with the project selection, both in yyyy-MM-dd form.
                String startDate = mTvPrjStartTime.getText().toString();
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请选择开始日期");
                    return;
                }
                String endDate = mTvPrjOverTime.getText().toString();
                if (TextUtils.isEmpty(endDate)) {
                    showToast("请选择结束日期");
                    return;
                }
                // Both dates must be present and start must not be later than end before anything
                // is written to the request.
                if (!checkDate(startDate, endDate)) {
                    showToast("开始日期不可晚于结束日期");
                    return;
                }
                mAddTaskInVo.setStartDate(startDate);
                mAddTaskInVo.setEndDate(endDate);
                // The selected index is shifted down by one, so the 1 set in initUI is sent as
                // status 0, 2 as 1, and 3 as 2.
                int selectNum = mFstSubitemProgressType.getSelectNum();
                int i = selectNum - 1;
                mAddTaskInVo.setStatus(i);
                // The reply arrives in onHttpSuccess with id 106 or in onHttpError, and both
                // dismiss this progress dialog.
                mCommonProtocol.addTask(AddTaskActivity.this, mAddTaskInVo);
                showProgressDialog("请稍等……");
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_task;
    }

    @Override
    public void initData() {
        mAddTaskInVo = new AddTaskInVo();
        mCommonProtocol = new CommonProtocol();
    }

    @Override
    public void onHttpSuccess(int requestId, Message msg) {
        // The dialog is dismissed first because both request kinds handled here show one before
        // sending.
        dismissProgressDialog();
        // Task creation succeeded: the screen closes with RESULT_OK so the caller can refresh.
        if (requestId == 106) {
            EmptyBean bean = (EmptyBean) msg.obj;
            setResult(RESULT_OK);
            finish();
        }
        // This branch handles the PmAndRoleMembersOutVo response requested by the executor row,
        // reshaping it into the AddProjectInVo beans that are put into the intent for
        // TaskDamActivity.
        if (requestId == 401409) {
            PmAndRoleMembersOutVo pmAndRoleMembersOutVo = (PmAndRoleMembersOutVo) msg.obj;
            PmAndRoleMembersOutVo.DataBean data = pmAndRoleMembersOutVo.getData();
            Intent intent = new Intent(this, TaskDamActivity.class);
            // The manager group is labelled "项目经理" and gets its own user list, filled by the loop
            // below.
            AddProjectInVo.ProjManagerInVoBean managerInVoBean = new AddProjectInVo.ProjManagerInVoBean();

            PmAndRoleMembersOutVo.DataBean.PmMemberOutVoBean pmMemberOutVo = data.getPmMemberOutVo();
            managerInVoBean.setName("项目经理");
            List<AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX> ucSimpleExtVosBeans = new ArrayList<>();
            managerInVoBean.setUcSimpleExtVos(ucSimpleExtVosBeans);
            // Each manager entry is copied field by field (id, name, activation flag); adding the
            // bean before setting its fields is harmless because the list holds the same
            // reference.
            for (PmAndRoleMembersOutVo.DataBean.PmMemberOutVoBean.UcSimpleExtVosBean ucSimpleExtVosBean : pmMemberOutVo.getUcSimpleExtVos()) {
                AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX ucSimpleExtVosBeanX = new AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX();
                ucSimpleExtVosBeans.add(ucSimpleExtVosBeanX);
                long id = ucSimpleExtVosBean.getId();
                String name = ucSimpleExtVosBean.getUcName();
                boolean isActivated = ucSimpleExtVosBean.isIsActivated();
                ucSimpleExtVosBeanX.setIsActivated(isActivated);
                ucSimpleExtVosBeanX.setId(id);
                ucSimpleExtVosBeanX.setUcName(name);
            }
            List<PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean> projRoleMemberOutVos = data.getProjRoleMemberOutVos();

            List<AddProjectInVo.ProjRoleMemberInVosBean> projRoleMemberInVosBeans = new ArrayList<>
                    ();
            // Each role group keeps its name and gets a copied user list in the same order as the
            // response.
            for (PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean projRoleMemberOutVosBean : projRoleMemberOutVos) {
                AddProjectInVo.ProjRoleMemberInVosBean projRoleMemberInVosBean = new AddProjectInVo.ProjRoleMemberInVosBean();
                String name = projRoleMemberOutVosBean.getName();
                List<PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean.UcSimpleExtVosBeanX> ucSimpleExtVosBeanXS = projRoleMemberOutVosBean.getUcSimpleExtVos();
                projRoleMemberInVosBean.setName(name);
                List<AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX> ucSimpleExtVosBeanXXS = new ArrayList<>();
                projRoleMemberInVosBean.setUcSimpleExtVos(ucSimpleExtVosBeanXXS);
                for (PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean.UcSimpleExtVosBeanX ucSimpleExtVosBeanX1 : ucSimpleExtVosBeanXS) {
                    AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX ucSimpleExtVosBeanX = new AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX();
                    boolean isActivated = ucSimpleExtVosBeanX1.isIsActivated();
                    long id = ucSimpleExtVosBeanX1.getId();
                    String name1 = ucSimpleExtVosBeanX1.getUcName();
                    ucSimpleExtVosBeanX.setIsActivated(isActivated);
                    ucSimpleExtVosBeanX.setId(id);
                    ucSimpleExtVosBeanX.setUcName(name1);
                    ucSimpleExtVosBeanXXS.add(ucSimpleExtVosBeanX);
                }
                projRoleMemberInVosBeans.add
                        (projRoleMemberInVosBean);
            }

            // The current participant list is passed as well, null if none has been chosen yet.
            intent.putExtra("members", (Serializable) mAddTaskInVo.getMembers());
            intent.putExtra("manager", managerInVoBean);
            intent.putExtra("roleMember", (Serializable) projRoleMemberInVosBeans);
            // The chosen executor comes back in onActivityResult under REQUEST_EXE.
            startActivityForResult(intent, REQUEST_EXE);
        }
    }


    @Override
    public void onHttpError(int errorType, String msg) {
        dismissProgressDialog();
        showErrorToast(msg);
    }

    private void getNowDate() {
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based month used in the date
        // text.
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDay = ca.get(Calendar.DATE);
    }

    @OnClick({R.id.cl_task_in_project, R.id.cl_project_start_time, R.id.cl_project_over_time, R
            .id.cl_damocleser, R.id.cl_participants})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_task_in_project:
                // Changing the project clears the executor and participants, so confirmation is
                // asked only when either is already set; the clearing happens in onActivityResult,
                // so cancelling the project screen keeps them.
                if (mAddTaskInVo.getExecutor() == null && mAddTaskInVo.getMembers() == null) {
                    Intent intent = new Intent(this, ProjectListSelectActivity.class);
                    startActivityForResult(intent, REQUEST_PROJECT_SUBITEM);
                } else {
                    showDialog("提示", "修改任务所属项目将导致已选执行人/参与人清空，是否确认修改？", new OnDialogClickListener() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            Intent intent = new Intent(AddTaskActivity.this, ProjectListSelectActivity.class);
                            startActivityForResult(intent, REQUEST_PROJECT_SUBITEM);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    });
                }
                break;
            case R.id.cl_project_start_time:
                // The picker opens on today, or on the date already shown if the text is set and
                // is not the placeholder.
                getNowDate();
                if (!TextUtils.isEmpty(mTvPrjStartTime.getText()) && !"请选择开始日期".equals(mTvPrjStartTime.getText().toString())) {
                    String date = mTvPrjStartTime.getText().toString();
                    // The text is split on "-" into year, month and day; YYYY-07-09 gives mMonth 7
                    // and mDay 9, and any text not in that form throws NumberFormatException.
                    mYear = Integer.parseInt(date.split("-")[0]);
                    mMonth = Integer.parseInt(date.split("-")[1]);
                    mDay = Integer.parseInt(date.split("-")[2]);
                }
                DatePickerDialog dialogStart = new DatePickerDialog(AddTaskActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // The picker month is 0-based, so 1 is added, and month and day are
                        // zero-padded: i1 6 and i2 9 become "07" and "09", matching the yyyy-MM-dd
                        // form that checkDate and the split above expect.
                        String month = i1 + 1 + "";
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        String day = i2 + "";
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        String format = i + "-" + month + "-" + day;
                        mTvPrjStartTime.setText(format);
                        mTvPrjStartTime.setTextColor(AddTaskActivity.this.getResources().getColor(R.color.new_text_color));
                    }
                }, mYear, mMonth - 1, mDay);
                dialogStart.show();
                break;
            case R.id.cl_project_over_time:
                // Same steps as the start date, applied to the end-date text.
                getNowDate();
                if (!TextUtils.isEmpty(mTvPrjOverTime.getText()) && !"请选择结束日期".equals(mTvPrjOverTime.getText().toString())) {
                    String date = mTvPrjOverTime.getText().toString();
                    mYear = Integer.parseInt(date.split("-")[0]);
                    mMonth = Integer.parseInt(date.split("-")[1]);
                    mDay = Integer.parseInt(date.split("-")[2]);
                }
                DatePickerDialog dialogEnd = new DatePickerDialog(AddTaskActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        String month = i1 + 1 + "";
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        String day = i2 + "";
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        String format = i + "-" + month + "-" + day;
                        mTvPrjOverTime.setText(format);
                        mTvPrjOverTime.setTextColor(AddTaskActivity.this.getResources().getColor(R.color.new_text_color));
                    }
                }, mYear, mMonth - 1, mDay);
                dialogEnd.show();
                break;
            case R.id.cl_damocleser:
                // Blocks only when the project id is 0 and the subitem id is empty as well.
                if (mAddTaskInVo.getProjectId() == 0 && TextUtils.isEmpty(mAddTaskInVo.getSubitemId())) {
                    showToast("请先选择任务所属项目/子项");
                    return;
                }
                // The member lookup is asynchronous; its result is handled in onHttpSuccess, which
                // opens the executor screen.
                showProgressDialog("请稍等……");
                mCommonProtocol.getFindPmAndRoleMembers_1(this, mAddTaskInVo.getProjectId());
                break;
            case R.id.cl_participants:
                // Participants need both a project and an executor, because the executor's id is
                // sent as exeUserId.
                if (mAddTaskInVo.getProjectId() == 0 && TextUtils.isEmpty(mAddTaskInVo.getSubitemId())) {
                    showToast("请先选择任务所属项目/子项");
                    return;
                }
                if (mAddTaskInVo.getExecutor() == null) {
                    showToast("请先选择任务执行人");
                    return;
                }
                // May be null when no participants have been chosen yet.
                List<AddTaskInVo.MembersBean> members = mAddTaskInVo.getMembers();
                Intent intent = new Intent(this, TaskParticipateShowActivity.class);
                intent.putExtra("members", (Serializable) members);
                intent.putExtra("projectId", mAddTaskInVo.getProjectId());
                intent.putExtra("exeUserId", mAddTaskInVo.getExecutor().getId());
                startActivityForResult(intent, REQUEST_PART);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that returns no intent changes nothing, whatever its result code.
        if (data == null)
            return;
        // The project's name and both of its dates overwrite the display, replacing any dates
        // picked by hand.
        if (requestCode == REQUEST_PROJECT_SUBITEM && resultCode == RESULT_OK) {
            long projectId = data.getLongExtra("projectId", -1);
            String subitemId = data.getStringExtra("subitemId");
            String projectSubitemName = data.getStringExtra("name");
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            mTvTaskInProjectShow.setText(projectSubitemName);
            mTvTaskInProjectShow.setTextColor(getResources().getColor(R.color.new_text_color));
            mTvPrjOverTime.setText(endDate);
            mTvPrjOverTime.setTextColor(getResources().getColor(R.color.new_text_color));
            mTvPrjStartTime.setText(startDate);
            mTvPrjStartTime.setTextColor(getResources().getColor(R.color.new_text_color));
            // -1 is the default for a missing projectId extra; then the id is not updated even
            // though the texts above already changed.
            if (projectId != -1) {
                mAddTaskInVo.setProjectId(projectId);
                // An empty subitem id is stored as "0".
                if (!TextUtils.isEmpty(subitemId)) {
                    mAddTaskInVo.setSubitemId(subitemId);
                } else {
                    mAddTaskInVo.setSubitemId("0");
                }
            }
            // A previously chosen executor is cleared and the placeholder shown again, as the
            // confirmation dialog warns.
            if (mAddTaskInVo.getExecutor() != null) {
                mAddTaskInVo.setExecutor(null);
                mTvDamocleserHolder.setVisibility(View.VISIBLE);
                mTvDamocleserShow.setVisibility(View.GONE);
            }

            // Participants are reset to an empty list rather than null, so the confirmation dialog
            // on the project row still appears on a later change and the participant screen
            // receives an empty list.
            if (mAddTaskInVo.getMembers() != null) {
                ArrayList<AddTaskInVo.MembersBean> membersBeans = new ArrayList<>();
                mAddTaskInVo.setMembers(membersBeans);
                changeMembersUi(membersBeans);
            }
        }
        if (requestCode == REQUEST_EXE && resultCode == RESULT_OK) {
            // Activation defaults to true when the extra is missing; a missing userId (-1) means
            // nothing is applied.
            boolean isActive = data.getBooleanExtra("activated", true);
            long userId = data.getLongExtra("userId", -1);
            String userName = data.getStringExtra("name");
            List<AddTaskInVo.MembersBean> members = (List<AddTaskInVo.MembersBean>) data.getSerializableExtra("members");
            if (userId != -1) {
                mTvDamocleserHolder.setVisibility(View.GONE);
                mTvDamocleserShow.setVisibility(View.VISIBLE);
                mTvDamocleserShow.setText(userName);
                AddTaskInVo.ExecutorBean executorBean = new AddTaskInVo.ExecutorBean();
                executorBean.setId(userId);
                executorBean.setIsActivated(isActive);
                executorBean.setUcName(userName);
                mAddTaskInVo.setExecutor(executorBean);
                // A member list returned by the executor screen replaces the current participants.
                if (members != null) {
                    mAddTaskInVo.setMembers(members);
                    changeMembersUi(members);
                }
            }
        }
        if (requestCode == REQUEST_PART && resultCode == RESULT_OK) {
            // The participant screen's list replaces the current one; a missing list leaves it
            // unchanged.
            List<AddTaskInVo.MembersBean> members = (List<AddTaskInVo.MembersBean>) data.getSerializableExtra("members");
            if (members != null) {
                mAddTaskInVo.setMembers(members);
                changeMembersUi(members);
            }
        }
    }

    /**
     * Callers pass only non-null lists. Empty shows the placeholder; one member shows that name
     * with a 7dp right margin; more shows the first name plus the more icon, with a 30dp margin to
     * leave room for the icon.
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
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvParticipantsRound
                        .getLayoutParams();
                layoutParams.rightMargin = Global.dp2px(7);
                mTvParticipantsRound.setText(members.get(0).getUcName());
            } else {
                mTvParticipantsRound.setVisibility(View.VISIBLE);
                mTvParticipantsMore.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvParticipantsRound
                        .getLayoutParams();
                layoutParams.rightMargin = Global.dp2px(30);
                mTvParticipantsRound.setText(members.get(0).getUcName());
            }
        }
    }

    private void initUI() {
        // Option 1 is the default, which the submit handler sends as status 0.
        mFstSubitemProgressType.setSelect(1);
        mEdtBrief.setEnabled(true);
    }

    /**
     * Returns true only when start is not later than end, so a task that starts and ends on the
     * same day is accepted. Either string failing to parse as yyyy-MM-dd returns false.
     */
    public boolean checkDate(String start, String end) {
        try {
            Calendar dateStart = Calendar.getInstance();
            // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
            // into the next year instead of throwing ParseException.
            dateStart.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start));
            Calendar dateEnd = Calendar.getInstance();
            dateEnd.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(end));
            // Comparing milliseconds means equal dates fall into the true branch.
            if (dateStart.getTimeInMillis() > dateEnd.getTimeInMillis()) {
                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            // The trace is printed and control falls through to return false.
            e.printStackTrace();
        }
        return false;
    }
}
