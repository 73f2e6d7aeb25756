/*
 * Shows one project's details, fetched by an id passed in the starting Intent, and lets the user
 * switch into an edit mode to change fields or delete the project. `initData` requests the detail
 * through `CommonProtocol`, and results come back in `onHttpSuccess` or `onHttpError`, keyed by
 * response code. The loaded bean `mData` is the shared state: selection dialogs, date pickers and
 * the sub-activities answered in `onActivityResult` write straight into it, and the save button
 * validates it and sends it back. The `isEdit` flag decides whether row clicks do anything and,
 * through `changeEditStatus`, how every field looks. Edit actions assume `mData` has already been
 * filled by the detail response.
 */
package com.elremex.ppms.activitys;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.ProjectDetailBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import butterknife.BindView;
import butterknife.OnClick;

public class ProjectDetailsActivity extends BaseActivity {


    @BindView(R.id.titlebar_tv_back_up)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_prject_name)
    TextView mTvPrjectName;
    @BindView(R.id.edt_prj_name)
    TextView mEdtPrjName;
    @BindView(R.id.cl_project_name)
    ConstraintLayout mClProjectName;
    @BindView(R.id.edt_project_simple_name)
    EditText mEdtProjectSimpleName;
    @BindView(R.id.cl_project_simple_name)
    ConstraintLayout mClProjectSimpleName;
    @BindView(R.id.tv_project_dept)
    TextView mTvProjectDept;
    @BindView(R.id.iv_dept_arrow)
    ImageView mIvDeptArrow;
    @BindView(R.id.cl_project_dept)
    ConstraintLayout mClProjectDept;
    @BindView(R.id.tv_project_type_title)
    TextView mTvProjectTypeTitle;
    @BindView(R.id.tv_project_type)
    TextView mTvProjectType;
    @BindView(R.id.iv_type_arrow)
    ImageView mIvTypeArrow;
    @BindView(R.id.cl_project_type)
    ConstraintLayout mClProjectType;
    @BindView(R.id.tv_prject_over_time)
    TextView mTvPrjectOverTime;
    @BindView(R.id.iv_arrow_over_time)
    ImageView mIvArrowOverTime;
    @BindView(R.id.cl_project_over_time)
    ConstraintLayout mClProjectOverTime;
    @BindView(R.id.tv_engineering_scale)
    TextView mTvEngineeringScale;
    @BindView(R.id.iv_eng_scale_arrow)
    ImageView mIvEngScaleArrow;
    @BindView(R.id.cl_engineering_scale)
    ConstraintLayout mClEngineeringScale;
    @BindView(R.id.tv_engineering_stage)
    TextView mTvEngineeringStage;
    @BindView(R.id.iv_arrow_eng_stage)
    ImageView mIvArrowEngStage;
    @BindView(R.id.cl_engineering_stage)
    ConstraintLayout mClEngineeringStage;
    @BindView(R.id.tv_prject_start_time)
    TextView mTvPrjectStartTime;
    @BindView(R.id.iv_arrow_start_time)
    ImageView mIvArrowStartTime;
    @BindView(R.id.cl_project_start_time)
    ConstraintLayout mClProjectStartTime;
    @BindView(R.id.tv_engineering_num)
    TextView mTvEngineeringNum;
    @BindView(R.id.edt_engineering_num)
    EditText mEdtEngineeringNum;
    @BindView(R.id.cl_engineering_num)
    ConstraintLayout mClEngineeringNum;
    @BindView(R.id.tv_task_num)
    TextView mTvTaskNum;
    @BindView(R.id.edt_task_num)
    EditText mEdtTaskNum;
    @BindView(R.id.cl_task_num)
    ConstraintLayout mClTaskNum;
    @BindView(R.id.edt_brief)
    EditText mEdtBrief;
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_project_simple_name)
    TextView mTvProjectSimpleName;
    @BindView(R.id.tv_engineering_scale_show)
    TextView mTvEngineeringScaleShow;
    @BindView(R.id.tv_engineering_stage_show)
    TextView mTvEngineeringStageShow;
    @BindView(R.id.tv_prj_start_time)
    TextView mTvPrjStartTime;
    @BindView(R.id.tv_prj_over_time)
    TextView mTvPrjOverTime;
    @BindView(R.id.tv_prj_dept)
    TextView mTvPrjDept;
    @BindView(R.id.tv_dept_star)
    TextView mTvDeptStar;
    @BindView(R.id.tv_name_star)
    TextView mTvNameStar;
    @BindView(R.id.tv_simple_name_star)
    TextView mTvSimpleNameStar;
    @BindView(R.id.tv_type_star)
    TextView mTvTypeStar;
    @BindView(R.id.tv_start_time_star)
    TextView mTvStartTimeStar;
    @BindView(R.id.tv_end_time_star)
    TextView mTvEndTimeStar;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    /**
     * Id read from the Intent extra "projectId", or -1 when the extra is absent; the same id is
     * sent with the detail, update and delete requests.
     */
    private long mProjectId;
    /**
     * Detail bean from the response-85 branch; all edits mutate this object in place, and
     * cancelling discards them only by fetching a fresh copy through `initData`.
     */
    private ProjectDetailBean.DataBean mData;
    /**
     * Year, month and day seeded into the date pickers; the month is kept 1-based here and shifted
     * to 0-based only when passed to `DatePickerDialog`.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Choices for the engineering stage picker; the last entry does not store its own text but
     * opens an input dialog for a custom stage name.
     */
    String[] engineeringStage = new String[]{"初可研阶段", "可研阶段", "初设阶段", "施工图阶段", "工程建造阶段", "自定义阶段"};
    /**
     * Engineering scale labels indexed by the stored integer scale: the picker stores the chosen
     * position, and the detail response looks the label up by that number, so stored values must
     * stay within 0..4.
     */
    String[] engineeringScale = new String[]{"未设置", "零星", "小型", "中型", "大型"};
    private String mTypeId;
    /**
     * Items of the "more" menu: position 0 enters edit mode, position 1 asks to delete the
     * project.
     */
    private String[] editSubitem = {"编辑详情", "删除项目"};
    private int start;
    private int end;

    /**
     * Sets the title, shows the back control and labels the right-hand button; that button is made
     * visible only when the detail response allows editing.
     */
    @Override
    public void initView() {
        setPageTitle("项目详情");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setText("更多");
    }

    /**
     * Fills the picker fields with today's date as a fallback; the date-row handlers call it first
     * and then overwrite it with any date already shown.
     */
    private void getNowDate() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); //获取当前年份
        // `Calendar.MONTH` is 0-based, so 1 is added to keep `mMonth` in the same 1-based form
        // parsed from displayed dates.
        mMonth = c.get(Calendar.MONTH) + 1;//获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);//获取当日期
    }

    /**
     * Edit flag flipped by three paths: the "edit" menu item, the save button and the cancel
     * button; every flip is followed by `changeEditStatus` and by enabling or disabling the four
     * text inputs.
     */
    private boolean isEdit = false;

    /**
     * Restyles the screen from `isEdit` alone: arrows and required-field stars appear, text
     * colours and hints switch, and the back control turns into a text "cancel" button. It does
     * not enable or disable the EditTexts, so callers must do that separately.
     */
    private void changeEditStatus() {
        mIvArrowEngStage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mIvDeptArrow.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mIvTypeArrow.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mIvEngScaleArrow.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mIvArrowOverTime.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mIvArrowStartTime.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mTvDeptStar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mTvStartTimeStar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mTvNameStar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mTvEndTimeStar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mTvTypeStar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        //改变标题栏布局
        Drawable drawable = getResources().getDrawable(R.drawable.ic_chevron_left_white_22dp);
        // `setCompoundDrawables` draws with the drawable's own bounds, so the bounds must be set
        // first or the arrow would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // In edit mode the left arrow is removed and text replaces it; the padding below keeps
        // that text away from the screen edge.
        mTitlebarTvBackUp.setCompoundDrawables(isEdit ? null : drawable, null, null, null);
        mTitlebarTvBackUp.setText(isEdit ? "取消" : "");
        mTitlebarTvBackUp.setPadding(isEdit ? Global.dp2px(15) : 0, 0, 0, 0);

        int newTextColot = getResources().getColor(R.color.new_editer_text_color);
        int notEditTextcolor = getResources().getColor(R.color.not_edit_text_color);

        mEdtPrjName.setTextColor(isEdit ? newTextColot : notEditTextcolor);

        mEdtProjectSimpleName.setTextColor(isEdit ? newTextColot : notEditTextcolor);
        mEdtProjectSimpleName.setHint(isEdit ? "请输入项目简称，不超过16字" : "暂无项目简称");

        mTvPrjDept.setTextColor(isEdit ? newTextColot : notEditTextcolor);
        mTvProjectType.setTextColor(isEdit ? newTextColot : notEditTextcolor);

        mTvPrjStartTime.setTextColor(isEdit ? newTextColot : notEditTextcolor);
        mTvPrjOverTime.setTextColor(isEdit ? newTextColot : notEditTextcolor);

        this.mTvEngineeringStageShow.setTextColor(isEdit ? newTextColot : notEditTextcolor);

        mTvEngineeringScaleShow.setTextColor(isEdit ? newTextColot : notEditTextcolor);

        mEdtEngineeringNum.setTextColor(isEdit ? newTextColot : notEditTextcolor);
        mEdtTaskNum.setTextColor(isEdit ? newTextColot : notEditTextcolor);
        // The stage text falls back to a mode-specific placeholder only when the bean has no
        // stage; a non-empty stored stage is always shown as is.
        this.mTvEngineeringStageShow.setText(mData != null && !TextUtils.isEmpty(mData.getEngStage()) ? mData.getEngStage() : (isEdit ? "请选择工程阶段" : "暂无工程阶段"));
        mEdtEngineeringNum.setHint(isEdit ? "请输入工程编号" : "暂无编号");
        mEdtTaskNum.setHint(isEdit ? "请输入任务编号" : "暂无编号");

        mEdtBrief.setTextColor(isEdit ? newTextColot : notEditTextcolor);
        mEdtBrief.setHint(isEdit ? "请输入项目简介，不超过200字" : "暂无简介");
    }

    @Override
    public void initListener() {
        mEdtProjectSimpleName.addTextChangedListener(textWatcher);
        mTitlebarTvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel in edit mode: `initData` requests the detail again so that the response
                // overwrites the unsaved changes already written into `mData`, then the screen
                // returns to read-only. Outside edit mode the button just closes the screen.
                if (isEdit) {
                    initData();
                    isEdit = !isEdit;
                    changeEditStatus();
                    mTvRight.setText("更多");
                    mEdtProjectSimpleName.setEnabled(isEdit);
                    mEdtBrief.setEnabled(isEdit);
                    mEdtEngineeringNum.setEnabled(isEdit);
                    mEdtTaskNum.setEnabled(isEdit);
                } else {
                    finish();
                }
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save path. Each check below returns early and leaves the screen in edit mode.
                // The brief and abbreviation are written into `mData` before the later checks run,
                // so a failed later check still leaves those two values updated in the bean.
                if (isEdit) {
                    String briefContent = TextUtils.isEmpty(mEdtBrief.getText()) ? "" : mEdtBrief.getText().toString();
                    if (briefContent.length() > 200) {
                        showToast("项目简介不能超过200个字");
                        return;
                    }
                    mData.setBrief(briefContent);

                    String simpleNameContent = TextUtils.isEmpty(mEdtProjectSimpleName.getText().toString()) ? "" : mEdtProjectSimpleName.getText().toString();
                    if (simpleNameContent.length() > 16) {
                        showToast("项目简称长度不可大于16");
                        return;
                    }
                    mData.setAbbr(simpleNameContent);
                    // An empty engineering number or task number is skipped rather than stored, so
                    // clearing either field leaves the bean's previous value in place.
                    if (!TextUtils.isEmpty(mEdtEngineeringNum.getText())) {
                        String engNumContent = mEdtEngineeringNum.getText().toString();
                        if (engNumContent.length() > 16) {
                            showToast("工程编号长度不可大于16");
                            return;
                        }
                        mData.setEngNum(engNumContent);
                    }
                    if (!TextUtils.isEmpty(mEdtTaskNum.getText())) {
                        String taskNumContent = mEdtTaskNum.getText().toString();
                        if (taskNumContent.length() > 16) {
                            showToast("任务编号长度不可大于16");
                            return;
                        }
                        mData.setEngMissionNum(taskNumContent);
                    }
                    //日期进行判断
                    if (!checkDate(mData.getStartDate(), mData.getEndDate())) {
                        showToast("开始日期不可晚于结束日期");
                        return;
                    }
                    // The update is sent and edit mode is left at once without waiting for the
                    // reply; success arrives later as response 86, failure through `onHttpError`.
                    new CommonProtocol().updateProjectDetail(ProjectDetailsActivity.this, mData, mProjectId);
                    showProgressDialog("请稍等……");
                    isEdit = !isEdit;
                    changeEditStatus();
                    mTvRight.setText("更多");
                    mEdtProjectSimpleName.setEnabled(isEdit);
                    mEdtBrief.setEnabled(isEdit);
                    mEdtEngineeringNum.setEnabled(isEdit);
                    mEdtTaskNum.setEnabled(isEdit);
                } else {
                    // Outside edit mode the right button opens the "more" menu built from
                    // `editSubitem`.
                    showSelecterDialog(ProjectDetailsActivity.this, "提示", editSubitem, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0://编辑
                                    mTvRight.setText("完成");
                                    isEdit = !isEdit;
                                    mEdtProjectSimpleName.setEnabled(isEdit);
                                    mEdtBrief.setEnabled(isEdit);
                                    mEdtEngineeringNum.setEnabled(isEdit);
                                    mEdtTaskNum.setEnabled(isEdit);
                                    changeEditStatus();
                                    break;
                                case 1://删除
                                    // Deletion needs a second confirmation; the confirm callback
                                    // sends the request, and the success branch for response 103
                                    // closes the screen.
                                    showDialog("提示", "删除项目后，将同步删除该项目相关的动态和任务，是否确认删除该项目？", new OnDialogClickListener() {
                                        @Override
                                        public void onConfirm(DialogInterface dialog) {
                                            new CommonProtocol().deleteProject(ProjectDetailsActivity.this, mProjectId);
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
        });
    }

    /**
     * Limits the project abbreviation to 16 characters as it is typed. For example, pasting 20
     * characters triggers `onTextChanged`, which shows a toast, writes back the first 16 and moves
     * the cursor to the end. That `setText` calls the watcher again with 16 characters, which
     * passes the check, so it does not loop.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;
        private int maxLen = 32;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.d("TextChanged", "---->beforeTextChanged : start = " + start + " count = " + count + " after = " + after);


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String editable = s.toString();
            if (editable.length() > 16) {
                Global.showToast("超出字数限制!");
                String str = editable.substring(0, 16);
                mEdtProjectSimpleName.setText(str);
                mEdtProjectSimpleName.setSelection(str.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Reads the project id and requests its detail; it runs on start and again from the cancel
     * button, each time showing a progress dialog that `onHttpSuccess` or `onHttpError` dismisses.
     */
    @Override
    public void initData() {
        mProjectId = getIntent().getLongExtra("projectId", -1);
        new CommonProtocol().getProjectDetail(this, mProjectId);
        showProgressDialog("请稍等……");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_project_details_new;
    }

    /**
     * The progress dialog is dismissed before branching, so every response code clears it,
     * including ones not handled below.
     */
    @Override
    public void onHttpSuccess(int responseCode, Message message) {
        dismissProgressDialog();
        switch (responseCode) {
            // Delete succeeded: the caller gets `RESULT_OK` with the `DELETE_MSG` flag and this
            // screen finishes.
            case 103://删除项目
                EmptyBean emptyBean = (EmptyBean) message.obj;
                showToast(emptyBean.getDesc());
                Intent intent = new Intent();
                intent.putExtra("DELETE_MSG", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Detail loaded: the bean replaces `mData` and every field is filled from it, which is
            // also how the cancel path restores the original values.
            case 85://获取项目详情
                ProjectDetailBean projectDetailBean = (ProjectDetailBean) message.obj;
                mData = projectDetailBean.getData();
                mEdtPrjName.setText(mData.getName().trim());
                mEdtProjectSimpleName.setText(mData.getAbbr());
                mTvPrjDept.setText(mData.getDeptName());
                mTvPrjStartTime.setText(mData.getStartDate());
                mTvPrjOverTime.setText(mData.getEndDate());
                mEdtBrief.setText(mData.getBrief());
                mEdtEngineeringNum.setText(mData.getEngNum());
                mEdtTaskNum.setText(mData.getEngMissionNum());
                // The stored scale is used directly as an array index, e.g. a stored 2 shows the
                // third label, `engineeringScale[2]`.
                mTvEngineeringScaleShow.setText(engineeringScale[mData.getEngScale()]);
                mTvEngineeringStageShow.setText(mData.getEngStage());
                mTvProjectType.setText(mData.getTypeName());
                // The right-hand "more" button, and with it editing and deleting, is only made
                // visible here, when `getCanEdit` is non-zero.
                if (mData.getCanEdit() != 0) {//等于0不可编辑
                    mTvRight.setVisibility(View.VISIBLE);
                }
                break;
            // Update succeeded: the result flag `UPDATE_MSG` is set with `RESULT_OK` but the
            // screen stays open, so the caller sees it whenever the user leaves.
            case 86://更新项目详情
                EmptyBean updateEmptyBean = (EmptyBean) message.obj;
                String desc = updateEmptyBean.getDesc();
                Intent resInt = new Intent();
                resInt.putExtra("UPDATE_MSG", true);
                setResult(RESULT_OK, resInt);
                break;
        }
    }

    /**
     * Any failed request clears the progress dialog and shows the error text; edit mode is not
     * restored after a failed save.
     */
    @Override
    public void onHttpError(int responseCode, String erroMsg) {
        dismissProgressDialog();
        showErrorToast(erroMsg);
    }


    /**
     * Row clicks only act in edit mode. Name, department and type are chosen in other activities
     * and come back through `onActivityResult`; scale, stage and dates are picked in dialogs here
     * and written straight into `mData`.
     */
    @OnClick({R.id.cl_project_name, R.id.cl_project_dept, R.id.cl_project_type, R.id.cl_engineering_scale, R.id.cl_project_start_time
            , R.id.cl_project_over_time, R.id.cl_engineering_stage})
    public void onViewClicked(View view) {
        if (!isEdit) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_project_name:
                Intent intent = new Intent(this, EditProjectNameActivity.class);
                intent.putExtra("projectName", mData.getName());
                // The current name is passed in, and the edited name returns under
                // `RESULT_EDIT_NAME`.
                startActivityForResult(intent, RESULT_EDIT_NAME);
                break;
            case R.id.cl_project_dept:
                Intent intentDept = new Intent(this, New_DeptListActivity.class);
                startActivityForResult(intentDept, RESULT_DEPT);
                break;
            case R.id.cl_project_type:
                Intent intentType = new Intent(this, ProjectTypeSelectActivity.class);
                intentType.putExtra("typeId", mData.getTypeId());
                // 1028 is the request code that `onActivityResult` matches for the type selection;
                // the current type id is passed so the picker can start from it.
                startActivityForResult(intentType, 1028);
                break;
            case R.id.cl_engineering_scale://工程规模
                showSelecterDialog(this, "请选择工程规模", engineeringScale, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mTvEngineeringScaleShow.setText(engineeringScale[position]);
                        // The chosen position is stored as the scale itself, matching how the
                        // detail response indexes `engineeringScale`.
                        mData.setEngScale(position);
                        mTvEngineeringScaleShow.setTextColor(getResources().getColor(R.color.new_text_color));
                    }
                });
                break;
            case R.id.cl_engineering_stage://工程阶段
                showSelecterDialog(this, "请选择工程阶段", engineeringStage, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the last entry opens free text input; any other position stores
                        // that entry's text as the stage.
                        if (position == engineeringStage.length - 1) {
                            showInputDialog("自定义阶段名称", "请输入阶段名称", new OnInputDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                    if (TextUtils.isEmpty(inputStr.trim())) {
                                        showToast("自定义阶段名称不可为空");
                                        return true;
                                    }
                                    // The emptiness and length checks use the trimmed input, and
                                    // the trimmed input is what gets shown and stored.
                                    if (inputStr.trim().length() > 16) {
                                        showToast("自定义阶段名称最大长度限定为16");
                                        return true;
                                    }
                                    mTvEngineeringStageShow.setText(inputStr.trim());
                                    mData.setEngStage(inputStr.trim());
                                    mTvEngineeringStageShow.setTextColor(getResources().getColor(R.color.new_text_color));
                                    return false;
                                }
                            });
                        } else {
                            mTvEngineeringStageShow.setText(engineeringStage[position]);
                            mData.setEngStage(engineeringStage[position]);
                            mTvEngineeringStageShow.setTextColor(getResources().getColor(R.color.new_text_color));
                        }
                    }
                });
                break;
            case R.id.cl_project_start_time://开始时间
                // The picker starts at today unless the row already shows a date other than the
                // placeholder; that text is split on "-" into year, 1-based month and day.
                getNowDate();
                if (!TextUtils.isEmpty(mTvPrjStartTime.getText()) && !"请选择开始日期".equals(mTvPrjStartTime.getText().toString())) {
                    String startTimeStr = mTvPrjStartTime.getText().toString();
                    mYear = Integer.parseInt(startTimeStr.split("-")[0]);
                    mMonth = Integer.parseInt(startTimeStr.split("-")[1]);
                    mDay = Integer.parseInt(startTimeStr.split("-")[2]);
                }
                // The date already shown is passed with its month made 0-based, e.g. a shown month
                // 03 becomes `mMonth` 3 and is passed as 2.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //修改时间
                        String startDate = year + "-" + ((month + 1) < 10 ? "0" : "") + (month + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
                        mTvPrjStartTime.setText(startDate);
                        mData.setStartDate(startDate);
                    }
                }, mYear, mMonth - 1, mDay).show();
                break;
            case R.id.cl_project_over_time://结束时间
                // Same flow as the start date, applied to the end-date view and `setEndDate`.
                getNowDate();
                if (!TextUtils.isEmpty(mTvPrjOverTime.getText()) && !"请选择结束日期".equals(mTvPrjOverTime.getText().toString())) {
                    String endTimeStr = mTvPrjOverTime.getText().toString();
                    mYear = Integer.parseInt(endTimeStr.split("-")[0]);
                    mMonth = Integer.parseInt(endTimeStr.split("-")[1]);
                    mDay = Integer.parseInt(endTimeStr.split("-")[2]);
                }
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //修改时间
                        String endDate = year + "-" + ((month + 1) < 10 ? "0" : "") + (month + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
                        mTvPrjOverTime.setText(endDate);
                        mData.setEndDate(endDate);
                    }
                }, mYear, mMonth - 1, mDay).show();
                break;
        }

    }

    /**
     * Request codes for the department and name sub-activities; the type picker uses the literal
     * 1028 instead.
     */
    public static final int RESULT_DEPT = 1;
    public static final int RESULT_EDIT_NAME = 2;

    /**
     * Applies a sub-activity's result to both the visible field and `mData`. A null result Intent
     * returns before `super.onActivityResult` is called, and results without `RESULT_OK` change
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        // Only the type id goes into the bean; the type name is shown in the view but not stored
        // in `mData`.
        if (1028 == requestCode && RESULT_OK == resultCode) {//选择项目类型
            this.mTypeId = data.getStringExtra("typeId");
            mData.setTypeId(mTypeId);
            String typeName = data.getStringExtra("typeName");
            mTvProjectType.setText(typeName);
        }
        // The department id and the department name are both stored, so the bean stays consistent
        // with what is displayed.
        if (RESULT_DEPT == requestCode && RESULT_OK == resultCode) {//选择部门
            String deptName = data.getStringExtra("deptName");
            String deptId = data.getStringExtra("deptId");
            this.mTvPrjDept.setText(deptName);
            this.mData.setDeptId(deptId);
            this.mData.setDeptName(deptName);
        }
        if (RESULT_EDIT_NAME == requestCode && RESULT_OK == resultCode) {//编辑项目名称
            String projectName = data.getStringExtra("projectName");
            mData.setName(projectName);
            mEdtPrjName.setText(projectName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Forwards to the base class's `showSelectionDialog`, which takes the items before the title.
     */
    private void showSelecterDialog(Context context, String tile, String[] strings, AdapterView.OnItemClickListener onItemClickListener) {
        showSelectionDialog(strings, tile, onItemClickListener);
    }


    /**
     * Parses both dates as yyyy-MM-dd and returns true when the start is not after the end. A
     * `ParseException` is caught and returns false, so unreadable dates count as out of order.
     */
    public boolean checkDate(String startDate, String endDate) {
        try {
            Calendar instance = Calendar.getInstance();
            instance.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(startDate));
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(endDate));
            // Both dates parse to midnight, so the same day gives equal millis and passes.
            return instance.getTimeInMillis() <= endCal.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
