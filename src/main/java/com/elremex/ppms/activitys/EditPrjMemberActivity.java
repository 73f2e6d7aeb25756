/*
 * Shows a project's roles and their members and, when allowed, lets the user edit them and hand
 * the result back to the caller. initData turns the incoming manager bean and role-member beans
 * into CreatePrjMemberListView rows. Each row is kept in both the mLlRoleList layout and
 * mMemberListViews, and the manager row mCpmlv1 is always appended to that list last. The
 * title-bar button toggles edit mode, where users add or rename roles, pick members through
 * New_DeptInCompanyActivity, or enter a delete mode that counts ticked members in mSelectNum.
 * Pressing done validates the rows, rebuilds the beans in returnDate and stores them with
 * setResult, while a member's phone action requests the number through CommonProtocol and
 * onHttpSuccess opens the dialer.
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
import android.widget.LinearLayout;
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
import com.elremex.ppms.view.CreatePrjMemberView;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditPrjMemberActivity extends BaseActivity {
    RelativeLayout mRlTitlebar;
    TextView mTitlebarTvBackUp;
    TextView mTvTitleText;
    TextView mTvRight;
    ConstraintLayout mContainer;
    EditText mEdtSearch;
    /**
     * Role rows in the order used for lookups and for building results; mCpmlv1 is appended to it
     * last regardless of where it sits in the layout, and mIndex and onActivityResult index into
     * this list, not into the layout.
     */
    List<CreatePrjMemberListView> mMemberListViews;
    LinearLayout mLlRoleList;
    CreatePrjMemberListView mCpmlv1;
    CreatePrjMemberListView mCpmlv2;
    CreatePrjMemberListView mCpmlv3;
    ConstraintLayout mClAddRole;
    ImageView mTvAddRoleRound;
    TextView mTvAddRole;
    ConstraintLayout mClBottomView;
    Button mBtnSave;
    ConstraintLayout mClDeleteMember;
    ImageView mIvDeleteMember;
    /**
     * Number of member checkboxes currently ticked in delete mode, kept in step by the check
     * listeners and shown in mTvSelectNum; deleteNumInit sets it back to 0 whenever delete mode
     * toggles or a deletion is confirmed.
     */
    private int mSelectNum = 0;
    TextView mTvDeleteMember;
    TextView mTvSelectNum;
    Button mBtnDelete;
    ImageView mIvLeft;
    ImageView mIvRight;
    /**
     * Read from the canEdit extra with a default of 0; 0 hides the edit button so the page stays
     * read-only.
     */
    private int mCanEdit;
    private static final int REQUEST_CODE = 100;
    /**
     * Position in mMemberListViews of the row whose add button opened the member picker, so
     * onActivityResult knows which row receives the picked members.
     */
    private int mIndex;
    /**
     * Non-manager roles as beans; filled from the roleMember extra or started empty, then cleared
     * and rebuilt from the rows in returnDate.
     */
    private List<AddProjectInVo.ProjRoleMemberInVosBean> mProjRoleMemberInVos;
    private AddProjectInVo.ProjManagerInVoBean mProjManagerInVo;
    /**
     * True while delete mode is on; flipped by the delete-member listener, which the title button
     * also runs while delete mode is on.
     */
    private boolean isDeleteStatus = false;
    /**
     * True while edit mode is on; only changeEditStatus flips it, and the title button's listener
     * branches on it.
     */
    private boolean isEditStatus = false;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_prj_member;
    }

    @Override
    public void initView() {
        setPageTitle("项目成员");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("编辑");
        mTitlebarTvBackUp.setText("");
        mBtnDelete.setEnabled(false);
        mClAddRole.setVisibility(View.GONE);
        mClDeleteMember.setVisibility(View.GONE);
        mBtnSave.setVisibility(View.GONE);
        for (CreatePrjMemberListView mv : mMemberListViews) {
            mv.setAddVis(View.GONE);
            mv.setIsEditRoleName(false);
        }
        if (mCanEdit == 0) {
            mTvRight.setVisibility(View.GONE);
        }
        //初始化角色名称
        mCpmlv1.setRoleName("项目经理");
        mCpmlv2.setRoleName("项目设总");
        mCpmlv3.setRoleName("商务经理");
    }


    @Override
    public void initListener() {
        // The save button is hidden in initView and its click does nothing; results go back
        // through the title button's done action instead.
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //删除项目成员
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                showDialog("删除项目成员", "是否确认删除成员/项目角色？", new OnDialogClickListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }

                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        // An Iterator lets rows be dropped with iterator.remove() inside the loop
                        // without a ConcurrentModificationException. A ticked role other than the
                        // manager loses its members, its view and its list entry; every other row,
                        // including a ticked manager row, stays and only has deleteMembers called
                        // on it, so the manager role can never be deleted here.
                        Iterator<CreatePrjMemberListView> iterator = mMemberListViews.iterator();
                        while (iterator.hasNext()) {
                            CreatePrjMemberListView cv = iterator.next();
                            if (cv.isDeleteCheck() && cv != mCpmlv1) {
                                //删除页面上的成员和集合里的数据
                                cv.deleteAllMembers();
                                mLlRoleList.removeView(cv);
                                iterator.remove();
                            } else {
                                cv.deleteMembers();
                            }
                        }
                        // After a deletion nothing is ticked, so the counter returns to 0 and the
                        // delete button stays disabled until something is ticked again.
                        deleteNumInit();
                        mBtnDelete.setEnabled(false);
                    }
                });
            }
        });
        //编辑
        mTvRight.setOnClickListener(getRightEditModel());
        //项目成员删除
        mClDeleteMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener both enters and leaves delete mode. On entering, the title button
                // is rebound to this same listener so tapping it exits delete mode; on leaving, it
                // gets a fresh edit listener back. The back button stays hidden either way, since
                // this bar is only shown while edit mode is on.
                isDeleteStatus = !isDeleteStatus;
                deleteNumInit();
                mTitlebarTvBackUp.setVisibility(View.GONE);
                mClAddRole.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
                mTvRight.setOnClickListener(isDeleteStatus ? this : getRightEditModel());
                mClDeleteMember.setVisibility(isDeleteStatus ? View.GONE : View.VISIBLE);
                mClBottomView.setVisibility(isDeleteStatus ? View.VISIBLE : View.GONE);
                for (CreatePrjMemberListView mv : mMemberListViews) {
                    mv.StateChange(isDeleteStatus);
                }
                // mSelectNum was just reset by deleteNumInit, so this always disables the delete
                // button.
                mBtnDelete.setEnabled(mSelectNum != 0);
            }
        });
        //添加新角色
        mClAddRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most 8 role rows in total are allowed, counting the manager row and any
                // default rows.
                if (mMemberListViews.size() >= 8) {
                    Global.showToast("角色总数不应超过8个");
                    return;
                }
                showInputDialog("请输入角色名称", "请输入角色名称", new OnInputDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                        // Empty names, and names equal to an existing row's name once both are
                        // trimmed, are rejected by returning true; for example " 商务经理" clashes
                        // with 商务经理. An accepted name returns false after the row is added.
                        if (TextUtils.isEmpty(inputStr)) {
                            showToast("角色名称不可为空");
                            return true;
                        }
                        for (CreatePrjMemberListView mv : mMemberListViews) {
                            if (mv.getRoleName().trim().equals(inputStr.trim())) {
                                showToast("已存在该角色");
                                return true;
                            }
                        }
                        // The new row goes into both the layout and mMemberListViews, because
                        // setAddMemberListener walks the layout while returnDate and the limits
                        // walk the list.
                        CreatePrjMemberListView mv = new CreatePrjMemberListView(EditPrjMemberActivity.this);
                        mv.setRoleName(inputStr);
                        mLlRoleList.addView(mv);
                        mMemberListViews.add(mv);
                        //添加新角色会重新创建listview，所以要重新setlistener
                        setAddMemberListener();
                        return false;
                    }
                });
            }
        });
        setAddMemberListener();
    }

    /**
     * 编辑变成完成
     *
     * @return
     */
    private View.OnClickListener getRightEditModel() {
        // Outside edit mode the click just enters edit mode. In edit mode it is the done action:
        // the manager row must have at least one member, then any role left without members is
        // removed after confirmation, or the data is returned directly if none is empty. Because
        // the manager check comes first, mCpmlv1 is never among the empty rows removed below. Each
        // call creates a new listener instance.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditStatus) {
                    if (mCpmlv1.getMembers().size() == 0) {
                        showErrorToast("项目经理需至少一位");
                        return;
                    }
                    Iterator<CreatePrjMemberListView> iterator = mMemberListViews.iterator();
                    // checkMemberEmpty returns false as soon as one row has no members, so the
                    // dialog appears only when an empty role exists; cancelling it keeps edit mode
                    // on and saves nothing.
                    if (!checkMemberEmpty(iterator)) {
                        showDialog("提示", "检测到有成员为空的角色，是否删除该角色后保存？", new OnDialogClickListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }

                            @Override
                            public void onConfirm(DialogInterface dialog) {
                                Iterator<CreatePrjMemberListView> ite = mMemberListViews.iterator();
                                while (ite.hasNext()) {
                                    CreatePrjMemberListView listView = ite.next();
                                    if (listView.getMembers().size() == 0) {
                                        ite.remove();
                                        mLlRoleList.removeView(listView);
                                    }
                                }
                                returnDate();
                            }
                        });
                    } else {
                        returnDate();
                    }
                } else {
                    changeEditStatus();
                }

            }
        };
    }

    /**
     * Flips edit mode and syncs the UI to it: the add-role and delete bars show, the button reads
     * 完成 instead of 编辑, the back button hides, and every row shows its add button and allows
     * renaming only while editing. A successful returnDate also calls it, which brings the page
     * back to view mode.
     */
    private void changeEditStatus() {
        isEditStatus = !isEditStatus;
        mClAddRole.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
        mClDeleteMember.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
        mTvRight.setText(isEditStatus ? "完成" : "编辑");
        mTitlebarTvBackUp.setVisibility(isEditStatus ? View.GONE : View.VISIBLE);
        for (CreatePrjMemberListView mv : mMemberListViews) {
            mv.setAddVis(isEditStatus ? View.VISIBLE : View.GONE);
            mv.setIsEditRoleName(isEditStatus);
        }
    }

    /**
     * Builds the result from the rows. The extras are attached first, but they hold references to
     * mProjManagerInVo and mProjRoleMemberInVos, which are refilled in place below before
     * setResult. setResult only stores the result; the caller receives it when this activity
     * finishes.
     */
    private void returnDate() {
        Intent intent = new Intent();
        intent.putExtra("projManagerInVo", mProjManagerInVo);
        intent.putExtra("projRoleMemberInVos", (Serializable) mProjRoleMemberInVos);
        //限制项目成员不超过32个
        int mTotalMeber = 0;
        // The limit counts members across all rows: rows with 10, 12 and 11 members total 33, so
        // the toast shows and nothing changes, leaving edit mode on.
        for (CreatePrjMemberListView mv : mMemberListViews) {
            mTotalMeber += mv.getMembers().size();
        }
        if (mTotalMeber > 32) {
            Global.showToast("成员总数不应超过32个");
            return;
        }

        //把现有的数据转换成bean对象
        mProjRoleMemberInVos.clear();
        //并在此处进行角色名称的初始化
        for (CreatePrjMemberListView mv : mMemberListViews) {
            // The manager row fills mProjManagerInVo with fresh lists and the fixed name 项目经理;
            // every other row appends a new bean named after its row. Each list is attached to its
            // bean before being filled, so the additions land in the bean. Staff members are
            // copied into the UcSimpleExtVos list (id, name, activated) and contact members into
            // the ProjRoleLkmInVos list (id, name, phone); any other member type is skipped.
            if (mCpmlv1.equals(mv)) {
                List<AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX> mPRLabeanX = new ArrayList<>();
                List<AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX> mUSVbeanX = new ArrayList<>();
                mProjManagerInVo.setProjRoleLkmInVos(mPRLabeanX);
                mProjManagerInVo.setUcSimpleExtVos(mUSVbeanX);
                mProjManagerInVo.setName("项目经理");
                if (mv.getMembers().size() == 0) {
                    showToast("项目经理成员不能为空");
                    return;
                }
                for (Object o : mv.getMembers()) {
                    if (o instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                        AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX mUsve = new AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX();
                        DeptsAndStaffBean.DataBean.UcSimpleOutVosBean b = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) o;
                        long uId = b.getId();
                        String uName = b.getUcName();
                        boolean isActive = b.isActivated();
                        mUsve.setId(uId);
                        mUsve.setUcName(uName);
                        mUsve.setIsActivated(isActive);
                        mUSVbeanX.add(mUsve);
                    } else if (o instanceof LkmListBean.DataBean) {
                        AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX mPrlve = new AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX();
                        LkmListBean.DataBean b = (LkmListBean.DataBean) o;
                        String id = b.getLkmId();
                        String name = b.getLkmName();
                        String phone = b.getLkmPhoneNum();
                        mPrlve.setLkmId(id);
                        mPrlve.setLkmName(name);
                        mPrlve.setLkmPhoneNum(phone);
                        mPRLabeanX.add(mPrlve);
                    }
                }
            } else {
                AddProjectInVo.ProjRoleMemberInVosBean mPRMBean = new AddProjectInVo.ProjRoleMemberInVosBean();
                mProjRoleMemberInVos.add(mPRMBean);
                String name = mv.getRoleName();
                List<AddProjectInVo.ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX> mPRLbeanX = new ArrayList<>();
                List<AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX> mUSVBeanX = new ArrayList<>();
                mPRMBean.setProjRoleLkmInVos(mPRLbeanX);
                mPRMBean.setUcSimpleExtVos(mUSVBeanX);
                mPRMBean.setName(name);
                for (Object o : mv.getMembers()) {
                    if (o instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                        AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX mUsve = new AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX();
                        DeptsAndStaffBean.DataBean.UcSimpleOutVosBean b = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) o;
                        long uId = b.getId();
                        String uName = b.getUcName();
                        boolean isActive = b.isActivated();
                        mUsve.setId(uId);
                        mUsve.setUcName(uName);
                        mUsve.setIsActivated(isActive);
                        mUSVBeanX.add(mUsve);
                    } else if (o instanceof LkmListBean.DataBean) {
                        AddProjectInVo.ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX mPrlve = new AddProjectInVo.ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX();
                        LkmListBean.DataBean b = (LkmListBean.DataBean) o;
                        String id = b.getLkmId();
                        String name2 = b.getLkmName();
                        String phone = b.getLkmPhoneNum();
                        mPrlve.setLkmId(id);
                        mPrlve.setLkmName(name2);
                        mPrlve.setLkmPhoneNum(phone);
                        mPRLbeanX.add(mPrlve);
                    }
                }
            }
        }
        // Returning to view mode only here means any failed check above leaves the user in edit
        // mode.
        setResult(RESULT_OK, intent);
        changeEditStatus();
    }

    /**
     * Returns true only if every row in the iterator has at least one member, and also true for an
     * empty list; the iterator is consumed, so a later pass needs a fresh one.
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
     * Resets the ticked-member counter and its label, for example to 已选择：0人; it does not untick
     * any checkbox itself.
     */
    private void deleteNumInit() {
        mSelectNum = 0;
        mTvSelectNum.setText("已选择：" + mSelectNum + "人");
    }

    /**
     * 添加人员监听事件
     */
    private void setAddMemberListener() {
        // Walks the layout children rather than mMemberListViews and casts each one to
        // CreatePrjMemberListView, so mLlRoleList must hold only such rows. It runs again whenever
        // a row is added, setting listeners on the existing rows again as well.
        for (int i = 0; i < mLlRoleList.getChildCount(); i++) {
            CreatePrjMemberListView mv = (CreatePrjMemberListView) mLlRoleList.getChildAt(i);
            mv.setPhoneVis();
            // The phone listener only sends the request with the clicked user's id; the number
            // arrives later in onHttpSuccess.
            mv.setOnCallPhoneListener(new CreatePrjMemberListView.OnCallPhoneListener() {
                @Override
                public void onCall(View view, long uCId) {
                    CommonProtocol protocol = new CommonProtocol();
                    protocol.getPhoneNum(EditPrjMemberActivity.this,uCId);
                }
            });
            mv.setOnAddListener(new CreatePrjMemberListView.onAddListener() {
                @Override
                public void onAddClick(View v) {
                    // The index comes from mMemberListViews, the same list onActivityResult reads,
                    // so layout order does not matter. The row's current members are passed to the
                    // picker under the members extra.
                    mIndex = mMemberListViews.indexOf(v);
                    Intent intent = new Intent(EditPrjMemberActivity.this, New_DeptInCompanyActivity.class);
                    intent.putExtra("members", (Serializable) ((CreatePrjMemberListView) v).getMembers());
                    EditPrjMemberActivity.this.startActivityForResult(intent, REQUEST_CODE);
                }

                @Override
                public void onRoleCheckChangeListener(View view, boolean isCheck) {
                    // Ticking a role ticks or unticks each of its member rows whose state differs
                    // and moves the counter by one per change: with 3 members of which 1 is
                    // already ticked, checking the role changes 2 rows and adds 2.
                    CreatePrjMemberListView cv = (CreatePrjMemberListView) view;
                    List<CreatePrjMemberView> memberViews = cv.getMemberViews();
                    for (CreatePrjMemberView member : memberViews) {
                        if (member.isDeleteCheck() == isCheck) {
                            //如果一致不做改变
                            continue;
                        }
                        member.setCheck(isCheck);
                        mSelectNum = isCheck ? mSelectNum + 1 : mSelectNum - 1;
                    }
                    //判断按钮是否可点击
                    checkRoleChecked();
                    mTvSelectNum.setText("已选择：" + mSelectNum + "人");
                }

                @Override
                public void onMemberCheckChangeListener(View buttonView, boolean isChecked) {
                    // Each single member tick moves the counter by one, and the delete button is
                    // enabled while at least one member is ticked.
                    mSelectNum = isChecked ? mSelectNum + 1 : mSelectNum - 1;
                    mTvSelectNum.setText("已选择：" + mSelectNum + "人");
                    //判断按钮是否可点击
                    mBtnDelete.setEnabled(mSelectNum != 0);
                }

                @Override
                public void onEditRoleNameListener(final View v, String roleName) {
                    // Renaming rejects empty names, names longer than 16 characters, and names
                    // that match another row's name once both are trimmed. The row being renamed
                    // is skipped in that check, so changing 商务经理 to 商务经理 with a trailing space on
                    // its own row is accepted.
                    showInputDialog("请输入角色名称", "角色名称", roleName, new OnInputDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog dialog, View dialogView, String inputStr) {
                            if (TextUtils.isEmpty(inputStr)) {
                                showErrorToast("角色名称不可为空");
                                return true;
                            }
                            if (inputStr.length() > 16) {
                                showErrorToast("角色名称长度不可超过16");
                                return true;
                            }
                            for (CreatePrjMemberListView other : mMemberListViews) {
                                if (other != v && other.getRoleName().trim().equals(inputStr.trim())) {
                                    showErrorToast("已存在该角色");
                                    return true;
                                }
                            }
                            CreatePrjMemberListView c = (CreatePrjMemberListView) v;
                            c.setRoleName(inputStr);

                            return false;
                        }
                    });
                }
            });
        }
    }

    /**
     * 检测是否有被选中的可删除的角色
     */
    private void checkRoleChecked() {
        // A ticked role enables delete even when it has no members and mSelectNum is 0; otherwise
        // the member count decides.
        for (CreatePrjMemberListView cv : mMemberListViews) {
            if (cv.isDeleteCheck()) {
                mBtnDelete.setEnabled(true);
                return;
            }
        }
        mBtnDelete.setEnabled(mSelectNum != 0);
    }


    @Override
    public void initData() {
        // Builds every row from the launching Intent: canEdit, the manager bean under manager and
        // the role beans under roleMember.
        mMemberListViews = new ArrayList<>();
        Intent in = getIntent();
        mCanEdit = in.getIntExtra("canEdit", 0);
        mProjManagerInVo = ((AddProjectInVo.ProjManagerInVoBean) in.getSerializableExtra("manager"));
        mProjRoleMemberInVos = ((List<AddProjectInVo.ProjRoleMemberInVosBean>) in.getSerializableExtra("roleMember"));
        // A missing manager becomes an empty bean, and null member lists become empty lists so the
        // size checks here and in returnDate work on non-null lists. Staff and contact entries are
        // turned back into the picker's bean types marked as selected, and they are set on mCpmlv1
        // only when at least one exists.
        if (mProjManagerInVo != null) {
            if (mProjManagerInVo.getUcSimpleExtVos() == null) {
                mProjManagerInVo.setUcSimpleExtVos(new ArrayList<AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX>());
            }
            if (mProjManagerInVo.getProjRoleLkmInVos() == null) {
                mProjManagerInVo.setProjRoleLkmInVos(new ArrayList<AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX>());
            }

            if (!(mProjManagerInVo.getUcSimpleExtVos().size() == 0 && mProjManagerInVo.getProjRoleLkmInVos().size() == 0)) {
                List<Object> members = new ArrayList<>();
                List<AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX> ucs = mProjManagerInVo.getUcSimpleExtVos();
                List<AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX> roles = mProjManagerInVo.getProjRoleLkmInVos();
                if (ucs != null) {
                    for (AddProjectInVo.ProjManagerInVoBean.UcSimpleExtVosBeanX uc : ucs) {
                        DeptsAndStaffBean.DataBean.UcSimpleOutVosBean dataBean = new DeptsAndStaffBean.DataBean.UcSimpleOutVosBean();
                        long id = uc.getId();
                        String ucName = uc.getUcName();
                        dataBean.setUcName(ucName);
                        dataBean.setId(id);
                        dataBean.setSelectCheck(true);
                        dataBean.setActivated(uc.isIsActivated());
                        members.add(dataBean);
                    }
                }
                if (roles != null) {
                    for (AddProjectInVo.ProjManagerInVoBean.ProjRoleLkmInVosBeanX rs : roles) {
                        LkmListBean.DataBean roleBean = new LkmListBean.DataBean();
                        String lkmId = rs.getLkmId();
                        String lkmName = rs.getLkmName();
                        String lkmPhoneNum = rs.getLkmPhoneNum();
                        roleBean.setLkmId(lkmId);
                        roleBean.setLkmName(lkmName);
                        roleBean.setSelect(true);
                        roleBean.setLkmPhoneNum(lkmPhoneNum);
                        members.add(roleBean);
                    }
                }
                mCpmlv1.setMembers(members);
            }
        } else {
            mProjManagerInVo = new AddProjectInVo.ProjManagerInVoBean();
        }
        // When role beans are present, the two default rows leave the layout and a new row is
        // created for each bean in list order, with its staff first and then its contacts as
        // members. Listeners are wired here because these rows did not exist before. Without role
        // beans, the default rows stay and join the list, and an empty bean list is started for
        // returnDate to fill.
        if (mProjRoleMemberInVos != null) {
            //创建添加listview实例
            mLlRoleList.removeView(mCpmlv2);
            mLlRoleList.removeView(mCpmlv3);
            for (AddProjectInVo.ProjRoleMemberInVosBean projRoleMemberInVosBean : mProjRoleMemberInVos) {
                List<Object> members = new ArrayList<>();
                String name = projRoleMemberInVosBean.getName();
                List<AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX> ucs = projRoleMemberInVosBean.getUcSimpleExtVos();
                List<AddProjectInVo.ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX> roles = projRoleMemberInVosBean.getProjRoleLkmInVos();
                //创建实例
                CreatePrjMemberListView prjMemberListView = new CreatePrjMemberListView(EditPrjMemberActivity.this);
                //设置角色名称
                prjMemberListView.setRoleName(name);
                mLlRoleList.addView(prjMemberListView);
                //加入到集合中
                mMemberListViews.add(prjMemberListView);
                //遍历，设置成员
                if (ucs != null) {
                    for (AddProjectInVo.ProjRoleMemberInVosBean.UcSimpleExtVosBeanXX uc : ucs) {
                        DeptsAndStaffBean.DataBean.UcSimpleOutVosBean dataBean = new DeptsAndStaffBean.DataBean.UcSimpleOutVosBean();
                        long id = uc.getId();
                        String ucName = uc.getUcName();
                        dataBean.setUcName(ucName);
                        dataBean.setId(id);
                        dataBean.setSelectCheck(true);
                        dataBean.setActivated(uc.isIsActivated());
                        members.add(dataBean);
                    }
                }
                if (roles != null) {
                    for (AddProjectInVo.ProjRoleMemberInVosBean.ProjRoleLkmInVosBeanXX rs : roles) {
                        LkmListBean.DataBean roleBean = new LkmListBean.DataBean();
                        String lkmId = rs.getLkmId();
                        String lkmName = rs.getLkmName();
                        String lkmPhoneNum = rs.getLkmPhoneNum();
                        roleBean.setLkmId(lkmId);
                        roleBean.setLkmName(lkmName);
                        roleBean.setSelect(true);
                        roleBean.setLkmPhoneNum(lkmPhoneNum);
                        members.add(roleBean);
                    }
                }
                prjMemberListView.setMembers(members);
            }
            setAddMemberListener();
        } else {
            mProjRoleMemberInVos = new ArrayList<>();
            //加入后面两个对象
            mMemberListViews.add(mCpmlv2);
            mMemberListViews.add(mCpmlv3);
        }
        //加入第一个对象
        mMemberListViews.add(mCpmlv1);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // Case 115 expects msg.obj to be a PhoneBean whose data is the number, and opens the
        // dialer with that number prefilled through ACTION_DIAL, which does not place the call
        // itself; other codes are ignored.
        switch (what) {
            case 115:
                PhoneBean pb = (PhoneBean) msg.obj;
                String phone = pb.getData();
                Intent phoneIntent = new Intent( "android.intent.action.DIAL",
                        Uri.parse("tel:" + phone));
                startActivity(phoneIntent);
                break;
        }
    }

    @Override
    public void onHttpError(int what, String err) {
        // Errors only close the progress dialog; no message is shown and nothing else changes.
        dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result is ignored entirely, even before the superclass call. For the picker's
        // request code, RESULT_OK or 200 replaces the members of the row at mIndex with the
        // returned members list.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE://添加成员跳转到部门页面后的返回值
                if (RESULT_OK == resultCode || 200 == resultCode) {
                    List<Object> objs = (List<Object>) data.getSerializableExtra("members");
                    mMemberListViews.get(mIndex).setMembers(objs);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
