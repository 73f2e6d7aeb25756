/*
 * Runs the launch screen: it prepares app storage and the server address, then either logs in
 * automatically with a saved token or moves to the login screen. initData does the setup and
 * schedules the next step one second later. Results come back through onHttpSuccess, onHttpError
 * and onHttpSpecialCase. A function 125 success saves the user, registers push alias and tags, and
 * opens MainActivity; a 125 error or a -2 case falls back to login. Every path that leaves the
 * screen also finishes it.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.UserBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Const;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.util.SpUtil;
import com.elremex.ppms.presenter.CommonPresenter;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Class name：项目启动欢迎页
 */
public class SplashActivity extends BaseActivity {

    ImageView mIvLogo;
    ImageView mIv;
    ImageView mIvSplashLogo;
    ConstraintLayout mClRoot;
    private String mHostIp;
    private String mToken;
    private CommonPresenter mCommonPresenter;
    private HashSet<String> mTags;

    @Override
    public void initView() {
        Global.setNoStatusBarFullMode(this);
    }

    @Override
    public void initListener() {

    }

    private void startHandlerPostDelayed() {
        // The Handler posts to the calling thread's looper. After 1000 ms it opens the login
        // screen with a fade and finishes, so Back does not return to the splash.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, LoginActivity_New.class);
                SplashActivity.this.startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                SplashActivity.this.finish();
            }
        }, 1000);
    }

    @Override
    public void initData() {

        mCommonPresenter = new CommonPresenter(this);

        // Request code 1. The request is asynchronous, so the setup below goes ahead without
        // waiting for the user's answer.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);

        // The follow_file folder under internal files is created if absent, and its path is
        // published to Global as "rootPath".
        File f = new File(this.getFilesDir().getAbsolutePath() + "/follow_file");
        if (!f.exists()) {
            f.mkdir();
        }
        Global.setData("rootPath", this.getFilesDir().getAbsolutePath() + "/follow_file");
        mHostIp = SpUtil.get(SplashActivity.this, "HOST-IP", "");
        // A saved host is applied to Const before any request, and a saved token is tried only
        // when a host was saved.
        if (!TextUtils.isEmpty(mHostIp)) {
            Const.setIp(mHostIp);
            mToken = SpUtil.get(SplashActivity.this, "USER-TOKEN", "");
            if (!TextUtils.isEmpty(mToken)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The token is sent as an HTTP Bearer credential.
                        mCommonPresenter.mProtocol.autoLogin(SplashActivity.this, "Bearer " + mToken);
                    }
                }, 1000);
            } else {
                startHandlerPostDelayed();
            }
        } else {
            //本地存储的ip为空 应该需要进行登陆操作
            Const.setIp("http://app.example:82/follow/");
            startHandlerPostDelayed();
        }
    }

    @Override
    public void onHttpSuccess(int function, Message msg) {
        if (function == 125) {
            UserBean bean = (UserBean) msg.obj;
            PPMSApplication.mUser = bean;
            final Intent intent = new Intent(this, MainActivity.class);
            dismissProgressDialog();
            startActivity(intent);
            SpUtil.put(SplashActivity.this, "USER-PHONE", bean.getData().getPhoneNum());
            SpUtil.put(SplashActivity.this, "USER-PWD", "*********");
            SpUtil.put(SplashActivity.this, "USER-TOKEN", bean.getData().getToken());
            long id = bean.getData().getId();
            String companyId = bean.getData().getCompanyId();
            // The tag set is created once and kept, so a repeated success adds to the same set
            // instead of replacing it.
            if (mTags == null) {
                mTags = new HashSet<>();
            }
            mTags.add(companyId);
            // The numeric user id becomes the push alias as a string, so 42 becomes "42".
            setAliasAndTags(id + "", mTags);
            finish();
        }
    }

    /**
     * 设置别名（用户id）+标签（企业id）
     */
    public void setAliasAndTags(String alias, Set<String> tags) {
        JPushInterface.setAlias(this, 10010, alias);
        JPushInterface.setTags(this, 10010, tags);
    }

    @Override
    public void onHttpError(int function, String error) {
        showErrorToast(error);
        // Only a failed auto-login (function 125) moves on to the login screen; other errors just
        // show the toast.
        if (function == 125) {
            startHandlerPostDelayed();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public void onHttpSpecialCase(int function, String msg_tip) {
        // Shows its tip; a rejected token (-2) falls back to the login screen here, a timeout or
        // connect error through the onHttpError that follows it.
        showErrorToast(msg_tip);
        if (function == -2) startHandlerPostDelayed();
    }
}
