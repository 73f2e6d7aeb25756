/*
 * Lists the departments of one company, lets the user add a department, and returns the chosen
 * department to the calling screen. initData reads the company code and name and requests the
 * list. Reply 52 replaces the list and hands it to the adapter, and reply 67, which follows an
 * add, repeats initData to reload. Picking a row ends the screen with RESULT_OK and the
 * department's name and code, while the cancel button ends it without a result.
 */
package com.elremex.ppms.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.DeptsAdapter;
import com.elremex.ppms.bean.DeptsInCompanyBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.dialog.AddMemberDialog;
import com.elremex.ppms.holder.DeptsHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyDeptActivity extends BaseActivity {

    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    RelativeLayout mRlTitlebar;
    ImageView mIvRight;
    TextView mTvRight;
    TextView mTvDept;
    TextView mTvContact;
    TextView mTvArrow;
    TextView mTvAdd;
    ConstraintLayout mClAdd;
    View mLine;
    ConstraintLayout mClRegister;
    EditText mEdtSearch;
    RecyclerView mRvTeamMember;
    /**
     * The click handler reads rows from this field by position, so it must hold the same list the
     * adapter shows; reply 52 sets both together.
     */
    List<DeptsInCompanyBean.DataBean> data;
    private DeptsAdapter mDeptsAdapter;
    private int mCompanyCode;
    private String mCompanyName;

    @Override
    public void initView() {
        setPageTitle(mCompanyName);
        mTvDept.setText(mCompanyName);
        mTvRight.setText("取消");
        mTvRight.setVisibility(View.VISIBLE);
        mRvTeamMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDeptsAdapter = new DeptsAdapter(this, data);
        mRvTeamMember.setAdapter(mDeptsAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_organize_team;
    }


    @Override
    public void initListener() {
        mClAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddMemberDialog addMemberDialog = new AddMemberDialog(CompanyDeptActivity.this, R.style.dialog, "", new AddMemberDialog.OnCreateListener() {
                    @Override
                    public void onClick(Dialog dialog, String txt) {
                        // A null name shows a toast and returns before dismiss(), leaving the
                        // dialog open for another try. Any other text sends the add request and
                        // closes the dialog.
                        if (txt == null) {
                            showToast("部门名称不能为空");
                            return;
                        }
                        // The new department appears only after reply 67 triggers a reload.
                        new CommonProtocol().addDept(CompanyDeptActivity.this, mCompanyCode, txt);
                        dialog.dismiss();
                    }
                });
                addMemberDialog.show();
                addMemberDialog.setHide(" ", "确定");
                addMemberDialog.setTitle("请输入部门名称");
            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without setResult delivers RESULT_CANCELED to the caller.
                finish();
            }
        });
        mDeptsAdapter.setOnClickListener(new DeptsHolder.PrjOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                DeptsInCompanyBean.DataBean dataBean = data.get(position);
                Intent intent = new Intent();
                intent.putExtra("deptName", dataBean.getDeptName());
                intent.putExtra("deptCode", dataBean.getDeptCode());
                // The result intent carries deptName and deptCode as extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // A list is created only on the first call; a reload keeps the list the adapter was given.
        if (data == null) data = new ArrayList<>();
        // Missing extras leave the company code at 0 and the name null, and the request below is
        // still sent with that code.
        mCompanyCode = getIntent().getIntExtra("companyCode", 0);
        mCompanyName = getIntent().getStringExtra("companyName");
        new CommonProtocol().getFindDeptsInCompany(this, mCompanyCode);
    }


    @Override
    public void onHttpSuccess(int what, Message message) {
        // 52: departments of the company
        if (what == 52) {
            DeptsInCompanyBean deptsInCompanyBean = (DeptsInCompanyBean) message.obj;
            data = deptsInCompanyBean.getData();
            // The null check covers a reply that arrives before the adapter has been created.
            if (mDeptsAdapter != null)
                mDeptsAdapter.setDatas(data);
        }
        // 67: department added, reload the list
        if (what == 67) {
            // Reloading re-reads the extras and repeats the department request; reply 52 then
            // replaces the list.
            initData();
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        // An error from either request only shows a toast, and the list stays as it was.
        showErrorToast(error);
    }
}
