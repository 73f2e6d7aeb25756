/*
 * Shows one role as a header row above a vertical list of member rows. Members are added through a
 * listener, and a delete mode gives the role row and each member row a checkbox. Each member is
 * kept three ways in the same insertion order: as a bean in members, as a row in memberViews, and
 * as a child of mLlMemberList. Beans are either DeptsAndStaffBean.DataBean.UcSimpleOutVosBean or
 * LkmListBean.DataBean, held together as Object. StateChange switches modes, the role row click
 * selects or clears every member, and deleteMembers then drops the checked beans and rows.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.elremex.ppms.R;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.bean.LkmListBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 创建任务成员列表
 */
public class CreateTaskMemberListView extends ConstraintLayout {
    private TextView mTvRoleName;
    private TextView mTvRole;
    private LinearLayout mLlMemberList;
    private ImageView mTvMember;
    private TextView mTvMemberName;
    private ConstraintLayout mClAddMember;
    private ConstraintLayout mClRoleName;
    private View mClRole;
    private AnimCheckBox mCheckBox;
    private TextView mTvPrjLeader;
    private TextView mTvStar;
    private String mName;
    /**
     * Gets add clicks, role checkbox changes and staff-member taps; every call site checks it for
     * null first, so it may stay unset.
     */
    onAddListener mOnAddListener;
    private ImageView mIvEditRoleName;
    /**
     * Member beans of either accepted type in the order added, kept parallel to memberViews by the
     * add and clear methods.
     */
    private List<Object> members;
    /**
     * Row views for the members, which are also children of mLlMemberList; removing a row from
     * this list alone leaves it on screen.
     */
    private List<CreatePrjMemberView> memberViews;
    private TextView mTvExplan;
    private TextView mTvAddMember;

    public void setOnAddListener(onAddListener onAddListener) {
        mOnAddListener = onAddListener;
    }

    public CreateTaskMemberListView(Context context) {
        this(context, null);
    }

    public CreateTaskMemberListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreateTaskMemberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Client mode hides the mClRole block and puts the fixed client text on the add button;
     * nothing else changes.
     */
    public void setClientStauts() {
        mClRole.setVisibility(GONE);
        mTvAddMember.setText("添加客户");
    }

    /**
     * true enters delete mode and false leaves it, for the role row and every current member row;
     * the add button is hidden while deleting. Rows added afterwards are not switched, so call
     * this again after adding.
     */
    public void StateChange(boolean status) {
        deleteStatusChange(status);
        for (CreatePrjMemberView memberView : memberViews) {
            memberView.deleteStatusChange(status);
        }
        mClAddMember.setVisibility(status ? GONE : VISIBLE);

    }

    /**
     * Swaps the plain role text for the checkable role row in delete mode and always clears the
     * role checkbox, so each mode change starts with nothing selected at role level.
     */
    public void deleteStatusChange(boolean deleteStatus) {
        mClRoleName.setVisibility(deleteStatus ? VISIBLE : GONE);
        mTvRoleName.setVisibility(deleteStatus ? GONE : VISIBLE);
        mCheckBox.setChecked(false);
        // The role whose name equals this fixed string cannot be deleted: in delete mode its
        // checkbox and role text are hidden and the leader label, star and explanation are shown;
        // outside delete mode the reverse.
        if ("项目经理".equals(mTvRoleName.getText().toString())) {
            mCheckBox.setVisibility(deleteStatus ? GONE : VISIBLE);
            mTvRole.setVisibility(deleteStatus ? GONE : VISIBLE);
            mTvPrjLeader.setVisibility(deleteStatus ? VISIBLE : GONE);
            mTvStar.setVisibility(deleteStatus ? VISIBLE : GONE);
            mTvExplan.setVisibility(deleteStatus ? VISIBLE : GONE);
        }
    }

    /**
     * Runs once per instance, from the three-argument constructor that the other two delegate to.
     */
    private void init() {
        // Inflated without attaching, then added as the single child; addView must come before
        // findView, because findView searches this view's own hierarchy.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_create_prj_member, this, false);
        addView(view);
        findView(view);
        members = new ArrayList<>();
        memberViews = new ArrayList<>();
        initMemberList();
        mIvEditRoleName.setVisibility(GONE);
        // The checkbox itself ignores taps, so its state changes only through the role row click
        // handler and calls from code.
        mCheckBox.setClickable(false);
    }

    /**
     * Installs the row, add-button and checkbox handlers, so findView must have run first.
     */
    private void initMemberList() {
        mClRoleName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed role is left out of select-all, matching its hidden checkbox in delete
                // mode; this test reads mName, not the displayed text.
                if ("项目经理".equals(mName)) {
                    return;
                }
                // Select-all toggle: the new state goes to every member row and to the deleteCheck
                // flag of every bean, so deleteMembers sees the same choice on both lists.
                // Example: with three members and the box unchecked, one click checks the box, all
                // three rows and all three beans.
                boolean isCheck = !mCheckBox.isChecked();
                mCheckBox.setChecked(isCheck);
                for (CreatePrjMemberView memberView : memberViews) {
                    memberView.setCheck(isCheck);
                }
                for (Object member : members) {
                    if (member instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                        ((DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) member).setDeleteCheck(isCheck);
                    }
                    if (member instanceof LkmListBean.DataBean) {
                        ((LkmListBean.DataBean) member).setDeleteCheck(isCheck);
                    }
                }
            }
        });
        mClAddMember.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddListener != null)
                    mOnAddListener.onAddClick(CreateTaskMemberListView.this);
            }
        });
        // Forwards each role checkbox change to the listener with this view as the source.
        mCheckBox.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(AnimCheckBox v, boolean isCheck) {
                if (mOnAddListener != null)
                    mOnAddListener.onRoleCheckChangeListener(CreateTaskMemberListView.this, isCheck);
            }
        });
    }

    /**
     * Looks views up with this view's findViewById, so the inflated layout must already be added.
     */
    private void findView(View view) {
        mTvRoleName = (TextView) findViewById(R.id.tv_role_name);
        mTvRole = (TextView) findViewById(R.id.tv_role);
        mLlMemberList = (LinearLayout) findViewById(R.id.ll_member_list);
        mTvMember = (ImageView) findViewById(R.id.tv_member);
        mTvMemberName = (TextView) findViewById(R.id.tv_member_name);
        mClAddMember = (ConstraintLayout) findViewById(R.id.cl_add_member);
        mClRoleName = (ConstraintLayout) findViewById(R.id.cl_role_name);
        mClRole = findViewById(R.id.cl_role);
        mCheckBox = (AnimCheckBox) findViewById(R.id.cb_delete_role);
        mTvPrjLeader = (TextView) findViewById(R.id.tv_prj_leader);
        mTvStar = (TextView) findViewById(R.id.tv_star);
        mTvExplan = (TextView) findViewById(R.id.tv_explain);
        mTvAddMember = (TextView) findViewById(R.id.tv_add_member);

        mIvEditRoleName = (ImageView) findViewById(R.id.iv_edit_role_name);
    }

    /**
     * vis is a View visibility constant such as VISIBLE or GONE; StateChange overrides it on every
     * mode switch.
     */
    public void setAddVis(int vis) {
        mClAddMember.setVisibility(vis);
    }

    /**
     * Reports the role-level checkbox only; individual member checks are held by the beans and row
     * views.
     */
    public boolean isDeleteCheck() {
        return mCheckBox.isChecked();
    }

    /**
     * Stores the name in mName, which the role row click reads, and in both text views, which
     * deleteStatusChange and getRoleName read. Set it before StateChange, or the fixed role's
     * special layout will not apply.
     */
    public void setRoleName(String roleName) {
        mName = roleName;
        mTvRoleName.setText(roleName);
        mTvRole.setText(roleName);
    }

    /**
     * Returns the displayed text set by setRoleName.
     */
    public String getRoleName() {
        return mTvRoleName.getText().toString();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<CreatePrjMemberView> getMemberViews() {
        return memberViews;
    }

    /**
     * Adds a staff row unless the bean is null or a staff bean with the same id is already listed;
     * duplicates are dropped silently. Example: with id 5 listed, adding another bean with id 5
     * changes nothing.
     */
    public void addMember(DeptsAndStaffBean.DataBean.UcSimpleOutVosBean member){
        if (member==null){
            return;
        }
        for (Object o : getMembers()) {
            if (o instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean){
                if(((DeptsAndStaffBean.DataBean.UcSimpleOutVosBean)o).getId()==member.getId()){
                    return;
                }
            }
        }

        CreatePrjMemberView memberView = new CreatePrjMemberView(getContext());
        memberView.setMember(member);
        memberView.setOnCheckClickListener(new CreatePrjMemberView.OnCheckClickListener() {
            @Override
            public void onClick(View view) {
                // A tap flips this row's check and then passes the bean, not the new state, to the
                // listener.
                CreatePrjMemberView v = (CreatePrjMemberView) view;
                boolean isCheck = !v.isChecked();

                v.setCheck(isCheck);
                if (mOnAddListener!=null){
                    mOnAddListener.onMemberCheckChangeListener(CreateTaskMemberListView.this,member);
                }
            }
        });
        memberView.setPhoneVis(true);
        memberView.setOnCheckChangeListener(new CreatePrjMemberView.OnCheckChangeListener() {
            @Override
            public void onChange(View view, boolean isCheck) {
                // Unchecking any row clears the role checkbox because not every member is still
                // selected; checking a row never sets it.
                if (!isCheck){
                    mCheckBox.setChecked(false);
                }
            }
        });

        // All three collections are updated together so the list and the layout keep the same
        // order.
        mLlMemberList.addView(memberView);
        memberViews.add(memberView);
        members.add(member);
    }

    /**
     * Unlike the staff overload, this adds the bean without a duplicate check, and a tap only
     * flips the row's own check without notifying mOnAddListener or touching the role checkbox.
     */
    public void addMember(LkmListBean.DataBean member) {
        CreatePrjMemberView memberView = new CreatePrjMemberView(getContext());
        memberView.setMember(member);
        memberView.setOnCheckClickListener(new CreatePrjMemberView.OnCheckClickListener() {
            @Override
            public void onClick(View view) {
                CreatePrjMemberView v = (CreatePrjMemberView) view;
                v.isDeleteStatus();
                boolean isCheck = !v.isChecked();
                v.setCheck(isCheck);
            }
        });
        memberView.setPhoneVis(true);

        mLlMemberList.addView(memberView);
        memberViews.add(memberView);
        members.add(member);
    }

    /**
     * Removes checked members in two separate passes: beans by their own deleteCheck flag and rows
     * by the row's isDeleteCheck. The two lists stay aligned only while each bean's flag agrees
     * with its row's, which the select-all handler keeps by setting both.
     */
    public void deleteMembers() {

        // Iterator.remove lets the loop delete entries without a ConcurrentModificationException.
        for (Iterator<Object> iterator = members.iterator(); iterator.hasNext(); ) {
            Object member = iterator.next();
            if (member instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                if (((DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) member).isDeleteCheck()) {
                    iterator.remove();
                }
            }
            if (member instanceof LkmListBean.DataBean) {
                if (((LkmListBean.DataBean) member).isDeleteCheck()) {
                    iterator.remove();
                }
            }
        }

        for (Iterator<CreatePrjMemberView> iterator = memberViews.iterator(); iterator.hasNext(); ) {
            CreatePrjMemberView memberView = iterator.next();
            if (memberView.isDeleteCheck()) {
                // The row leaves the screen as well as the list.
                mLlMemberList.removeView(memberView);
                iterator.remove();
            }
        }

    }

    /**
     * Empties the beans, the rows and the layout together; the role name, the checkbox and the
     * mode stay as they are.
     */
    public void deleteAllMembers(){
        members.clear();
        memberViews.clear();
        mLlMemberList.removeAllViews();
    }

    public List<Object> getMembers() {
        return members;
    }

    /**
     * Replaces all members with the given list in order and skips objects of other types; staff
     * duplicates within the list are dropped. Because the current list is cleared first, passing
     * the list from getMembers empties it and adds nothing.
     */
    public void setMembers(List<Object> list){
        deleteAllMembers();
        for (Object member : list) {
            if (member instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                addMember((DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) member);
            }else
            if (member instanceof LkmListBean.DataBean) {
                addMember((LkmListBean.DataBean) member);
            }
        }
    }

    /**
     * Callbacks from this view; each one passes this list view as its view argument.
     */
    public interface onAddListener {

        void onAddClick(View view);

        void onMemberCheckChangeListener(View view,DeptsAndStaffBean.DataBean.UcSimpleOutVosBean member);

        void onRoleCheckChangeListener(View view, boolean isCHeck);
    }
}
