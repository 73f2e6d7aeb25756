/*
 * Shows one department's settings. On start it reads the company and department codes from the
 * launching intent and requests the department's info, whose name then fills the name field.
 * Tapping the manager row requests the department's staff and opens ContactActivity with them; the
 * staff picked there come back to onActivityResult, and their ids are stored in mUpdateDeptInfo.
 * The done button adds the codes and the edited name to that object and sends the update. The
 * delete row asks for confirmation before requesting deletion, and each request shows a progress
 * dialog that onHttpSuccess or onHttpError dismisses.
 */
package com.elremex.ppms.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.DeptInfoBean;
import com.elremex.ppms.bean.StaffsInDeptBean;
import com.elremex.ppms.bean.UpdateDeptInfo;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.view.SettingItemView;

import java.util.ArrayList;
import java.util.List;

public class DeptSettingActivity extends BaseActivity {
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    SettingItemView mSivDeptName;
    SettingItemView mSivDeptManager;
    TextView mTvAdd;
    ConstraintLayout mClDeleteDept;
    private int mCompanyCode;
    private int mDeptCode;
    private String mCompanyName;
    /**
     * Collects the update request: manager ids from onActivityResult, then codes and name on the
     * done click. It is created in initData, which must run before either of these uses it.
     */
    private UpdateDeptInfo mUpdateDeptInfo;

    @Override
    public void initView() {
        setPageTitle("部门设置");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setGravity(Gravity.CENTER);
        // Removing the compound drawables leaves the back view as centred text only, padded 20px
        // on the left and right.
        mTitlebarTvBackUp.setCompoundDrawables(null, null, null, null);
        mTitlebarTvBackUp.setPadding(20, 0, 20, 0);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
    }

    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The codes are sent as they are, so they are -1 when the intent lacked them.
                mUpdateDeptInfo.setCompanyCode(mCompanyCode);
                mUpdateDeptInfo.setDeptCode(mDeptCode);
                String deptName = mSivDeptName.getEdtText();
                // An empty or null name stops here with a toast, so no request is sent and no
                // progress dialog is shown.
                if (TextUtils.isEmpty(deptName)) {
                    showToast("部门名称不可为空");
                    return;
                }
                mUpdateDeptInfo.setDeptName(deptName);
                CommonProtocol commonProtocol = new CommonProtocol();
                commonProtocol.updateDept(DeptSettingActivity.this, mUpdateDeptInfo);
                showProgressDialog("请稍等");
            }
        });
        mClDeleteDept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("删除部门", "是否确认删除此部门？（删除操作不可逆）", new OnDialogClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        CommonProtocol commonProtocol = new CommonProtocol();
                        // Deletion is requested only from the confirm button; cancel just closes
                        // the dialog.
                        commonProtocol.deleteDept(DeptSettingActivity.this, mCompanyCode, mDeptCode);
                        dialog.dismiss();
                        showProgressDialog("请稍等");
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
        mSivDeptManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonProtocol commonProtocol = new CommonProtocol();
                commonProtocol.getFindStaffsInDept(DeptSettingActivity.this, mCompanyCode, mDeptCode);
                showProgressDialog("请稍等");
            }
        });
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        // Missing extras default to -1 for both codes.
        mCompanyCode = intent.getIntExtra("companyCode", -1);
        mDeptCode = intent.getIntExtra("deptCode", -1);
        mCompanyName = intent.getStringExtra("companyName");
        mUpdateDeptInfo = new UpdateDeptInfo();
        CommonProtocol commonProtocol = new CommonProtocol();
        commonProtocol.getFindDeptInfo(this, mCompanyCode,mDeptCode);
        showProgressDialog("请稍等");

    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        dismissProgressDialog();
        // Replies 70 and 71 both close this screen once their request succeeds.
        if (what == 70) {
            dismissProgressDialog();
            finish();
        }
        if (what == 71) {
            dismissProgressDialog();
            finish();
        }
        // staff list of the department loaded: pick the department managers
        if (what == 53) {
            StaffsInDeptBean staffsInDeptBean = (StaffsInDeptBean) msg.obj;
            Intent intent = new Intent(this, ContactActivity.class);
            intent.putExtra("deptStaff", staffsInDeptBean);
            // Request code 1 routes the chosen staff back to onActivityResult.
            startActivityForResult(intent, 1);
        }
        // department info loaded
        if (what == 75){
            DeptInfoBean deptInfoBean = (DeptInfoBean) msg.obj;
            String deptName = deptInfoBean.getData().getDeptName();
            // An empty name leaves the field as it is.
            if (TextUtils.isEmpty(deptName))return;
            mSivDeptName.setEdtText(deptName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with a result intent is handled, and resultCode is not checked. For
        // example, chosen staff with ids 3 and 8 give manager ids [3, 8]. These ids are sent only
        // with the next done click.
        if (requestCode == 1 && data != null) {
            StaffsInDeptBean deptStaff = (StaffsInDeptBean) data.getSerializableExtra("data");
            if (deptStaff == null) return;
            List<StaffsInDeptBean.DataBean> dataBeans = deptStaff.getData();
            ArrayList<Integer> ids = new ArrayList<>();
            for (StaffsInDeptBean.DataBean dataBean : dataBeans) {
                ids.add(dataBean.getId());
            }
            mUpdateDeptInfo.setDeptAdminIds(ids);
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        // Any failure only removes the progress dialog; no message is shown.
        dismissProgressDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_dept_setting;
    }

}
