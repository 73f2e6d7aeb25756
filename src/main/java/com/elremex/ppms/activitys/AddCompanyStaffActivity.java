/*
 * Screen for adding a staff member to a company or, when the intent's type is 4, editing or
 * deleting an existing one. initData reads the intent and, in edit mode, requests the user's
 * contact info. That response fills the name and phone fields, sets role and stores mUserBean,
 * which the save and delete handlers later read for the user id. The department comes back from
 * CompanyDeptActivity through onActivityResult, and the role comes from a three-entry picker that
 * also sets how the department-manager switch looks. Save builds an UpdateStaffInfo or a
 * CompanyStaffBean from the fields and sends it through CommonProtocol, and success responses
 * close the screen.
 */
package com.elremex.ppms.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.CompanyStaffBean;
import com.elremex.ppms.bean.UpdateStaffInfo;
import com.elremex.ppms.bean.UserBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.view.SettingItemView;

public class AddCompanyStaffActivity extends BaseActivity {

    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    SettingItemView mSivName;
    SettingItemView mSivPhone;
    SettingItemView mSivCareer;
    SettingItemView mSivEmail;
    SettingItemView mSivLabel;
    SettingItemView mSivWorkNum;
    SettingItemView mSivTask;
    SettingItemView mSivIsManager;
    TextView mTvAdd;
    ConstraintLayout mClDeleteStaff;
    SettingItemView mSivIsDeptManager;
    /**
     * Mode read from the "type" extra: 4 selects edit mode, and any other value, including the
     * fallback 0 when the extra is missing, selects add mode.
     */
    private int mType;
    private int mCompanyCode;
    private String mCompanyName;
    private UserBean mUserBean;
    /**
     * Department chosen for the staff member, where -1 means none and the add path refuses to
     * send. initData overwrites it from the intent with 0 as the fallback, and onActivityResult
     * overwrites it with the picked department.
     */
    private int mDeptCode = -1;
    private String mDeptName;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_company_staff;
    }

    @Override
    public void initView() {
        // Everything below depends on mType, so it only reflects the intent once initData has read
        // it.
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);

        mTvRight.setText("");
        mTvRight.setVisibility(View.VISIBLE);
        // type 4: editing an existing staff member
        if (mType == 4) {
            setPageTitle("");
            mTitlebarTvBackUp.setGravity(Gravity.CENTER);
            mTitlebarTvBackUp.setCompoundDrawables(null, null, null, null);
            mTitlebarTvBackUp.setPadding(20, 0, 20, 0);

            // Only edit mode shows the delete row, because deleting needs the loaded user's id.
            mClDeleteStaff.setVisibility(View.VISIBLE);
        } else {
            setPageTitle("");
            mClDeleteStaff.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        mClDeleteStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirming sends the delete request for the loaded user's id in this company, so
                // mUserBean must already be set by the code-59 response. No progress dialog is
                // opened for this request.
                showDialog("", "会将该员工从所在部门移除并删除此人，是否确认？", new BaseActivity.OnDialogClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        new CommonProtocol().deleteStaff(AddCompanyStaffActivity.this, mUserBean.getData().getId(), mCompanyCode);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });

            }
        });
        mSivLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is what onActivityResult checks to pick up the chosen department.
                Intent intent = new Intent(AddCompanyStaffActivity.this, CompanyDeptActivity.class);
                intent.putExtra("companyCode", mCompanyCode);
                intent.putExtra("companyName", mCompanyName);
                startActivityForResult(intent, 1);
            }
        });
        mSivTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelecterDialog("", task, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The picked index becomes the role string, so the three picker entries
                        // map to roles "0", "1" and "2".
                        role = i + "";
                        setDeptManager(i);
                    }
                });
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit mode updates the existing user and does not send the phone field. Each
                // optional text field is sent as "" rather than null.
                if (mType == 4) {
                    CommonProtocol commonProtocol = new CommonProtocol();
                    UpdateStaffInfo info = new UpdateStaffInfo();
                    info.setIsCompanyAdmin(mSivIsManager.isCheck());
                    info.setIsDeptAdmin(mSivIsDeptManager.isCheck());
                    info.setCompanyCode(mCompanyCode);
                    info.setDeptCode(mDeptCode);
                    info.setRole(role);
                    info.setUcEmail(mSivEmail.getEdtText() == null ? "" : mSivEmail.getEdtText());
                    // The name is checked only after the other fields are copied into info, but a
                    // blank name still returns before any request is sent.
                    if (TextUtils.isEmpty(mSivName.getEdtText())) {
                        showToast("姓名不可为空");
                        return;
                    }
                    info.setUcName(mSivName.getEdtText());

                    info.setUcPos(mSivCareer.getEdtText() == null ? "" : mSivCareer.getEdtText());
                    info.setUcWorkNum(mSivWorkNum.getEdtText() == null ? "" : mSivWorkNum.getEdtText());
                    info.setUserId(mUserBean.getData().getId());
                    // The progress dialog opens after the request starts, and onHttpSuccess or
                    // onHttpError dismisses it.
                    commonProtocol.updateStaffInfo(AddCompanyStaffActivity.this, info);
                    showProgressDialog("");
                } else {
                    CompanyStaffBean companyStaffBean = new CompanyStaffBean();

                    companyStaffBean.setCompanyCode(mCompanyCode);
                    companyStaffBean.setIsCompanyAdmin(mSivIsManager.isCheck());
                    companyStaffBean.setIsDeptAdmin(mSivIsDeptManager.isCheck());
                    // Add mode checks the department, then the phone, then the name. On the first
                    // failure it shows a toast and sends nothing.
                    if (mDeptCode == -1) {
                        showToast("");
                        return;
                    }
                    companyStaffBean.setDeptCode(mDeptCode);
                    if (TextUtils.isEmpty(mSivPhone.getEdtText())) {
                        showToast("电话不可为空");
                        return;
                    }
                    companyStaffBean.setPhoneNum(mSivPhone.getEdtText());
                    companyStaffBean.setRole(role);
                    companyStaffBean.setUc_pos(mSivCareer.getEdtText() == null ? "" : mSivCareer.getEdtText());
                    companyStaffBean.setUcEmail(mSivEmail.getEdtText() == null ? "" : mSivEmail.getEdtText());
                    if (TextUtils.isEmpty(mSivName.getEdtText())) {
                        showToast("姓名不可为空");
                        return;
                    }
                    companyStaffBean.setUcName(mSivName.getEdtText());
                    companyStaffBean.setUcWorkNum(mSivWorkNum.getEdtText() == null ? "" : mSivWorkNum.getEdtText());
                    CommonProtocol commonProtocol = new CommonProtocol();
                    commonProtocol.addStaff(AddCompanyStaffActivity.this, companyStaffBean);
                    showProgressDialog("");
                }
            }

        });
    }

    /**
     * Sets the department-manager switch from a role index. 0 hides and clears it, 1 shows it
     * checked and calls setEnabled(false) on mSw so it cannot be changed, and 2 shows it unchecked
     * and editable. Any other index leaves it as it is. For example, choosing the second picker
     * entry gives role "1" and a forced-on switch.
     */
    private void setDeptManager(int position) {
        switch (position) {
            case 0:
                mSivIsDeptManager.setVisibility(View.GONE);
                mSivIsDeptManager.setSwCheck(false);
                mSivIsDeptManager.mSw.setEnabled(true);
                break;
            case 1:
                mSivIsDeptManager.setVisibility(View.VISIBLE);
                mSivIsDeptManager.setSwCheck(true);
                mSivIsDeptManager.mSw.setEnabled(false);
                break;
            case 2:
                mSivIsDeptManager.setVisibility(View.VISIBLE);
                mSivIsDeptManager.setSwCheck(false);
                mSivIsDeptManager.mSw.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent keeps the previous department. A result without a "deptCode" extra
        // sets it to -1, which the add path then rejects.
        if (requestCode == 1) {
            if (data != null) {
                mDeptCode = data.getIntExtra("deptCode", -1);
                mDeptName = data.getStringExtra("deptName");
            }
        }
    }

    /**
     * Labels for the role picker. Their order matters because the selected index is stored as the
     * role.
     */
    String[] task = new String[]{"", "", ""};

    private void showSelecterDialog(String title, final String[] labels, AdapterView.OnItemClickListener onItemClickListener) {
        showSelectionDialog(labels, title, onItemClickListener);
    }

    @Override
    public void initData() {
        mType = getIntent().getIntExtra("type", 0);
        mCompanyCode = getIntent().getIntExtra("companyCode", 0);
        mDeptCode = getIntent().getIntExtra("deptCode", 0);
        mCompanyName = getIntent().getStringExtra("companyName");
        // -1 when the extra is absent. Only edit mode uses it.
        int userId = getIntent().getIntExtra("userId", -1);
        if (mType == 4) {
            showProgressDialog("请稍等，正在加载该用户信息……");
            CommonProtocol commonProtocol = new CommonProtocol();
            commonProtocol.getUserContactInfo(this, mCompanyCode, userId);
        }
    }

    /**
     * Role sent with either request. It starts as "0" and is changed by the picker or by the
     * loaded user's main role.
     */
    String role = "0";

    @Override
    public void onHttpSuccess(int request, Message msg) {
        // Codes 68, 66 and 69 each just close the screen, and the progress dialog is still
        // dismissed at the end.
        if (request == 68) {
            finish();
        }
        if (request == 66) {
            finish();
        }
        if (request == 69) {
            finish();
        }
        // Code 59 carries a UserBean in msg.obj. An empty main role falls back to "0", so such a
        // user gets the hidden, unchecked department-manager switch.
        if (request == 59) {
            mUserBean = (UserBean) msg.obj;

            role = mUserBean.getData().getMainRole();
            if (TextUtils.isEmpty(role)) {
                role = "0";
            }
            // The stored role is used as the same index the picker produces, so the switch matches
            // the role the user already has.
            setDeptManager(Integer.parseInt(role));
            mSivName.setEdtText(mUserBean.getData().getName());
            mSivPhone.setEdtText(mUserBean.getData().getPhoneNum());
        }
        dismissProgressDialog();
    }


    @Override
    public void onHttpError(int request, String error) {
        // Any failed request dismisses the dialog and shows the error text.
        dismissProgressDialog();
        showErrorToast(error);
    }
}
