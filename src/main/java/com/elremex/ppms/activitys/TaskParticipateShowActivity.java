/*
 * Shows a task's participants as a list of member rows and lets the user replace them through
 * TaskPartActivity. initData reads the members, project id, executor id and edit flag from the
 * launching intent and fills mLlMemberList. The edit button requests the project manager and role
 * members. The 401410 reply turns them into the picker's extras, leaving out the executor. The
 * picker's result replaces mMembers, rebuilds the rows and is handed back to this activity's own
 * caller through setResult, so mMembers is the list all these steps share.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddProjectInVo;
import com.elremex.ppms.bean.AddTaskInVo;
import com.elremex.ppms.bean.PhoneBean;
import com.elremex.ppms.bean.PmAndRoleMembersOutVo;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.view.CreatePrjMemberView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskParticipateShowActivity extends BaseActivity {
    /**
     * Current participants; null until initData reads the intent extra, and swapped for a whole
     * new list when the picker returns one.
     */
    private List<AddTaskInVo.MembersBean> mMembers;
    /**
     项目id
     */
    private long mProjectId;
    LinearLayout mLlMemberList;
    /**
     * Executor's user id, or -1 when the extra is absent; members with this id are dropped from
     * every group passed to the picker.
     */
    private long mExeUserId;
    /**
     * Defaults to true when the caller passes no isEdit extra; decides whether the edit button is
     * shown.
     */
    private boolean mIsEdit;
    private CommonProtocol mCommonProtocol;
    /**
     * Request code that ties the picker launch in onHttpSuccess to its result in onActivityResult.
     */
    public static final int REQUEST_PART = 3;
    /**
     * These view fields are package-private so the binding class in this package can assign them;
     * they are null until bound and are nulled again by unbind.
     */
    EditText mEdtSearch;
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    ImageView mIvEmpty;
    TextView mTvEmptyText;
    ConstraintLayout mClEmptyList;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_participate_show;
    }

    @Override
    public void initView() {
        setPageTitle("参与人列表");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);

        mTitlebarTvBackUp.setText("");
        // The right-hand title text view serves as the edit button; its click handler is set in
        // initListener.
        mTvRight.setText("编辑");
    }

    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mMembers is still null if initData stopped early on a missing id, so an empty
                // list is put in place and the picker receives a list rather than a null extra.
                if (mMembers == null) {
                    mMembers = new ArrayList<>();
                }
                // The dialog is closed in both onHttpSuccess and onHttpError, whichever the
                // request ends in.
                showProgressDialog("请稍等……");
                mCommonProtocol.getFindPmAndRoleMembers_2(TaskParticipateShowActivity.this, mProjectId);
            }
        });
    }

    @Override
    public void initData() {

        mCommonProtocol = new CommonProtocol();
        // Unchecked cast: the extra must be a serialized list of MembersBean, or absent, in which
        // case mMembers stays null.
        mMembers = (List<AddTaskInVo.MembersBean>) getIntent().getSerializableExtra("members");
        mProjectId = getIntent().getLongExtra("projectId", -1);
        mExeUserId = getIntent().getLongExtra("exeUserId", -1);
        mIsEdit = getIntent().getBooleanExtra("isEdit", true);
        if (mIsEdit) {
            mTvRight.setVisibility(View.VISIBLE);
        } else {
            mTvRight.setVisibility(View.GONE);
        }
        // With either id missing (-1) the method stops here, so no rows are added and the empty
        // placeholder is not switched on.
        if (mProjectId == -1) {
            return;
        }
        if (mExeUserId == -1) {
            return;
        }
        // A null list always triggers the fetch; an empty list does so only in edit mode. For
        // example, isEdit false with zero members skips the fetch and just shows the empty
        // placeholder below.
        if (mMembers == null||(mMembers.size()==0&&mIsEdit)) {
            mMembers = new ArrayList<>();
            showProgressDialog("请稍等……");
            mCommonProtocol.getFindPmAndRoleMembers_2(TaskParticipateShowActivity.this, mProjectId);
        }
        // This check runs right after the request is only sent, so a freshly created empty list
        // shows the placeholder at once.
        if (mMembers.size() == 0) {
            mLlMemberList.setVisibility(View.GONE);
            mClEmptyList.setVisibility(View.VISIBLE);
        }
        for (AddTaskInVo.MembersBean member : mMembers) {
            addMember(member);
        }
    }

    /**
     * Appends one CreatePrjMemberView row for the member to mLlMemberList; a null member adds
     * nothing.
     */
    public void addMember(AddTaskInVo.MembersBean member) {
        if (member == null) {
            return;
        }
        CreatePrjMemberView memberView = new CreatePrjMemberView(this);
        memberView.setMember(member);
        memberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        memberView.setOnCheckClickListener(new CreatePrjMemberView.OnCheckClickListener() {
            @Override
            public void onClick(View checkBox) {
            }
        });
        memberView.setOnCheckChangeListener(new CreatePrjMemberView.OnCheckChangeListener() {
            @Override
            public void onChange(View checkBox, boolean checked) {
            }
        });
        memberView.setPhoneVis(true);
        memberView.setOnCallPhoneListener(new CreatePrjMemberView.OnCallPhoneListener() {
            @Override
            public void onCall(View phoneView) {
            }
        });

        mLlMemberList.addView(memberView);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // Dismissed before any branch, so every reply, whatever its code, closes the dialog.
        dismissProgressDialog();
        if (what == 115) {
            // A 115 reply carries a PhoneBean whose data is the number; ACTION_DIAL only opens the
            // dialer with it filled in, without placing the call.
            PhoneBean data = (PhoneBean) msg.obj;
            String phoneNummber = data.getData();

            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phoneNummber));
            startActivity(intent);
        }

        //初始化项目经理的数据
        if (what == 401410) {
            PmAndRoleMembersOutVo data = (PmAndRoleMembersOutVo) msg.obj;
            PmAndRoleMembersOutVo.DataBean dataBean = data.getData();
            // Builds the picker's extras: one group named as project manager and one group per
            // project role, each copying the id, name and activation flag of its members.
            Intent intent = new Intent(this, TaskPartActivity.class);
            //项目经理
            AddProjectInVo.ProjManagerInVoBean projManagerInVoBean = new AddProjectInVo.ProjManagerInVoBean();
            PmAndRoleMembersOutVo.DataBean.PmMemberOutVoBean pmMemberOutVo = dataBean.getPmMemberOutVo();
            projManagerInVoBean.setName("项目经理");
            ArrayList<AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX> projManagerInVoBeans1 = new ArrayList<>();
            projManagerInVoBean.setUcSimpleExtVos(projManagerInVoBeans1);
            for (PmAndRoleMembersOutVo.DataBean.PmMemberOutVoBean.UcSimpleExtVosBean ucSimpleExtVosBean : pmMemberOutVo.getUcSimpleExtVos()) {
                // The executor is left out of the manager group; e.g. with mExeUserId 7 and
                // manager ids 7 and 9, only 9 is copied.
                if (ucSimpleExtVosBean.getId() == mExeUserId) {
                    continue;
                }
                AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX e = new AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX();
                // The bean goes into the list before its fields are set; the list holds that same
                // object, so the setters below still take effect.
                projManagerInVoBeans1.add(e);

                long aLong = ucSimpleExtVosBean.getId();
                String s = ucSimpleExtVosBean.getUcName();

                e.setIsActivated(ucSimpleExtVosBean.isIsActivated());
                e.setId(aLong);
                e.setUcName(s);

            }

            List<PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean> pmRoleMembersOutVoBeans = dataBean.getProjRoleMemberOutVos();
            List<AddProjectInVo.ProjRoleMemberInVosBean> other = new ArrayList<>();
            for (PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean bean : pmRoleMembersOutVoBeans) {
                AddProjectInVo.ProjRoleMemberInVosBean e = new AddProjectInVo.ProjRoleMemberInVosBean();
                String rName = bean.getName();
                List<PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean.UcSimpleExtVosBeanX> ucSimpleExtVos = bean.getUcSimpleExtVos();

                e.setName(rName);
                ArrayList<AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX> projRoleMemberInVosBeans1 = new ArrayList<>();
                e.setUcSimpleExtVos(projRoleMemberInVosBeans1);
                for (PmAndRoleMembersOutVo.DataBean.ProjRoleMemberOutVosBean.UcSimpleExtVosBeanX ucSimpleExtVos1 : ucSimpleExtVos) {
                    // Same executor filter per role; a role whose only member is the executor is
                    // still passed, with an empty member list.
                    if (ucSimpleExtVos1.getId() == mExeUserId) {
                        continue;
                    }
                    AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX bb = new AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX();

                    bb.setIsActivated(ucSimpleExtVos1.isIsActivated());
                    bb.setId(ucSimpleExtVos1.getId());
                    bb.setUcName(ucSimpleExtVos1.getUcName());
                    projRoleMemberInVosBeans1.add(bb);
                }
                other.add(e);
            }


            intent.putExtra("manager", projManagerInVoBean);
            intent.putExtra("roleMember", (Serializable) other);
            // The current participants go out under the same members key that the picker's result
            // is read from in onActivityResult.
            intent.putExtra("members", (Serializable) mMembers);
            startActivityForResult(intent, REQUEST_PART);

        }
    }

    @Override
    public void onHttpError(int what, String error) {
        dismissProgressDialog();
        // A failed request only closes the dialog and shows the error text; mMembers and the rows
        // stay as they were.
        showErrorToast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code changes nothing, and no result is set for this
        // activity's caller.
        if (requestCode == REQUEST_PART && resultCode == RESULT_OK) {
            List<AddTaskInVo.MembersBean> members = (List<AddTaskInVo.MembersBean>) data.getSerializableExtra("members");
            if (members != null) {
                mMembers = members;
                // The old rows are removed first so the rebuild does not append duplicates after
                // them.
                mLlMemberList.removeAllViews();
                for (AddTaskInVo.MembersBean member : mMembers) {
                    addMember(member);
                }
                Intent intent = new Intent();
                intent.putExtra("members", (Serializable) mMembers);
                // Sets this activity's own result to OK with the new list, so whoever opened it
                // receives the change when it finishes.
                setResult(RESULT_OK, intent);
                // Both visibilities are set in each branch because an earlier step may have hidden
                // the list and shown the placeholder.
                if (mMembers.size() == 0) {
                    mLlMemberList.setVisibility(View.GONE);
                    mClEmptyList.setVisibility(View.VISIBLE);
                } else {
                    mLlMemberList.setVisibility(View.VISIBLE);
                    mClEmptyList.setVisibility(View.GONE);
                }
            }
        }
    }

}
