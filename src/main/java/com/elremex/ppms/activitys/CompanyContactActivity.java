/*
 * Shows the company contacts menu for the company whose code and name the caller passes in, and
 * forwards both to the department list screen. initData only reads the extras and this class
 * issues no request, so both HTTP callbacks are left empty.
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

public class CompanyContactActivity extends BaseActivity {


    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    RelativeLayout mRlTitlebar;
    ImageView mIvRight;
    TextView mTvRight;
    ConstraintLayout mClEmployeesDeptManager;
    ConstraintLayout mClInviteEmployees;
    ConstraintLayout mClActivateEmployees;
    private int mCompanyCode;
    private String mCompanyName;

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        setPageTitle("企业联系人");

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_company_contact;
    }


    @Override
    public void initListener() {
        mClEmployeesDeptManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompanyContactActivity.this, DeptsInCompanyActivity.class);
                // The clicked row passes on the company code and name read in initData, plus type
                // 4 for the receiving screen.
                intent.putExtra("companyCode", mCompanyCode);
                intent.putExtra("companyName", mCompanyName);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // A missing companyCode extra becomes 0 and a missing name becomes null; both are
        // forwarded without checks.
        mCompanyCode = getIntent().getIntExtra("companyCode", 0);
        mCompanyName = getIntent().getStringExtra("companyName");

    }

    @Override
    public void onHttpSuccess(int what, Message message) {

    }

    @Override
    public void onHttpError(int what, String error) {

    }
}
