/*
 * Collects the fields of a new project on one screen and sends them through
 * CommonProtocol.addProject. Child screens for type, category and template, members, client and
 * more settings return their choices through onActivityResult, which writes them into one
 * AddProjectInVo. The edited name goes only to a text view and is copied into that object at
 * submit. Start and end dates come from two DatePickerDialogs that share the mYear/mMonth/mDay
 * fields. onViewClicked validates the name, brief, dates and members before sending, and isClick
 * blocks a second send until onHttpError clears it; a success response tagged 82 posts an
 * UpdataEvent carrying 0 on EventBus and closes the screen.
 */
package com.elremex.ppms.activitys;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddProjectInVo;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.UpdataEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Const;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class New_CreateNewProjectActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult; onActivityResult matches each returned
     * result against them, and RESULT_EDIT_NAME (170) plays the same role for the name editor.
     */
    public static final int REQUEST_CATEGORY = 1;
    public static final int REQUEST_MEMBER = 2;
    public static final int REQUEST_CLIENT = 3;
    public static final int REQUEST_MORE = 4;
    public static final int REQUEST_TYPE = 5;
    private static final int RESULT_EDIT_NAME = 170;
    Button mBtnSubmit;
    RelativeLayout mRlTitlebar;
    ImageView mIvLeft;
    TextView mTitlebarTvBackUp;
    TextView mTvTitleMain;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    LinearLayout mLl1;
    LinearLayout mLl2;
    ConstraintLayout mClPrjectClient;
    TextView mTvPrjectClient;
    TextView mTvPrjectMember;
    TextView mTvPrjectName;
    TextView mTvPrjectCategory;
    TextView mTvPrjectStartTime;
    TextView mTvPrjectOverTime;
    EditText mEdtBrief;
    EditText mEdtSearch;
    ConstraintLayout mClMoreSetting;
    TextView mTvMoreSetting;
    ConstraintLayout mClProjectMember;
    TextView mTvTitlePrjBrief;
    TextView mTvTitleMember;
    ConstraintLayout mClProjectCategory;
    ConstraintLayout mClProjectStartTime;
    ConstraintLayout mClProjectOverTime;
    TextView mTextView9;
    TextView mTvPrjName;
    ConstraintLayout mClProjectName;
    TextView mTvPrjType;
    ConstraintLayout mClProjectType;
    TextView mTvProjectTypeTitle;
    TextView mTvProjectType;
    TextView mTvPrjStartTime;
    TextView mTvPrjOverTime;
    TextView mTvPrjModelName;
    /**
     * Year, 1-based month and day shared by both date dialogs; getNowDate resets them to today and
     * an earlier choice then overrides them, so each dialog opens on its last value or on today.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Type id and name for the type row; they start from the Const defaults in initData and are
     * replaced by the type picker's result.
     */
    private String mDefultTypeId;
    private String mDefultTypeName;
    /**
     * Set once a submission passes validation and is sent; while it is true, further submit taps
     * return early, and only onHttpError clears it because success finishes the activity.
     */
    boolean isClick = false;
    /**
     * Request object that accumulates the choices on this screen; it is created in initData and
     * replaced wholesale by the more-settings result.
     */
    private AddProjectInVo mAddProjectInVo;
    /**
     * Last category and template ids and names returned by the category picker; the ids are also
     * copied into mAddProjectInVo.
     */
    private String mMajorId;
    private String mTmplId;
    private String mTypeName;
    private String mTmplName;


    @Override
    public void initView() {
        setPageTitle("新建项目");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        // Shows the default type name, which stays null until initData has run.
        mTvProjectType.setText(mDefultTypeName);
    }


    @Override
    public void initListener() {

        // The listener returns false so the touch is not consumed, and its local onClick runs only
        // when the finger lifts (ACTION_UP), not on down or move events.
        mClProjectOverTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_UP){
                    onClick(v);
                }
                return false;
            }
            public void onClick(View v){
                selectOverTime();
            }
        });

        // The start-date row opens a dialog prefilled with today or with the start date chosen
        // before.
        mClProjectStartTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                    onClick(view);
                }
                return false;
            }
            public void onClick(View v){
                getNowDate();

                //如果用户选择过开始时间，则弹框回填开始时间
                if(!TextUtils.isEmpty(mTvPrjStartTime.getText())&&!"请选择开始日期".equals(mTvPrjStartTime.getText().toString())){
                    String time = mTvPrjStartTime.getText().toString();
                    mYear = Integer.parseInt(time.split("-")[0]);
                    mMonth = Integer.parseInt(time.split("-")[1]);
                    mDay = Integer.parseInt(time.split("-")[2]);
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(New_CreateNewProjectActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, so +1 stores a calendar month: choosing
                        // March gives month 2, written as 3, and no zero padding is added.
                        String selectTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                        mTvPrjStartTime.setText(selectTime);
                        mTvPrjStartTime.setTextColor(getResources().getColor(R.color.new_text_color));
                        // The date is stored in the request right away; the text view only
                        // displays it.
                        mAddProjectInVo.setStartDate(selectTime);
                        //尚未设置结束时间时，直接弹出结束时间弹框
                        if(mAddProjectInVo.getEndDate()==null||mAddProjectInVo.getEndDate().length()==0){
                            Global.showToast("设置结束时间");
                            selectOverTime();
                        }

                    }
                }, mYear, mMonth - 1, mDay);
                datePickerDialog.show();
            }

        });
    }

    /**
     * Opens the end-date dialog, reached from the end-date row or chained after a start date is
     * picked; it overwrites the shared date fields, so values left by the start dialog are
     * discarded.
     */
    private void selectOverTime() {
        getNowDate();


        //如果用户选择过结束时间，则弹框回填结束时间
        if(!TextUtils.isEmpty(mTvPrjOverTime.getText())&&!"请选择结束日期".equals(mTvPrjOverTime.getText().toString())){
            String time = mTvPrjOverTime.getText().toString();
            mYear = Integer.parseInt(time.split("-")[0]);
            mMonth = Integer.parseInt(time.split("-")[1]);
            mDay = Integer.parseInt(time.split("-")[2]);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(New_CreateNewProjectActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String selectTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                mTvPrjOverTime.setText(selectTime);
                mTvPrjOverTime.setTextColor(getResources().getColor(R.color.new_text_color));
                // No order check runs here, so an end date before the start is caught only by
                // checkDate at submit.
                mAddProjectInVo.setEndDate(selectTime);
            }
        }, mYear, mMonth - 1, mDay);
        datePickerDialog.show();
    }

    @Override
    public void initData() {
        // The default type id is placed in the request so a project can be submitted without
        // visiting the type picker.
        mDefultTypeId = Const.getDefultTypeId();
        mDefultTypeName = Const.getDefultTypeName();
        mAddProjectInVo = new AddProjectInVo();
        mAddProjectInVo.setTypeId(mDefultTypeId);
    }

    private void getNowDate() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; adding 1 keeps mMonth 1-based like the parsed text, so
        // January's 0 becomes 1.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_prj_new;
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // Only the response tagged 82 is handled; other codes fall through without action.
        switch (what) {
            case 82:
                EmptyBean bean = (EmptyBean) msg.obj;
                showSuccessToast("创建成功");
                // The event carries message 0 and is posted to EventBus subscribers before the
                // screen closes.
                UpdataEvent event = new UpdataEvent();
                event.setMsg(0);
                EventBus.getDefault().post(event);
                dismissProgressDialog();
                // isClick is not reset here because the activity finishes.
                finish();

                break;

        }
    }


    @Override
    public void onHttpError(int what, String msg) {
        // The progress dialog is dismissed for every error code, while only code 82 clears
        // isClick, so the user can submit again after the error toast.
        dismissProgressDialog();
        switch (what){
            case 82:
                isClick = false;
                showErrorToast(msg);
                break;

        }
    }

    /**
     * Dispatches taps by view id: the submit button validates and sends, and each other row opens
     * a child screen whose result comes back in onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The name is read from the displayed text, which only the name editor's result
                // sets, and it goes into the request only after every check passes.
                String projectName = mTvPrjName.getText().toString();
                //判断项目名称是否合法
                if (TextUtils.isEmpty(projectName)) {
                    showToast("请输入项目名称");
                    return;
                }
                // Accepted names are 2 to 128 characters inclusive; a 1-character name fails the
                // lower bound.
                if (projectName.length() > 128) {
                    showToast("项目名称长度不能超过128");
                    return;
                }
                if (projectName.length() < 2) {
                    showToast("项目名称长度不能低于2");
                    return;
                }


                // The brief defaults to empty and may be left empty, but it may not exceed 200
                // characters.
                String briefMsg = "";
                if (mEdtBrief.getText() != null) {
                    briefMsg = mEdtBrief.getText().toString();
                }
                if (briefMsg.length() > 200) {
                    showToast("项目简介不能超过200个字");
                    return;
                }

                // If either id is missing, both are overwritten with fixed values, so a
                // half-filled pair is never sent as it is.
                if (TextUtils.isEmpty(mAddProjectInVo.getTmplId()) || TextUtils.isEmpty(mAddProjectInVo.getMajorId())) {
                    mAddProjectInVo.setMajorId("20");
                    mAddProjectInVo.setTmplId("11");
                }

                //判断项目日期

                if (TextUtils.isEmpty(mAddProjectInVo.getStartDate())) {
                    showToast("请选择开始日期");
                    return;

                }

                if (TextUtils.isEmpty(mAddProjectInVo.getEndDate())) {
                    showToast("请选择结束日期");
                    return;
                }

                // A start and end on the same day fail, because checkDate needs a strictly earlier
                // start; an unparsable date also fails here.
                if (!checkDate(mAddProjectInVo.getStartDate(), mAddProjectInVo.getEndDate())) {
                    showToast("开始日期不可晚于结束日期");
                    return;
                }
                //判断项目成员和角色是否为空
                if (mAddProjectInVo.getProjManagerInVo() == null || mAddProjectInVo.getProjRoleMemberInVos() == null) {
                    showToast("项目角色和成员不能为空");
                    return;
                }
                //判断是否已经提交了项目
                if (isClick) {
                    return;
                }
                showProgressDialog("请稍等……");
                isClick = !isClick;
                // Without a chosen client, a placeholder client with empty role and user lists and
                // a fixed name is sent instead of null.
                if (mAddProjectInVo.getClientMemberInVo() == null) {
                    AddProjectInVo.ClientMemberInVoBean clientMemberInVoBean = new AddProjectInVo.ClientMemberInVoBean();
                    List<AddProjectInVo.ClientMemberInVoBean.ProjRoleLkmInVosBean> projRoleLkmInVos = new ArrayList<>();
                    List<AddProjectInVo.ClientMemberInVoBean.UcSimpleExtVosBean> ucSimpleExtVos = new ArrayList<>();
                    clientMemberInVoBean.setProjRoleLkmInVos(projRoleLkmInVos);
                    clientMemberInVoBean.setUcSimpleExtVos(ucSimpleExtVos);
                    clientMemberInVoBean.setName("暂未设置");
                    mAddProjectInVo.setClientMemberInVo(clientMemberInVoBean);
                }
                mAddProjectInVo.setName(projectName);
                mAddProjectInVo.setBrief(briefMsg);
                // A scale of -1 is sent as 0; any other value goes through unchanged.
                if (mAddProjectInVo.getEngScale() == -1) {
                    mAddProjectInVo.setEngScale(0);
                }
                new CommonProtocol().addProject(this, mAddProjectInVo);
                break;
            case R.id.cl_more_setting:
                Intent intent0 = new Intent(this, MoreSettingActivity.class);
                // The whole current request is sent, and the more-settings screen returns one
                // under the same key, which replaces mAddProjectInVo.
                intent0.putExtra("data", mAddProjectInVo);
                startActivityForResult(intent0, REQUEST_MORE);
                break;
            case R.id.cl_project_type:
                Intent intent1 = new Intent(this, ProjectTypeSelectActivity.class);
                if (mAddProjectInVo != null) {
                    intent1.putExtra("typeId", mAddProjectInVo.getTypeId());
                }
                startActivityForResult(intent1, REQUEST_TYPE);
                break;
            case R.id.cl_project_member:
                // The current manager and role list are passed, possibly null on a first visit;
                // the list is cast to Serializable to fit into the Intent.
                Intent intent2 = new Intent(this, CreateMemberActivity.class);
                AddProjectInVo.ProjManagerInVoBean projManagerInVo = mAddProjectInVo.getProjManagerInVo();
                List<AddProjectInVo.ProjRoleMemberInVosBean> roleMemberInVos = mAddProjectInVo.getProjRoleMemberInVos();
                intent2.putExtra("manager", projManagerInVo);
                intent2.putExtra("roleMember", (Serializable) roleMemberInVos);
                startActivityForResult(intent2, REQUEST_MEMBER);
                break;
            case R.id.cl_project_category:
                Intent intent3 = new Intent(this, ProjectCategoryActivity.class);
                if (mAddProjectInVo != null) {
                    String majorId = mAddProjectInVo.getMajorId();
                    String tmplId = mAddProjectInVo.getTmplId();
                    // Missing ids are passed as empty strings rather than null.
                    intent3.putExtra("majorId", TextUtils.isEmpty(majorId) ? "" : majorId);
                    intent3.putExtra("tmplId", TextUtils.isEmpty(tmplId) ? "" : tmplId);
                }
                startActivityForResult(intent3, REQUEST_CATEGORY);
                break;
            case R.id.cl_prject_client:
                Intent intent4 = new Intent(this, ClientMsgActivity.class);
                AddProjectInVo.ClientMemberInVoBean clientMemberInVo = mAddProjectInVo.getClientMemberInVo();
                intent4.putExtra("client", clientMemberInVo);
                startActivityForResult(intent4, REQUEST_CLIENT);
                break;
            case R.id.cl_project_name:
                Intent intent5=new Intent(this,EditProjectNameActivity.class);
                String projectName1 = mTvPrjName.getText()==null?"":mTvPrjName.getText().toString();
                intent5.putExtra("projectName",projectName1);
                // RESULT_EDIT_NAME serves as the request code, and the new name comes back in
                // onActivityResult.
                startActivityForResult(intent5,RESULT_EDIT_NAME);
                break;
        }
    }

    /**
     * @param strDateBegin 开始日期
     * @param strDateEnd   结束日期
     * @return true: 开始日期早于结束日期, false: 否则或日期无法解析
     */
    public boolean checkDate(String strDateBegin, String strDateEnd) {
        try {
            Calendar beginCalendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            beginCalendar.setTime(sdf.parse(strDateBegin));

            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(sdf.parse(strDateEnd));

            // Parsed dates carry no time of day, so a start and end on the same day give equal
            // millis and return false, while a start one day earlier returns true.
            return beginCalendar.getTimeInMillis() < endCalendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that arrives without an Intent, such as a cancelled screen that sets none, is
        // ignored before a request code is checked.
        if (data == null) {
            return;
        }
        if (REQUEST_TYPE == requestCode && RESULT_OK == resultCode) {
            // The chosen type id goes into the request and its name to the type row, replacing the
            // Const defaults.
            mDefultTypeId = data.getStringExtra("typeId");
            mAddProjectInVo.setTypeId(mDefultTypeId);
            mDefultTypeName = data.getStringExtra("typeName");
            mTvProjectType.setText(mDefultTypeName);
        }
        if (REQUEST_MORE == requestCode && RESULT_OK == resultCode) {
            AddProjectInVo data1 = (AddProjectInVo) data.getSerializableExtra("data");
            // The whole request is replaced by the returned copy, so dates, members and ids chosen
            // earlier survive only if that copy carries them.
            mAddProjectInVo = data1;
        }
        if (REQUEST_CATEGORY == requestCode && RESULT_OK == resultCode) {
            mMajorId = data.getStringExtra("majorId");
            mTmplId = data.getStringExtra("tmplId");
            // Once both ids are non-empty, submit no longer substitutes its fixed defaults.
            mAddProjectInVo.setTmplId(mTmplId);
            mAddProjectInVo.setMajorId(mMajorId);
            mTypeName = data.getStringExtra("name");
            mTmplName = data.getStringExtra("tmplName");
            mTvPrjType.setText(mTypeName);
            mTvPrjModelName.setText(mTmplName);
            mTvPrjType.setTextColor(getResources().getColor(R.color.new_text_color));
            mTvPrjModelName.setTextColor(getResources().getColor(R.color.new_text_color));
        }
        if (REQUEST_MEMBER == requestCode && RESULT_OK == resultCode) {
            AddProjectInVo.ProjManagerInVoBean projManagerInVo = (AddProjectInVo.ProjManagerInVoBean) data.getSerializableExtra("projManagerInVo");
            List<AddProjectInVo.ProjRoleMemberInVosBean> roleMemberInfo = (List<AddProjectInVo.ProjRoleMemberInVosBean>) data.getSerializableExtra("projRoleMemberInVos");
            // The manager and role list are stored as returned, and submit later needs both to be
            // non-null.
            mAddProjectInVo.setProjManagerInVo(projManagerInVo);
            mAddProjectInVo.setProjRoleMemberInVos(roleMemberInfo);
        }
        if (REQUEST_CLIENT == requestCode && RESULT_OK == resultCode) {
            AddProjectInVo.ClientMemberInVoBean bean = (AddProjectInVo.ClientMemberInVoBean) data.getSerializableExtra("ClientMemberInVoBean");
            // The returned client replaces any earlier one; if it is null, submit builds the
            // placeholder instead.
            mAddProjectInVo.setClientMemberInVo(bean);
        }
        if(RESULT_EDIT_NAME==requestCode&&RESULT_OK==resultCode){
            String projectName = data.getStringExtra("projectName");
            // Only the text view is updated, and submit reads the name from it.
            mTvPrjName.setText(projectName);
        }

    }

}
