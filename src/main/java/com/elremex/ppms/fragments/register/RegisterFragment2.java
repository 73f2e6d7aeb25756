/*
 * Second registration page: checks the password format and its confirmation, then encrypts the
 * password with a key derived from the phone number stored by the first page. The key is a
 * 32-character digest of the number joined with a fixed suffix. One helper computes it, and a
 * second helper is tried when the first does not give 32 characters. The encrypted text goes in at
 * index 1 of RegisterActivity's shared data list, and the pager moves to page 2. The HTTP
 * callbacks are empty because this page sends no requests.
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
import com.elremex.ppms.common.util.AESCipher;
import com.elremex.ppms.common.util.AccountValidatorUtil;
import com.elremex.ppms.common.util.Utils;

/**
 * 注册密码
 */

public class RegisterFragment2 extends BaseFragment {
    EditText mEdtPwd;
    LinearLayout mLlLine1;
    EditText mEdtCheckPwd;
    LinearLayout mLlLine3;
    Button mBtnNextStep;

    @Override
    public void onHttpSuccess(int what, Message message) {

    }

    @Override
    public void onHttpError(int what, String msg) {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_register2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Same underline highlighting as the other pages: primary color while focused, grey
        // otherwise.
        mEdtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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

        mEdtCheckPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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

        mBtnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops if the fragment is no longer attached, since getActivity would return null
                // below.
                if (!isAdded()) {
                    return;
                }
                String pwd = "";
                if (mEdtPwd.getText() != null) {
                    pwd = mEdtPwd.getText().toString();
                }
                String pwd1 = "";
                if (mEdtCheckPwd.getText() != null) {
                    pwd1 = mEdtCheckPwd.getText().toString();
                }
                // Format is checked on the first field only; the confirmation just has to be
                // non-empty and identical.
                if (!AccountValidatorUtil.isPassword(pwd)) {
                    showToast("密码格式错误，请重新输入（长度为6-12位并且只能为大小写字母与数字）");
                    return;
                }
                if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwd1) && pwd.equals(pwd1)) {
                    RegisterActivity activity = (RegisterActivity) getActivity();
                    //进行加密传输
                    String md5Value = Utils.getMD5Value(activity.data.get(0) + ".company.example");
                    // Falls back to Utils.md5 when getMD5Value returns an empty string or one that
                    // is not exactly 32 characters; if that also fails, the step stops with a
                    // toast and nothing is stored.
                    if (TextUtils.isEmpty(md5Value) || md5Value.length() != 32) {
                        md5Value = Utils.md5(activity.data.get(0) + ".company.example");
                    }
                    if (TextUtils.isEmpty(md5Value) || md5Value.length() != 32) {
                        showToast("抱歉！因您的手机号码较为特殊，与我们目前密码算法产生冲突，请您提交反馈给予我们的开发人员，并填下您的联系信息，我们会在一个工作日内与您联系");
                        return;
                    }
                    // The digest string's bytes serve as the cipher key, which is why its length
                    // is checked above.
                    String encryptedMessage = new AESCipher(md5Value.getBytes()).getEncryptedMessage(pwd);
                    String pwd3 = encryptedMessage;
                    // Line breaks are removed only when the text ends with one, and replaceAll
                    // then strips every newline, not just the trailing one.
                    if (pwd3.endsWith("\n")) {
                        pwd3 = pwd3.replaceAll("\n", "");
                    }
                    // Index 1 follows the phone number at 0; the last page reads the password from
                    // there.
                    activity.data.add(1, pwd3);
                    activity.mVp.setCurrentItem(2);
                } else {
                    showToast("两个密码不一致，请检查后重新输入");
                }
            }
        });
    }
}
