/*
 * First step of the password change: the user types a mobile number, and a button click checks it
 * and, if it passes, asks SMSSDK to text a verification code to it. The checked number is then
 * stored in the phoneNum field of the host UpdatePwdActivity, and the later steps read it from
 * there, so this fragment only works inside that activity. Views are bound in onCreateView and
 * released in onDestroyView, so they are usable only between those two calls.
 */
package com.elremex.ppms.fragments.update_pwd;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.smssdk.SMSSDK;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.UpdatePwdActivity;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.BaseView;
import com.elremex.ppms.common.util.AccountValidatorUtil;
import com.elremex.ppms.presenter.CommonPresenter;

import java.util.Timer;

/**
 * 发送验证码
 */
public class UpdatePwdFragment1 extends BaseFragment implements BaseView {
    @BindView(R.id.tv_register_page)
    TextView mTvRegisterPage;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.tv_country_save)
    TextView mTvCountrySave;
    @BindView(R.id.ll_line1)
    LinearLayout mLlLine1;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.ll_line2)
    LinearLayout mLlLine2;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    Unbinder unbinder;
    private Timer timer;
    /**
     * Host activity, set in initView; the click handler writes the checked number into it.
     */
    private UpdatePwdActivity mActivity;
    private String mPhoneNum;

    private CommonPresenter mCommonPresenter;
    private String mPhoneNum1;

    @Override
    public void initView() {
        mActivity = (UpdatePwdActivity) getActivity();
    }

    @Override
    public void initListener() {
        // Colours the underline under the phone field while the field has focus and turns it grey
        // when focus leaves; the null checks skip the colouring once unbind has cleared the view.
        mEdtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
//获得焦点
                    if (mLlLine2 != null) {
                        mLlLine2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }
                } else {
//失去焦点
                    if (mLlLine2 != null) {
                        mLlLine2.setBackgroundColor(Color.parseColor("#FFC1C1C1"));
                    }
                }
            }
        });
        mBtnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhoneNum1 = mEdtPhone.getText() != null ? mEdtPhone.getText().toString() : null;
                boolean mobile = AccountValidatorUtil.isMobile(mPhoneNum1);
                // Only a number accepted by AccountValidatorUtil.isMobile triggers a send;
                // anything else shows a toast and leaves the activity's phoneNum unchanged.
                if (mobile) {
                    sendCode("86", mPhoneNum1);
                    mActivity.phoneNum = mPhoneNum1;
                } else {
                    showToast("手机号码有误，请检查无误后输入");
                }

            }
        });
    }

    /**
     * Passes the country code and number to SMSSDK, which makes the request; its outcome is not
     * handled here. The click handler always passes "86", the same prefix the next step shows as
     * "+86".
     */
    public void sendCode(String country, String phone) {
        // 触发操作
        SMSSDK.getVerificationCode(country, phone);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_update_pwd1;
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
        // Keeps the returned Unbinder so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
