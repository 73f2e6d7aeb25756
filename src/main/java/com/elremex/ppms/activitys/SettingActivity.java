/*
 * Hosts a SettingFragment in the container fl and titles the page from the "SETTING-TYPE" extra.
 * initView reads the extra and passes it to the fragment as "fragment_type". It then swaps the
 * fragment into fl and maps 3 to "设置", 1 to "帐号与安全" and 2 to "帮助中心".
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

public class SettingActivity extends BaseActivity {

    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    FrameLayout mFl;
    private String mTitle;
    private int mExtra;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        // A missing extra defaults to 1, which opens the account and security page.
        mExtra = getIntent().getIntExtra("SETTING-TYPE", 1);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // The type is stored as a Serializable Integer under "fragment_type", not with putInt.
        bundle.putSerializable("fragment_type", mExtra);
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(bundle);
        // replace removes any fragment already in fl before adding this one.
        beginTransaction.replace(R.id.fl, fragment);
        beginTransaction.commit();
        // Any value other than 1, 2 or 3 matches no case, and mTitle stays null when it reaches
        // setPageTitle.
        switch (mExtra) {
            // 按类型分
            case 3:
                mTitle = "设置";
                break;
            case 1:
                mTitle = "帐号与安全";
                break;
            case 2:
                mTitle = "帮助中心";
                break;

        }

        setPageTitle(mTitle);

    }

    @Override
    public void initListener() {

    }


    @Override
    public void onHttpSuccess(int i, Message message) {

    }

    @Override
    public void onHttpError(int i, String s) {

    }

}
