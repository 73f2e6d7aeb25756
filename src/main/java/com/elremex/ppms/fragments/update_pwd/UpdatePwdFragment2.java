/*
 * Second step of the flow: it shows the number entered in the first step and lets the user type
 * the SMS code, which is sent to SMSSDK once the input view reports it complete. Setup happens in
 * setUserVisibleHint rather than in initView, so it runs each time the page becomes visible and
 * uses the host UpdatePwdActivity as it is at that moment. The same call registers a countdown
 * listener on the activity, which rewrites the resend label on every tick.
 */
package com.elremex.ppms.fragments.update_pwd;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.smssdk.SMSSDK;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.UpdatePwdActivity;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.BaseView;
import com.elremex.ppms.view.VerificationCodeInputView;

/**
 * 输入验证码
 */
public class UpdatePwdFragment2 extends BaseFragment implements BaseView {
    @BindView(R.id.tv_register_page)
    TextView mTvRegisterPage;
    @BindView(R.id.tv_sendphone)
    TextView mTvSendphone;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.v_code)
    public VerificationCodeInputView mVCode;
    @BindView(R.id.tv_re_send_code)
    TextView mTvReSendCode;
    Unbinder unbinder;
    UpdatePwdActivity mActivity;

    @Override
    public void initView() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // mActivity is assigned only here, so it stays null until the page has been shown at
            // least once.
            mActivity = (UpdatePwdActivity) getActivity();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The listener reads mActivity.phoneNum when the code is complete, not when
                    // the listener is registered.
                    mVCode.setOnCompleteListener(new VerificationCodeInputView.Listener() {
                        @Override
                        public void onComplete(String digitInput) {
                            submitCode("86", mActivity.phoneNum, digitInput);
                        }
                    });
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Prefixes the stored number with "+86 ", matching the "86" country
                            // code that submitCode is given.
                            mTvPhone.setText("+86 " + mActivity.phoneNum);
                        }
                    });
                    mActivity.setTimeListener(new UpdatePwdActivity.OnTimeListener() {
                        @Override
                        public void onTick(long time) {
                            // Each tick writes the remaining time after "00:"; for example, a tick
                            // of 45 shows "00:45" followed by the resend text.
                            mTvReSendCode.setText("00:" + time + "后 重新发送验证码");
                        }

                        @Override
                        public void onFinish() {

                        }
                    });


                }
            });
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }



    /**
     * Hands the country code, number and typed code to SMSSDK; the verification result is not
     * handled in this class.
     */
    public void submitCode(String country, String phone, String code) {
        SMSSDK.submitVerificationCode(country, phone, code);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_update_pwd2;
    }

    @Override
    public void onHttpSuccess(int type, Message msg) {

    }

    @Override
    public void onHttpError(int type, String message) {
        mActivity.showErrorToast(message);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
