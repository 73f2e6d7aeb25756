/*
 * Shows one settings page chosen by the int "SETTING-TYPE" intent extra, which defaults to 4 when
 * absent. initView passes that type to a new SettingFragment as its "fragment_type" argument and
 * swaps the fragment into the R.id.fl container. It then picks the page title and whether the
 * right-hand title-bar text shows. initView dereferences the view fields, so they must already be
 * bound, as SettingChildActivity_ViewBinding does. The data, listener and HTTP callbacks are
 * empty.
 */
package com.elremex.ppms.activitys;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.fragments.setting.SettingFragment;

public class SettingChildActivity extends BaseActivity {
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    public TextView mTvRight;
    FrameLayout mFl;

    private int mExtra;

    private String mTitle;

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mExtra = getIntent().getIntExtra("SETTING-TYPE", 4);
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fragment_type", mExtra);
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(bundle);
        // replace removes whatever fragment sits in R.id.fl before adding this one, and commit
        // schedules the change rather than running it at once.
        transaction.replace(R.id.fl, fragment);
        transaction.commit();
        // Types 5, 8 and 9 show the right text as a confirm label, and 6, 7, 17 and 18 hide it.
        // Types 4 and 16 leave it as the layout set it. A type with no case keeps mTitle null when
        // it reaches setPageTitle.
        switch (mExtra) {
            case 5://设置登陆密码
                mTitle = "设置登陆密码";
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText("确定");
                break;
            case 4://绑定手机号
                mTitle = "绑定手机号";
                break;
            case 8://设置字体大小
                mTitle = "字体大小";
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText("确定");
                break;
            case 9:
                mTitle = "新消息通知";
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText("确定");
                break;
            case 6:
                mTitle = "更多安全设置";
                mTvRight.setVisibility(View.GONE);
                break;
            case 7:
                mTitle = "意见反馈";
                mTvRight.setVisibility(View.GONE);
                break;
            // Cases 16 to 18 set the title themselves and return, which ends the same way as
            // breaking out to the final setPageTitle call.
            case 16:
                mTitle = "模版管理";
                setPageTitle(mTitle);
                return;
            case 17:
                mTitle = "关于Follow Pro";
                mTvRight.setVisibility(View.GONE);
                setPageTitle(mTitle);
                return;
            case 18:
                mTitle = "清理缓存";
                mTvRight.setVisibility(View.GONE);
                setPageTitle(mTitle);
                return;
        }
        setPageTitle(mTitle);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onHttpSuccess(int function, Message msg) {

    }

    @Override
    public void onHttpError(int function, String error) {

    }

    @Override
    public void initListener() {
    }

}
