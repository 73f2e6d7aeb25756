/*
 * Last registration page: collects a name and email and adds them to RegisterActivity's shared
 * data list after the phone number and encrypted password. It then sends all four values to the
 * server through the presenter's getReg call. A progress dialog stays up until a reply arrives: a
 * reply tagged 2 closes the whole registration activity, and any error dismisses the dialog and
 * shows a toast. Listeners are attached in initView; initListener is left empty.
 */
package com.elremex.ppms.fragments.register;

import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.RegisterActivity;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.BaseView;
import com.elremex.ppms.common.util.AccountValidatorUtil;
import com.elremex.ppms.presenter.CommonPresenter;

/**
 * 注册完善信息
 */

public class RegisterFragment3 extends BaseFragment implements BaseView {
    EditText mEdtName;
    LinearLayout mLlLine1;
    EditText mEdtEmail;
    LinearLayout mLlLine3;
    Button mBtnRegisterOver;
    CommonPresenter mCommonPresenter;

    @Override
    public void onHttpSuccess(int what, Message message) {
        // Only replies tagged 2 close the activity; other tags leave the progress dialog showing.
        if (what == 2) {
            ((RegisterActivity) getActivity()).dismissProgressDialog();
            getActivity().finish();
        }
    }

    @Override
    public void onHttpError(int what, String msg) {
        ((RegisterActivity) getActivity()).dismissProgressDialog();
        mActivity.showErrorToast(msg);
    }

    @Override
    public void initView() {
        mEdtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mLlLine1 != null) {
                        mLlLine1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }
                } else {
                    if (mLlLine1 != null) {
                        mLlLine1.setBackgroundColor(Color.parseColor("#FFC1C1C1"));
                    }
                }
            }
        });
        mEdtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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
        mBtnRegisterOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = "";
                if (mEdtName.getText() != null) {
                    name = mEdtName.getText().toString();
                }
                String email = "";
                if (mEdtEmail.getText() != null) {
                    email = mEdtEmail.getText().toString();
                }
                // Email format is checked before the name, so a bad email is reported even when
                // the name is also empty.
                if (!AccountValidatorUtil.isEmail(email)) {
                    showToast("邮箱格式错误，请重新输入");
                    return;
                }
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(email)) {
                    //注册
                    RegisterActivity activity = (RegisterActivity) getActivity();
                    // The list must already hold the phone and password at indices 0 and 1, or
                    // add(2, …) throws IndexOutOfBoundsException; the order matches the arguments
                    // passed to getReg below.
                    activity.data.add(2, name);
                    activity.data.add(3, email);//参数依次为：电话、密码、姓名、邮箱
                    activity.mVp.setCurrentItem(2);
                    // A new presenter is built on each tap, and the reply comes back to this
                    // fragment's onHttpSuccess or onHttpError.
                    mCommonPresenter = new CommonPresenter(RegisterFragment3.this);
                    mCommonPresenter.mProtocol.getReg(RegisterFragment3.this,
                            activity.data.get(0), activity.data.get(1), activity.data.get(2), activity.data.get(3));
                    ((RegisterActivity) getActivity()).showProgressDialog("请稍等");
                } else {
                    showToast("请输入姓名与邮箱");
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_register3;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }
}
