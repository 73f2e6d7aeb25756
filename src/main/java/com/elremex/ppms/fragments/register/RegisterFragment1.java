/*
 * Drives the first registration page: the user enters a phone number, requests an SMS code and
 * submits it for checking, always with country code 86. Tapping the get-code button validates the
 * number and sends it through the presenter. A reply tagged 3 with code 0 then triggers the SMS
 * request through SMSSDK and starts a 60-second resend countdown. Tapping register submits the
 * number and code to SMSSDK. Its callback, on success, stores the number at the front of the host
 * RegisterActivity's shared data list and moves its pager to page 1. The SMS callback is
 * registered in initView, and every handler is removed in onDestroy.
 */
package com.elremex.ppms.fragments.register;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.elremex.ppms.R;
import com.elremex.ppms.activitys.RegisterActivity;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.MobSmsSdkError;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.BaseView;
import com.elremex.ppms.common.util.AccountValidatorUtil;
import com.elremex.ppms.presenter.CommonPresenter;

import java.util.Timer;

/**
 * 填写手机号
 */

public class RegisterFragment1 extends BaseFragment implements BaseView {
    EditText mEdtPhone;
    LinearLayout mLlLine2;
    EditText mEdtMsgCode;
    LinearLayout mLlLine3;
    CheckBox mCbReadProtocol;
    TextView mTvUserProtocol;
    Button mBtnRegister;
    TextView mTvCountrySave;
    Button mBtnGetCode;
    private Timer timer;
    /**
     * Running resend countdown, kept so onDestroy can cancel it and stop ticks from touching the
     * button once the page is gone.
     */
    private TimeCount mTimeCount;
    /**
     * Number captured by the get-code tap and reused when the check reply arrives, so edits made
     * in between do not change which number receives the SMS.
     */
    private String mPhoneNum1;
    private CommonPresenter mCommonPresenter;
    /**
     * Number captured by the register tap; the SMSSDK success callback pushes this value, not the
     * field's current text, into the activity.
     */
    private String mPhoneNum;

    @Override
    public void onHttpSuccess(int what, Message message) {
        // Only replies tagged 3 are handled. Code 0 lets the number proceed; any other code shows
        // the server's description and leaves the button enabled.
        if (what == 3) {
            EmptyBean emptyBean = (EmptyBean) message.obj;
            if (emptyBean.getCode() == 0) {
                sendCode("86", mPhoneNum1);
                //倒计时
                mBtnGetCode.setEnabled(false);
                // 60000 ms in total, ticking every 1000 ms, so the label counts down from about 60
                // until onFinish re-enables the button; setEnabled(false) above blocks taps in the
                // meantime.
                mTimeCount = new TimeCount(60000, 1000);
                mTimeCount.start();
            } else {
                showToast(emptyBean.getDesc());
            }
        }
    }

    @Override
    public void onHttpError(int what, String msg) {
        // Errors from any request, including the phone check, only produce a toast; no SMS is sent
        // and the countdown does not start.
        mActivity.showErrorToast(msg);
    }

    //倒计时类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            // The button field is nulled when the view binding is cleared, so this check, like the
            // one in onTick, keeps a late timer callback from crashing.
            if (mBtnGetCode != null) {
                mBtnGetCode.setTextSize(14);
                mBtnGetCode.setText("获取验证码");
                // Both flags are restored because onTick clears clickability and the success path
                // clears enabled; restoring only one would leave the button dead.
                mBtnGetCode.setClickable(true);//重新获得点击
                mBtnGetCode.setEnabled(true);//重新获得点击
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (mBtnGetCode != null) {
                mBtnGetCode.setTextSize(12);
                // Integer division truncates, so a tick with 42500 ms left shows 42.
                mBtnGetCode.setText(millisUntilFinished / 1000 + "秒后重新发送");
                mBtnGetCode.setClickable(false);
            }
        }
    }

    @Override
    public void initView() {
        //回调
        EventHandler eventHandler = new EventHandler() {
            // Called by SMSSDK for each SMS operation; only a completed code submission (event 3)
            // moves the flow on, while other completed events fall through with no action.
            public void afterEvent(int event, int result, Object data) {
                if (result == -1) {//操作完成
                    if (event == 3) {//提交验证码
                        //验证成功，进入下一步
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                // The cast assumes RegisterActivity hosts this fragment; setting
                                // isRegister lets a later register tap skip resubmitting the code.
                                RegisterActivity activity = (RegisterActivity) getActivity();
                                activity.isRegister = true;
                                //当验证码填入的时候，监听输入的变化
                                mEdtMsgCode.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                    }
                                });
                                // add(0, …) inserts rather than replaces, putting the phone at
                                // index 0, where the password page reads it.
                                activity.data.add(0, mPhoneNum);
                                activity.mVp.setCurrentItem(1);
                            }
                        });

                    }
                } else {
                    // Failures whose payload is not a Throwable are dropped without any feedback.
                    if (!(data instanceof Throwable)) {
                        return;
                    }
                    ((Throwable) data).printStackTrace();
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                // The SDK error message is parsed as JSON into MobSmsSdkError; a
                                // message that is not JSON throws JsonParseException, which is
                                // only logged, so the user sees no toast.
                                String error = ((Throwable) data).getMessage();
                                MobSmsSdkError sdkError = new Gson().fromJson(error, MobSmsSdkError.class);
                                // Gson returns null for a null message, which this guard covers.
                                if (sdkError != null) {
                                    String description = sdkError.getDescription();
                                    showToast(description);
                                }
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        };
        // Registered each time initView runs; onDestroy removes every SMSSDK handler at once, not
        // only this one.
        SMSSDK.registerEventHandler(eventHandler); //注册短信回调
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_register1;
    }

    @Override
    public void initData() {
        // The get-code listener reaches the server through this presenter, so it must exist before
        // the first tap.
        mCommonPresenter = new CommonPresenter(this);
    }

    @Override
    public void initListener() {
        // Colors the underline below the phone field with the primary color while it has focus and
        // grey otherwise; the code field below repeats the pattern.
        mEdtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mLlLine2 != null) {
                        mLlLine2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }
                } else {
                    if (mLlLine2 != null) {
                        mLlLine2.setBackgroundColor(Color.parseColor("#FFC1C1C1"));
                    }
                }
            }
        });

        mEdtMsgCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mLlLine3 != null) {
                        mLlLine3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }
                } else {
                    if (mLlLine3 != null) {
                        mLlLine3.setBackgroundColor(Color.parseColor("#FFC1C1C1"));
                    }
                }
            }
        });

        mBtnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交注册电话
                RegisterActivity activity = (RegisterActivity) getActivity();
                // Once the code has been verified, tapping again only re-adds the number and
                // advances, without calling SMSSDK.
                if (activity.isRegister) {
                    activity.data.add(0, mPhoneNum);
                    activity.mVp.setCurrentItem(1);
                } else {
                    // trim stays null when the field has no text; TextUtils.isEmpty below treats
                    // null as empty.
                    String trim = null;
                    if (mEdtMsgCode.getText() != null) {
                        trim = mEdtMsgCode.getText().toString();
                    }
                    if (mEdtPhone.getText() != null) {
                        mPhoneNum = mEdtPhone.getText().toString();
                    } else {
                        mPhoneNum = null;
                    }
                    // Needs a valid mobile number and a non-empty code; SMSSDK checks the code
                    // itself, and its result arrives in the handler set up in initView.
                    if (AccountValidatorUtil.isMobile(mPhoneNum) && !TextUtils.isEmpty(trim)) {
                        submitCode("86", mPhoneNum, trim);
                    } else {
                        showToast("手机或验证码错误，请检查无误后输入");
                    }
                }
            }
        });

        mBtnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击获取验证码
                if (mEdtPhone.getText() != null) {
                    mPhoneNum1 = mEdtPhone.getText().toString();
                } else {
                    mPhoneNum1 = null;
                }
                // Only numbers passing isMobile reach the server check; the SMS itself is sent
                // later, from onHttpSuccess.
                if (AccountValidatorUtil.isMobile(mPhoneNum1)) {
                    mCommonPresenter.mProtocol.getCheckPhone(RegisterFragment1.this, mPhoneNum1);
                } else {
                    showToast("手机号码有误，请检查无误后输入");
                }
            }
        });
    }

    /**
     * 请求验证码
     *
     * @param country 国家代码
     * @param phone   手机号码
     */
    public void sendCode(String country, String phone) {
        // 触发操作
        SMSSDK.getVerificationCode(country, phone);
    }

    /**
     * 提交验证码
     *
     * @param country 国家代码
     * @param phone   手机号码
     * @param code    验证码
     */
    public void submitCode(String country, String phone, String code) {
        // 触发操作
        SMSSDK.submitVerificationCode(country, phone, code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops SMSSDK results from calling into a destroyed fragment; cancelling the countdown
        // likewise stops ticks from touching the button.
        SMSSDK.unregisterAllEventHandler();
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }
}
