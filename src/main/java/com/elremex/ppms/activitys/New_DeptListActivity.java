/*
 * Lists the departments under one department id, fetched through CommonProtocol.getDeptsAndStaff,
 * and returns the department the user picks to the activity that opened it. A launch without a
 * department name starts at id "0" under the company name; tapping a row's down action opens
 * another instance for that department with request RESULT_DEPTS. Whatever that nested instance
 * returns is passed straight up with setResult and finish, so a pick made several levels deep
 * travels back to the first caller. initListener uses the adapter that initView creates, so it
 * must run after initView.
 */
package com.elremex.ppms.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.DeptListAdapter_New;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门列表
 */
public class New_DeptListActivity extends BaseActivity {

    /**
     * Request code for the nested list opened by onDownClick and checked in onActivityResult.
     */
    public static final int RESULT_DEPTS = 1;

    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    EditText mEdtSearch;
    ConstraintLayout mClSearchLayout;
    RecyclerView mRecyView;
    private CommonProtocol mCommonProtocol;
    /**
     * "0" is the starting level; initData replaces it only when the intent carries a non-empty
     * department name.
     */
    String mDeptId = "0";
    /**
     * Read when the activity object is built, so a user with company data must already be
     * available through PPMSApplication at that time.
     */
    String mDeptName = PPMSApplication.getUser_2().getData().getCompanyName();
    private DeptListAdapter_New mDeptListAdapter;
    /**
     * Empty list that initData creates; the adapter receives its real rows from the response in
     * onHttpSuccess.
     */
    private List<DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean> mCompanyDeptOutVos;

    boolean isClientSelect = false;
    private static final int REQUEST_CODE = 100;

    /**
     * Last response data; the click handlers index its department list by adapter position, and
     * that is the same list handed to the adapter.
     */
    private DeptsAndStaffBean.DataBean mData;



    @Override
    public void initView() {
        mRecyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDeptListAdapter = new DeptListAdapter_New(this, mCompanyDeptOutVos);
        mRecyView.setAdapter(mDeptListAdapter);
        mDeptName = PPMSApplication.getUser_2().getData().getCompanyName();
        mTitlebarTvBackUp.setText("");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
    }


    @Override
    public void initListener() {
        mDeptListAdapter.setOnClickListener(new DeptListAdapter_New.OnClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Both branches put the same name and id extras; only the class named in the
                // Intent differs, and the result goes back to whichever activity started this one
                // either way.
                if (!mDeptId.equals("0")){
                    Intent intent = new Intent(New_DeptListActivity.this, New_DeptListActivity.class);
                    DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean bean = mData.getCompanyDeptOutVos().get(position);
                    intent.putExtra("deptName", bean.getName());
                    intent.putExtra("deptId", bean.getId());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else if (mDeptId.equals("0")){
                    Intent intent = new Intent(New_DeptListActivity.this, ProjectDetailsActivity.class);
                    DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean bean = mData.getCompanyDeptOutVos().get(position);
                    intent.putExtra("deptName", bean.getName());
                    intent.putExtra("deptId", bean.getId());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }

            @Override
            public void onDownClick(int position, View view) {
                // Opens this same screen one level down; the child's choice comes back through
                // onActivityResult.
                Intent intent = new Intent(New_DeptListActivity.this, New_DeptListActivity.class);
                DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean bean = mData.getCompanyDeptOutVos().get(position);
                intent.putExtra("deptName", bean.getName());
                intent.putExtra("deptId", bean.getId());
                startActivityForResult(intent, RESULT_DEPTS);
            }
        });
    }


    @Override
    public void initData() {
        // Both extras are taken only when deptName is non-empty. For example, a launch with
        // deptName "Sales" and deptId "12" sets the title to Sales and requests id 12, while a
        // launch with no extras requests "0" under the company name.
        String deptId = getIntent().getStringExtra("deptId");
        String deptName = getIntent().getStringExtra("deptName");
        mCompanyDeptOutVos = new ArrayList<>();
        if (!TextUtils.isEmpty(deptName)) {
            mDeptName = deptName;
            mDeptId = deptId;

        }
        setPageTitle(mDeptName);
        mCommonProtocol = new CommonProtocol();
        // The response arrives later in onHttpSuccess or onHttpError.
        mCommonProtocol.getDeptsAndStaff(this,mDeptId);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_depts_list_new;
    }


    @Override
    public void onHttpSuccess(int methodId, Message obj) {
        // Only responses with method id 79 are handled; any other id is ignored here.
        if (methodId == 79) {
            DeptsAndStaffBean deptsAndStaffBean = (DeptsAndStaffBean) obj.obj;
            mData = deptsAndStaffBean.getData();
            List<DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean> companyDeptOutVos = mData.getCompanyDeptOutVos();
            // Swaps in the response list, so later clicks by position line up with mData.
            mDeptListAdapter.setDatas(companyDeptOutVos);
            mRecyView.addItemDecoration(new SpacesItemDecoration(1,3));
            mDeptListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHttpError(int methodId, String error) {
        showErrorToast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns before calling super when no Intent comes back, for example when the child is
        // closed without a result.
        if (data==null){ return;}
        // Relays the child's pick unchanged. With root → A → B, a pick in B finishes B, A forwards
        // the same name and id and finishes, and the root does the same for its own caller.
        if (RESULT_DEPTS == requestCode &&Activity.RESULT_OK == resultCode){
            String deptName = data.getStringExtra("deptName");
            String deptId = data.getStringExtra("deptId");
            if (!mDeptId.equals("0")){
                Intent intent = new Intent(this, New_DeptListActivity.class);
                intent.putExtra("deptName", deptName);
                intent.putExtra("deptId", deptId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }else if (mDeptId.equals("0")){
                Intent intent = new Intent(this, ProjectDetailsActivity.class);
                intent.putExtra("deptName", deptName);
                intent.putExtra("deptId", deptId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
