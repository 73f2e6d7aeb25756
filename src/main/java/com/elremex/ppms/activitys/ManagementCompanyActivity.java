/*
 * Shows a company's management page. It reads the company code and name passed in the launching
 * Intent, puts the name on screen, and forwards both values to the contact and team-update screens
 * on click. The view fields carry no annotations here. They are filled by
 * ManagementCompanyActivity_ViewBinding, which is why they stay package-private.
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

public class ManagementCompanyActivity extends BaseActivity {
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    TextView mTvCompanyName;
    TextView mTvSetMainTeam;
    ConstraintLayout mClCompanyName;
    ConstraintLayout mClCompanyContact;
    ConstraintLayout mClGroupChatSetting;
    ConstraintLayout mClManagerSetting;
    ConstraintLayout mClMoreSetting;
    /**
     * Read from the "companyCode" extra; stays 0 when the caller passes none.
     */
    private int mCompanyCode;
    /**
     * Null when the launching Intent has no "companyName" extra.
     */
    private String mCompanyName;

    @Override
    public void initView() {
        setPageTitle("企业管理");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        // Shows the name read in initData, so mCompanyName must already have been filled there for
        // real text to appear.
        mTvCompanyName.setText(mCompanyName);

    }

    @Override
    public void initData() {
        // Both extras use the same keys that the click handlers below write, so a chain of these
        // screens passes the company along unchanged.
        mCompanyCode = getIntent().getIntExtra("companyCode", 0);
        mCompanyName = getIntent().getStringExtra("companyName");
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {

    }

    @Override
    public void onHttpError(int what, String error) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_management_company;
    }

    @Override
    public void initListener() {
        // 设置主要团队
        mTvSetMainTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // 企业联系人
        mClCompanyContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the company under the same two extra keys this activity reads in
                // initData.
                Intent intent = new Intent(ManagementCompanyActivity.this, CompanyContactActivity.class);
                intent.putExtra("companyCode", mCompanyCode);
                intent.putExtra("companyName", mCompanyName);
                startActivity(intent);
            }
        });

        // 更多设置
        mClMoreSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The more-settings row opens UpdateTeamActivity with the same two extras as the
                // contact row.
                Intent intent1 = new Intent(ManagementCompanyActivity.this, UpdateTeamActivity.class);
                intent1.putExtra("companyCode", mCompanyCode);
                intent1.putExtra("companyName", mCompanyName);
                startActivity(intent1);
            }
        });
    }
}
