/*
 * Shows an options screen for adding people, with a back control in the title bar. Click listeners
 * are set here on just two option rows: mClCreateNewGroup opens CreateTeamActivity and
 * mClAddExternalContact opens AddLinkMenActivity. Each tap starts a new activity and leaves this
 * one in place, so going back returns here. initData and both HTTP callbacks are empty, so this
 * screen sends no requests and ignores any responses it might be handed.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.BaseActivity;

public class AddNewUserActivity extends BaseActivity {

    ConstraintLayout mClAddExternalContact;
    ConstraintLayout mClCreateNewGroup;
    ConstraintLayout mClInviteColleague;
    ConstraintLayout mClMyQr;
    ConstraintLayout mClScanAdd;
    ConstraintLayout mClSearchPhone;
    ConstraintLayout mContainer;
    ImageView mIvAddExternalContact;
    ImageView mIvCreateNewGroup;
    ImageView mIvInviteColleague;
    ImageView mIvLeft;
    ImageView mIvQrCode;
    ImageView mIvRight;
    ImageView mIvScanAdd;
    ImageView mIvSearchPhone;
    RelativeLayout mRlTitlebar;
    TextView mTitlebarTvBackUp;
    TextView mTv1;
    TextView mTv2;
    TextView mTv3;
    TextView mTvMyQr;
    TextView mTvRight;
    TextView mTvTitleText;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_new_user;
    }

    @Override
    public void initView() {
        setPageTitle("添加");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        // initListener touches these two layout fields, so they must already be bound when it
        // runs.
        mClCreateNewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(AddNewUserActivity.this,CreateTeamActivity.class);
                startActivity(mIntent);
            }
        });
        mClAddExternalContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddNewUserActivity.this,AddLinkMenActivity.class));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onHttpSuccess(int type, Message msg) {

    }

    @Override
    public void onHttpError(int type, String msg) {

    }
}
