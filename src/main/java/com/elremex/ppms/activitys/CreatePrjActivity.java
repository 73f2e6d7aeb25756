/*
 * Collects a new project's name, category, dates, description, optional stage template, update
 * interval and member roles, validates them, and sends them through CommonProtocol.createProject.
 * View fields are filled by the companion binding class, which also routes the submit and edit
 * clicks to onViewClicked. Template data requested in initData arrives in onHttpSuccess and fills
 * the stage spinner for the selected category. Member roles arrive as a MemberRoleEvent over
 * EventBus, and submission is refused until one has arrived. The task 9 success posts an
 * UpdataEvent and closes the screen, while any HTTP error shows a toast and drops the progress
 * dialog.
 */
package com.elremex.ppms.activitys;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.MemberRoleEvent;
import com.elremex.ppms.bean.ProjectBean;
import com.elremex.ppms.bean.TmplsBean;
import com.elremex.ppms.bean.UpdataEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.dialog.OpenStencilDialog;
import com.elremex.ppms.view.FourSelectText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreatePrjActivity extends BaseActivity {
    /**
     * Flag copied from the latest MemberRoleEvent and forwarded unchanged to createProject.
     */
    private boolean mCraetePrjlist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistration in onDestroy; while registered,
        // onMemberEvent receives member-role results.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching an activity that has been destroyed.
        EventBus.getDefault().unregister(this);

    }

    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvProjectStencil;
    ImageView mIvRight;
    TextView mTvRight;
    TextView mTvStart;
    TextView mTvDay;
    EditText mEdtPrjName;
    Spinner mSpPrjSort;
    EditText mEdtPrjStartTime;
    EditText mEdtPrjOverTime;
    EditText mEdtPrjSynopsis;
    Switch mSwPrjStage;
    Spinner mSpPrjWorkSelect;
    TextView mTvArrow;
    Switch mSwUpdata;
    FourSelectText mFourSt;
    EditText mEdtUnit;
    Spinner mSpUnit;
    LinearLayout mLl;
    /**
     * Template list from the server; it is null until the task 45 response, and the category
     * spinner listener does nothing while it is null.
     */
    private TmplsBean mTmplsBean;
    EditText mEdtFather;
    Button mSubmit;
    RelativeLayout mRlTitlebar;
    TextView mTvStart2;
    TextView mTv2;
    TextView mTvStart3;
    TextView mTv3;
    TextView mTv4;
    TextView mTv10;
    TextView mTv5;
    TextView mTv7;
    TextView mTv8;
    TextView mTvEdit;
    TextView mTvStart5;
    TextView mTv9;
    /**
     * Member ids grouped per role, parallel to mMemberRoleNames; both stay null until a
     * MemberRoleEvent arrives, and submission is blocked until then.
     */
    private List<List<Integer>> mRoleMembersList;
    private List<String> mMemberRoleNames;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The dialog is shown before validation, so every early return below must dismiss
                // it.
                showProgressDialog("正在创建中，请稍后……");
                String prjname = mEdtPrjName.getText().toString();
                String startime = mEdtPrjStartTime.getText().toString();
                String overtime = mEdtPrjOverTime.getText().toString();
                String father = mEdtFather.getText().toString();
                String synopsis = mEdtPrjSynopsis.getText().toString();
                int updataday = 0;
                // Spinner positions are zero-based while the category sent is one-based, so the
                // first entry is sent as 1.
                int prjsort = mSpPrjSort.getSelectedItemPosition() + 1;
                if (TextUtils.isEmpty(prjname)) {
                    showToast("项目名称不得为空");
                    dismissProgressDialog();
                    return;
                }
                // Names longer than 32 characters are rejected here.
                if (prjname.length() > 32) {
                    showToast("项目名称限制长度为2到32");
                    dismissProgressDialog();
                    return;
                }
                if (TextUtils.isEmpty(startime)) {
                    showToast("项目开始时间不可为空");
                    dismissProgressDialog();
                    return;
                }
                // The end date is optional; when it is present, checkDate must report the start
                // strictly before the end, so equal dates and text that fails to parse are both
                // rejected.
                if (!TextUtils.isEmpty(overtime)) {
                    if (false == checkDate(startime, overtime)) {
                        showToast("项目结束时间不可多于开始时间");
                        dismissProgressDialog();
                        return;
                    }
                }

                // updataday stays 0 when the switch is off or when the selector returns a value
                // outside 1..4.
                if (mSwUpdata.isChecked()) {
                    switch (mFourSt.getSelectNum()) {
                        case 1:
                            updataday = 1;
                            break;
                        case 2:
                            updataday = 7;
                            break;
                        case 3:
                            updataday = 30;
                            break;
                        // Custom interval: a count from mEdtUnit scaled by mSpUnit. For example
                        // "3" with position 1 gives 3 × 7 = 21, with position 2 it gives 90, and
                        // position 0 keeps 3.
                        case 4:
                            if (TextUtils.isEmpty(mEdtUnit.getText())) {
                                showToast("请输入自定义数量与单位");
                                dismissProgressDialog();
                                return;
                            }
                            // A non-numeric entry takes the same toast path as an empty one.
                            try {
                                updataday = Integer.parseInt(mEdtUnit.getText().toString());
                            } catch (NumberFormatException e) {
                                showToast("请输入自定义数量与单位");
                                dismissProgressDialog();
                                return;
                            }
                            switch (mSpUnit.getSelectedItemPosition()) {
                                case 0:
                                    break;
                                case 1:
                                    updataday = updataday * 7;
                                    break;
                                case 2:
                                    updataday = updataday * 30;
                                    break;
                                // Any unit position other than 0..2 resets the interval to 0.
                                default:
                                    updataday = 0;
                                    break;
                            }
                            break;

                    }
                }
                // The template position is also sent one-based, but only when the stage switch is
                // on; otherwise 0 is sent.
                int stencilid = mSpPrjWorkSelect.getSelectedItemPosition() + 1;
                int project_stencil_id;
                if (mSwPrjStage.isChecked()) {
                    project_stencil_id = stencilid;
                } else {
                    project_stencil_id = 0;
                }
                // Member data comes only from onMemberEvent; without it the user is told to open
                // the member editor first.
                if (mRoleMembersList == null || mMemberRoleNames == null) {
                    showToast("请点击编辑按钮对成员进行编辑");
                    dismissProgressDialog();
                    return;
                }
                // The result comes back asynchronously through onHttpSuccess or onHttpError, both
                // of which dismiss the progress dialog.
                new CommonProtocol().createProject(this, prjname, prjsort, startime, overtime, father, synopsis, project_stencil_id
                        , updataday, mCraetePrjlist, mMemberRoleNames, mRoleMembersList);


                break;
            case R.id.tv_edit:
                Intent intent = new Intent(this, AddMemberActivity.class);


                // mEvent is null until the first MemberRoleEvent arrives; after that, the last one
                // received is handed to AddMemberActivity with the intent.
                if (mEvent != null) {
                    intent.putExtra("event", mEvent);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Last MemberRoleEvent received, kept whole so it can be passed back to AddMemberActivity.
     */
    private MemberRoleEvent mEvent;

    /**
     * Delivered on the main thread, so the fields it sets are read by onViewClicked on the same
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberEvent(MemberRoleEvent event) {
        mEvent = event;
        mRoleMembersList = event.getRoleMembersList();
        mMemberRoleNames = event.getMemberRoleNames();
        mCraetePrjlist = event.isCraetePrjlist();
    }

    //判断第一个日期是否早于第二个日期
    public boolean checkDate(String firsttime, String secondtime) {
        // Stays false on a ParseException, so an unparsable date reads as not earlier.
        boolean flag = false;
        try {
            Calendar c1 = Calendar.getInstance();
            // Numeric fields ignore the pattern width when parsing, so the unpadded month and day
            // written by the date pickers still parse.
            c1.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(firsttime));
            Calendar c2 = Calendar.getInstance();
            c2.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(secondtime));
            // The comparison is strict, so the same day on both sides returns false.
            if (c1.getTimeInMillis() < c2.getTimeInMillis()) {
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_prj;
    }

    @Override
    public void initView() {
        setPageTitle("新建项目");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The custom interval row starts hidden; the update switch and selector listeners show it
        // only when the switch is on and option 4 is chosen.
        mLl.setVisibility(View.GONE);
        mSpPrjSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This can run before templates have loaded; onHttpSuccess re-invokes this
                // listener after task 45 to fill the spinner then.
                if (mTmplsBean == null) {
                    return;
                }
                if (mTmplsBean.getData().size() == 0) {
                    return;
                }
                List<String> tmplsBeanList = new ArrayList<>();

                for (TmplsBean.DataBean dataBean : mTmplsBean.getData()) {
                    // Template types are one-based, matching position + 1; a category with no
                    // templates yields an empty adapter.
                    if (dataBean.getTypeNum() == position + 1) {
                        tmplsBeanList.add(dataBean.getName());
                    }
                }


                String[] pps = new String[tmplsBeanList.size()];
                pps = tmplsBeanList.toArray(pps);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreatePrjActivity.this,
                        R.layout.view_simple_spinner_item, pps);

                mSpPrjWorkSelect.setAdapter(adapter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //************************************************开始日期选择控件***********************************************
        mEdtPrjStartTime.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The picker opens on finger lift; returning false leaves the event unconsumed, so
                // default touch handling still runs.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onClick(v);
                }
                return false;
            }

            // Not an override; this is a helper called from onTouch.
            public void onClick(View v) {
                // 获取当前时间
                getNowDate();
                // 生成一个DatePickerDialog对象，并显示。
                if (!TextUtils.isEmpty(mEdtPrjStartTime.getText())) {
                    // Reopening starts from the field's current value, split on "-" into year,
                    // month and day, with the month one-based like getNowDate's.
                    String cachedate = mEdtPrjStartTime.getText().toString();
                    mYear = Integer.parseInt(cachedate.split("-")[0]);
                    mMonth = Integer.parseInt(cachedate.split("-")[1]);
                    mDay = Integer.parseInt(cachedate.split("-")[2]);
                }
                // DatePickerDialog and onDateSet use zero-based months, so mMonth - 1 goes in and
                // monthOfYear + 1 comes out.
                DatePickerDialog dialog = new DatePickerDialog(CreatePrjActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(
                                    DatePicker view,
                                    int year,
                                    int monthOfYear,
                                    int dayOfMonth) {
                                // Written without zero padding, for example month index 2 and day
                                // 5 give year-3-5.
                                mEdtPrjStartTime.setText(year + "-" + (monthOfYear + 1) + "-"
                                        + dayOfMonth);
                            }
                        }, mYear, mMonth - 1, mDay);
                dialog.show();
            }
        });
        // TYPE_NULL keeps the soft keyboard from editing the field, so its text comes from the
        // picker.
        mEdtPrjStartTime.setInputType(InputType.TYPE_NULL);


        // Same picker flow as the start field, writing to the end-date field.
        mEdtPrjOverTime.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onClick(v);
                }
                return false;
            }

            public void onClick(View v) {
                // 获取当前时间
                getNowDate();
                // 生成一个DatePickerDialog对象，并显示。
                if (!TextUtils.isEmpty(mEdtPrjOverTime.getText())) {
                    String cachedate = mEdtPrjOverTime.getText().toString();
                    mYear = Integer.parseInt(cachedate.split("-")[0]);
                    mMonth = Integer.parseInt(cachedate.split("-")[1]);
                    mDay = Integer.parseInt(cachedate.split("-")[2]);
                }

                DatePickerDialog dialog = new DatePickerDialog(CreatePrjActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(
                                    DatePicker view,
                                    int year,
                                    int monthOfYear,
                                    int dayOfMonth) {
                                mEdtPrjOverTime.setText(year + "-" + (monthOfYear + 1) + "-"
                                        + dayOfMonth);
                            }
                        }, mYear, mMonth - 1, mDay);
                dialog.show();
            }
        });
        mEdtPrjOverTime.setInputType(InputType.TYPE_NULL);

    }

    /**
     * Picker seed values shared by both date fields; mMonth holds a one-based month.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private String mStartDate;
    private String mEndDate;

    private void getNowDate() {
        // 获取当前时间
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; adding 1 matches the split text and the mMonth - 1 passed
        // to the picker.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void initListener() {
        //项目模版
        mIvProjectStencil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the dialog and opens StencilSettingActivity; the content
                // string is not used here.
                new OpenStencilDialog(CreatePrjActivity.this, R.style.dialog, "是否前往查看项目模版", new OpenStencilDialog.OnCreateListener() {
                    @Override
                    public void onClick(Dialog dialog, String content) {
                        dialog.dismiss();
                        startActivity(new Intent(CreatePrjActivity.this, StencilSettingActivity.class));
                    }
                }).show();
            }
        });
        //设置项目阶段
        mSwPrjStage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off hides the template spinner, and onViewClicked then sends
                // 0 for the template.
                if (isChecked == true) {
                    mSpPrjWorkSelect.setVisibility(View.VISIBLE);
                    mTvArrow.setVisibility(View.VISIBLE);
                } else {
                    mSpPrjWorkSelect.setVisibility(View.GONE);
                    mTvArrow.setVisibility(View.GONE);
                }
            }
        });
        // Default unit position 0, which onViewClicked treats as days.
        mSpUnit.setSelection(0);
        //自动更新天数选项
        mSwUpdata.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    mFourSt.setVisibility(View.VISIBLE);
                    // Restores the custom row if option 4 was already chosen before the switch was
                    // turned off.
                    if (mFourSt.getSelectNum() == 4) {
                        mLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    mFourSt.setVisibility(View.GONE);
                    mLl.setVisibility(View.GONE);
                }
            }
        });
        mFourSt.setOnSelectListener(new FourSelectText.OnSelectListener() {
            @Override
            public void onSelect(int selnum) {
                // Only option 4 needs a count and a unit.
                if (selnum == 4) {
                    mLl.setVisibility(View.VISIBLE);
                } else {
                    mLl.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The response arrives in onHttpSuccess with task type 45.
        new CommonProtocol().getTmpls(this);
    }

    @Override
    public void onHttpSuccess(int taskType, Message msg) {
        // Task 9 branch: posts an UpdataEvent with message 0 for other EventBus subscribers, drops
        // the progress dialog and closes the screen.
        if (taskType == 9) {
            //项目创建成功
            ProjectBean projectBean = (ProjectBean) msg.obj;
            //发送更新事件
            UpdataEvent updataEvent = new UpdataEvent();
            updataEvent.setMsg(0);
            EventBus.getDefault().post(updataEvent);
            dismissProgressDialog();
            finish();
        }
        if (taskType == 45) {
            //项目模板
            mTmplsBean = (TmplsBean) msg.obj;
            // Re-runs the category listener by hand with the current selection, so the template
            // spinner fills once data exists; that listener ignores the null view argument.
            if (mSpPrjSort.getOnItemSelectedListener() != null) {
                mSpPrjSort.getOnItemSelectedListener().onItemSelected(mSpPrjSort, null,
                        mSpPrjSort.getSelectedItemPosition(), mSpPrjSort.getSelectedItemId());
            }
            dismissProgressDialog();
        }
    }

    @Override
    public void onHttpError(int taskType, String errorMsg) {
        // Applies to every task type, including the template load.
        showErrorToast(errorMsg);
        dismissProgressDialog();
    }

    public void getData() {

    }
}
