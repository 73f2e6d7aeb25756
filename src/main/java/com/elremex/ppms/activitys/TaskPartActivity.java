/*
 * Shows a task's participants grouped by project role, lets the user tick members, and hands the
 * ticked people back to the caller. initData reads the "members", "manager" and "roleMember"
 * intent extras, turns them into member beans and fills one CreatePrjMemberListView per role.
 * initView then sets the title and edit state on those lists, so it needs mMemberListViews built
 * first. Check changes from any list adjust the shared mSelectNum counter and the delete button.
 * The right title-bar text gathers the ticked users, drops repeated ids and finishes with
 * RESULT_OK.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddProjectInVo;
import com.elremex.ppms.bean.AddTaskInVo;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.bean.LkmListBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.view.CreatePrjMemberListView;
import com.elremex.ppms.view.CreatePrjMemberView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskPartActivity extends BaseActivity {
    private static final int REQUEST_CODE = 100;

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
    @BindView(R.id.tv_add_role_round)
    ImageView mTvAddRoleRound;
    @BindView(R.id.tv_add_role)
    TextView mTvAddRole;
    @BindView(R.id.cl_add_role)
    ConstraintLayout mClAddRole;
    @BindView(R.id.container)
    ConstraintLayout mContainer;
    @BindView(R.id.ll_role_list)
    LinearLayout mLlRoleList;
    @BindView(R.id.cpmlv_1)
    CreatePrjMemberListView mCpmlv1;
    @BindView(R.id.cpmlv_2)
    CreatePrjMemberListView mCpmlv2;
    @BindView(R.id.cpmlv_3)
    CreatePrjMemberListView mCpmlv3;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.cl_bottom_view)
    ConstraintLayout mClBottomView;
    @BindView(R.id.iv_delete_member)
    ImageView mIvDeleteMember;
    @BindView(R.id.tv_delete_member)
    TextView mTvDeleteMember;
    @BindView(R.id.cl_delete_member)
    ConstraintLayout mClDeleteMember;
    /**
     * Number of ticked members shown in mTvSelectNum. It starts from the size of the incoming
     * "members" list and moves by one for each member whose check changes.
     */
    private int mSelectNum = 0;
    /**
     * Only assigned here, so initView always hides the add-role row, the delete row and the save
     * button, and puts each member list in the mode that StateChange(true) selects.
     */
    private boolean isDeleteStatus = true;
    private int mIndex;
    private AddProjectInVo.ProjManagerInVoBean mProjManagerInVo;
    /**
     * Role groups from the "roleMember" extra. When the extra is absent this becomes an empty
     * list, and the layout's own second and third lists stay in use.
     */
    private List<AddProjectInVo.ProjRoleMemberInVosBean> mProjRoleMemberInVos;
    /**
     * Members the caller had already chosen; a user whose id appears here starts ticked. May be
     * null when the extra is missing.
     */
    private List<AddTaskInVo.MembersBean> mMembers;
    /**
     * Every role list that takes part in counting, delete enabling and the final collection. It is
     * filled in initData, with mCpmlv1 always added last.
     */
    List<CreatePrjMemberListView> mMemberListViews;

    @Override
    public void initView() {
        setPageTitle("任务参与人");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("确定");


        // Starts disabled until checkRoleChecked finds a list whose role is fully ticked.
        mBtnDelete.setEnabled(false);

        mCpmlv1.setRoleName("项目经理 ");
        mCpmlv2.setRoleName("项目设总");
        mCpmlv3.setRoleName("商务经理");

        //初始化的时候关闭添加新成员按钮
        mClAddRole.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);

        //初始化删除按钮状态
        mClDeleteMember.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
        mBtnSave.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);

        // Reads mMemberListViews, which initData creates; if this ran first the loop would throw a
        // NullPointerException. Role names are locked so that only member ticks can change.
        for (CreatePrjMemberListView view : mMemberListViews) {
            view.StateChange(isDeleteStatus);
            view.setIsEditRoleName(false);
        }
    }

    @Override
    public void initListener() {
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the result from ticked users across every role list. Contact entries are
                // skipped, because only UcSimpleOutVosBean items pass the instanceof test.
                List<AddTaskInVo.MembersBean> list = new ArrayList<>();
                for (CreatePrjMemberListView memberListView : mMemberListViews) {
                    for (Object ucSimpleOutVo : memberListView.getMembers()) {
                        if (ucSimpleOutVo instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                            DeptsAndStaffBean.DataBean.UcSimpleOutVosBean topBean = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) ucSimpleOutVo;
                            // isDeleteCheck is the ticked state here, so unticked users are left
                            // out of the result.
                            if (!topBean.isDeleteCheck()) {
                                continue;
                            }
                            AddTaskInVo.MembersBean membersBean = new AddTaskInVo.MembersBean();
                            String userName = topBean.getUcName();
                            long id = topBean.getId();
                            boolean isActivated = topBean.isActivated();
                            // A person can sit in several roles, so ids already collected are
                            // skipped. For example, user 7 ticked both in a role list and in
                            // mCpmlv1 yields one entry, taken from the list visited first.
                            boolean isExist = false;
                            for (AddTaskInVo.MembersBean membersBean1 : list) {
                                if (topBean.getId() == membersBean1.getId()) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                membersBean.setId(id);
                                membersBean.setIsActivated(isActivated);
                                membersBean.setUcName(userName);
                                list.add(membersBean);
                            }
                        }
                    }
                }
                Intent intent = new Intent();
                // The cast holds because ArrayList is Serializable. The caller reads the result
                // under the same "members" key the input used.
                intent.putExtra("members", (Serializable) list);

                setResult(RESULT_OK, intent);
                TaskPartActivity.this.finish();
            }
        });
        mClDeleteMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mClAddRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Attaches listeners to the children mLlRoleList holds at this moment. initData may
        // already have done the same after adding its dynamic lists.
        setAddMemberListener();

    }

    /**
     * Every child of mLlRoleList is cast to CreatePrjMemberListView, so the layout must hold
     * nothing else there.
     */
    private void setAddMemberListener() {
        for (int i = 0; i < mLlRoleList.getChildCount(); i++) {
            CreatePrjMemberListView view = (CreatePrjMemberListView) mLlRoleList.getChildAt(i);
            view.setOnAddListener(new CreatePrjMemberListView.onAddListener() {
                @Override
                public void onEditRoleNameListener(View v, String roleName) {

                }

                @Override
                public void onRoleCheckChangeListener(View buttonView, boolean isChecked) {
                    // Assumes the listener reports the role list itself as buttonView.
                    CreatePrjMemberListView memberListView = (CreatePrjMemberListView) buttonView;
                    List<CreatePrjMemberView> memberViews = memberListView.getMemberViews();


                    // Only members whose state differs are flipped and counted, so the counter
                    // moves by the real change. With three members of which one is ticked, ticking
                    // the role flips two and adds 2 to mSelectNum.
                    for (CreatePrjMemberView memberView : memberViews) {
                        if (memberView.isDeleteCheck() == isChecked) {
                            continue;
                        }
                        //手动改变选中状态
                        memberView.setCheck(isChecked);
                        mSelectNum = isChecked ? mSelectNum + 1 : mSelectNum - 1;
                    }
                    // Re-evaluated after the whole group changes, so the delete button reflects
                    // the new role state.
                    checkRoleChecked();
                    mTvSelectNum.setText("已选择：" + mSelectNum + "人");

                }

                @Override
                public void onMemberCheckChangeListener(View buttonView, boolean isChecked) {
                    // The counter changes, then the delete button state and the label are refreshed.
                    mSelectNum = isChecked ? mSelectNum + 1 : mSelectNum - 1;
                    checkRoleChecked();
                    mTvSelectNum.setText("已选择：" + mSelectNum + "人");
                }

                @Override
                public void onAddClick(View buttonView) {

                }
            });
        }
    }

    /**
     * 检查role是否全选,根据结果更改mBtnDelete的按钮状态
     */
    private void checkRoleChecked() {
        // Delete is enabled as soon as one list has its role check set. It stays disabled when no
        // list does, and also when there are no lists at all.
        for (CreatePrjMemberListView memberListView : mMemberListViews) {
            //不管成员选择多少个 只要有全选的角色 就可以删除
            if (memberListView.isDeleteCheck()) {
                mBtnDelete.setEnabled(true);
                return;
            }

        }
        mBtnDelete.setEnabled(false);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_prj_member;
    }

    @Override
    public void initData() {
        // Created first because both branches below add to it and initView later iterates it.
        mMemberListViews = new ArrayList<>();

        Intent intent = getIntent();
        // Cast from Serializable without checks, so a caller must put either a List of MembersBean
        // or nothing under this key.
        mMembers = (List<AddTaskInVo.MembersBean>) getIntent().getSerializableExtra("members");

        mProjManagerInVo = (AddProjectInVo.ProjManagerInVoBean) intent.getSerializableExtra("manager");
        mProjRoleMemberInVos = (List<AddProjectInVo.ProjRoleMemberInVosBean>) intent.getSerializableExtra("roleMember");

        //设置项目经理
        if (mProjManagerInVo != null) {
            // Null sub-lists become empty ones so the size test below cannot throw. As a result,
            // the null checks further down always pass.
            if (mProjManagerInVo.getUcSimpleExtVos() == null) {
                mProjManagerInVo.setUcSimpleExtVos(new ArrayList<AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX>());
            }
            if (mProjManagerInVo.getProjRoleLkmInVos() == null) {
                mProjManagerInVo.setProjRoleLkmInVos(new ArrayList<AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX>());
            }
            // A manager with no users and no contacts leaves mCpmlv1 without any members set.
            if (mProjManagerInVo.getUcSimpleExtVos().size() == 0 && mProjManagerInVo.getProjRoleLkmInVos().size() == 0) {

            } else {
                List<Object> members = new ArrayList<>();
                List<AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX> ucSimpleExtVos = mProjManagerInVo.getUcSimpleExtVos();
                List<AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX> projRoleLkmInVos = mProjManagerInVo.getProjRoleLkmInVos();
                if (ucSimpleExtVos != null) {

                    for (AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX ucSimpleExtVo : ucSimpleExtVos) {
                        // Each user becomes a UcSimpleOutVosBean with selectCheck true.
                        // deleteCheck, the tick the confirm handler reads, is set only when the id
                        // matches one in mMembers.
                        DeptsAndStaffBean.DataBean.UcSimpleOutVosBean bean = new DeptsAndStaffBean.DataBean.UcSimpleOutVosBean();

                        long id = ucSimpleExtVo.getId();
                        String ucName = ucSimpleExtVo.getUcName();
                        bean.setUcName(ucName);
                        bean.setId(id);
                        bean.setSelectCheck(true);
                        bean.setActivated(ucSimpleExtVo.isIsActivated());
                        if (mMembers != null) {
                            for (AddTaskInVo.MembersBean member : mMembers) {
                                // The loop does not stop at the first match; a repeated id just
                                // sets the same flag again.
                                if (member.getId() == id) {//设置选中
                                    bean.setDeleteCheck(true);
                                }
                            }
                        }
                        members.add(bean);
                    }
                }
                if (projRoleLkmInVos != null) {

                    for (AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX bean : projRoleLkmInVos) {
                        // Contacts keep their id, name and phone and are marked selected, but the
                        // confirm handler ignores this type.
                        LkmListBean.DataBean mLkmListBean = new LkmListBean.DataBean();
                        String lkmId = bean.getLkmId();
                        String lkmName = bean.getLkmName();
                        String lkmPhoneNum = bean.getLkmPhoneNum();
                        mLkmListBean.setLkmId(lkmId);
                        mLkmListBean.setLkmName(lkmName);
                        mLkmListBean.setSelect(true);
                        mLkmListBean.setLkmPhoneNum(lkmPhoneNum);
                        members.add(mLkmListBean);
                    }
                }
                mCpmlv1.setMembers(members);
            }
        } else {
            // With no manager extra, an empty bean is kept so the field is not null afterwards.
            mProjManagerInVo = new AddProjectInVo.ProjManagerInVoBean();

        }
        if (mProjRoleMemberInVos != null) {

            // Dynamic roles replace the two fixed lists. Those lists are taken out of the layout
            // and never added to mMemberListViews, so they take no part in counting or collection.
            mLlRoleList.removeView(mCpmlv2);
            mLlRoleList.removeView(mCpmlv3);
            for (AddProjectInVo.ProjRoleMemberInVosBean bean : mProjRoleMemberInVos) {
                List<Object> members = new ArrayList<>();
                String name = bean.getName();
                List<AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX> ucSimpleExtVos = bean.getUcSimpleExtVos();
                List<AddProjectInVo.ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX> projRoleLkmInVos = bean.getProjRoleLkmInVos();


                // One list view per role, appended to the layout in the order of the extra and
                // tracked for counting and collection.
                CreatePrjMemberListView view = new CreatePrjMemberListView(this);
                view.setRoleName(name);

                mLlRoleList.addView(view);//添加创建项目 new项目mProjRoleMemberInVos.size()多少个
                mMemberListViews.add(view);

                if (ucSimpleExtVos != null) {

                    for (AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX ucSimpleExtVo : ucSimpleExtVos) {
                        DeptsAndStaffBean.DataBean.UcSimpleOutVosBean memberBean = new DeptsAndStaffBean.DataBean.UcSimpleOutVosBean();

                        long id = ucSimpleExtVo.getId();
                        String userName = ucSimpleExtVo.getUcName();
                        memberBean.setUcName(userName);
                        memberBean.setId(id);
                        memberBean.setSelectCheck(true);
                        memberBean.setActivated(ucSimpleExtVo.isIsActivated());
                        if (mMembers != null) {
                            for (AddTaskInVo.MembersBean member : mMembers) {
                                if (member.getId() == id) {//设置选中
                                    memberBean.setDeleteCheck(true);
                                }
                            }
                        }
                        members.add(memberBean);
                    }
                }
                if (projRoleLkmInVos != null) {
                    for (AddProjectInVo.ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX lkmInVo : projRoleLkmInVos) {
                        LkmListBean.DataBean mLkmListBean = new LkmListBean.DataBean();
                        String lkmId = lkmInVo.getLkmId();
                        String lkmName = lkmInVo.getLkmName();
                        String lkmPhoneNum = lkmInVo.getLkmPhoneNum();
                        mLkmListBean.setLkmId(lkmId);
                        mLkmListBean.setLkmName(lkmName);
                        mLkmListBean.setSelect(true);
                        mLkmListBean.setLkmPhoneNum(lkmPhoneNum);
                        members.add(mLkmListBean);
                    }
                }
                view.setMembers(members);
            }
            // Gives the views just added their check listeners; initListener calls the same method
            // again.
            setAddMemberListener();

        } else {
            // Without role groups, the layout's mCpmlv2 and mCpmlv3 stay in place and take part.
            mProjRoleMemberInVos = new ArrayList<>();

            mMemberListViews.add(mCpmlv2);
            mMemberListViews.add(mCpmlv3);

        }
        // Added last in both branches, so checkRoleChecked and the confirm handler visit it after
        // the other role lists.
        mMemberListViews.add(mCpmlv1);

        if (mMembers != null) {
            // The counter starts from the size of the incoming list; with no extra it stays 0.
            mSelectNum = mMembers.size();
        }

    }

    @Override
    public void onHttpError(int requestCode, String error) {
        // Only hides the progress dialog; the error text is not shown.
        dismissProgressDialog();
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive without an intent stop here and never reach the base class handling.
        if (data == null) return;
        super.onActivityResult(requestCode, resultCode, data);
    }
}
