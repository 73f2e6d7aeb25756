/*
 * Login screen. It restores the last saved phone number and password into the inputs, and handles
 * focus styling, the clear button and the password-visibility toggle. It then checks the typed
 * values and sends the login request. The password is passed through AESCipher, keyed from the
 * phone number, before CommonPresenter's protocol sends it. A successful reply (what == 1) stores
 * the user on PPMSApplication, saves the phone number and typed password, opens MainActivity and
 * closes this screen. initData also asks for storage write permission, and only a granted answer
 * registers the in-app update check.
 */
package com.elremex.ppms.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.UserBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.util.AESCipher;
import com.elremex.ppms.common.util.AccountValidatorUtil;
import com.elremex.ppms.common.util.SpUtil;
import com.elremex.ppms.common.util.Utils;
import com.elremex.ppms.presenter.CommonPresenter;
import com.pgyersdk.update.PgyUpdateManager;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    ImageView mIvCleanText;
    EditText mEdtUserPhone; //账号
    LinearLayout mLlLine1;
    EditText mEdtUserPwd; //密码
    ImageView mIvPwdVis;
    LinearLayout mLlLine2;
    Button mBtnLogin; //登录按钮
    LinearLayout mLlLoginHeader;
    TextView mBtnGetCode;
    TextView mTvGetLogin;
    LinearLayout mLlLine4;
    TextView mTvGetLoginHelp;
    ConstraintLayout mClGetLoginHelp;
    TextView mTvHaveAccount;
    ConstraintLayout mClHaveAccount;
    TextView mTvRegister;
    TextView mTvPhone;
    TextView mTextView3;
    /**
     * Created in initData, and its mProtocol sends the login request.
     */
    private CommonPresenter mCommonPresenter;
    private String mUserPhone;
    private String mUserPwd;
    /**
     * Holds the saved value at start-up, then the encrypted form sent to the server.
     */
    private String mEncPwd;
    /**
     * false while the password is masked, flipped by each tap on mIvPwdVis.
     */
    boolean canSee = false;

    @Override
    public void initView() {
        Global.setNoStatusBarFullMode(this);
        mTextView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Both keys default to "" and are written in onHttpSuccess. The fields are prefilled only
        // when both values are present.
        mUserPhone = SpUtil.get(this, "USER-PHONE", "");
        mEncPwd = SpUtil.get(this, "USER-PWD", "");
        if (!TextUtils.isEmpty(mUserPhone) && !TextUtils.isEmpty(mEncPwd)) {
            mEdtUserPhone.setText(mUserPhone);
            // SplashActivity keeps only a mask of the password after an auto-login
            if (!"*********".equals(mEncPwd)) mEdtUserPwd.setText(mEncPwd);
        }
        // The underline turns to the primary colour on focus and grey otherwise. The clear icon
        // shows only when the field is focused and has text.
        mEdtUserPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mLlLine1 != null) {
                        mLlLine1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        if (!TextUtils.isEmpty(mEdtUserPhone.getText())) {
                            mIvCleanText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (mLlLine1 != null) {
                        mLlLine1.setBackgroundColor(Color.parseColor("#FFC1C1C1"));
                        mIvCleanText.setVisibility(View.GONE);
                    }

                }
            }
        });
        // This watcher is added after the prefill above, so restoring the phone number does not
        // wipe the restored password. Any later edit, including the clear button, empties the
        // password field.
        mEdtUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mIvCleanText.setVisibility(View.GONE);
                } else {
                    mIvCleanText.setVisibility(View.VISIBLE);
                }
                mEdtUserPwd.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The visibility toggle is shown only while the password field has focus.
        mEdtUserPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mLlLine2 != null) {
                        mLlLine2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        mIvPwdVis.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mLlLine2 != null) {
                        mLlLine2.setBackgroundColor(Color.parseColor("#FFC1C1C1"));
                        mIvPwdVis.setVisibility(View.GONE);
                    }

                }
            }
        });
        mIvCleanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtUserPhone.setText("");
            }
        });

        mIvPwdVis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!canSee) {
                    //显示

                    mEdtUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    canSee = true;
                } else {
                    //不显示
                    mEdtUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    canSee = false;
                }
            }
        });


    }


    @Override
    public void initListener() {

        mTvGetLoginHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this, UpdatePwdActivity.class);
                startActivity(intent);
            }
        });
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is shown before validation, so each failing branch below dismisses
                // it. A sent request is closed in onHttpSuccess or onHttpError.
                showProgressDialog("登录中，请稍等");
                mUserPhone = mEdtUserPhone.getText() != null ? mEdtUserPhone.getText().toString() : null;
                mUserPwd = mEdtUserPwd.getText() != null ? mEdtUserPwd.getText().toString() : null;

                if (!TextUtils.isEmpty(mUserPhone) && !TextUtils.isEmpty(mUserPwd)) {

                    // The request is sent only when AccountValidatorUtil accepts both the phone
                    // number and the password.
                    if (AccountValidatorUtil.isMobile(mUserPhone) && AccountValidatorUtil.isPassword(mUserPwd)) {

                        // The key is the bytes of the Utils.md5 string of the phone number plus a
                        // fixed suffix, so each account encrypts with its own key.
                        String md5 = Utils.md5(mUserPhone+".company.example");
                        AESCipher aesCipher = new AESCipher(md5.getBytes());
                        mEncPwd = aesCipher.getEncryptedMessage(mUserPwd);
                        // Every newline is removed, not just a trailing one, so the value sent is
                        // a single line.
                        if (mEncPwd.endsWith("\n")) {
                            mEncPwd = mEncPwd.replaceAll("\n", "");
                        }

                        // The reply comes back to onHttpSuccess or onHttpError with what == 1.
                        mCommonPresenter.mProtocol.getLogin(LoginActivity.this, mUserPhone, mEncPwd);
                    } else {
                        showToast("请输入正确的账号和密码");
                        dismissProgressDialog();
                    }
                } else {
                    showToast("帐号或密码不能为空");
                    dismissProgressDialog();
                }
            }
        });
        mTvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        mCommonPresenter = new CommonPresenter(this);

        // Request code 1 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        if (what == 1) {
            // Stores the user on the application so other screens can read it.
            PPMSApplication.mUser = (UserBean) msg.obj;

            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            dismissProgressDialog();
            startActivity(intent);


            // The typed password (mUserPwd) is saved, not mEncPwd, so initView can put it straight
            // back into the password field next time.
            SpUtil.put(this, "USER-PHONE", mUserPhone);
            SpUtil.put(this, "USER-PWD", mUserPwd);

            // Closing this screen means going back from MainActivity does not return to login.
            finish();

        }
    }

    @Override
    public void onHttpError(int what, String error) {
        // Errors for other request codes are ignored here.
        if (what == 1) {
            showErrorToast(error);
            dismissProgressDialog();
        }
    }

    /**
     * Registers a non-forced update prompt that lets the user retry a failed download. It is
     * called only after storage permission is granted.
     */
    private void initAppUpdate() {
        new PgyUpdateManager.Builder()
                .setForced(false)                //设置是否强制提示更新
                .setUserCanRetry(true)         //失败后是否提示重新下载
                .register();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // grantResults can be empty if the request was interrupted, so the length is checked
            // before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initAppUpdate();
            } else {
                showToast("获取权限失败");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }
}
