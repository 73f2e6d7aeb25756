/*
 * Lets the user edit a project's roles and the staff and contacts in each role, then hands the
 * result back to the screen that launched it. initData turns the manager bean and role list from
 * the launching intent into one CreatePrjMemberListView per role, all tracked in mMemberListViews.
 * initListener wires up saving, delete mode, role adding and the per-role callbacks. Adding
 * members goes through a second activity, and its result replaces the members of the view recorded
 * in mIndex. Saving runs returnDate, which rebuilds the manager bean and role list from the views,
 * sets them as the result and finishes.
 */
package com.elremex.ppms.activitys;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.elremex.ppms.bean.AddProjectInVo.ProjManagerInVoBean;
import com.elremex.ppms.bean.AddProjectInVo.ProjRoleMemberInVosBean;
import com.elremex.ppms.bean.DeptsAndStaffBean.DataBean.UcSimpleOutVosBean;
import com.elremex.ppms.bean.LkmListBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.view.CreatePrjMemberListView;
import com.elremex.ppms.view.CreatePrjMemberView;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;

public class CreateMemberActivity extends BaseActivity {
    @BindView(R.id.titlebar_tv_backUp)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.titlebar_tv_titleText)
    TextView mTvTitleText;
    @BindView(R.id.titlebar_tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.titlebar_iv_left)
    ImageView mIvLeft;
    @BindView(R.id.titlebar_iv_right)
    ImageView mIvRight;
    @BindView(R.id.container)
    ConstraintLayout mContainer;
    @BindView(R.id.ll_role_list)
    LinearLayout mLlRoleList;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    /**
     * Number of member entries currently ticked for deletion. The check callbacks raise and lower
     * it, it drives the 已选择 label and whether mBtnDelete is enabled, and deleteNumInit resets it
     * to 0.
     */
    private int mSelectNum = 0;

    /**
     * True while the screen is in normal editing mode, so the next tap on mClDeleteMember enters
     * delete mode. Each toggle handler reads it to set visibilities and then flips it.
     */
    private boolean isDeleteStatus = true;

    /**
     * 删除成员
     */
    @BindView(R.id.tv_delete_member)
    TextView mTvDeleteMember;
    @BindView(R.id.iv_delete_member)
    ImageView mIvDeleteMember;

    @BindView(R.id.cl_add_role)
    ConstraintLayout mClAddRole;
    @BindView(R.id.tv_add_role_round)
    ImageView mTvAddRoleRound;
    @BindView(R.id.tv_add_role)
    TextView mTvAddRole;

    /**
     * Three preset roles. mCpmlv1 is the manager role: save requires it to have members, and
     * returnDate writes it into mProjManagerInVo instead of the role list. mCpmlv2 and mCpmlv3 are
     * removed from the layout when the caller passes its own role list.
     */
    @BindView(R.id.cpmlv1)
    CreatePrjMemberListView mCpmlv1;
    @BindView(R.id.cpmlv2)
    CreatePrjMemberListView mCpmlv2;
    @BindView(R.id.cpmlv3)
    CreatePrjMemberListView mCpmlv3;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.cl_delete_member)
    ConstraintLayout mClDeleteMember;
    @BindView(R.id.cl_bottom_view)
    ConstraintLayout mClBottomView;


    /**
     * Manager bean that is read from the launching intent and later refilled by returnDate.
     * initData makes sure it is non-null and that both of its lists exist.
     */
    private AddProjectInVo.ProjManagerInVoBean mProjManagerInVo;
    /**
     * Beans for every non-manager role. returnDate clears and refills this same list, so the
     * caller receives one bean per remaining view, in mMemberListViews order.
     */
    private List<AddProjectInVo.ProjRoleMemberInVosBean> mProjRoleMemberInVos;
    List<CreatePrjMemberListView> mMemberListViewCopys;
    /**
     * Every role view the activity manages. initData adds the initial roles with mCpmlv1 after
     * them, and roles added later are appended at the end. mIndex indexes this order, not the
     * on-screen order, and returnDate writes out in this order too.
     */
    List<CreatePrjMemberListView> mMemberListViews;
    /**
     * Position in mMemberListViews of the role whose add button was tapped. It is kept across the
     * picker round trip so onActivityResult knows which view to update.
     */
    private int mIndex;
    private static final int REQUEST_CODE = 100;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_prj_member;
    }

    @Override
    public void initView() {
        setPageTitle("项目成员");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.GONE);
        mTvRight.setText("完成");
        mTitlebarTvBackUp.setText("");
        // No member is selected yet, so deletion starts disabled.
        mBtnDelete.setEnabled(false);
        //初始化加入项目经理
        UcSimpleOutVosBean bean = new UcSimpleOutVosBean();
        // The signed-in user is seeded into the manager role as a selected, activated staff entry.
        // If the caller already has manager members, initData replaces this list through
        // setMembers.
        bean.setSelectCheck(true);
        bean.setActivated(true);
        bean.setId(PPMSApplication.getUser_2().getData().getId());
        bean.setUcName(PPMSApplication.getUser_2().getData().getName());

        //加入基本成员
        mCpmlv1.setRoleName("项目经理");
        mCpmlv1.addMember(bean);

        mCpmlv2.setRoleName("项目设总");

        mCpmlv3.setRoleName("商务经理");

    }

    @Override
    public void initListener() {
        // Saving needs at least one manager member. After that, it saves directly when every role
        // has members, or asks whether to drop the empty roles first. Cancelling the dialog leaves
        // everything as it was.
        mBtnSave.setOnClickListener(view -> {
            if (mCpmlv1.getMembers().size() == 0) {
                showErrorToast("项目经理至少需保留一位成员");
                return;
            }
            Iterator<CreatePrjMemberListView> iterator = mMemberListViews.iterator();
            if (checkMemberEmpty(iterator)) {
                returnDate();
            } else {
                showDialog("提示", "检测到有成员为空的角色，是否删除该角色后保存？", new OnDialogClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        // Roles with no members are detached from both the layout and
                        // mMemberListViews, so returnDate never emits an empty role. mCpmlv1 is
                        // never among them, because the handler already returned above when it was
                        // empty.
                        Iterator<CreatePrjMemberListView> iterator = mMemberListViews.iterator();
                        while (iterator.hasNext()) {
                            CreatePrjMemberListView next = iterator.next();
                            if (next.getMembers().size() == 0) {
                                mLlRoleList.removeView(next);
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

        // On confirm, a role whose role-level box is ticked loses all its members and is removed
        // from the layout and the list. Any other role only drops its ticked members. The
        // selection count is then zeroed and the button disabled, but delete mode stays on until
        // 完成 is tapped.
        mBtnDelete.setOnClickListener(view -> {
            showDialog("提示", "是否确认删除成员/项目角色？", new OnDialogClickListener() {
                @Override
                public void onConfirm(DialogInterface dialog) {
                    Iterator<CreatePrjMemberListView> iterator = mMemberListViews.iterator();
                    while (iterator.hasNext()) {
                        CreatePrjMemberListView bean = iterator.next();
                        if (bean.isDeleteCheck()) {//删除整个角色
                            bean.deleteAllMembers();
                            mLlRoleList.removeView(bean);
                            iterator.remove();
                        } else {
                            //不是勾选了整个角色的，将list中的内容清除
                            bean.deleteMembers();
                        }
                    }
                    deleteNumInit();
                    mBtnDelete.setEnabled(false);
                    dialog.dismiss();
                }

                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
        });

        // 完成 leaves delete mode. Here isDeleteStatus is false, so each ternary takes the
        // normal-mode branch: save, add-role and back are shown again and the bottom bar is
        // hidden. Every role view gets StateChange(false) and setPhoneVis(true), and the count is
        // reset so mBtnDelete ends up disabled.
        mTvRight.setOnClickListener(view -> {
            deleteNumInit();
            mTitlebarTvBackUp.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
            mClAddRole.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
            mTvRight.setVisibility(isDeleteStatus ? View.VISIBLE : View.GONE);
            mClDeleteMember.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
            mBtnSave.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
            mClBottomView.setVisibility(isDeleteStatus ? View.VISIBLE : View.GONE);
            for (CreatePrjMemberListView bean : mMemberListViews) {
                bean.StateChange(isDeleteStatus);
                bean.setPhoneVis(true);
            }
            isDeleteStatus = !isDeleteStatus;
            mSelectNum = 0;
            mBtnDelete.setEnabled(mSelectNum != 0);
        });

        // Entering delete mode mirrors the handler above. With isDeleteStatus true, the ternaries
        // hide the back, add-role, delete-entry and save controls, show 完成 and the bottom delete
        // bar, and call StateChange(true) on every role view. The flag is flipped afterwards, so
        // the next tap on 完成 takes the opposite branches.
        mClDeleteMember.setOnClickListener(view -> {
            deleteNumInit();
            mTitlebarTvBackUp.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
            mClAddRole.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
            mTvRight.setVisibility(isDeleteStatus ? View.VISIBLE : View.GONE);
            mClDeleteMember.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
            mBtnSave.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
            mClBottomView.setVisibility(isDeleteStatus ? View.VISIBLE : View.GONE);

            for (CreatePrjMemberListView bean : mMemberListViews) {
                mMemberListViewCopys.add(bean);
                bean.StateChange(isDeleteStatus);
            }
            isDeleteStatus = !isDeleteStatus;
            mBtnDelete.setEnabled(mSelectNum != 0);

        });

        // A new role is refused once eight roles exist. The manager role counts toward the eight,
        // since mMemberListViews holds every role.
        mClAddRole.setOnClickListener(view -> {
            if (mMemberListViews.size() >= 8) {
                Global.showToast("角色总数不应超过8个");
                return;
            }
            showInputDialog("请输入角色名称", "请输入角色名称", new OnInputDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                    // A name is rejected if it is blank after trimming, or if it matches an
                    // existing role name once both are trimmed. The accepted name is stored
                    // untrimmed, as typed, and no length limit applies here.
                    if (TextUtils.isEmpty(inputStr.trim())) {
                        showToast("角色名称不可为空");
                        return true;
                    }
                    for (CreatePrjMemberListView bean : mMemberListViews) {
                        if (bean.getRoleName().trim().equals(inputStr.trim())) {
                            showToast("已存在该角色");
                            return true;
                        }
                    }
                    // The new view goes into both the layout and mMemberListViews.
                    // setAddMemberListener is run again so this view also gets the add, check and
                    // rename callbacks.
                    CreatePrjMemberListView createPrjListView = new CreatePrjMemberListView(CreateMemberActivity.this);
                    createPrjListView.setRoleName(inputStr);
                    mLlRoleList.addView(createPrjListView);
                    mMemberListViews.add(createPrjListView);
                    setAddMemberListener();
                    return false;
                }
            });
        });
        // Attaches the callbacks to the role views already in the layout at this point.
        setAddMemberListener();
    }

    private void changeBackUpBtnStatus() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_chevron_left_white_22dp);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTitlebarTvBackUp.setText(isDeleteStatus ? "取消" : "");
        mTitlebarTvBackUp.setCompoundDrawables(isDeleteStatus ? null : drawable, null, null, null);
        mTitlebarTvBackUp.setPadding(isDeleteStatus ? Global.dp2px(15) : 0, 0, 0, 0);
    }

    /**
     * Builds the activity result from the current role views. The intent carries mProjManagerInVo
     * and mProjRoleMemberInVos, which the loops below then refill.
     */
    private void returnDate() {
        Intent intent = new Intent();
        intent.putExtra("projManagerInVo", mProjManagerInVo);
        intent.putExtra("projRoleMemberInVos", (Serializable) mProjRoleMemberInVos);

        // Members are totalled across all roles before anything is rebuilt. For example, roles
        // holding 10, 12 and 11 members give 33, which is over 32, so a toast is shown and no
        // result is set.
        int count = 0;

        for (CreatePrjMemberListView bean : mMemberListViews) {
            count += bean.getMembers().size();
        }
        if (count > 32) {
            Global.showToast("成员总数不应超过32个");
            return;
        }
        // The role list is emptied and rebuilt from the views in mMemberListViews order. The
        // manager view is matched with equals and written to mProjManagerInVo instead.
        mProjRoleMemberInVos.clear();
        for (CreatePrjMemberListView createPrjMemberListView : mMemberListViews) {
            if (mCpmlv1.equals(createPrjMemberListView)) {
                // Fresh lists replace the manager bean's old ones, so members removed in this
                // screen do not carry over. The role name is always set to 项目经理, whatever the
                // view's label says.
                List<ProjManagerInVoBean.ProjRoleLkmInVosBeanX> lkmList = new ArrayList<>();
                List<ProjManagerInVoBean.UcSimpleExtVosBeanX> ucList = new ArrayList<>();
                mProjManagerInVo.setProjRoleLkmInVos(lkmList);
                mProjManagerInVo.setUcSimpleExtVos(ucList);
                mProjManagerInVo.setName("项目经理");
                if (createPrjMemberListView.getMembers().size() == 0) {
                    showToast("项目角色和成员不能为空");
                    return;
                }
                // Members are held as plain Objects and are split by type. UcSimpleOutVosBean
                // staff entries become ucList items with id, name and activation.
                // LkmListBean.DataBean contacts become lkmList items with id, name and phone. Any
                // other type is skipped.
                Iterator<Object> iterator = createPrjMemberListView.getMembers().iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof UcSimpleOutVosBean) {
                        ProjManagerInVoBean.UcSimpleExtVosBeanX ucSimpleOutVosBeanX = new ProjManagerInVoBean.UcSimpleExtVosBeanX();

                        String ucName = ((UcSimpleOutVosBean) next).getUcName();
                        boolean isActivated = ((UcSimpleOutVosBean) next).isActivated();
                        long id = ((UcSimpleOutVosBean) next).getId();
                        ucSimpleOutVosBeanX.setId(id);
                        ucSimpleOutVosBeanX.setUcName(ucName);
                        ucSimpleOutVosBeanX.setIsActivated(isActivated);

                        ucList.add(ucSimpleOutVosBeanX);
                    } else if (next instanceof LkmListBean.DataBean) {
                        ProjManagerInVoBean.ProjRoleLkmInVosBeanX projRoleLkmInVosBeanXX = new ProjManagerInVoBean.ProjRoleLkmInVosBeanX();

                        String lkmId = ((LkmListBean.DataBean) next).getLkmId();
                        String lkmName = ((LkmListBean.DataBean) next).getLkmName();
                        String lkmNumber = ((LkmListBean.DataBean) next).getLkmPhoneNum();

                        projRoleLkmInVosBeanXX.setLkmId(lkmId);
                        projRoleLkmInVosBeanXX.setLkmName(lkmName);
                        projRoleLkmInVosBeanXX.setLkmPhoneNum(lkmNumber);

                        lkmList.add(projRoleLkmInVosBeanXX);
                    }

                }

            } else {
                // Each other role becomes a new bean appended to mProjRoleMemberInVos under the
                // view's current name. Its members are split by type exactly as for the manager.
                ProjRoleMemberInVosBean projRoleMemberInVosBean = new ProjRoleMemberInVosBean();
                mProjRoleMemberInVos.add(projRoleMemberInVosBean);
                String name = createPrjMemberListView.getRoleName();
                List<ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX> lkmList = new ArrayList<>();
                List<ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX> ucList = new ArrayList<>();
                projRoleMemberInVosBean.setProjRoleLkmInVos(lkmList);
                projRoleMemberInVosBean.setUcSimpleExtVos(ucList);
                projRoleMemberInVosBean.setName(name);
                Iterator<Object> iterator = createPrjMemberListView.getMembers().iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof UcSimpleOutVosBean) {
                        ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX ucSimpleOutVosBeanX = new ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX();

                        String ucName = ((UcSimpleOutVosBean) next).getUcName();
                        boolean activated = ((UcSimpleOutVosBean) next).isActivated();
                        long id = ((UcSimpleOutVosBean) next).getId();
                        ucSimpleOutVosBeanX.setId(id);
                        ucSimpleOutVosBeanX.setUcName(ucName);
                        ucSimpleOutVosBeanX.setIsActivated(activated);

                        ucList.add(ucSimpleOutVosBeanX);
                    } else if (next instanceof LkmListBean.DataBean) {
                        ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX projRoleLkmInVosBeanXX = new ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX();

                        String lkmId = ((LkmListBean.DataBean) next).getLkmId();
                        String lkmName = ((LkmListBean.DataBean) next).getLkmName();
                        String lkmNumber = ((LkmListBean.DataBean) next).getLkmPhoneNum();
                        projRoleLkmInVosBeanXX.setLkmId(lkmId);
                        projRoleLkmInVosBeanXX.setLkmName(lkmName);
                        projRoleLkmInVosBeanXX.setLkmPhoneNum(lkmNumber);
                        lkmList.add(projRoleLkmInVosBeanXX);
                    }
                }
            }
        }
        // Reached only when both the member-count check and the manager check have passed. The
        // caller receives RESULT_OK with the intent built above.
        CreateMemberActivity.this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns true only when every role left in the iterator has at least one member, and stops at
     * the first empty one. An iterator with nothing left yields true. It advances the iterator it
     * is given, so each call needs a fresh one.
     */
    private boolean checkMemberEmpty(Iterator<CreatePrjMemberListView> iterator) {
        while (iterator.hasNext()) {
            if (iterator.next().getMembers().size() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Zeroes the selection count and refreshes the label. It leaves mBtnDelete untouched, so
     * callers set the button themselves.
     */
    private void deleteNumInit() {
        mSelectNum = 0;
        mTvSelectNum.setText("已选择：" + mSelectNum + "人");
    }

    /**
     * Every child of mLlRoleList is cast to CreatePrjMemberListView, so only role views may be
     * added to that layout. Running it again replaces the listener on views that already had one,
     * which is how newly added roles get covered.
     */
    private void setAddMemberListener() {
        int childCount = mLlRoleList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CreatePrjMemberListView childAt = (CreatePrjMemberListView) mLlRoleList.getChildAt(i);
            childAt.setPhoneVis(true);
            childAt.setOnAddListener(new CreatePrjMemberListView.onAddListener() {
                @Override
                public void onAddClick(View view) {
                    // indexOf searches mMemberListViews, so a view must be in that list for the
                    // picker result to reach it. The role's current members are sent with the
                    // request.
                    mIndex = mMemberListViews.indexOf(view);

                    Intent intent = new Intent(CreateMemberActivity.this, New_DeptInCompanyActivity.class);
                    intent.putExtra("members", (Serializable) ((CreatePrjMemberListView) view).getMembers());
                    startActivityForResult(intent, REQUEST_CODE);
                }

                @Override
                public void onRoleCheckChangeListener(View view, boolean isChecked) {
                    // Only member views whose check state differs from the role's new state are
                    // flipped and counted, which keeps the total accurate. For example, ticking a
                    // role of three members where one was already ticked adds 2 to mSelectNum.
                    List<CreatePrjMemberView> memberViews = ((CreatePrjMemberListView) view).getMemberViews();
                    Iterator<CreatePrjMemberView> iterator = memberViews.iterator();
                    while (iterator.hasNext()) {
                        CreatePrjMemberView child = iterator.next();
                        if (child.isDeleteCheck() == isChecked) {
                            continue;
                        }
                        child.setCheck(isChecked);
                        mSelectNum = isChecked ? mSelectNum + 1 : mSelectNum - 1;
                    }
                    // The delete button is enabled while at least one role is checked or at
                    // least one member is selected.
                    checkRoleChecked();
                    if (mSelectNum != 0) {
                        mBtnDelete.setEnabled(true);
                    }
                    mTvSelectNum.setText("已选择：" + mSelectNum + "人");
                }

                @Override
                public void onMemberCheckChangeListener(View view, boolean isChecked) {
                    // Each single member tick adds 1 and each untick subtracts 1. Here the delete
                    // button follows the count alone, without looking at role-level ticks.
                    mSelectNum = isChecked ? mSelectNum + 1 : mSelectNum - 1;
                    mTvSelectNum.setText("已选择：" + mSelectNum + "人");
                    mBtnDelete.setEnabled(mSelectNum != 0);
                }

                @Override
                public void onEditRoleNameListener(View view, String roleName) {
                    // The dialog opens prefilled with the role's current name.
                    showInputDialog("请输入角色名称", "角色名称", roleName, new OnInputDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                            // When a role name is edited, it must be non-empty, at most 16
                            // characters and not a duplicate. Adding a role only checks for a blank
                            // or duplicate name.
                            if (TextUtils.isEmpty(inputStr)) {
                                showErrorToast("角色名称不可为空");
                                return true;
                            } else if (inputStr.length() > 16) {
                                showErrorToast("角色名称长度不可超过16");
                                return true;
                            }
                            // The duplicate check skips the view being renamed, so keeping the
                            // same name passes. Names are compared after trimming.
                            for (CreatePrjMemberListView other : mMemberListViews) {
                                if (other != view && other.getRoleName().trim().equals(inputStr.trim())) {
                                    showErrorToast("已存在该角色");
                                    return true;
                                }
                            }
                            ((CreatePrjMemberListView) view).setRoleName(inputStr);
                            return false;
                        }
                    });
                }
            });
        }
    }

    /**
     * Enables mBtnDelete as soon as any role has its role-level delete box ticked, and disables it
     * otherwise. The caller then re-enables it if individual members are selected.
     */
    private void checkRoleChecked() {
        for (CreatePrjMemberListView bean : mMemberListViews) {
            if (bean.isDeleteCheck()) {
                mBtnDelete.setEnabled(true);
                return;
            }
        }
        mBtnDelete.setEnabled(false);
    }

    @Override
    public void initData() {
        // Rebuilds the editor from the caller's extras. Manager members go into mCpmlv1, and a
        // passed role list replaces the two preset roles with one view per bean. Without extras,
        // it falls back to a new manager bean, an empty role list and the preset views.
        mMemberListViewCopys = new ArrayList<>();
        //里面已加入得项目经理
        mMemberListViews = new ArrayList<>();

        Intent intent = getIntent();
        mProjManagerInVo = (AddProjectInVo.ProjManagerInVoBean) intent.getSerializableExtra("manager");
        mProjRoleMemberInVos = (List<AddProjectInVo.ProjRoleMemberInVosBean>) intent.getSerializableExtra("roleMember");

        if (mProjManagerInVo != null) {
            // Missing lists are replaced with empty ones, so the size check below and the later
            // returnDate never see null.
            if (mProjManagerInVo.getUcSimpleExtVos() == null) {
                mProjManagerInVo.setUcSimpleExtVos(new ArrayList<>());
            }
            if (mProjManagerInVo.getProjRoleLkmInVos() == null) {
                mProjManagerInVo.setProjRoleLkmInVos(new ArrayList<>());
            }

            // The user seeded in initView is overwritten only when the manager bean already holds
            // members; otherwise that seed stays.
            if (mProjManagerInVo.getUcSimpleExtVos().size() != 0 || mProjManagerInVo.getProjRoleLkmInVos().size() != 0) {
                List<Object> members = new ArrayList<>();
                List<ProjManagerInVoBean.UcSimpleExtVosBeanX> ucSimpleExtVos = mProjManagerInVo.getUcSimpleExtVos();
                List<ProjManagerInVoBean.ProjRoleLkmInVosBeanX> projRoleLkmInVos = mProjManagerInVo.getProjRoleLkmInVos();
                if (ucSimpleExtVos != null) {
                    for (ProjManagerInVoBean.UcSimpleExtVosBeanX bean : ucSimpleExtVos) {
                        // Saved entries are converted back into the member types the views hold,
                        // and flagged as selected through setSelectCheck or setSelect.
                        UcSimpleOutVosBean ucSimpleInVosBean = new UcSimpleOutVosBean();

                        long id = bean.getId();
                        ucSimpleInVosBean.setUcName(bean.getUcName());
                        ucSimpleInVosBean.setId(id);
                        ucSimpleInVosBean.setSelectCheck(true);
                        ucSimpleInVosBean.setActivated(bean.isIsActivated());
                        members.add(ucSimpleInVosBean);
                    }
                }
                if (projRoleLkmInVos != null) {
                    for (ProjManagerInVoBean.ProjRoleLkmInVosBeanX bean : projRoleLkmInVos) {
                        LkmListBean.DataBean projRoleLkmInVosBeanXX = new LkmListBean.DataBean();

                        String lkmId = bean.getLkmId();
                        String lkmName = bean.getLkmName();
                        String lkmNumber = bean.getLkmPhoneNum();
                        projRoleLkmInVosBeanXX.setLkmId(lkmId);
                        projRoleLkmInVosBeanXX.setLkmName(lkmName);
                        projRoleLkmInVosBeanXX.setSelect(true);
                        projRoleLkmInVosBeanXX.setLkmPhoneNum(lkmNumber);
                        members.add(projRoleLkmInVosBeanXX);
                    }
                }
                mCpmlv1.setMembers(members);
            }
        } else {
            mProjManagerInVo = new ProjManagerInVoBean();
        }

        if (mProjRoleMemberInVos != null) {
            // The preset 项目设总 and 商务经理 views are dropped and never added to mMemberListViews, so
            // the passed list alone defines the non-manager roles. An empty passed list leaves no
            // other roles.
            mLlRoleList.removeView(mCpmlv2);
            mLlRoleList.removeView(mCpmlv3);
            for (ProjRoleMemberInVosBean bean : mProjRoleMemberInVos) {
                List<Object> members = new ArrayList<>();
                String roleName = bean.getName();
                List<ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX> ucSimpleExtVos = bean.getUcSimpleExtVos();
                List<ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX> projRoleLkmInVos = bean.getProjRoleLkmInVos();
                CreatePrjMemberListView createPrjMemberListView = new CreatePrjMemberListView(CreateMemberActivity.this);
                createPrjMemberListView.setRoleName(roleName);
                mLlRoleList.addView(createPrjMemberListView);
                mMemberListViews.add(createPrjMemberListView);
                if (ucSimpleExtVos != null) {
                    for (ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX bean1 : ucSimpleExtVos) {
                        UcSimpleOutVosBean ucSimpleInVosBean = new UcSimpleOutVosBean();

                        long id = bean1.getId();
                        ucSimpleInVosBean.setUcName(bean1.getUcName());
                        ucSimpleInVosBean.setId(id);
                        ucSimpleInVosBean.setSelectCheck(true);
                        ucSimpleInVosBean.setActivated(bean1.isIsActivated());
                        members.add(ucSimpleInVosBean);
                    }
                }
                if (projRoleLkmInVos != null) {
                    for (ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX bean1 : projRoleLkmInVos) {
                        LkmListBean.DataBean projRoleLkmInVosBeanXX = new LkmListBean.DataBean();

                        String lkmId = bean1.getLkmId();
                        String lkmName = bean1.getLkmName();
                        String lkmNumber = bean1.getLkmPhoneNum();
                        projRoleLkmInVosBeanXX.setLkmId(lkmId);
                        projRoleLkmInVosBeanXX.setLkmName(lkmName);
                        projRoleLkmInVosBeanXX.setSelect(true);
                        projRoleLkmInVosBeanXX.setLkmPhoneNum(lkmNumber);
                        members.add(projRoleLkmInVosBeanXX);
                    }
                }
                createPrjMemberListView.setMembers(members);
            }
            // Run here so that the views created above receive the add, check and rename
            // callbacks.
            setAddMemberListener();
        } else {
            // When no role list is passed, the preset roles stay and a new list is created for
            // returnDate to fill.
            mProjRoleMemberInVos = new ArrayList<>();
            mMemberListViews.add(mCpmlv2);
            mMemberListViews.add(mCpmlv3);
        }
        // The manager view is appended in both branches, after the other initial roles.
        mMemberListViews.add(mCpmlv1);
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {

    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        // A failed request only closes the progress dialog.
        dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return with no data exits here, before super.onActivityResult is reached.
        if (data == null) {
            return;
        }
        // Both RESULT_OK and a result code of 200 are accepted from the picker. The returned
        // members fully replace those of the role at mIndex.
        if (REQUEST_CODE == requestCode && (Activity.RESULT_OK == resultCode || 200 == resultCode)) {
            List<Object> members = (List<Object>) data.getSerializableExtra("members");
            mMemberListViews.get(mIndex).setMembers(members);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
