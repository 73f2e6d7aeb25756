/*
 * Last step: it checks the new password, encrypts it with AES under a key derived from the phone
 * number stored on the host UpdatePwdActivity, and sends the number and ciphertext through
 * CommonProtocol.updatePwd. This fragment is passed as the callback, so the reply arrives in
 * onHttpSuccess or onHttpError. On success, a dialog reports the change and its button closes the
 * host activity.
 */
package com.elremex.ppms.fragments.update_pwd;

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

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.UpdatePwdActivity;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.BaseView;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.AESCipher;
import com.elremex.ppms.common.util.AccountValidatorUtil;
import com.elremex.ppms.common.util.Utils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * 设置新密码
 */
public class UpdatePwdFragment3 extends BaseFragment implements BaseView {
    @BindView(R.id.tv_register_page)
    TextView mTvRegisterPage;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.ll_line2)
    LinearLayout mLlLine2;
    @BindView(R.id.tv_pwd_claim)
    TextView mTvPwdClaim;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    Unbinder unbinder;
    UpdatePwdActivity mActivity;

    @Override
    public void onHttpSuccess(int type, Message msg) {
        // Only a response of type 57 opens the dialog; any other success type is ignored.
        if(type == 57){
            mActivity.showDialog("提示", "密码修改成功！", new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {

                    // Finishing the host activity ends the whole password flow.
                    getActivity().finish();
                    return false;
                }
            });
        }
    }

    @Override
    public void onHttpError(int type, String message) {
        mActivity.showErrorToast(message);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mBtnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text of mEdtPhone is the new password here. It is trimmed before the check,
                // so leading and trailing spaces never reach the server.
                String pwd = mEdtPhone.getText().toString().trim();
                String phoneNum = mActivity.phoneNum;
                if(!AccountValidatorUtil.isPassword(pwd)){
                    showToast("密码不合法");
                    return;
                }
                // The AES key bytes come from Utils.getMD5Value of the phone number joined to a
                // fixed suffix, so the key depends only on the number.
                String md5Value = com.elremex.ppms.common.util.Utils.getMD5Value(phoneNum + ".vendor.example");
                AESCipher aesCipher = new AESCipher(md5Value.getBytes());
                String encryptedMessage = aesCipher.getEncryptedMessage(pwd);
                // When the ciphertext ends with a newline, every newline in it is removed, not
                // just the last one; for example, "ab\ncd\n" becomes "abcd". Text without a
                // trailing newline is sent unchanged.
                if(encryptedMessage.endsWith("\n")){
                    encryptedMessage = encryptedMessage.replaceAll("\n", "");
                }
                new CommonProtocol().updatePwd(UpdatePwdFragment3.this, phoneNum, encryptedMessage);
            }
        });
    }

    @Override
    public void initData() {
        // The click handler depends on this assignment to read phoneNum.
        mActivity = (UpdatePwdActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_update_pwd3;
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
