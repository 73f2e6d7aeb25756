/*
 * Collects the fields for a new subitem under a project and sends them to the server in two
 * network steps. initData reads the ids and optional dates from the launching Intent and the
 * project data from Global, and initView then fills the scheduled dates from them, so initView
 * depends on initData having run first. Listeners keep the importance, progress type, dates and
 * name in widgets and fields. The save button calls addSubitemPrepare; a success with code 93
 * validates the form and calls addSubitem, and code 94 returns result 1285 and closes the screen.
 */
package com.elremex.ppms.activitys;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddSubitemInVo;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.ProjectOverviewBean;
import com.elremex.ppms.bean.UpdateEndSbmDetailInVo;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.view.FourSelectText;

import java.util.Calendar;

import butterknife.BindView;
import butterknife.OnClick;

// 添加子项
public class AddSubitemActivity extends BaseActivity {

    /**
     * Request code for opening EditSubitemNameActivity; onActivityResult accepts a name only when
     * the reply carries this code together with RESULT_OK.
     */
    public static final int RESULT_END = 255;

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    ImageView mIvRight;
    TextView mTvTitleText;
    @BindView(R.id.cl_tit)
    ConstraintLayout mClTit;
    @BindView(R.id.titlebar_tv_back_up)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.cl_project_name)
    ConstraintLayout mClProjectName;
    @BindView(R.id.tv_title_prj_brief)
    TextView mTvTitlePrjBrief;
    @BindView(R.id.edt_brief)
    EditText mEdtBrief;
    @BindView(R.id.cl_subitem_importance)
    ConstraintLayout mClSubitemImportance;
    @BindView(R.id.cl_project_start_time)
    ConstraintLayout mClProjectStartTime;
    @BindView(R.id.cl_project_over_time)
    ConstraintLayout mClProjectOverTime;
    @BindView(R.id.cl_subitem_progress_type)
    ConstraintLayout mClSubitemProgressType;
    @BindView(R.id.tv_subitem_importance)
    TextView mTvSubitemImportance;
    @BindView(R.id.tv_project_name)
    TextView mTvSubitemNameEdit;
    @BindView(R.id.tv_project_over_time)
    TextView mTvPrjectOverTime;
    @BindView(R.id.tv_project_start_time)
    TextView mTvPrjectStartTime;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.tv_project_client)
    TextView mTvPrjectClient;
    @BindView(R.id.cl_project_client)
    ConstraintLayout mClPrjectClient;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.fst_subitem_progress_type)
    FourSelectText mFstSubitemProgressType;
    @BindView(R.id.ll_progress_type_1)
    LinearLayout mLlProgressType1;
    @BindView(R.id.iv_arrow_over_time)
    ImageView mIvArrowOverTime;
    @BindView(R.id.iv_arrow_start_time)
    ImageView mIvArrowStartTime;
    @BindView(R.id.tv_prject_overTime_star)
    TextView mTvPrjectOverTimeStar;
    @BindView(R.id.tv_prject_startTime_star)
    TextView mTvPrjectStartTimeStar;
    @BindView(R.id.tv_importance_star)
    TextView mTvImportanceStar;
    @BindView(R.id.tv_subitem_name_title_edit)
    TextView mTvSubitemNameTitleEdit;
    @BindView(R.id.tv_subitem_name_star)
    TextView mTvSubitemNameStar;
    @BindView(R.id.tv_subitem_progress_type)
    TextView mTvSubitemProgressType;
    @BindView(R.id.edt_unit)
    EditText mEdtUnit;
    @BindView(R.id.cl_unit)
    ConstraintLayout mClUnit;
    @BindView(R.id.edt_total)
    EditText mEdtTotal;
    @BindView(R.id.cl_total)
    ConstraintLayout mClTotal;
    @BindView(R.id.edt_done)
    EditText mEdtDone;
    @BindView(R.id.cl_done)
    ConstraintLayout mClDone;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;
    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_prj_startTime)
    TextView mTvPrjStartTime;
    @BindView(R.id.tv_prj_overTime)
    TextView mTvPrjOverTime;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.cl_project_status)
    ConstraintLayout mClSave;
    @BindView(R.id.cl_subitem_detail)
    ConstraintLayout mClSubitemDetail;
    @BindView(R.id.tv_subitem_importance_title)
    TextView mTvSubitemImportanceTitle;
    @BindView(R.id.sb)
    SeekBar mSb;
    @BindView(R.id.cl_progress_type_2)
    ConstraintLayout mClProgressType2;
    @BindView(R.id.cl_progress_type_3)
    ConstraintLayout mClProgressType3;
    @BindView(R.id.sw_done)
    Switch mSwDone;
    @BindView(R.id.tv_subitem_progress)
    TextView mTvSubitemProgress;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    private CommonProtocol mCommonProtocol;
    /**
     * Id of the subitem this one is added under; it is sent as the parent id in the save request
     * and is also passed to addSubitemPrepare.
     */
    private String mSubitemId;
    /**
     * Optional dates from the Intent; when present they override the project's start and end dates
     * shown in initView.
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * Project id from the Intent, left at -1 when the extra is absent, and sent unchanged in both
     * save steps.
     */
    private long mProjectId;
    /**
     * Date picker state; mMonth is stored 1-based, so each DatePickerDialog receives mMonth - 1.
     */
    private int mYear;// 日期选择器使用的年、月、日
    private int mMonth;
    private int mDay;
    /**
     * Project data read from Global under the key projectData; initView reads its dates directly,
     * so it must be present before the screen is built.
     */
    private ProjectOverviewBean.DataBean mData;
    //重要性
    private int mImportance = 1;
    //子项重要性
    private String[] importanceLevel = {"一般", "中等", "重要", "比较重要", "特别重要"};
    //子项编辑
    private String[] editSubitem = {"修改子项", "删除子项"};
    /**
     * Last name returned by EditSubitemNameActivity; the text shown in mTvSubitemNameEdit is what
     * the save step actually reads.
     */
    private String mSubitemName;

    /**
     * Sets up the title bar, switches the form to its editable layout, then shows the scheduled
     * dates, preferring the Intent's dates to the project's own.
     */
    @Override
    public void initView() {
        setPageTitle("添加子项");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setText("更多");
        isEditTypeUI();
        //预定开始/截止日期
        String overTime = mData.getEndDate();
        // Only null keeps the project date; an empty string from the Intent would still replace
        // it.
        if (mEndDate != null) {
            overTime = mEndDate;
        }
        String startTime = mData.getStartDate();
        if (mStartDate != null) {
            startTime = mStartDate;
        }
        // The date pickers later split these texts on '-' into three numbers, and the save step
        // sends them as shown.
        mTvPrjStartTime.setText(startTime);
        mTvPrjOverTime.setText(overTime);
    }

    /**
     * 初始化界面监听事件
     */
    @Override
    public void initListener() {
        // 完成百分比
        mSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Only updates the label; the value itself is read from mSb when saving with
                // progress type 2, so position 40 shows 完成百分比  40% and sends 40.
                mTvProgress.setText("完成百分比  " + progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // 保存
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up until onHttpSuccess or onHttpError dismisses it; the form is
                // validated only after the first step answers, so empty fields are reported after
                // a network round trip.
                showProgressDialog("请稍等……");
                mCommonProtocol.addSubitemPrepare(AddSubitemActivity.this, mProjectId, mSubitemId);
            }
        });
        // 进度单位选择
        mFstSubitemProgressType.setOnSelectListener(new FourSelectText.OnSelectListener() {
            @Override
            public void onSelect(int selectPos) {
                // Each handled position shows one progress panel and hides the other two:
                // positions 1, 2 and 3 show mClProgressType2, mLlProgressType1 and
                // mClProgressType3 respectively.
                switch (selectPos) {
                    // Position 0 leaves whichever panels are currently shown unchanged.
                    case 0:
                        break;
                    case 1:
                        mLlProgressType1.setVisibility(View.GONE);
                        mClProgressType2.setVisibility(View.VISIBLE);
                        mClProgressType3.setVisibility(View.GONE);
                        break;
                    case 2:
                        mLlProgressType1.setVisibility(View.VISIBLE);
                        mClProgressType2.setVisibility(View.GONE);
                        mClProgressType3.setVisibility(View.GONE);
                        break;
                    case 3:
                        mLlProgressType1.setVisibility(View.GONE);
                        mClProgressType2.setVisibility(View.GONE);
                        mClProgressType3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // 重要性
        mClSubitemImportance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists the five levels; the chosen row index selects both the label from
                // importanceLevel and the stored mImportance.
                showSelecterDialog(AddSubitemActivity.this, "请选择子项重要性等级，默认等级为一般", importanceLevel, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        mTvSubitemImportance.setText(importanceLevel[i]);
                        // Stored 1-based, so row 0 (一般) saves as 1 and row 4 (特别重要) saves as 5,
                        // matching the default value of 1.
                        mImportance = i + 1;
                        // Levels 1 and 2 use colorPrimary, 3 and 4 colorOrg, and 5 colorRed; for
                        // example row 2 gives mImportance 3 and colorOrg text.
                        switch (mImportance) {
                            case 1:
                            case 2:
                                mTvSubitemImportance.setTextColor(getResources().getColor(R.color.colorPrimary));
                                break;
                            case 3:
                            case 4:
                                mTvSubitemImportance.setTextColor(getResources().getColor(R.color.colorOrg));
                                break;
                            case 5:
                                mTvSubitemImportance.setTextColor(getResources().getColor(R.color.colorRed));
                                break;
                        }
                    }
                });
            }
        });
        // 更多
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateEndSbmDetailInVo vo = new UpdateEndSbmDetailInVo();
                String name = mTvSubitemNameEdit.getText().toString();
                String startTime = mTvPrjStartTime.getText().toString();
                String overTime = mTvPrjOverTime.getText().toString();
                String brief = mEdtBrief.getText().toString();
                vo.setName(name);
                vo.setStartDate(startTime);
                vo.setEndDate(overTime);
                vo.setBrief(brief);
                vo.setImportance(mImportance);
                showProgressDialog("请稍等……");
            }
        });

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Missing string extras stay null, which makes initView fall back to the project's own
        // dates.
        mSubitemId = getIntent().getStringExtra("subitemId");
        mProjectId = getIntent().getLongExtra("projectId", -1);
        mStartDate = getIntent().getStringExtra("startDate");
        mEndDate = getIntent().getStringExtra("endDate");
        mCommonProtocol = new CommonProtocol();
        // The stored object is cast to the overview data type whose start and end dates serve as
        // defaults.
        mData = (ProjectOverviewBean.DataBean) Global.getData("projectData");
    }

    /**
     * Handles both save steps by message code: 93 builds and submits the request, and 94 reports
     * the server's message and closes the screen.
     */
    @Override
    public void onHttpSuccess(int msgWhat, Message msg) {
        if (msgWhat == 93) {
            // Project and parent ids come from the Intent, so the new subitem is attached under
            // mSubitemId within mProjectId.
            AddSubitemInVo vo = new AddSubitemInVo();
            vo.setProjectId(mProjectId);
            vo.setParentId(mSubitemId);
            String name = mTvSubitemNameEdit.getText().toString();
            String startDate = mTvPrjStartTime.getText().toString();
            String endDate = mTvPrjOverTime.getText().toString();
            String brief = mEdtBrief.getText().toString();
            // Each failed check dismisses the dialog opened by the save button before returning;
            // without that it would stay on screen.
            if (TextUtils.isEmpty(name)) {
                dismissProgressDialog();
                showToast("子项名称不能为空 ");
                return;
            }
            if (TextUtils.isEmpty(startDate)) {
                dismissProgressDialog();
                showToast("未选择预定开始日期");
                return;
            }
            if (TextUtils.isEmpty(endDate)) {
                dismissProgressDialog();
                showToast("未选择预定结束日期");
                return;
            }
            // Only the name is trimmed; dates and brief are sent exactly as shown.
            vo.setName(name.trim());
            vo.setStartDate(startDate);
            vo.setEndDate(endDate);
            vo.setBrief(brief);
            vo.setImportance(mImportance);
            // 进度类型
            int type = mFstSubitemProgressType.getSelectNum();
            // Shifts the selector's number down by one to get the progress type sent; a select
            // number of 2 gives type 1, the unit, total and done branch.
            int progressType = type - 1;
            vo.setProgressType(progressType);
            switch (progressType) {
                case 0:
                    // Type 0 sends only a done flag: 1 when the switch is on, 0 when it is off.
                    vo.setStatus(mSwDone.isChecked() ? 1 : 0);
                    break;
                case 1:
                    String unit = mEdtUnit.getText().toString();
                    String total = mEdtTotal.getText().toString();
                    String done = mEdtDone.getText().toString();
                    // Empty fields fall back to defaults, so leaving all three blank sends unit 个,
                    // total 100 and done 0.
                    if (TextUtils.isEmpty(unit)) {
                        unit = "个";
                    }
                    if (TextUtils.isEmpty(total)) {
                        total = "100";
                    }
                    if (TextUtils.isEmpty(done)) {
                        done = "0";
                    }
                    // total and done must be whole numbers within int range, or the save stops with
                    // a message.
                    int totalInt;
                    int doneInt;
                    // Both parses share one handler, so a bad done value discards a valid total as
                    // well; the progress dialog is closed before returning, as in the other
                    // checks.
                    try {
                        totalInt = Integer.parseInt(total);
                        doneInt = Integer.parseInt(done);
                    } catch (NumberFormatException e) {
                        dismissProgressDialog();
                        showToast("总数和已完成数必须为整数");
                        return;
                    }
                    vo.setUnit(unit);
                    vo.setTotal(totalInt);
                    vo.setDone(doneInt);
                    break;
                case 2:
                    // Type 2 sends the seek bar position, the same number shown in the percentage
                    // label.
                    vo.setProgress(mSb.getProgress());
                    break;
            }
            // A progress type outside 0 to 2 sets none of the progress fields and is still
            // submitted.
            mCommonProtocol.addSubitem(this, vo);
        }
        if (msgWhat == 94) {
            // The response object is cast to EmptyBean, and its desc text is shown before the
            // screen returns result code 1285 with an empty Intent to its caller.
            EmptyBean bean = (EmptyBean) msg.obj;
            showToast(bean.getDesc());
            dismissProgressDialog();
            setResult(1285, new Intent());
            finish();
        }
    }

    @Override
    public void onHttpError(int msgWhat, String errMsg) {
        // A failure in either step ends the wait and shows the message; the form keeps its
        // contents, so pressing save again repeats both steps.
        dismissProgressDialog();
        showErrorToast(errMsg);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_subitem;
    }

    /**
     * 获取现在时间
     */
    private void getNowDate() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // 获取当前年份
        // Calendar months are 0-based, so Calendar.MONTH 0 becomes mMonth 1 here.
        mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_left, R.id.tv_project_client,
            R.id.cl_project_start_time, R.id.cl_project_over_time,
            R.id.cl_project_name, R.id.cl_subitem_progress_type,
            R.id.sb, R.id.cl_subitem_detail,
            R.id.cl_done_detail, R.id.cl_subitem_importance,
            R.id.cl_project_status
    })
    public void onViewClicked(View view) {
        Intent intent;
        // Only the start date, end date and name targets act; the other listed ids fall through
        // with no effect, and importance is handled by its own listener in initListener.
        switch (view.getId()) {
            case R.id.cl_subitem_importance: //   子项重要性
                break;
            case R.id.cl_project_start_time: // 选择日期
                // 当前系统时间
                getNowDate();
                // 已选的预定开始日期优先
                if (!TextUtils.isEmpty(mTvPrjStartTime.getText()) && !"请选择开始日期".equals(mTvPrjStartTime.getText().toString())) {
                    // Starts the picker at the shown date instead of today; the text must split on
                    // '-' into three integers or parseInt throws.
                    String nowDate = mTvPrjStartTime.getText().toString();
                    String[] split = nowDate.split("-");
                    // The month text is 1-based, matching mMonth, and is shifted back to 0-based
                    // when passed to the dialog.
                    mYear = Integer.parseInt(split[0]);
                    mMonth = Integer.parseInt(split[1]);
                    mDay = Integer.parseInt(split[2]);
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(AddSubitemActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are 0-based; monthOfYear 2 becomes 3 and then 03, and
                        // dayOfMonth 7 becomes 07, giving year-03-07.
                        int mm = monthOfYear + 1;
                        String month = mm + "";
                        String day = dayOfMonth + "";
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        // Zero padding keeps the text in the form the next opening of this picker
                        // parses and the save step sends.
                        String times = year + "-" + month + "-" + day;
                        mTvPrjStartTime.setText(times);
                    }
                }, mYear, mMonth - 1, mDay);
                datePickerDialog.show();
                break;
            case R.id.cl_project_over_time:// 选择日期
                // 当前系统时间
                getNowDate();
                // 已选的预定结束日期优先
                if (!TextUtils.isEmpty(mTvPrjOverTime.getText()) && !"请选择结束日期".equals(mTvPrjOverTime.getText().toString())) {
                    // Same parsing as the start date, applied to the end date label and checked
                    // against its own placeholder text.
                    String nowDate = mTvPrjOverTime.getText().toString();
                    String[] split = nowDate.split("-");
                    mYear = Integer.parseInt(split[0]);
                    mMonth = Integer.parseInt(split[1]);
                    mDay = Integer.parseInt(split[2]);
                }
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(AddSubitemActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same 0-based month conversion and two-digit padding as the start picker.
                        int mm = monthOfYear + 1;
                        String month = mm + "";
                        String day = dayOfMonth + "";
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        String times = year + "-" + month + "-" + day;
                        mTvPrjOverTime.setText(times);
                    }
                }, mYear, mMonth - 1, mDay);
                datePickerDialog2.show();
                break;
            case R.id.cl_subitem_progress_type:      // 完成单位
                break;
            case R.id.cl_project_name:   // 修改子项名称
                // Passes the current name so the editor can show it; the reply is handled in
                // onActivityResult under RESULT_END.
                intent = new Intent(AddSubitemActivity.this, EditSubitemNameActivity.class);
                intent.putExtra("projectName", mTvSubitemNameEdit.getText().toString());
                startActivityForResult(intent, RESULT_END);
                break;
            case R.id.sb:
                break;
            case R.id.cl_subitem_detail:
                break;
            case R.id.cl_done_detail:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply without an Intent is ignored, leaving the current name in place.
        if (data == null) {
            return;
        }
        if (requestCode == RESULT_END && resultCode == RESULT_OK) {
            // 子项名称
            mSubitemName = data.getStringExtra("subitemName");
            mTvSubitemNameEdit.setText(mSubitemName);
        }
    }

    /**
     * 可编辑界面
     */
    private void isEditTypeUI() {
        // Shows the arrows and required-field stars and enables the brief for editing.
        mIvArrowOverTime.setVisibility(View.VISIBLE);
        mIvArrowStartTime.setVisibility(View.VISIBLE);
        // 子项重要性
        mTvImportanceStar.setVisibility(View.VISIBLE);
        // 开始日期
        mTvPrjectStartTimeStar.setVisibility(View.VISIBLE);
        // 截止日期
        mTvPrjectOverTimeStar.setVisibility(View.VISIBLE);
        // 子项名称 *
        mTvSubitemNameStar.setVisibility(View.VISIBLE);

        // Shows the second progress panel and selects position 1, the same state the selector
        // listener produces for position 1, so the panel and the selection start out consistent.
        mLlProgressType1.setVisibility(View.GONE);
        mClProgressType2.setVisibility(View.VISIBLE);
        mClProgressType3.setVisibility(View.GONE);

        mFstSubitemProgressType.setSelect(1);

        mEdtBrief.setEnabled(true);
    }

    /**
     * 显示选项列表对话框
     */
    private void showSelecterDialog(Context context, String msg, String[] options, AdapterView.OnItemClickListener click) {
        // Forwards to showSelectionDialog, which takes the options before the message.
        showSelectionDialog(options, msg, click);
    }
}
