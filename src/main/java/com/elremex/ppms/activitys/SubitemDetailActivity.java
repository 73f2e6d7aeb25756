/*
 * Shows one subitem's details, loaded from the server through CommonProtocol, and lets the user
 * switch into an edit mode, save changes or delete the subitem. A single flag, isEdit, selects
 * between view mode and edit mode. editSubitemChange reads that flag before each caller flips it,
 * so it restyles the screen for the mode being entered. The right title button opens an
 * edit/delete menu in view mode and submits an update in edit mode. The back button either cancels
 * editing by restoring a snapshot or closes the screen. Server replies come back through
 * onHttpSuccess, keyed by request code: 88 fills the screen, 89 and 91 commit the edited values,
 * and 92 finishes after a deletion.
 */
package com.elremex.ppms.activitys;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.SubitemDetailBean;
import com.elremex.ppms.bean.SubitemListBean;
import com.elremex.ppms.bean.UpdateEndSbmDetailInVo;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;

import java.util.Calendar;

/**
 * 子项详情
 */
public class SubitemDetailActivity extends BaseActivity {
    /**
     * These views are filled by ButterKnife.bind in onCreate. The star and arrow views below are
     * made visible only by isEditTypeUI and hidden again by isShowTypeUI.
     */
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
    @BindView(R.id.cl_project_name)
    ConstraintLayout mClProjectName;
    @BindView(R.id.cl_tit)
    ConstraintLayout mClTit;
    @BindView(R.id.cl_subitem_importance)
    ConstraintLayout mClSubitemImportance;
    @BindView(R.id.cl_project_start_time)
    ConstraintLayout mClProjectStartTime;
    @BindView(R.id.cl_project_over_time)
    ConstraintLayout mClProjectOverTime;
    @BindView(R.id.cl_subitem_detail)
    ConstraintLayout mClSubitemDetail;
    @BindView(R.id.iv_arrow_over_time)
    ImageView mIvArrowOverTime;
    @BindView(R.id.iv_arrow_start_time)
    ImageView mIvArrowStartTime;
    @BindView(R.id.edt_brief)
    EditText mEdtBrief;
    @BindView(R.id.tv_subitem_name_edit)
    TextView mTvSubitemNameEdit;
    @BindView(R.id.cl_subitem_progress)
    ConstraintLayout mClSubitemProgress;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.tv_subitem_importance)
    TextView mTvSubitemImportance;
    @BindView(R.id.tv_prject_start_time)
    TextView mTvPrjStartTime;
    @BindView(R.id.tv_prject_over_time)
    TextView mTvPrjOverTime;
    @BindView(R.id.tv_title_prj_brief)
    TextView mTvTitlePrjBrief;
    @BindView(R.id.tv_subitem_progress)
    TextView mTvSubitemProgress;

    @BindView(R.id.tv_subitem_importance_title)
    TextView mTvSubitemImportanceTitle;
    @BindView(R.id.tv_subitem_progress_title)
    TextView mTvClSubitemProgressTitle;

    @BindView(R.id.tv_importance_star)
    TextView mTvImportanceStar;
    @BindView(R.id.tv_prject_start_time_star)
    TextView mTvPrjectStartTimeStar;
    @BindView(R.id.tv_prject_over_time_star)
    TextView mTvPrjectOverTimeStar;
    @BindView(R.id.tv_subitem_name_title_star)
    TextView mTvSubitemNameTitleStar;

    @BindView(R.id.tv_subitem_name_title_edit)
    TextView mTvSubitemNameTitleEdit;
    @BindView(R.id.tv_prject_start_time_edit)
    TextView mTvPrjectStartTime;
    @BindView(R.id.tv_prject_over_time_edit)
    TextView mTvPrjectOverTime;

    @BindView(R.id.tv_subitem_progress_star)
    TextView mTvClSubitemProgressStar;


    /**
     * Picker labels in ascending order. A label's index plus one is the importance level that gets
     * stored and sent, so "重要" at index 2 becomes level 3.
     */
    private String[] importanceLevel = {"一般","中等","重要","比较重要","特别重要"};
    /**
     * Options of the "更多" menu: index 0 enters edit mode and index 1 asks for deletion.
     */
    private String[] editSubitem = {"修改子项","删除子项"};
    /**
     * Importance level from 1 to 5, taken either from the loaded detail or from the picker. It
     * selects the text color in edit mode and is sent with an update.
     */
    private int mImportance;

    /**
     * Current detail. It is replaced when the 88 reply loads, written in place by applySavedValues
     * after a successful update, and swapped for mOldData when editing is cancelled.
     */
    private SubitemListBean.DataBean.SubitemDetailOutVoBean mSubitemDetailOutVo;
    private String mSubitemId;
    // 父项ID
    private String mParentId;
    /**
     * Defaults to -1 when the starting intent carries no "projectId".
     */
    private long mProjectId;

    private CommonProtocol mCommonProtocol;
    /**
     * Read from the intent. "mid" and "end" choose which update call is sent, and "end" also hides
     * ll_3 and the progress row.
     */
    private String cmd;
    /**
     * mMonth holds a 1-based month, so it is turned back into the picker's 0-based month when a
     * date dialog opens.
     */
    private int mMonth;
    private int mDay;
    private int mYear;
    private String mBrief;
    private boolean isEdit = false;
    /**
     * Separate copy taken when editing starts. A copy is needed because applySavedValues writes
     * into mSubitemDetailOutVo, and cancelling must bring back the values from before editing.
     */
    private SubitemListBean.DataBean.SubitemDetailOutVoBean mOldData;
    /**
     * Request code (255) for the name editor, matched again in onActivityResult.
     */
    public static final int RESULT_END = 0xff;
    private String mSubitemName;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_subitem_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the three rows listed in its
        // @OnClick.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setPageTitle("子项详情");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setText("更多");
        mTvRight.setVisibility(View.VISIBLE);

        if ("end".equals(cmd)){
            mLl3.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        mTitlebarTvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel: the snapshot is restored and redrawn first. editSubitemChange then sees
                // isEdit still true and restyles to view mode, and only after that is the flag
                // cleared.
                if (isEdit){
                    mSubitemDetailOutVo = mOldData;
                    showDetailUI();
                    editSubitemChange();
                    isEdit = !isEdit;
                }else{
                    finish();
                }
            }
        });


        mClSubitemImportance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Importance can only be changed in edit mode; taps in view mode are ignored.
                if(!isEdit ) return;
                showSelecterDialog(SubitemDetailActivity.this,"请选择子项重要性等级，默认等级为一般",importanceLevel,new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mTvSubitemImportance.setText(importanceLevel[position]);
                        // Position plus one gives the level, and the level picks the color: for
                        // example, position 3 gives level 4, which is orange, and position 4 gives
                        // level 5, which is red.
                        mImportance = position + 1;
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

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving builds the payload from what the screen currently shows, not from
                // mSubitemDetailOutVo, so the displayed date strings are sent exactly as they
                // appear.
                if (isEdit){
                    UpdateEndSbmDetailInVo updateSubitemDetailInVo = new UpdateEndSbmDetailInVo();
                    String subitemName = mTvSubitemNameEdit.getText().toString();
                    String startTime = mTvPrjStartTime.getText().toString();
                    String endTime = mTvPrjOverTime.getText().toString();
                    mBrief = mEdtBrief.getText().toString();

                    updateSubitemDetailInVo.setName(subitemName);
                    updateSubitemDetailInVo.setStartDate(startTime);
                    updateSubitemDetailInVo.setEndDate(endTime);
                    updateSubitemDetailInVo.setBrief(mBrief);
                    updateSubitemDetailInVo.setImportance(mImportance);
                    // A null or empty parent id is sent as "0".
                    updateSubitemDetailInVo.setParentId(TextUtils.isEmpty(mParentId) ? "0":mParentId);

                    // The reply arrives in onHttpSuccess, which copies the shown values into the
                    // detail and returns the screen to view mode.
                    if ("mid".equals(cmd)){
                        mCommonProtocol.updateMidSubitemDetail(SubitemDetailActivity.this, updateSubitemDetailInVo, mProjectId, mSubitemId);
                    }else if ("end".equals(cmd)){
                        mCommonProtocol.updateEndSubitemDetail(SubitemDetailActivity.this, updateSubitemDetailInVo, mProjectId, mSubitemId);
                    }
                    showProgressDialog("请稍等……");

                }else{
                    showSelecterDialog(SubitemDetailActivity.this, "提示",editSubitem, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position){
                                case 0:
                                    // Editing needs a loaded detail. Before the 88 reply arrives,
                                    // this choice does nothing.
                                    if (mSubitemDetailOutVo == null) break;
                                    // The copy is made field by field, so later writes to
                                    // mSubitemDetailOutVo leave the snapshot unchanged.
                                    mOldData = new SubitemListBean.DataBean.SubitemDetailOutVoBean();
                                    mOldData.setBrief(mSubitemDetailOutVo.getBrief());
                                    mOldData.setCanEdit(mSubitemDetailOutVo.getCanEdit());
                                    mOldData.setDone(mSubitemDetailOutVo.getDone());
                                    mOldData.setEndDate(mSubitemDetailOutVo.getEndDate());
                                    mOldData.setImportance(mSubitemDetailOutVo.getImportance());
                                    mOldData.setImportanceStr(mSubitemDetailOutVo.getImportanceStr());
                                    mOldData.setName(mSubitemDetailOutVo.getName());
                                    mOldData.setProgress(mSubitemDetailOutVo.getProgress());
                                    mOldData.setProgressType(mSubitemDetailOutVo.getProgressType());
                                    mOldData.setStartDate(mSubitemDetailOutVo.getStartDate());
                                    mOldData.setStatus(mSubitemDetailOutVo.getStatus());
                                    mOldData.setTotal(mSubitemDetailOutVo.getTotal());
                                    mOldData.setUnit(mSubitemDetailOutVo.getUnit());

                                    // isEdit is still false at this point, so editSubitemChange
                                    // applies the edit-mode styling before the flag is set.
                                    editSubitemChange();
                                    isEdit = !isEdit;
                                    break;
                                case 1:
                                    // The warning says lower subitems are deleted too. On confirm,
                                    // the delete request is sent, and its 92 reply closes the
                                    // screen.
                                    showDialog("提示", "删除该子项，将会删除下级所有子项，\n请确认是否删除？", new OnDialogClickListener() {
                                        @Override
                                        public void onConfirm(DialogInterface dialog) {
                                            mCommonProtocol.deleteSubitem(SubitemDetailActivity.this, mProjectId, mSubitemId);
                                            showProgressDialog("请稍等……");
                                            dialog.dismiss();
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

    @Override
    public void initData() {
        mSubitemId = getIntent().getStringExtra("subitemId");
        mParentId = getIntent().getStringExtra("parentId");
        mProjectId = getIntent().getLongExtra("projectId",-1);
        cmd = getIntent().getStringExtra("cmd");
        // Default result for the caller; a successful delete replaces it with 808.
        setResult(1285, new Intent());

        mCommonProtocol = new CommonProtocol();
        // The progress dialog shown next is closed by whichever of onHttpSuccess or onHttpError
        // runs.
        mCommonProtocol.getSubitemDetail(this, cmd, mProjectId, mSubitemId);
        showProgressDialog("请稍等……");

    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // The dialog is dismissed first, for every reply code.
        dismissProgressDialog();
        if (88 == what){
            SubitemDetailBean subitemDetailBean = (SubitemDetailBean) msg.obj;
            mSubitemDetailOutVo = subitemDetailBean.getData();
            showDetailUI();
        }

        if (91 == what){
            EmptyBean emptyBean = (EmptyBean) msg.obj;
            // After a successful update, the shown values are written into the detail object, so a
            // later cancel or redraw starts from the saved state. The screen then returns to view
            // mode.
            applySavedValues();

            editSubitemChange();
            isEdit = !isEdit;
        }

        if (89 == what){
            EmptyBean emptyBean = (EmptyBean) msg.obj;
            applySavedValues();

            editSubitemChange();
            isEdit = !isEdit;
        }

        if (92 == what){
            EmptyBean emptyBean = (EmptyBean) msg.obj;
            // 808 signals to the caller that the delete succeeded, replacing the default 1285.
            setResult(808);
            finish();
        }
    }

    @Override
    public void onHttpError(int what, String msg) {
        dismissProgressDialog();
        showErrorToast(msg);
    }

    /**
     * mBrief and mImportance hold the values captured when "完成" was pressed; the other fields are
     * read from the screen.
     */
    private void applySavedValues() {
        mSubitemDetailOutVo.setName(mTvSubitemNameEdit.getText().toString());
        mSubitemDetailOutVo.setStartDate(mTvPrjStartTime.getText().toString());
        mSubitemDetailOutVo.setEndDate(mTvPrjOverTime.getText().toString());
        mSubitemDetailOutVo.setBrief(mBrief);
        mSubitemDetailOutVo.setImportance(mImportance);
        mSubitemDetailOutVo.setImportanceStr(mTvSubitemImportance.getText().toString());
    }

    /**
     * Called on load and on cancel. When canEdit is 0 the right button is hidden, so neither the
     * menu nor saving can be reached.
     */
    private void showDetailUI() {

        if (0 == mSubitemDetailOutVo.getCanEdit()){
            // 不能修改子项删除子项
            mTvRight.setVisibility(View.GONE);
        }

        String name = mSubitemDetailOutVo.getName();
        mBrief = mSubitemDetailOutVo.getBrief();
        String startDate = mSubitemDetailOutVo.getStartDate();
        String endDate = mSubitemDetailOutVo.getEndDate();
        // Progress is shown as a percentage string; for example, 40 becomes "40%".
        mTvSubitemProgress.setText(mSubitemDetailOutVo.getProgress() + "%");
        mImportance = mSubitemDetailOutVo.getImportance();
        String importanceStr = mSubitemDetailOutVo.getImportanceStr();


        mTvSubitemNameEdit.setText(name);
        mTvPrjStartTime.setText(startDate);
        mTvPrjOverTime.setText(endDate);
        mTvSubitemImportance.setText(importanceStr);
        // In view mode importance is drawn in the neutral color; colors by level are applied only
        // in edit mode.
        mTvSubitemImportance.setTextColor(getResources().getColor(R.color.not_edit_text_color));
        // An empty brief shows the "暂无简介" placeholder while mBrief stays empty, which lets
        // isEditTypeUI clear the placeholder again.
        if (!TextUtils.isEmpty(mBrief)) {
            mEdtBrief.setText(mBrief);
        }else{
            mEdtBrief.setText("暂无简介");
        }
    }

    private void getNowDate() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar months start at 0, so one is added to keep mMonth 1-based like the displayed
        // dates.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    @OnClick({R.id.cl_project_name, R.id.cl_project_over_time, R.id.cl_project_start_time})
    public void onViewClicked(View view) {
        // The rows react only in edit mode.
        if (!isEdit) return;
        Intent intent;
        switch (view.getId()) {
            case R.id.cl_project_name:
                intent = new Intent(this, EditSubitemNameActivity.class);
                // The name editor receives the stored name; its reply is handled in
                // onActivityResult.
                intent.putExtra("projectName",mSubitemDetailOutVo.getName());
                startActivityForResult(intent, RESULT_END);
                break;

            case R.id.cl_project_over_time:
                //结束时间
                getNowDate();
                // 默认是系统当前时间
                if (!(TextUtils.isEmpty(mTvPrjOverTime.getText())) && !"请选择结束日期".equals(mTvPrjOverTime.getText().toString())) {
                    // 获取旧数据
                    String date = mTvPrjOverTime.getText().toString();
                    // An existing value is split on "-" into year, month and day, so the picker
                    // opens on the current choice instead of today. This parsing expects three
                    // numeric parts.
                    mYear = Integer.parseInt(date.split("-")[0]);
                    mMonth = Integer.parseInt(date.split("-")[1]);
                    mDay = Integer.parseInt(date.split("-")[2]);
                }
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker reports a 0-based month. After adding one and zero-padding,
                        // month index 2 and day 7 give the suffix "-03-07".
                        int monthOfYear = month + 1;

                        String monthOfYearString = monthOfYear + "";
                        String dayOfMonthString = dayOfMonth + "";
                        if (monthOfYearString.length() == 1) {
                            monthOfYearString = "0" + monthOfYear;
                        }
                        if (dayOfMonthString.length() == 1) {
                            dayOfMonthString = "0" + dayOfMonth;
                        }
                        String time = year + "-" + monthOfYearString + "-" + dayOfMonthString;
                        mTvPrjOverTime.setText(time);
                    }

                    //月份从0开始，所以需要+1
                }, mYear, mMonth - 1, mDay);
                dialog.show();
                break;

            case R.id.cl_project_start_time:
                //开始时间
                getNowDate();
                // 默认是系统当前时间
                if (!(TextUtils.isEmpty(mTvPrjStartTime.getText())) && !"请选择开始日期".equals(mTvPrjStartTime.getText().toString())) {
                    // 获取旧数据
                    String date = mTvPrjStartTime.getText().toString();
                    // Same parsing as for the end date, applied to the start date.
                    mYear = Integer.parseInt(date.split("-")[0]);
                    mMonth = Integer.parseInt(date.split("-")[1]);
                    mDay = Integer.parseInt(date.split("-")[2]);
                }
                DatePickerDialog dialog1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        int monthOfYear = month + 1;

                        String monthOfYearString = monthOfYear + "";
                        String dayOfMonthString = dayOfMonth + "";
                        if (monthOfYearString.length() == 1) {
                            monthOfYearString = "0" + monthOfYear;
                        }
                        if (dayOfMonthString.length() == 1) {
                            dayOfMonthString = "0" + dayOfMonth;
                        }
                        String time = year + "-" + monthOfYearString + "-" + dayOfMonthString;
                        mTvPrjStartTime.setText(time);
                    }

                    //月份从0开始，所以需要+1
                }, mYear, mMonth - 1, mDay);
                dialog1.show();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A closed editor with no data is ignored, and the name is updated only on RESULT_OK.
        if (data == null) return;
        switch (requestCode){
            case RESULT_END:
                if (resultCode == RESULT_OK){
                    mSubitemName = data.getStringExtra("subitemName");
                    mTvSubitemNameEdit.setText(mSubitemName);
                }
                break;
        }
    }

    /**
     * @function 是否可修改子项
     */
    private void editSubitemChange(){
        // isEdit is read before callers flip it: false means edit mode is being entered, and true
        // means view mode is being restored.
        if (isEdit){
            // 显示状态
            isShowTypeUI();
        }else{
            isEditTypeUI();

        }
    }

    /**
     * Edit-mode styling: "完成" and "取消" labels, arrows and stars shown, progress hidden, brief
     * enabled. The brief is cleared when empty, so the placeholder text is not submitted as a
     * brief.
     */
    private void isEditTypeUI() {
        setPageTitle("编辑子项");
        mTvRight.setText("完成");
        mTitlebarTvBackUp.setText("取消");
        mTitlebarTvBackUp.setCompoundDrawables(null, null, null, null);
        mTitlebarTvBackUp.setPadding(Global.dp2px(15), 0, 0, 0);
        mIvArrowOverTime.setVisibility(View.VISIBLE);
        mIvArrowStartTime.setVisibility(View.VISIBLE);
        mTvImportanceStar.setVisibility(View.VISIBLE);
        mTvPrjectStartTimeStar.setVisibility(View.VISIBLE);
        mTvPrjectOverTimeStar.setVisibility(View.VISIBLE);
        mTvSubitemNameTitleStar.setVisibility(View.VISIBLE);
        mClSubitemProgress.setVisibility(View.GONE);
        mEdtBrief.setEnabled(true);
        if (TextUtils.isEmpty(mBrief)) {
            mEdtBrief.setText("");
            mEdtBrief.setHint("请输入子项简介，不超过100字");
        }
        mTvSubitemNameEdit.setTextColor(getResources().getColor(R.color.new_text_color));
        mTvPrjStartTime.setTextColor(getResources().getColor(R.color.new_text_color));
        mTvPrjOverTime.setTextColor(getResources().getColor(R.color.new_text_color));
        // Same level-to-color mapping as in the importance picker.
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
        mTvSubitemProgress.setTextColor(getResources().getColor(R.color.colorPrimary));
        mEdtBrief.setTextColor(getResources().getColor(R.color.new_text_color));
    }

    private void isShowTypeUI() {
        setPageTitle("子项详情");
        mTvRight.setText("更多");
        mTitlebarTvBackUp.setText("");

        // setCompoundDrawables draws nothing without bounds, so the chevron gets its intrinsic
        // size first.
        Drawable drawableLeft = getResources().getDrawable(R.drawable.ic_chevron_left_white_22dp);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        mTitlebarTvBackUp.setCompoundDrawables(drawableLeft, null, null, null);
        mTitlebarTvBackUp.setPadding(0, 0, 0, 0);
        mIvArrowOverTime.setVisibility(View.GONE);
        mIvArrowStartTime.setVisibility(View.GONE);
        mTvImportanceStar.setVisibility(View.GONE);
        mTvPrjectStartTimeStar.setVisibility(View.GONE);
        mTvPrjectOverTimeStar.setVisibility(View.GONE);

        mTvSubitemNameTitleStar.setVisibility(View.GONE);
        // The progress row is shown in view mode only when cmd is not "end".
        if ("end".equals(cmd)){
            mClSubitemProgress.setVisibility(View.GONE);
        }else{
            mClSubitemProgress.setVisibility(View.VISIBLE);
        }
        mEdtBrief.setEnabled(false);
        if (TextUtils.isEmpty(mBrief)) {
            mEdtBrief.setText("暂无简介");
        }
        mTvSubitemNameEdit.setTextColor(getResources().getColor(R.color.not_edit_text_color));
        mTvPrjStartTime.setTextColor(getResources().getColor(R.color.not_edit_text_color));
        mTvPrjOverTime.setTextColor(getResources().getColor(R.color.not_edit_text_color));
        mTvSubitemImportance.setTextColor(getResources().getColor(R.color.not_edit_text_color));
        mTvSubitemProgress.setTextColor(getResources().getColor(R.color.not_edit_text_color));
        mEdtBrief.setTextColor(getResources().getColor(R.color.not_edit_text_color));
    }

    /**
     * Forwards to the inherited showSelectionDialog, with the list and title passed in the
     * opposite order.
     */
    private void showSelecterDialog(Context context,String title,String[] list,AdapterView.OnItemClickListener clickListener) {
        showSelectionDialog(list,title,clickListener);
    }

}
