/*
 * Shows and edits one client entry: a unit name plus a mixed list of staff members and contacts
 * held by a CreatePrjMemberListView. initData reads a "canEdit" flag and a serialized
 * ClientMemberInVoBean from the launching Intent and turns its two lists into the view's member
 * objects. The submit button turns the members back into a new bean and returns it through
 * setResult. The right title text toggles a delete mode, where checked members are counted and
 * removed after confirmation. Adding members round-trips through another activity, and a call tap
 * requests a number that onHttpSuccess dials.
 */
package com.elremex.ppms.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddProjectInVo;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.bean.LkmListBean;
import com.elremex.ppms.bean.PhoneBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.view.CreatePrjMemberListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ClientMsgActivity extends BaseActivity {
    /**
     * Request code that ties the startActivityForResult in onAddClick to the branch in
     * onActivityResult.
     */
    private static final int REQUEST_CLIENT = 300;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.cl_bottomView)
    ConstraintLayout mClBottomView;
    @BindView(R.id.cpmlv)
    CreatePrjMemberListView mCpmlv;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Taken from the "canEdit" extra, which falls back to -1 when absent. Only 0 switches initView
     * into read-only mode.
     */
    private int mCanEdit;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.titlebar_tv_back_up)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.tv_client_unit)
    TextView mTvClientUnit;
    @BindView(R.id.edt_client_unit)
    EditText mEdtClientUnit;
    @BindView(R.id.cl_client_unit)
    ConstraintLayout mClClientUnit;
    /**
     * Count of members checked in delete mode. It goes up or down by one per check event and is
     * reset to 0 by deleteNumInit.
     */
    private int mSelectNum = 0;
    /**
     * True means the next tap on mTvRight enters delete mode; each tap flips it after the UI has
     * been updated.
     */
    private boolean isDeleteStatus = true;

    @Override
    public void initView() {
        mCpmlv.setClientStauts();
        setPageTitle("客户信息");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("编辑");
        mTitlebarTvBackUp.setText("");
        // Delete stays disabled until a check event makes mSelectNum non-zero.
        mBtnDelete.setEnabled(false);
        // mCanEdit is only set in initData. If initView runs first, the field still holds its
        // default 0 and the screen opens read-only.
        if (mCanEdit == 0) {  //查看模式
            mTvRight.setVisibility(View.GONE);
            mEdtClientUnit.setEnabled(false);
            mBtnSubmit.setVisibility(View.GONE);
            mCpmlv.setAddVis(View.GONE);
        }
    }

    /**
     * Resets the count and its label. It runs on every mode toggle and after a deletion, because
     * the checked members are gone and the old count would be stale.
     */
    private void deleteNumInit() {
        mSelectNum = 0;
        mTvSelectNum.setText("已选择：" + mSelectNum + "人");
    }

    @Override
    public void initListener() {
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty unit name is replaced by the placeholder text "暂未设置" ("not set yet"),
                // so the returned bean never carries an empty name.
                String unit = mEdtClientUnit.getText().toString();
                unit = TextUtils.isEmpty(unit) ? "暂未设置" : unit;
                Intent intent = new Intent();
                AddProjectInVo.ClientMemberInVoBean clientMemberInVoBean = new AddProjectInVo.ClientMemberInVoBean();
                intent.putExtra("ClientMemberInVoBean", clientMemberInVoBean);
                ArrayList<AddProjectInVo.ClientMemberInVoBean.ProjRoleLkmInVosBean> projRoleLkmInVosBeans = new ArrayList<>();
                ArrayList<AddProjectInVo.ClientMemberInVoBean.UcSimpleExtVosBean> ucSimpleExtVosBeans = new ArrayList<>();
                clientMemberInVoBean.setProjRoleLkmInVos(projRoleLkmInVosBeans);
                clientMemberInVoBean.setUcSimpleExtVos(ucSimpleExtVosBeans);
                clientMemberInVoBean.setName(unit);
                List<Object> members = mCpmlv.getMembers();
                // Over the limit, warn and keep the screen open without returning a result.
                if (members.size() > 16) {
                    Global.showToast("客户总数不应超过16个");
                    return;
                }
                // Members are sorted by runtime type: staff become UcSimpleExtVosBean entries and
                // contacts become ProjRoleLkmInVosBean entries. Objects of any other type are
                // skipped. For example, 3 staff and 2 contacts give lists of 3 and 2.
                for (Object member : members) {
                    if (member instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                        DeptsAndStaffBean.DataBean.UcSimpleOutVosBean inviteStaff = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) member;
                        long userId = inviteStaff.getId();
                        String ucName = inviteStaff.getUcName();
                        boolean isActivated = inviteStaff.isActivated();
                        AddProjectInVo.ClientMemberInVoBean.UcSimpleExtVosBean ucSimpleExtVosBean = new AddProjectInVo.ClientMemberInVoBean.UcSimpleExtVosBean();
                        ucSimpleExtVosBean.setId(userId);
                        ucSimpleExtVosBean.setUcName(ucName);
                        ucSimpleExtVosBean.setIsActivated(isActivated);
                        ucSimpleExtVosBeans.add(ucSimpleExtVosBean);
                    }
                    if (member instanceof LkmListBean.DataBean) {
                        LkmListBean.DataBean link_man = (LkmListBean.DataBean) member;
                        String lkmId = link_man.getLkmId();
                        String lkmName = link_man.getLkmName();
                        String lkmPhoneNum = link_man.getLkmPhoneNum();
                        AddProjectInVo.ClientMemberInVoBean.ProjRoleLkmInVosBean projRoleLkmInVosBean = new AddProjectInVo.ClientMemberInVoBean.ProjRoleLkmInVosBean();
                        projRoleLkmInVosBean.setLkmId(lkmId);
                        projRoleLkmInVosBean.setLkmName(lkmName);
                        projRoleLkmInVosBean.setLkmPhoneNum(lkmPhoneNum);
                        projRoleLkmInVosBeans.add(projRoleLkmInVosBean);
                    }
                }
                // The caller receives RESULT_OK with the bean under the "ClientMemberInVoBean"
                // extra; the activity then closes.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only onConfirm acts: it removes the checked members, resets the count and closes
                // the dialog. onCancel does nothing.
                showDialog("删除客户",
                        "是否确认删除客户？", new OnDialogClickListener() {
                            @Override
                            public void onConfirm(DialogInterface dialog) {
                                mCpmlv.deleteMembers();
                                deleteNumInit();
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(DialogInterface dialog) {
                            }
                        });
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ternaries read isDeleteStatus before it flips. Starting at true, the first
                // tap hides the back button, unit row and submit button, shows the bottom delete
                // bar and sets the text to "完成" ("done"). The flag then becomes false, so the next
                // tap restores the normal layout.
                deleteNumInit();
                mTitlebarTvBackUp.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
                mClClientUnit.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
                mTvRight.setText(isDeleteStatus ? "完成" : "编辑");
                mBtnSubmit.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
                mClBottomView.setVisibility(isDeleteStatus ? View.VISIBLE : View.GONE);
                mCpmlv.StateChange(isDeleteStatus);
                isDeleteStatus = !isDeleteStatus;
                // deleteNumInit has just set mSelectNum to 0, so this always leaves delete
                // disabled right after a toggle.
                mBtnDelete.setEnabled(mSelectNum != 0);
            }
        });

        mCpmlv.setOnAddListener(new CreatePrjMemberListView.onAddListener() {
            @Override
            public void onMemberCheckChangeListener(View view, boolean isChecked) {
                // The count follows check events one at a time, so it is only right if the list
                // view fires exactly one event per checkbox change.
                mSelectNum = isChecked ? mSelectNum + 1 : mSelectNum - 1;
                mTvSelectNum.setText("已选择：" + mSelectNum + "人");
                mBtnDelete.setEnabled(mSelectNum != 0);
            }

            @Override
            public void onRoleCheckChangeListener(View view, boolean isCheck) {

            }

            @Override
            public void onAddClick(View v) {
                // Passes the current members on so the next screen can start from them; its
                // returned list later replaces this one entirely.
                Intent intent = new Intent(ClientMsgActivity.this, New_DeptInCompanyActivity.class);
                List<Object> members = ((CreatePrjMemberListView) v).getMembers();
                intent.putExtra("members", (Serializable) members);
                intent.putExtra("deptId", "900");
                startActivityForResult(intent, REQUEST_CLIENT);
            }

            @Override
            public void onEditRoleNameListener(View v, String roleName) {

            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra gives -1, which is not 0, so editing stays enabled.
        mCanEdit = intent.getIntExtra("canEdit", -1);
        AddProjectInVo.ClientMemberInVoBean client = (AddProjectInVo.ClientMemberInVoBean) intent.getSerializableExtra("client");
        if (client != null) {
            String name = client.getName();
            mEdtClientUnit.setText(name);

            // The list is rebuilt only when at least one of the two source lists has entries;
            // otherwise the view keeps its initial contents.
            if (client.getUcSimpleExtVos().size() != 0 || client.getProjRoleLkmInVos().size() != 0) {
                List<Object> members = new ArrayList<>();
                List<AddProjectInVo.ClientMemberInVoBean.UcSimpleExtVosBean> ucSimpleExtVos = client.getUcSimpleExtVos();
                List<AddProjectInVo.ClientMemberInVoBean.ProjRoleLkmInVosBean> projRoleLkmInVos = client.getProjRoleLkmInVos();
                // Staff are converted back to UcSimpleOutVosBean and contacts to
                // LkmListBean.DataBean, each marked selected. Staff are added before contacts, so
                // they appear first.
                for (AddProjectInVo.ClientMemberInVoBean.UcSimpleExtVosBean ucSimpleExtVosBean : ucSimpleExtVos) {
                    DeptsAndStaffBean.DataBean.UcSimpleOutVosBean ucSimpleOutVosBean = new DeptsAndStaffBean.DataBean.UcSimpleOutVosBean();
                    long id = ucSimpleExtVosBean.getId();
                    String ucName = ucSimpleExtVosBean.getUcName();
                    ucSimpleOutVosBean.setUcName(ucName);
                    ucSimpleOutVosBean.setId(id);
                    ucSimpleOutVosBean.setSelectCheck(true);
                    boolean isActivated = ucSimpleExtVosBean.isIsActivated();
                    ucSimpleOutVosBean.setActivated(isActivated);
                    members.add(ucSimpleOutVosBean);
                }
                for (AddProjectInVo.ClientMemberInVoBean.ProjRoleLkmInVosBean projRoleLkmInVosBean : projRoleLkmInVos) {
                    LkmListBean.DataBean dataBean = new LkmListBean.DataBean();
                    String lkmId = projRoleLkmInVosBean.getLkmId();
                    String lkmName = projRoleLkmInVosBean.getLkmName();
                    String lkmPhoneNum = projRoleLkmInVosBean.getLkmPhoneNum();
                    dataBean.setLkmId(lkmId);
                    dataBean.setLkmName(lkmName);
                    dataBean.setSelect(true);
                    dataBean.setLkmPhoneNum(lkmPhoneNum);
                    members.add(dataBean);
                }
                mCpmlv.setMembers(members);
            }
            // The call listener and phone visibility are only set up when a client was passed in.
            mCpmlv.setOnCallPhoneListener(new CreatePrjMemberListView.OnCallPhoneListener() {
                @Override
                public void onCall(View view, long lkmId) {
                    CommonProtocol commonProtocol = new CommonProtocol();
                    // Asks for the contact's phone number with this activity passed in; dialing
                    // happens in onHttpSuccess.
                    commonProtocol.getPhoneNum(ClientMsgActivity.this, lkmId);
                }
            });
            mCpmlv.setPhoneVis();
        }
    }

    @Override
    public void onHttpSuccess(int serviceCode, Message msg) {
        // Only service code 115 is handled; every other success reply is ignored. ACTION_DIAL
        // opens the dialer with the number filled in but does not place the call.
        if (serviceCode == 115) {
            PhoneBean phoneBean = (PhoneBean) msg.obj;
            String mobile = phoneBean.getData();
            startActivity(
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_client_msg;
    }

    /**
     * Errors are ignored, so a failed number lookup gives the user no feedback.
     */
    @Override
    public void onHttpError(int serviceCode, String info) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result returns early, which also skips the super.onActivityResult call at the
        // end.
        if (null == data) {
            return;
        }

        // Accepts either RESULT_OK or a result code of 200, and replaces the whole member list
        // with the one returned under "members".
        if (REQUEST_CLIENT == requestCode && (RESULT_OK == resultCode ||
                200 == resultCode)) {
            List<Object> members = (List<Object>) data.getSerializableExtra("members");
            mCpmlv.setMembers(members);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
