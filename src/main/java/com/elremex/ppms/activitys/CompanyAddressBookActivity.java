/*
 * Shows one level of the company's organisation tree as a single list of departments followed by
 * staff, fetched from the server for a department id. Tapping a department opens another instance
 * of this screen for that department, and tapping a person opens their contact details. The call
 * button fetches the person's phone number and then opens the dialer. Server replies arrive in
 * onHttpSuccess keyed by request number (79 for the list, 115 for the phone number), and every
 * reply or error closes the progress dialog.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.CompanyAddressBookAdapter;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.bean.PhoneBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CompanyAddressBookActivity extends BaseActivity {
    private List<DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean> mCompanyDeptOutVos;
    /**
     * Mixed list shared with the adapter by position: department beans come first, then staff
     * beans, and the click handlers cast entries according to the type the adapter reports.
     */
    private ArrayList<Object> mDeptsAndStaffData;


    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    RelativeLayout mRlTitlebar;
    ImageView mIvRight;
    TextView mTvRight;
    RecyclerView mRecyView;
    ConstraintLayout mClSearchLayout;
    TextView mEdtSearch;
    private CompanyAddressBookAdapter mCompanyAddressBookAdapter;
    private DeptsAndStaffBean.DataBean mData;
    private CommonProtocol mCommonProtocol;

    @Override
    public void initView() {
        mTitlebarTvBackUp.setText("");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mRecyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built on mDeptsAndStaffData; the rows themselves are handed over through
        // setDatas when reply 79 arrives.
        mCompanyAddressBookAdapter = new CompanyAddressBookAdapter(this, mDeptsAndStaffData);
        mRecyView.setAdapter(mCompanyAddressBookAdapter);
    }

    @Override
    public void initListener() {
        mClSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CompanyAddressBookActivity.this, SearchMemberActivity.class);
                intent.putExtra("type", 202);
                startActivity(intent);
                // The fade transition replaces the default activity animation when the search
                // screen opens.
                CompanyAddressBookActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        mCompanyAddressBookAdapter.setOnClickListener(new CompanyAddressBookAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View view, int type) {
                // Type 1 marks a department row. Any other type is treated as a staff row and cast
                // to UcSimpleOutVosBean, so the type must match the entry at that position or the
                // cast throws a ClassCastException.
                if (type == 1) {
                    // Reopening this same activity with the chosen department's id and name goes
                    // one level down, and back navigation returns to the parent level.
                    Intent intent = new Intent(CompanyAddressBookActivity.this, CompanyAddressBookActivity.class);
                    DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean companyDeptOutVosBean = (DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean) mDeptsAndStaffData.get(position);
                    intent.putExtra("deptId", companyDeptOutVosBean.getId());
                    intent.putExtra("deptName", companyDeptOutVosBean.getName());
                    startActivity(intent);
                } else {
                    DeptsAndStaffBean.DataBean.UcSimpleOutVosBean ucSimpleOutVosBean = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) mDeptsAndStaffData.get(position);
                    ContactDetailsActivity.startContactDetailActivity(CompanyAddressBookActivity.this, ucSimpleOutVosBean.getId());
                }

            }
        });
        mCompanyAddressBookAdapter.setOnCallListener(new CompanyAddressBookAdapter.OnCallListener() {
            @Override
            public void onCall(int position, View view) {
                // The progress dialog shown here is dismissed by the next onHttpSuccess or
                // onHttpError. The number arrives there as result 115.
                showProgressDialog("");
                DeptsAndStaffBean.DataBean.UcSimpleOutVosBean ucSimpleOutVosBean = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) mDeptsAndStaffData.get(position);
                new CommonProtocol().getPhoneNum(CompanyAddressBookActivity.this, ucSimpleOutVosBean.getId());
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_depts_list_new;
    }

    @Override
    public void initData() {
        showProgressDialog("");
        String deptId = getIntent().getStringExtra("deptId");
        String deptName = getIntent().getStringExtra("deptName");
        // The root level is used only when both extras are missing or empty: the title becomes the
        // logged-in user's company name and the department id becomes "0". If just one extra is
        // set, both values are used as they are.
        if (TextUtils.isEmpty(deptName) && TextUtils.isEmpty(deptId)) {
            deptName = PPMSApplication.getUser_2().getData().getCompanyName();
            deptId = "0";
        }
        // The list is created before the request is sent, so reply 79 has a list to append to.
        mDeptsAndStaffData = new ArrayList<>();
        setPageTitle(deptName);
        mCommonProtocol = new CommonProtocol();
        mCommonProtocol.getDeptsAndStaff(this, deptId);
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        dismissProgressDialog();
        // 115: phone number lookup
        if (what == 115) {
            PhoneBean phoneBean = (PhoneBean) message.obj;
            String phone = phoneBean.getData();
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
            // itself.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
        // 79: departments and staff of a department
        if (what == 79) {
            DeptsAndStaffBean deptsAndStaffBean = (DeptsAndStaffBean) message.obj;
            mData = deptsAndStaffBean.getData();
            // Either part of the reply may be null and is then skipped, so a department with no
            // sub-departments shows only its staff.
            if (mData.getCompanyDeptOutVos() != null) {
                for (DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean companyDeptOutVosBean : mData.getCompanyDeptOutVos()) {
                    mDeptsAndStaffData.add(companyDeptOutVosBean);
                }
            }
            if (mData.getUcSimpleOutVos() != null) {
                for (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean ucSimpleOutVosBean : mData.getUcSimpleOutVos()) {
                    mDeptsAndStaffData.add(ucSimpleOutVosBean);
                }
            }
            // num ends as the index of the first staff row, or stays 0 when there is none. For
            // example, three departments and two staff give [D, D, D, S, S], so num is 3 and the
            // last index passed below is 4.
            int num = 0;
            for (int i = 0; i < mDeptsAndStaffData.size(); i++) {
                if (mDeptsAndStaffData.get(i) instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                    num = i;
                    break;
                }
            }
            mRecyView.addItemDecoration(new SpacesItemDecoration(RecyclerView.VERTICAL, 4, num, mDeptsAndStaffData.size() - 1));
            mRecyView.addItemDecoration(new SpacesItemDecoration(RecyclerView.VERTICAL, 1));
            mCompanyAddressBookAdapter.setDatas(mDeptsAndStaffData);
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        dismissProgressDialog();
        // A failure of either request closes the progress dialog and shows the error text.
        showErrorToast(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so every view it looks up must already be in the
        // content view by then, or the required lookups throw.
        ButterKnife.bind(this);
    }

}
