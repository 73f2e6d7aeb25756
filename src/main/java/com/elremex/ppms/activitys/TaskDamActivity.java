/*
 * Lets the user view and edit which people fill each role for a task's executor, starting from the
 * intent extras "manager", "roleMember" and "members". initData turns the incoming request beans
 * into display beans, one role view each, and collects every view in mMemberListViews with the
 * manager view mCpmlv1 last; initView and initListener iterate that list, so initData must have
 * run before them. The title-bar right text toggles edit mode and the delete entry toggles delete
 * mode; each shows or hides the add-role, save, delete and bottom controls. Save converts each
 * view's members back into request beans and returns them with RESULT_OK. Picking a single staff
 * member instead returns that person's id, name and activation flag, first offering to remove them
 * from the participants.
 */
package com.elremex.ppms.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddProjectInVo;
import com.elremex.ppms.bean.AddTaskInVo;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.bean.LkmListBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.view.CreateTaskMemberListView;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskDamActivity extends BaseActivity {

    EditText mEdtSearch;
    RelativeLayout mRlTitlebar;
    TextView mTvRight;
    TextView mTvSelectNum;
    TextView mTitlebarTvBackUp;
    TextView mTvTitleText;
    TextView mTvDeleteMember;
    ImageView mIvRight;
    ImageView mIvLeft;
    Button mBtnSave;
    CreateTaskMemberListView mCpmlv1;
    CreateTaskMemberListView mCpmlv2;
    CreateTaskMemberListView mCpmlv3;
    LinearLayout mLlRoleList;
    ImageView mIvDeleteMember;
    ConstraintLayout mClDeleteMember;
    ImageView mTvAddRoleRound;
    TextView mTvAddRole;
    ConstraintLayout mClAddRole;
    ConstraintLayout mClBottomView;
    Button mBtnDelete;
    ConstraintLayout mContainer;

    /**
     * Role views in the order saved and iterated: the custom or default roles first, then mCpmlv1
     * last. Views can leave this list without leaving mLlRoleList (see the save dialog).
     */
    List<CreateTaskMemberListView> mMemberListViews;

    /**
     * Request code that onActivityResult matches before it accepts a returned member list.
     */
    private final static int REQUEST_CODE = 100;
    private int mSelectNum = 0;
    /**
     * Index into mMemberListViews of the role view that receives members in onActivityResult.
     */
    private int mIndex;
    /**
     * True while delete mode is shown; flipped by the delete-member entry and read only inside its
     * listener.
     */
    private boolean isDeleteStatus = false;
    /**
     * Edit-mode flag kept in a field so that each listener built by getRightEditModel shares the
     * same state.
     */
    private boolean isEditStatus = false;
    /**
     * Manager role bean; it is received from the intent or created empty in initData, and
     * rewritten by returnDate.
     */
    private AddProjectInVo.ProjManagerInVoBean mProjManagerInVo;
    /**
     * Custom role beans; they are received or created empty in initData, then cleared and rebuilt
     * by returnDate.
     */
    private List<AddProjectInVo.ProjRoleMemberInVosBean> mProjRoleMemberInVos;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_task_member;
    }

    @Override
    public void initView() {
        setPageTitle("任务执行人");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.GONE);
        mTvRight.setText("编辑");
        mTitlebarTvBackUp.setText("");
        mBtnDelete.setEnabled(false);
        mClAddRole.setVisibility(View.GONE);
        mClDeleteMember.setVisibility(View.GONE);
        mBtnSave.setVisibility(View.GONE);
        // Per-role add buttons start hidden and are shown only in edit mode by getRightEditModel.
        for (CreateTaskMemberListView memberView : mMemberListViews) {
            memberView.setAddVis(View.GONE);
        }
        // Default names for the three built-in views; the delete handler recognises the manager
        // role by the text "项目经理".
        mCpmlv1.setRoleName("项目经理");
        mCpmlv2.setRoleName("项目设总");
        mCpmlv3.setRoleName("商务经理");
    }

    @Override
    public void initListener() {
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Iterator<CreateTaskMemberListView> iterator = mMemberListViews.iterator();
                // checkMemberEmpty returns true only when every role has at least one member, so
                // that case saves without asking.
                if (checkMemberEmpty(iterator)) {
                    returnDate();
                    return;
                }
                showDialog("提示", "检测到有成员为空的角色，是否删除该角色后保存？", new OnDialogClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        // A new iterator is needed because checkMemberEmpty has already consumed
                        // the first one.
                        Iterator<CreateTaskMemberListView> iterator = mMemberListViews.iterator();
                        while (iterator.hasNext()) {
                            CreateTaskMemberListView next = iterator.next();
                            // Empty roles are dropped from mMemberListViews only, so returnDate
                            // skips them. mCpmlv1 is kept, so an empty manager still reaches
                            // returnDate's check and blocks the save. Iterator.remove avoids a
                            // ConcurrentModificationException.
                            if (!mCpmlv1.equals(next) && next.getMembers().size() == 0) {
                                iterator.remove();
                            }
                        }
                        returnDate();
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
            }
        });
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("删除项目成员", "是否确认删除成员/项目角色？", new OnDialogClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        Iterator<CreateTaskMemberListView> iterator = mMemberListViews.iterator();
                        while (iterator.hasNext()) {
                            CreateTaskMemberListView next = iterator.next();
                            // A whole role that is checked is cleared, then removed from both the
                            // layout and the list.
                            if (next.isDeleteCheck()) {
                                next.deleteAllMembers();
                                mLlRoleList.removeView(next);
                                iterator.remove();
                            } else if ("项目经理".equals(next.getRoleName().trim()) && next.getMembers().size() <= 1) {
                                showToast("项目经理成员不能为空");
                            } else {
                                next.deleteMembers();
                            }
                        }
                        // Resets the selection counter and its label after deletion.
                        deleteNumInit();
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
            }
        });
        // The right text starts as the edit-mode toggle; delete mode swaps it out temporarily.
        mTvRight.setOnClickListener(getRightEditModel());
        //删除项目成员
        mClDeleteMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles delete mode. Each branch below hides the editing controls and shows the
                // bottom delete bar, or does the reverse.
                isDeleteStatus = !isDeleteStatus;
                deleteNumInit();
                mTitlebarTvBackUp.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
                mClAddRole.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
                // In delete mode, tapping the right text runs this same listener, which leaves
                // delete mode. Leaving installs a fresh edit toggle; isEditStatus is a field, so
                // edit mode carries on unchanged.
                mTvRight.setOnClickListener(isDeleteStatus ? this : getRightEditModel());
                mClDeleteMember.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
                mBtnSave.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
                mClBottomView.setVisibility(isDeleteStatus ? View.VISIBLE : View.GONE);
                for (CreateTaskMemberListView createTaskMemberListView : mMemberListViews) {
                    // Each role view switches between its delete-selection display and its normal
                    // display.
                    createTaskMemberListView.StateChange(isDeleteStatus);
                }
                mBtnDelete.setEnabled(mSelectNum != 0);
            }
        });
        //添加项目角色
        mClAddRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit counts every entry of mMemberListViews, including mCpmlv1. For
                // example, seven custom roles plus the manager make 8, so the add is refused.
                if (mMemberListViews.size() >= 8) {
                    Global.showToast("角色总数不应超过8个");
                    return;
                }
                showInputDialog("请输入角色名称", "请输入角色名称", new OnInputDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v, String inputText) {
                        // Empty input is rejected with a toast, and the callback returns true
                        // instead of adding a role.
                        if (TextUtils.isEmpty(inputText)) {
                            Global.showToast("角色名称不可为空");
                            return true;
                        }
                        // The new role is appended at the end of both the layout and
                        // mMemberListViews. setAddMemberListener then binds every layout child
                        // again so the new view handles member picks too.
                        CreateTaskMemberListView members = new CreateTaskMemberListView(TaskDamActivity.this);
                        members.setRoleName(inputText);
                        mLlRoleList.addView(members);
                        mMemberListViews.add(members);
                        setAddMemberListener();
                        return false;
                    }
                });
            }
        });
        setAddMemberListener();
    }

    /**
     * Builds a new edit-mode toggle each time it is called; all of them read and flip the shared
     * isEditStatus field.
     */
    private View.OnClickListener getRightEditModel() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isEditStatus = !isEditStatus;
                mClAddRole.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
                mClDeleteMember.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
                // The right text reads "取消" while editing and "编辑" otherwise.
                mTvRight.setText(isEditStatus ? "取消" : "编辑");
                mTitlebarTvBackUp.setVisibility(isEditStatus ? View.GONE : View.VISIBLE);
                mBtnSave.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
                for (CreateTaskMemberListView memberListView : mMemberListViews) {
                    memberListView.setAddVis(isEditStatus ? View.VISIBLE : View.GONE);
                }
            }
        };
    }

    /**
     * Validates and packs the edited roles, then finishes with RESULT_OK. The extras reference
     * mProjManagerInVo and mProjRoleMemberInVos, which are refilled below before setResult is
     * called.
     */
    private void returnDate() {
        Intent intent = new Intent();
        intent.putExtra("projManagerInVo", mProjManagerInVo);
        intent.putExtra("projRoleMemberInVos", (Serializable) mProjRoleMemberInVos);
        // Totals members across all roles still in the list. For example, roles with 20 and 13
        // members give 33, so a toast is shown and the screen stays open.
        int sum = 0;
        for (CreateTaskMemberListView memberListView : mMemberListViews) {
            List members = memberListView.getMembers();
            sum+=members.size();
        }
        if (sum > 32) {
            Global.showToast("成员总数不应超过32个");
            return;
        }
        // Role beans are rebuilt from scratch in mMemberListViews order, so roles removed earlier
        // disappear from the result.
        mProjRoleMemberInVos.clear();
        for (CreateTaskMemberListView createTaskMemberListView : mMemberListViews) {
            // The manager view writes into mProjManagerInVo instead of adding to the role list.
            if (mCpmlv1.equals(createTaskMemberListView)) {
                //添加编辑过后的项目经理数据
                List<AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX> projRoleLkmInVos = new ArrayList<>();
                List<AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX> ucSimpleExtVos = new ArrayList<>();
                // New, empty lists replace the bean's previous contents and are filled by
                // reference in the loop below.
                mProjManagerInVo.setProjRoleLkmInVos(projRoleLkmInVos);
                mProjManagerInVo.setUcSimpleExtVos(ucSimpleExtVos);
                mProjManagerInVo.setName("项目经理");
                List manager = createTaskMemberListView.getMembers();
                // An empty manager aborts the save with a toast.
                if (manager.size() == 0) {
                    showToast("项目经理成员不能为空");
                    return;
                }
                // Each member list is raw and can hold staff beans or contact beans. Each is
                // copied into the matching request bean, and objects of any other type are
                // skipped.
                for (Object obj : manager) {
                    if (obj instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                        AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX ucSimpleExtVosBeanX = new AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX();
                        DeptsAndStaffBean.DataBean.UcSimpleOutVosBean ucSimpleOutVos = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) obj;
                        long id = ucSimpleOutVos.getId();
                        String ucName = ucSimpleOutVos.getUcName();
                        boolean isActivated = ucSimpleOutVos.isActivated();
                        ucSimpleExtVosBeanX.setId(id);
                        ucSimpleExtVosBeanX.setUcName(ucName);
                        ucSimpleExtVosBeanX.setIsActivated(isActivated);
                        ucSimpleExtVos.add(ucSimpleExtVosBeanX);
                    } else if (obj instanceof LkmListBean.DataBean) {
                        AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX projRoleLkmInVosBeanX = new AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX();
                        LkmListBean.DataBean lkmOutVos = (LkmListBean.DataBean) obj;
                        String lkmId = lkmOutVos.getLkmId();
                        String lkmName = lkmOutVos.getLkmName();
                        String lkmPhoneNum = lkmOutVos.getLkmPhoneNum();
                        projRoleLkmInVosBeanX.setLkmId(lkmId);
                        projRoleLkmInVosBeanX.setLkmName(lkmName);
                        projRoleLkmInVosBeanX.setLkmPhoneNum(lkmPhoneNum);
                        projRoleLkmInVos.add(projRoleLkmInVosBeanX);
                    }
                }
            } else {
                //添加编辑后的角色列表
                AddProjectInVo.ProjRoleMemberInVosBean createTaskMemberListView1 = new AddProjectInVo.ProjRoleMemberInVosBean();
                // The bean is added to the list first; its member lists are attached by reference
                // and filled afterwards.
                mProjRoleMemberInVos.add(createTaskMemberListView1);
                String roleName = createTaskMemberListView.getRoleName();
                List<AddProjectInVo.ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX> projRoleLkmInVos2 = new ArrayList<>();
                List<AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX> ucSimpleExtVos2 = new ArrayList<>();
                createTaskMemberListView1.setProjRoleLkmInVos(projRoleLkmInVos2);
                createTaskMemberListView1.setUcSimpleExtVos(ucSimpleExtVos2);
                createTaskMemberListView1.setName(roleName);
                List members = createTaskMemberListView.getMembers();
                for (Object obj : members) {
                    if (obj instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                        AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX ucSimpleExtVosBeanXX = new AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX();
                        DeptsAndStaffBean.DataBean.UcSimpleOutVosBean ucSimpleOutVos = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) obj;
                        long id = ucSimpleOutVos.getId();
                        String ucName = ucSimpleOutVos.getUcName();
                        boolean isActivated = ucSimpleOutVos.isActivated();
                        ucSimpleExtVosBeanXX.setId(id);
                        ucSimpleExtVosBeanXX.setUcName(ucName);
                        ucSimpleExtVosBeanXX.setIsActivated(isActivated);
                        ucSimpleExtVos2.add(ucSimpleExtVosBeanXX);
                    } else if (obj instanceof LkmListBean.DataBean) {
                        AddProjectInVo.ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX projRoleLkmInVosBeanXX = new AddProjectInVo.ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX();
                        LkmListBean.DataBean lkmOutVos = (LkmListBean.DataBean) obj;
                        String lkmId = lkmOutVos.getLkmId();
                        String lkmName = lkmOutVos.getLkmName();
                        String lkmPhoneNum = lkmOutVos.getLkmPhoneNum();
                        projRoleLkmInVosBeanXX.setLkmId(lkmId);
                        projRoleLkmInVosBeanXX.setLkmName(lkmName);
                        projRoleLkmInVosBeanXX.setLkmPhoneNum(lkmPhoneNum);
                        projRoleLkmInVos2.add(projRoleLkmInVosBeanXX);
                    }
                }
            }
        }
        // Hands the rebuilt beans back to the caller and closes the screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns false at the first role view with no members and true otherwise, including when
     * there are no views. It consumes the iterator passed in.
     */
    private boolean checkMemberEmpty(Iterator<CreateTaskMemberListView> iterator) {
        while (iterator.hasNext()) {
            CreateTaskMemberListView createTaskMemberListView = iterator.next();
            if (createTaskMemberListView.getMembers().size() == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void initData() {
        // Created here because every other method iterates this list.
        mMemberListViews = new ArrayList<>();
        Intent intent = getIntent();
        // Task participants; a missing extra becomes an empty list so the participant check in
        // setAddMemberListener can loop safely.
        List<AddTaskInVo.MembersBean> members =(List<AddTaskInVo.MembersBean>)intent.getSerializableExtra("members");
        if(members == null){
            members = new ArrayList<>();
        }
        mMembers = members;
        mProjManagerInVo = (AddProjectInVo.ProjManagerInVoBean) intent.getSerializableExtra("manager");
        mProjRoleMemberInVos = (List<AddProjectInVo.ProjRoleMemberInVosBean>) intent.getSerializableExtra("roleMember");
        //初始化项目经理页面
        if(mProjManagerInVo != null){
            // Null member lists are replaced with empty ones so the size checks below and the
            // later rewrite can use them.
            if(mProjManagerInVo.getUcSimpleExtVos() == null){
                mProjManagerInVo.setUcSimpleExtVos(new ArrayList<>());
            }
            if(mProjManagerInVo.getProjRoleLkmInVos() == null){
                mProjManagerInVo.setProjRoleLkmInVos(new ArrayList<>());
            }
            // The manager view is filled only when the bean has at least one staff or contact
            // member.
            if(mProjManagerInVo.getUcSimpleExtVos().size() != 0 || mProjManagerInVo.getProjRoleLkmInVos().size() != 0){
                List<Object> datas = new ArrayList<>();
                List<AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX> ucSimpleExtVosBeanXES = mProjManagerInVo.getUcSimpleExtVos();
                List<AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX> projRoleLkmInVosBeanXES = mProjManagerInVo.getProjRoleLkmInVos();
                if (ucSimpleExtVosBeanXES != null) {
                    for (AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX ucSimpleExtVosBeanX : ucSimpleExtVosBeanXES) {
                        DeptsAndStaffBean.DataBean.UcSimpleOutVosBean managers = new DeptsAndStaffBean.DataBean.UcSimpleOutVosBean();
                        long id = ucSimpleExtVosBeanX.getId();
                        String ucName = ucSimpleExtVosBeanX.getUcName();
                        managers.setUcName(ucName);
                        managers.setId(id);
                        // Incoming members are marked as selected when converted to display beans.
                        managers.setSelectCheck(true);
                        managers.setActivated(ucSimpleExtVosBeanX.isIsActivated());
                        datas.add(managers);
                    }
                }
                if (projRoleLkmInVosBeanXES != null) {
                    for (AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX projRoleLkmInVosBeanX : projRoleLkmInVosBeanXES) {
                        LkmListBean.DataBean lkmOut = new LkmListBean.DataBean();
                        String lkmId = projRoleLkmInVosBeanX.getLkmId();
                        String lkmName = projRoleLkmInVosBeanX.getLkmName();
                        String lkmPhoneNum = projRoleLkmInVosBeanX.getLkmPhoneNum();
                        lkmOut.setLkmId(lkmId);
                        lkmOut.setLkmName(lkmName);
                        lkmOut.setSelect(true);
                        lkmOut.setLkmPhoneNum(lkmPhoneNum);
                        datas.add(lkmOut);
                    }
                }
                mCpmlv1.setMembers(datas);
            }
        } else {
            // Without a manager extra, an empty bean is created so returnDate has something to
            // fill.
            mProjManagerInVo = new AddProjectInVo.ProjManagerInVoBean();
        }
        // When saved roles are given, the two default views leave the layout and one new view per
        // saved role is appended in saved order.
        if(mProjRoleMemberInVos != null){
            mLlRoleList.removeView(mCpmlv2);
            mLlRoleList.removeView(mCpmlv3);
            for (AddProjectInVo.ProjRoleMemberInVosBean projRoleMemberInVosBean : mProjRoleMemberInVos) {
                List<Object> members1 = new ArrayList<>();
                String name = projRoleMemberInVosBean.getName();
                List<AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX> ucSimpleExtVos1 = projRoleMemberInVosBean.getUcSimpleExtVos();
                List<AddProjectInVo.ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX> projRoleLkmInVos1 = projRoleMemberInVosBean.getProjRoleLkmInVos();
                CreateTaskMemberListView createTaskMemberListView = new CreateTaskMemberListView(this);
                createTaskMemberListView.setRoleName(name);
                mLlRoleList.addView(createTaskMemberListView);
                // The view goes into both the layout and mMemberListViews, keeping the two in the
                // same order for custom roles.
                mMemberListViews.add(createTaskMemberListView);
                if (ucSimpleExtVos1 != null) {
                    for (AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX ucSimpleExtVosBeanXX : ucSimpleExtVos1) {
                        DeptsAndStaffBean.DataBean.UcSimpleOutVosBean ucSimpleOutVos = new DeptsAndStaffBean.DataBean.UcSimpleOutVosBean();
                        long id = ucSimpleExtVosBeanXX.getId();
                        String ucName = ucSimpleExtVosBeanXX.getUcName();
                        ucSimpleOutVos.setUcName(ucName);
                        ucSimpleOutVos.setId(id);
                        ucSimpleOutVos.setSelectCheck(true);
                        ucSimpleOutVos.setActivated(ucSimpleExtVosBeanXX.isIsActivated());
                        members1.add(ucSimpleOutVos);
                    }
                }
                if (projRoleLkmInVos1 != null) {
                    for (AddProjectInVo.ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX projRoleLkmInVosBeanXX : projRoleLkmInVos1) {
                        LkmListBean.DataBean lkmOut = new LkmListBean.DataBean();
                        String lkmId = projRoleLkmInVosBeanXX.getLkmId();
                        String lkmName = projRoleLkmInVosBeanXX.getLkmName();
                        String lkmPhoneNum = projRoleLkmInVosBeanXX.getLkmPhoneNum();
                        lkmOut.setLkmId(lkmId);
                        lkmOut.setLkmName(lkmName);
                        lkmOut.setSelect(true);
                        lkmOut.setLkmPhoneNum(lkmPhoneNum);
                        members1.add(lkmOut);
                    }
                }
                createTaskMemberListView.setMembers(members1);
            }
            // Binds member-pick handling to the views just created.
            setAddMemberListener();
        } else {
            // With no saved roles, the default role views mCpmlv2 and mCpmlv3 stay and start the
            // list.
            mProjRoleMemberInVos = new ArrayList<>();
            mMemberListViews.add(mCpmlv2);
            mMemberListViews.add(mCpmlv3);
        }
        // The manager view always goes last, so returnDate processes it after every custom role.
        mMemberListViews.add(mCpmlv1);
    }

    /**
     * Clears the selection count and shows "已选择：0人".
     */
    private void deleteNumInit() {
        mSelectNum = 0;
        mTvSelectNum.setText("已选择：" + mSelectNum + "人");
    }

    /**
     * Participants of the task, from the "members" extra; the single-pick flow may remove one and
     * return the rest.
     */
    private List<AddTaskInVo.MembersBean> mMembers;

    /**
     * Attaches pick handling to every child of mLlRoleList. The cast requires that the layout hold
     * only CreateTaskMemberListView children.
     */
    private void setAddMemberListener() {
        for (int i = 0; i < mLlRoleList.getChildCount(); i++) {
            CreateTaskMemberListView childAt = (CreateTaskMemberListView) mLlRoleList.getChildAt(i);
            childAt.setOnAddListener(new CreateTaskMemberListView.onAddListener() {
                @Override
                public void onMemberCheckChangeListener(View membersSelect, DeptsAndStaffBean.DataBean.UcSimpleOutVosBean data) {
                    long id = data.getId();
                    String ucName = data.getUcName();
                    boolean activated = data.isActivated();
                    boolean isParticipant = false;
                    // Matches the picked staff member against participants by id.
                    for (AddTaskInVo.MembersBean bean : mMembers) {
                        if (bean.getId() == id){
                            isParticipant = true;
                            break;
                        }
                    }
                    // A picked person who is also a participant is returned only after the user
                    // confirms removing them from the participants.
                    if (isParticipant) {
                        showDialog("提示", "任务参与人中不得包含任务执行人，是否从参与人中去掉执行人后继续保存？", new OnDialogClickListener() {
                            @Override
                            public void onConfirm(DialogInterface dialog) {
                                Intent intent = new Intent();
                                intent.putExtra("userId", id);
                                intent.putExtra("activated", activated);
                                intent.putExtra("name",ucName);
                                // Removes the first participant with the matching id, then breaks
                                // at once so the for-each loop does not continue over the modified
                                // list.
                                for (AddTaskInVo.MembersBean bean : mMembers) {
                                    if (bean.getId() == id) {
                                        mMembers.remove(bean);
                                        break;
                                    }
                                }
                                // The trimmed participant list is returned with the pick so the
                                // caller can replace its own list.
                                intent.putExtra("members", (Serializable) mMembers);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }
                        });
                    } else {
                        // A person who is not a participant is returned directly, with no
                        // "members" extra.
                        Intent intent = new Intent();
                        intent.putExtra("userId", id);
                        intent.putExtra("activated", activated);
                        intent.putExtra("name",ucName);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

                @Override
                public void onAddClick(View addMember) {
                }

                @Override
                public void onRoleCheckChangeListener(View roleSelect, boolean isSelect) {

                }
            });
        }
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
    }

    @Override
    public void onHttpError(int what, String message) {
        // Any request failure only closes the progress dialog.
        dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data returns before calling super.
        if (data == null) {
            return;
        }
        if (REQUEST_CODE == requestCode) {
            // Accepts either RESULT_OK (-1) or 200 as success for this request code.
            if ((RESULT_OK == resultCode) || (200 == resultCode)) {
                List members = (List) data.getSerializableExtra("members");
                // With mIndex at 0 and no saved roles, the first entry is mCpmlv2, so that view
                // takes the returned members.
                CreateTaskMemberListView createTaskMemberListView = mMemberListViews.get(mIndex);
                createTaskMemberListView.setMembers(members);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
