/*
 * Runs a two-stage login screen. The user first submits a company key, which is checked against a
 * fixed server address. Once the key is accepted, the returned host is passed to Const.setIp and
 * saved under "HOST-IP" and "HOST-NAME", so initData can restore the passed state on the next
 * launch. The isPass flag is set by initData, onHttpSuccess and onHttpError, and checkPass reads
 * it before registration, password help and login are allowed. Login sends the AES-encrypted
 * password through the presenter's protocol. A successful reply stores the user, registers push
 * alias and tags, opens MainActivity and closes this screen.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.IpBean;
import com.elremex.ppms.bean.UserBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Const;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.AESCipher;
import com.elremex.ppms.common.util.AccountValidatorUtil;
import com.elremex.ppms.common.util.SpUtil;
import com.elremex.ppms.common.util.Utils;
import com.elremex.ppms.presenter.CommonPresenter;
import com.pgyersdk.update.PgyUpdateManager;

import java.util.HashSet;
import java.util.Set;

public class LoginActivity_New extends BaseActivity {

    private static final String TAG = "FOLLOW TAG";
    ImageView mIvLogo;
    TextView mTvRegister;
    TextView mTvFollow;
    TextView mTvKey;
    EditText mEdtKey;
    Button mBtnKeySubmit;
    EditText mEdtUserPhone;
    ImageView mIvCleanText;
    EditText mEdtUserPwd;
    ImageView mIvPwdVis;
    Button mBtnLogin;
    TextView mTvGetLoginHelp;
    CheckBox mCbReadProtocol;
    TextView mTvRead;
    TextView mTvUserProtocol;
    TextView mTvAnd;
    TextView mTvPrivacy;
    ConstraintLayout mClReadProtocol;
    /**
     * Tracks whether the password field currently shows plain text; each click on mIvPwdVis flips
     * it along with the field's transformation method.
     */
    boolean canSee = false;
    private CommonPresenter mCommonPresenter;
    private String mUserPhone;
    private String mUserPwd;
    /**
     * Read from "USER-PWD" in initView only to decide whether to prefill the phone field; replaced
     * by the encrypted password when a login is sent.
     */
    private String mEncPwd;
    private String mHostIp;
    private String mHostName;

    /**
     * True only after a company key has been accepted in this session or restored from a saved
     * host; register, password help and login all check it first.
     */
    boolean isPass = false;
    /**
     * Created on the first successful login and never cleared, so company ids from repeated logins
     * in the same instance accumulate in the tag set sent to push.
     */
    private HashSet<String> mTags;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        Global.setNoStatusBarFullMode(this);

        // The saved phone is put back only when both the stored phone and the stored password are
        // non-empty.
        mUserPhone = SpUtil.get(this, "USER-PHONE", "");
        mEncPwd = SpUtil.get(this, "USER-PWD", "");
        if (!TextUtils.isEmpty(mUserPhone) && !TextUtils.isEmpty(mEncPwd)) {
            mEdtUserPhone.setText(mUserPhone);
        }

    }

    @Override
    public void initListener() {

        mTvUserProtocol.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开协议
                Intent intent = new Intent(LoginActivity_New.this, WebLoadingActivity.class);
                intent.putExtra("load_url", "https://www.company-site.example/followpro/secrety.html");
                startActivity(intent);
            }
        });
        mTvPrivacy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开隐私
                Intent intent = new Intent(LoginActivity_New.this, WebLoadingActivity.class);
                intent.putExtra("load_url", "https://www.company-site.example/followpro/privacy.html");
                startActivity(intent);
            }
        });

        // Before the check, the base address is reset to the fixed checking server, so a
        // previously accepted host is not used for the key lookup; the progress dialog is
        // dismissed in the HTTP callbacks.
        mBtnKeySubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEdtKey.getText())) {
                    showToast("公司key不能为空");
                    return;
                }
                String companyKey = mEdtKey.getText().toString();
                Const.setIp("http://server.company-api.example:82/follow/");
                showProgressDialog("请稍等");
                CommonProtocol commonProtocol = new CommonProtocol();
                commonProtocol.getCheckAndFindKey(LoginActivity_New.this, companyKey);
            }
        });

        // The clear icon is visible only while the phone field has focus and text; losing focus
        // always hides it.
        mEdtUserPhone.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(mEdtUserPhone.getText())) {
                        mIvCleanText.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIvCleanText.setVisibility(View.GONE);
                }
            }
        });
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
                // Any change to the phone text empties the password, so a password typed for one
                // number is not kept after the number changes; this also fires when the clear icon
                // empties the field.
                mEdtUserPwd.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdtUserPwd.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The visibility toggle is reachable only while the password field has focus.
                if (hasFocus) {
                    mIvPwdVis.setVisibility(View.VISIBLE);
                } else {
                    mIvPwdVis.setVisibility(View.GONE);
                }
            }
        });
        mIvCleanText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtUserPhone.setText("");
            }
        });
        mIvPwdVis.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canSee) {
                    mEdtUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    canSee = true;
                } else {
                    mEdtUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    canSee = false;
                }
            }
        });

        mTvGetLoginHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password help needs a verified company key; checkPass shows its own dialog when
                // it refuses.
                if (!checkPass()) return;
                Intent update = new Intent(LoginActivity_New.this, UpdatePwdActivity.class);
                startActivity(update);
            }
        });
        mBtnLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of checks: company key, then agreement checkbox, then the progress dialog,
                // then field validation; each failure after the dialog is shown dismisses it
                // before the toast.
                if (!checkPass()) {
                    return;
                }
                if (!checkAgree()) {
                    showErrorToast("请勾选已阅读并同意用户协议与隐私协议");
                    return;
                }

                showProgressDialog("登录中，请稍等");

                mUserPhone = mEdtUserPhone.getText() != null ? mEdtUserPhone.getText().toString() : null;
                mUserPwd = mEdtUserPwd.getText() != null ? mEdtUserPwd.getText().toString() : null;

                if (TextUtils.isEmpty(mUserPhone) || TextUtils.isEmpty(mUserPwd)) {
                    dismissProgressDialog();
                    showErrorToast("帐号或密码不能为空");
                } else {
                    // Both the phone format and the password rule come from AccountValidatorUtil;
                    // failing either one sends nothing.
                    if (AccountValidatorUtil.isMobile(mUserPhone) && AccountValidatorUtil.isPassword(mUserPwd)) {
                        // AES key derived from the phone number
                        String seed = Utils.md5(mUserPhone + ".salt.example");
                        // The seed is the MD5 string of the phone plus a fixed suffix, and its
                        // bytes become the cipher key, so the key changes with the phone number.
                        AESCipher aesCipher = new AESCipher(seed.getBytes());
                        mEncPwd = aesCipher.getEncryptedMessage(mUserPwd);
                        // When the cipher output ends in a line break, every line break in it is
                        // removed, not only the last one, before the value is sent.
                        if (mEncPwd.endsWith("\n")) {
                            mEncPwd = mEncPwd.replaceAll("\n", "");
                        }
                        // mCommonPresenter is created in initData, so this click depends on
                        // initData having run; the reply arrives in onHttpSuccess (what 1 or 125)
                        // or onHttpError.
                        mCommonPresenter.mProtocol.getLogin(LoginActivity_New.this, mUserPhone, mEncPwd);
                    } else {
                        dismissProgressDialog();
                        showErrorToast("请输入正确的账号和密码");
                    }
                }
            }
        });

        mTvRegister.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkPass()) {
                    return;
                }
                Intent register = new Intent(LoginActivity_New.this, RegisterActivity.class);
                startActivity(register);
            }
        });
    }

    /**
     * Agreement is just the checkbox state; it is not saved anywhere.
     */
    private boolean checkAgree() {
        return mCbReadProtocol.isChecked();
    }

    /**
     * Public and showing a dialog when it fails, so callers only need to return on false.
     */
    public boolean checkPass() {
        if (!isPass) {
            showDialog("提示", "请先验证公司key，通过验证后再进行其他操作");
            return false;
        }
        return true;
    }

    @Override
    public void initData() {
        // Creates the presenter used by the login click before anything else in setup.
        mCommonPresenter = new CommonPresenter(this);

        //权限的获取
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        // An empty saved host means no key has been accepted yet: the fixed checking address is
        // used and the screen shows the unverified label. Otherwise the saved name fills the key
        // field and label, and the saved host becomes the base address.
        mHostIp = SpUtil.get(this, "HOST-IP", "");
        mHostName = SpUtil.get(this, "HOST-NAME", "");
        if (TextUtils.isEmpty(mHostIp)) {
            Const.setIp("http://server.company-api.example:82/follow/");
            mEdtKey.setText("");
            mTvKey.setText("公司key（未通过验证）");
            isPass = false;
        } else {
            mEdtKey.setText(mHostName);
            mTvKey.setText("公司key（已通过验证-" + mHostName + "）");
            Const.setIp(mHostIp);
            isPass = true;
        }

    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        dismissProgressDialog();

        // 检验秘钥
        if (what == 124) {
            // The key result's data is the host address. The host name is whatever the key field
            // holds when the reply arrives, so edits made after submitting are what gets saved and
            // shown.
            IpBean res = (IpBean) msg.obj;
            mHostIp = res.getData();
            mHostName = mEdtKey.getText().toString();
            SpUtil.put(this, "HOST-IP", mHostIp);
            SpUtil.put(this, "HOST-NAME", mHostName);
            mTvKey.setText("公司key（已通过验证-" + mHostName + "）");
            showDialog(mHostName + "验证通过!");
            Const.setIp(mHostIp);
            isPass = true;
        }

        // Follow 登录
        if (what == 1 || what == 125) {
            // The user is kept on PPMSApplication before MainActivity starts. Phone and token are
            // saved, the numeric id becomes the push alias (id 42 gives alias "42"), and finish()
            // removes this screen from the back stack.
            UserBean res = (UserBean) msg.obj;
            PPMSApplication.mUser = res;

            Intent main = new Intent(this, MainActivity.class);
            dismissProgressDialog();
            startActivity(main);

            SpUtil.put(this, "USER-PHONE", res.getData().getPhoneNum());
            SpUtil.put(this, "USER-TOKEN", res.getData().getToken());

            //设置别名为员工id
            long id = res.getData().getId();
            String companyId = res.getData().getCompanyId();
            if (mTags == null) {
                mTags = new HashSet<>();
            }
            mTags.add(companyId);
            setAliasAndTags(id + "", mTags);

            finish();
        }
    }

    /**
     * Alias and tags are both sent to JPushInterface with the same sequence number, 10010.
     */
    public void setAliasAndTags(String alias, Set<String> tags) {
        //极光消息推送-设置别名和标签
        JPushInterface.setAlias(this, 10010, alias);
        JPushInterface.setTags(this, 10010, tags);

    }

    @Override
    public void onHttpError(int what, String error) {
        // The dialog is always dismissed and the error always shown. A failed key check also
        // reverts to the fixed address and the unverified state, and error code 125 empties the
        // password field.
        dismissProgressDialog();
        //如果是获取验证key失败，不能进行登录操作
        if (what == 124) {
            Const.setIp("http://server.company-api.example:82/follow/");
            mTvKey.setText("公司key（未通过验证）");
            isPass = false;
        }

        if (what == 125) {
            mEdtUserPwd.setText("");
        }

        showErrorToast(error);
    }

    /**
     * Runs only after the storage permission request in initData is granted.
     */
    private void initAppUpdate() {
        // app内升级
        new PgyUpdateManager.Builder()
                .setForced(false)                //设置是否强制提示更新
                .setUserCanRetry(true)         //失败后是否提示重新下载
                .setDeleteHistroyApk(true)     // 检查更新前是否删除本地历史 Apk
                .register();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //在请求权限返回结果中
        if (requestCode == 1) {
            // Request code 1 matches the request in initData. An empty result array, as when the
            // request is interrupted, counts as a denial. The superclass is called in every case.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用write
                initAppUpdate();
            } else {
                showToast("获取权限失败");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
