/*
 * Screen for editing one project's information. initData reads projectId from the launching Intent
 * and requests the current values, and onHttpSuccess fills the form and maps the stored reminder
 * interval onto the switch, the four-way selector and the custom number-plus-unit row. The Done
 * button turns the form back into an end date, a chargeMan text, a remark and a reminder day count
 * for CommonProtocol.modifyProjectInfo. The reminder widgets share visibility rules: the selector
 * shows only while the switch is on, and the custom row only when the selector is on option 4.
 * After a successful save an UpdataEvent is posted on EventBus and the screen closes.
 */
package com.elremex.ppms.activitys;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.PrjInfoBean;
import com.elremex.ppms.bean.UpdataEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.view.FourSelectText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class EditPrjActivity extends BaseActivity {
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
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.edt_prj_name)
    EditText mEdtPrjName;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.edt_prj_sort)
    EditText mEdtPrjSort;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.edt_prj_start_time)
    EditText mEdtPrjStartTime;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.edt_prj_over_time)
    EditText mEdtPrjOverTime;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.edt_father_name)
    EditText mEdtFatherName;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.edt_prj_synopsis)
    EditText mEdtPrjSynopsis;
    @BindView(R.id.tv9)
    TextView mTv9;
    @BindView(R.id.four_st)
    FourSelectText mFourSt;
    @BindView(R.id.edt_unit)
    EditText mEdtUnit;
    @BindView(R.id.sp_unit)
    Spinner mSpUnit;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.sw_updata)
    Switch mSwUpdata;

    int mYear;//获取年份
    /**
     * Holds the month 1-based, as a person reads it. It is lowered by one only when handed to
     * DatePickerDialog, whose months start at zero.
     */
    int mMonth;//获取月份
    int mDay;//获取天数
    /**
     * Project id from the Intent extra projectId, or -1 when the extra is absent. It is sent with
     * both the load request and the save request.
     */
    private int mProjectId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_prj_info;
    }

    @Override
    public void initView() {
        setPageTitle("项目信息");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
        // Option 4 is the custom interval, so only it reveals the number and unit row.
        mFourSt.setOnSelectListener(new FourSelectText.OnSelectListener() {
            @Override
            public void onSelect(int pos) {
                if (pos == 4) {
                    mLl.setVisibility(View.VISIBLE);
                } else {

                    mLl.setVisibility(View.GONE);
                }
            }
        });
    }

    //判断日期大小
    public boolean checkDate(String stime, String etime) {
        // Returns true only when the start date is strictly earlier than the end date, both parsed
        // as yyyy-MM-dd. Equal dates and any text that fails to parse give false, so the caller
        // treats them as an invalid range.
        boolean flag = false;
        try {
            Calendar sDate = Calendar.getInstance();
            sDate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(stime));
            Calendar eDate = Calendar.getInstance();
            eDate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(etime));
            long sTime = sDate.getTimeInMillis();
            long eTime = eDate.getTimeInMillis();
            if (sTime < eTime) {
                //开始日期在结束日期之前
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    public void initListener() {
        mTitlebarTvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Turning reminders on reveals the selector and restores the custom row if option 4 is
        // already chosen. Turning them off hides both, though the chosen values stay in the
        // widgets.
        mSwUpdata.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mFourSt.setVisibility(View.VISIBLE);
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
            public void onSelect(int pos) {
                if (pos == 4) {
                    mLl.setVisibility(View.VISIBLE);
                } else {

                    mLl.setVisibility(View.GONE);
                }
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers the form. Null or empty text becomes an empty string, so every string
                // argument sent is non-null.
                String etime;
                if (mEdtPrjOverTime.getText() == null) {
                    etime = "";
                } else {
                    etime = mEdtPrjOverTime.getText().toString();
                }
                String chargeMan;
                if (TextUtils.isEmpty(mEdtFatherName.getText())) {
                    chargeMan = "";
                } else {
                    chargeMan = mEdtFatherName.getText().toString();
                }
                String remark;
                if (TextUtils.isEmpty(mEdtPrjSynopsis.getText())) {
                    remark = "";
                } else {
                    remark = mEdtPrjSynopsis.getText().toString();
                }
                String stime;
                if (mEdtPrjStartTime.getText() != null) {
                    stime = mEdtPrjStartTime.getText().toString();
                } else {
                    stime = "";
                }
                // Dates are compared only when both are filled, so a blank start or end skips the
                // check. A rejected range shows a toast and sends nothing.
                if (!TextUtils.isEmpty(stime) && !TextUtils.isEmpty(etime)) {
                    boolean b = checkDate(stime, etime);
                    if (!b) {
                        showToast("项目结束时间不可多于开始时间");
                        return;

                    }
                }
                int remindDays;

                // Converts the reminder choice to days: option 1 gives 1, option 2 gives 7, option
                // 3 gives 30, and option 4 multiplies the typed number by the spinner unit
                // (position 0 days, 1 weeks as 7, 2 months as 30). A switched-off reminder or any
                // other case gives 0. For example, 3 typed with the week unit yields 21.
                if (mSwUpdata.isChecked()) {
                    int selectNum = mFourSt.getSelectNum();
                    switch (selectNum) {
                        case 1:
                            remindDays = 1;//每日
                            break;
                        case 2:
                            remindDays = 7;//每周
                            break;
                        case 3:
                            remindDays = 30;//每月
                            break;
                        case 4:
                            String strNumber = mEdtUnit.getText().toString();
                            // An empty number field counts as 0, so a custom reminder with nothing
                            // typed is sent as 0 days.
                            strNumber = TextUtils.isEmpty(strNumber) ? "0" : strNumber;
                            remindDays = Integer.parseInt(strNumber);
                            int position = mSpUnit.getSelectedItemPosition();
                            switch (position) {
                                case 0:
                                    break;
                                case 1://周
                                    remindDays = remindDays * 7;
                                    break;
                                case 2://月
                                    remindDays = remindDays * 30;
                                    break;
                                default:
                                    remindDays = 0;
                            }
                            break;
                        default:
                            remindDays = 0;
                    }
                } else {
                    remindDays = 0;
                }
                // Only the end date, chargeMan, remark and reminder days are sent with the id.
                // Name, type and start date are shown but not submitted.
                new CommonProtocol().modifyProjectInfo(EditPrjActivity.this, mProjectId, etime, chargeMan, remark, remindDays);
            }
        });

        //点击选择日期
        mEdtPrjOverTime.setOnTouchListener(new View.OnTouchListener() {
            // Plain helper inside the touch listener, not a click listener. It seeds the picker
            // with today, or with the date already in the field split on '-', and writes the
            // picked date back as year-month-day without zero padding.
            public void onClick(View view) {
                getNowDate();
                if (!TextUtils.isEmpty(mEdtPrjOverTime.getText())) {
                    String time = mEdtPrjOverTime.getText().toString();
                    // Parses the field as year, month and day. The month stays 1-based here,
                    // matching getNowDate.
                    mYear = Integer.parseInt(time.split("-")[0]);
                    mMonth = Integer.parseInt(time.split("-")[1]);
                    mDay = Integer.parseInt(time.split("-")[2]);
                }
                DatePickerDialog mPickerDialog = new DatePickerDialog(EditPrjActivity.this, new DatePickerDialog.OnDateSetListener() {
                    // 绑定监听器
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at zero, so picking the third month gives month
                        // 2 and writes 3.
                        mEdtPrjOverTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);

                    }
                }
                        , mYear, mMonth - 1, mDay);
                mPickerDialog.show();
            }

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Opens the picker when the finger lifts. Returning false leaves the event to the
                // EditText's own handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    onClick(view);
                }
                return false;
            }
        });
        // With no input type the soft keyboard does not open, leaving the picker as the way to set
        // the end date.
        mEdtPrjOverTime.setInputType(InputType.TYPE_NULL);

    }

    //获取当前时间
    private void getNowDate() {
        // Fills mYear, mMonth and mDay with today's date, with the month shifted to 1-based to
        // match parsed field text.
        Calendar cd = Calendar.getInstance();
        mYear = cd.get(Calendar.YEAR);//获取年份
        mMonth = cd.get(Calendar.MONTH) + 1;//获取月份
        mDay = cd.get(Calendar.DATE);//获取日期

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mProjectId = intent.getIntExtra("projectId", -1);
        CommonProtocol protocol = new CommonProtocol();
        // The progress dialog shown here is dismissed by onHttpSuccess for what 18, or by
        // onHttpError.
        protocol.getEditInfo(this, PPMSApplication.token(), mProjectId);
        showProgressDialog("请稍等");
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        // what 18 carries a PrjInfoBean whose data fills the form.
        if (what == 18) {
            PrjInfoBean obj = (PrjInfoBean) message.obj;
            PrjInfoBean.DataBean data = obj.getData();
            mEdtPrjName.setText(data.getName());
            mEdtPrjSort.setText(data.getTypeName());
            // Keeps only the text before the first space of the start date. The end date gets the
            // same cut, but it may be null, in which case the field is not set.
            mEdtPrjStartTime.setText(data.getStartDate().split(" ")[0]);
            if (data.getEndDate() != null) {
                mEdtPrjOverTime.setText(data.getEndDate().split(" ")[0]);
            }
            mEdtFatherName.setText(data.getClientCompanyName() == null ? "" : data.getClientCompanyName());
            mEdtPrjSynopsis.setText(data.getBrief() == null ? "" : data.getBrief());
            int remindDays = data.getRemindDays();
            // Maps stored days back to the controls: 0 turns reminders off, exactly 1, 7 and 30
            // pick options 1 to 3, and any other value becomes a custom entry. The custom unit
            // prefers months, then weeks: 60 shows as 2 months, 14 as 2 weeks, 210 as 7 months and
            // 10 as 10 days. So a custom entry of 1 week, saved as 7, reloads as option 2.
            switch (remindDays) {
                case 0://不提醒
                    mSwUpdata.setChecked(false);
                    mFourSt.setVisibility(View.GONE);
                    mLl.setVisibility(View.GONE);

                    break;
                case 1://每天
                    mSwUpdata.setChecked(true);
                    mFourSt.setSelect(1);
                    mFourSt.setVisibility(View.VISIBLE);

                    break;
                case 7://每周
                    mSwUpdata.setChecked(true);
                    mFourSt.setSelect(2);
                    mFourSt.setVisibility(View.VISIBLE);

                    break;
                case 30://每月
                    mSwUpdata.setChecked(true);
                    mFourSt.setSelect(3);
                    mFourSt.setVisibility(View.VISIBLE);

                    break;
                default:
                    mSwUpdata.setChecked(true);
                    mFourSt.setSelect(4);
                    mFourSt.setVisibility(View.VISIBLE);
                    mLl.setVisibility(View.VISIBLE);
                    if (remindDays % 30 == 0) {
                        mSpUnit.setSelection(2);
                        mEdtUnit.setText(remindDays / 30 + "");

                    } else if (remindDays % 7 == 0) {
                        mSpUnit.setSelection(1);
                        mEdtUnit.setText(remindDays / 7 + "");

                    } else {

                        mSpUnit.setSelection(0);
                        mEdtUnit.setText(remindDays + "");
                    }
                    break;
            }
            dismissProgressDialog();
        }
        // what 19 carries an EmptyBean whose desc is shown as a toast. It then posts an
        // UpdataEvent with msg 1 on the default EventBus for any subscriber and closes this
        // screen.
        if (what == 19) {
            EmptyBean obj = (EmptyBean) message.obj;
            showToast(obj.getDesc());
            //更新项目数据
            UpdataEvent event = new UpdataEvent();
            event.setMsg(1);
            EventBus.getDefault().post(event);

            finish();
        }

    }

    @Override
    public void onHttpError(int what, String errorMsg) {
        // For what 18 or 19 the error text is shown and the progress dialog removed. Other codes
        // are ignored.
        if (what == 18 || what == 19) {
            showErrorToast(errorMsg);
            dismissProgressDialog();
        }
    }
}
