/*
 * Displays one role section of a project member editor: a role header, a vertical list of
 * CreatePrjMemberView rows and an add-member button. Members are held twice, as data beans in
 * members and as row views in memberViews. The addMember overloads append to both in the same
 * order, and deleteAllMembers clears both together. StateChange switches the header and every row
 * between normal and batch-delete mode. In delete mode, a header tap selects all rows, a row tap
 * toggles that row, and deleteMembers drops the beans and rows that are marked. User actions reach
 * the owner through onAddListener and OnCallPhoneListener.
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

public class CreatePrjMemberListView extends ConstraintLayout {
    private TextView mTvRoleName;
    private TextView mTvRole;
    private LinearLayout mLlMemberList;
    private ConstraintLayout mClAddMember;
    /**
     * Row views, kept in the same order as members; the mode, select-all and delete loops walk
     * this list.
     */
    private List<CreatePrjMemberView> memberViews;
    private ConstraintLayout mClRoleName;
    private View mClRole;
    private ImageView mIvEditRoleName;
    private AnimCheckBox mCheckBox;
    private TextView mTvMemberName;
    private TextView mTvPrjLeader;
    private TextView mTvStar;
    private TextView mTvExplan;
    private TextView mTvAddMember;
    private String mName;
    private ImageView mTvMember;
    /**
     * Holds UcSimpleOutVosBean and LkmListBean objects; setMembers and the addMember overloads add
     * no other type.
     */
    private List<Object> members;

    public void setOnAddListener(onAddListener onAddListener) {
        mOnAddListener = onAddListener;
    }

    /**
     * Receives add, role-check, member-check and edit-role-name events; every call site checks it
     * for null, so it may stay unset.
     */
    onAddListener mOnAddListener;

    public CreatePrjMemberListView(Context context) {
        this(context, null);
    }

    public CreatePrjMemberListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreatePrjMemberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Turns the section into a client list: hides the role view and the edit icon, and relabels
     * the add button.
     */
    public void setClientStauts() {
        mClRole.setVisibility(GONE);
        mTvAddMember.setText("添加客户");
        mIvEditRoleName.setVisibility(GONE);
    }

    /**
     * true enters and false leaves batch-delete mode for the header and each row; every call
     * resets all checkboxes to unchecked. A row's setPhoneVis(true) hides its call icon, so call
     * icons disappear while deleting, and so does the add button.
     */
    public void StateChange(boolean isMultipleBatch) {
        deleteStatusChange(isMultipleBatch);
        for (CreatePrjMemberView memberView : memberViews) {
            memberView.deleteStatusChange(isMultipleBatch);
            memberView.setPhoneVis(isMultipleBatch);
        }
        mClAddMember.setVisibility(isMultipleBatch ? GONE : VISIBLE);
    }

    /**
     * Swaps the plain role label for the checkable header in delete mode. For the "项目经理" role,
     * read from the label text, the header box and role text are hidden in delete mode and the
     * leader, star and explanation texts are shown in their place.
     */
    public void deleteStatusChange(boolean isMultipleBatch) {
        mClRoleName.setVisibility(isMultipleBatch ? VISIBLE : GONE);
        mTvRoleName.setVisibility(isMultipleBatch ? GONE : VISIBLE);
        mCheckBox.setChecked(false);
        if ("项目经理".equals(mTvRoleName.getText().toString())) {
            mCheckBox.setVisibility(isMultipleBatch ? GONE : VISIBLE);
            mTvRole.setVisibility(isMultipleBatch ? GONE : VISIBLE);
            mTvPrjLeader.setVisibility(isMultipleBatch ? VISIBLE : GONE);
            mTvStar.setVisibility(isMultipleBatch ? VISIBLE : GONE);
            mTvExplan.setVisibility(isMultipleBatch ? VISIBLE : GONE);
        }
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so findView can
     * resolve its ids through this view.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_create_prj_member, this, false);
        addView(view);
        findView(view);
        // The lists are created here, before any listener can run, so the click loops never see
        // null.
        members = new ArrayList<>();
        memberViews = new ArrayList<>();
        initMemberList();
        // The header box ignores direct taps; a tap on the header row (mClRoleName) toggles it
        // instead.
        mCheckBox.setClickable(false);
        initListener();
        if ("项目经理".equals(mName)) {
            mIvEditRoleName.setVisibility(GONE);
        }
    }

    private void initListener() {
        mIvEditRoleName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddListener != null) {
                    mOnAddListener.onEditRoleNameListener(CreatePrjMemberListView.this, mName);
                }
            }
        });
    }

    private void initMemberList() {
        mClRoleName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The project-manager role has no select-all.
                if ("项目经理".equals(mName)) {
                    return;
                }
                // Select-all flips the header box and pushes the same state to every row and to
                // every bean's delete flag, so deleteMembers sees the selection on both lists.
                boolean checked = !mCheckBox.isChecked();
                mCheckBox.setChecked(checked);
                for (CreatePrjMemberView memberView : memberViews) {
                    memberView.setCheck(checked);
                }
                for (Object object : members) {
                    if (object instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                        ((DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) object).setDeleteCheck(checked);
                    }
                    if (object instanceof LkmListBean.DataBean) {
                        ((LkmListBean.DataBean) object).setDeleteCheck(checked);
                    }
                }
            }
        });
        mClAddMember.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddListener != null) {
                    mOnAddListener.onAddClick(CreatePrjMemberListView.this);
                }
            }
        });
        // Header box changes are forwarded to mOnAddListener with this section as the view.
        mCheckBox.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(AnimCheckBox view, boolean checked) {
                if (mOnAddListener != null) {
                    mOnAddListener.onRoleCheckChangeListener(CreatePrjMemberListView.this, checked);
                }
            }
        });
    }

    /**
     * Ids are looked up through this view rather than the view argument; this works because init
     * has already added the inflated view as a child.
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
     * The project-manager role never shows the edit icon, whatever the flag says.
     */
    public void setIsEditRoleName(boolean isEditRoleName) {
        mIvEditRoleName.setVisibility(isEditRoleName ? VISIBLE : GONE);
        if ("项目经理".equals(mName)) {
            mIvEditRoleName.setVisibility(GONE);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setAddVis(int addVis) {
        mClAddMember.setVisibility(addVis);
    }

    public boolean isDeleteCheck() {
        return mCheckBox.isChecked();
    }

    /**
     * roleName must not be null, because mName.equals is called on it. The name goes to both the
     * plain label and the header text, so it shows in either mode.
     */
    public void setRoleName(String roleName) {
        mName = roleName;
        mTvRoleName.setText(roleName);
        mTvRole.setText(roleName);
        if (mName.equals("项目经理")) {
            mIvEditRoleName.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the label, which holds the last name passed to setRoleName.
     */
    public String getRoleName() {
        return mTvRoleName.getText().toString();
    }

    /**
     * Returns the live list, not a copy; changing it puts it out of step with members and the
     * layout.
     */
    public List<CreatePrjMemberView> getMemberViews() {
        return memberViews;
    }

    /**
     * Ignores null, and any member whose id equals that of a UcSimpleOutVosBean already listed, so
     * adding the same staff member twice yields one row. Otherwise the new row goes to the layout,
     * memberViews and members together.
     */
    public void addMember(DeptsAndStaffBean.DataBean.UcSimpleOutVosBean member) {
        if (member == null) {
            return;
        }
        List<Object> lists = getMembers();
        for (Object o : lists) {
            if (o instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                if (((DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) o).getId() == member.getId()) {
                    return;
                }
            }
        }
        CreatePrjMemberView memberView = new CreatePrjMemberView(getContext());
        memberView.setMember(member);
        // Row taps count only in delete mode: they flip the row's box and report the new state to
        // mOnAddListener.
        memberView.setOnCheckClickListener(new CreatePrjMemberView.OnCheckClickListener() {
            @Override
            public void onClick(View view) {
                CreatePrjMemberView memberView = (CreatePrjMemberView) view;
                boolean deleteStatus = memberView.isDeleteStatus();
                if (!deleteStatus) {
                    return;
                }
                memberView.setCheck(!memberView.isChecked());
                if (mOnAddListener != null) {
                    mOnAddListener.onMemberCheckChangeListener(CreatePrjMemberListView.this, memberView.isChecked());
                }
            }
        });
        // Reports the member's id along with the tapped view.
        memberView.setOnCallPhoneListener(new CreatePrjMemberView.OnCallPhoneListener() {
            @Override
            public void onCall(View view) {
                if (mOnCallPhoneListener != null) {
                    mOnCallPhoneListener.onCall(view, member.getId());
                }
            }
        });
        // Unchecking any row clears the header box, so the header is not left checked while a
        // member is deselected.
        memberView.setOnCheckChangeListener(new CreatePrjMemberView.OnCheckChangeListener() {
            @Override
            public void onChange(View view, boolean isChecked) {
                if (!isChecked) {
                    mCheckBox.setChecked(isChecked);
                }
            }
        });
        mLlMemberList.addView(memberView);
        memberViews.add(memberView);
        members.add(member);
    }

    OnCallPhoneListener mOnCallPhoneListener;

    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        mOnCallPhoneListener = onCallPhoneListener;
    }

    /**
     * Every call appends a row, including for a contact that is already listed. Only the
     * tap-to-toggle listener is attached.
     */
    public void addMember(LkmListBean.DataBean member) {
        CreatePrjMemberView memberView = new CreatePrjMemberView(getContext());
        memberView.setMember(member);
        memberView.setOnCheckClickListener(new CreatePrjMemberView.OnCheckClickListener() {
            @Override
            public void onClick(View view) {
                CreatePrjMemberView memberView = (CreatePrjMemberView) view;
                boolean deleteStatus = memberView.isDeleteStatus();
                if (!deleteStatus) {
                    return;
                }
                memberView.setCheck(!memberView.isChecked());
                if (mOnAddListener != null) {
                    mOnAddListener.onMemberCheckChangeListener(CreatePrjMemberListView.this, memberView.isChecked());
                }
            }
        });
        mLlMemberList.addView(memberView);
        memberViews.add(memberView);
        members.add(member);
    }

    /**
     * Shows the call icon on every row, because a row's setPhoneVis(false) makes it visible.
     */
    public void setPhoneVis() {
        for (CreatePrjMemberView memberView : memberViews) {
            memberView.setPhoneVis(false);
        }
    }

    /**
     * Follows the row's inverted flag: true hides the icons and false shows them.
     */
    public void setPhoneVis(boolean isVis) {
        for (CreatePrjMemberView memberView : memberViews) {
            memberView.setPhoneVis(isVis);
        }
    }

    /**
     * Beans are removed by their own delete flag and rows by their checkbox state. The row box
     * listener writes that flag and select-all writes both, which keeps the two lists aligned.
     * Iterator.remove allows removal during the walk without a ConcurrentModificationException.
     */
    public void deleteMembers() {
        Iterator<Object> iterator = members.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                if (((DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) object).isDeleteCheck()) {
                    iterator.remove();
                }
            }
            if (object instanceof LkmListBean.DataBean) {
                if (((LkmListBean.DataBean) object).isDeleteCheck()) {
                    iterator.remove();
                }
            }
        }
        // Each removed row is taken out of both the layout and memberViews.
        Iterator<CreatePrjMemberView> memberViewIterator = memberViews.iterator();
        while (memberViewIterator.hasNext()) {
            CreatePrjMemberView memberView = memberViewIterator.next();
            if (memberView.isDeleteCheck()) {
                mLlMemberList.removeView(memberView);
                memberViewIterator.remove();
            }
        }
    }

    public void deleteAllMembers() {
        members.clear();
        memberViews.clear();
        mLlMemberList.removeAllViews();
    }

    /**
     * Live list, not a copy.
     */
    public List<Object> getMembers() {
        return members;
    }

    /**
     * Rebuilds from scratch, skipping any object of another type; staff beans with the same id
     * collapse into one row. The argument must not be the list from getMembers, because
     * deleteAllMembers empties that list before the loop, so nothing would be re-added.
     */
    public void setMembers(List<Object> members) {
        deleteAllMembers();
        for (Object member : members) {
            if (member instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                addMember((DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) member);
                continue;
            }
            if (member instanceof LkmListBean.DataBean) {
                addMember((LkmListBean.DataBean) member);
            }
        }
    }

    /**
     * Every callback receives this section as its view.
     */
    public interface onAddListener {
        void onAddClick(View view);

        void onRoleCheckChangeListener(View view, boolean isChecked);

        void onMemberCheckChangeListener(View view, boolean isChecked);

        void onEditRoleNameListener(View view, String roleName);
    }

    /**
     * id is the staff bean's getId() value.
     */
    public interface OnCallPhoneListener {
        void onCall(View view, long id);
    }
}
