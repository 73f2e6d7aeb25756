/*
 * Renders one member row: avatar text, name, an activation hint, a call icon and a delete checkbox
 * that is hidden outside delete mode. The row is bound to a staff, task or contact bean through
 * the setMember overloads. Checkbox changes are written back to a bound staff or contact bean's
 * delete flag. Taps on the row itself, phone taps and checkbox changes go to listeners set by the
 * owner. deleteStatusChange sets the mode, and isDeleteStatus lets the owner ignore row taps
 * outside it.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddTaskInVo;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.bean.LkmListBean;

public class CreatePrjMemberView extends ConstraintLayout {
    private TextView mMemberRound;
    private AnimCheckBox mCheckBox;
    private TextView mMemberName;
    private TextView mTvActivited;
    /**
     * Filled by the staff setMember overload or setUcSimpleOutVosBean; the checkbox listener
     * writes its delete flag when it is non-null.
     */
    private DeptsAndStaffBean.DataBean.UcSimpleOutVosBean mUcSimpleOutVosBean;
    private AddTaskInVo.MembersBean mMember;

    public DeptsAndStaffBean.DataBean.UcSimpleOutVosBean getUcSimpleOutVosBean() {
        return mUcSimpleOutVosBean;
    }

    public void setUcSimpleOutVosBean(DeptsAndStaffBean.DataBean.UcSimpleOutVosBean ucSimpleOutVosBean) {
        mUcSimpleOutVosBean = ucSimpleOutVosBean;
    }

    /**
     * Filled by the contact setMember overload; it gets the same delete-flag write-back as the
     * staff bean.
     */
    private LkmListBean.DataBean mDataBean;

    public CreatePrjMemberView(Context context) {
        this(context, null);
    }

    public CreatePrjMemberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreatePrjMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_create_prj_member_new, this, false);
        addView(view);
        mMemberRound = (TextView) view.findViewById(R.id.tv_member_round);
        mPhone = (ImageView) view.findViewById(R.id.iv_call_phone);
        mMemberName = (TextView) view.findViewById(R.id.tv_member_name);
        mCheckBox = (AnimCheckBox) view.findViewById(R.id.cb_delete_member);
        mTvActivited = (TextView) view.findViewById(R.id.tv_is_activited);
        // Copies every box change into whichever bound staff or contact bean is non-null before
        // notifying the owner; the task bean gets no flag.
        mCheckBox.setOnCheckedChangeListener(new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(AnimCheckBox view, boolean checked) {
                if (mUcSimpleOutVosBean != null) {
                    mUcSimpleOutVosBean.setDeleteCheck(checked);
                }
                if (mDataBean != null) {
                    mDataBean.setDeleteCheck(checked);
                }
                if (mOnCheckChangeListener != null) {
                    mOnCheckChangeListener.onChange(view, checked);
                }
            }
        });
        mPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCallPhoneListener != null) {
                    mOnCallPhoneListener.onCall(CreatePrjMemberView.this);
                }
            }
        });
        // Taps land on the row rather than the box, so the owner decides through
        // OnCheckClickListener whether a tap toggles it.
        mCheckBox.setClickable(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCheckClickListener != null) {
                    mOnCheckClickListener.onClick(CreatePrjMemberView.this);
                }
            }
        });
    }

    /**
     * Inverted: true hides the call icon, false shows it.
     */
    public void setPhoneVis(boolean vis) {
        mPhone.setVisibility(vis ? GONE : VISIBLE);
    }

    /**
     * member must not be null. An activated member hides the hint text.
     */
    public void setMember(DeptsAndStaffBean.DataBean.UcSimpleOutVosBean member) {
        mUcSimpleOutVosBean = member;
        String ucName = member.getUcName();
        mTvActivited.setVisibility(member.isActivated() ? GONE : VISIBLE);
        mMemberName.setText(ucName);
        // Avatar text: the last two characters of the name
        String round;
        // Null names, and names of two characters or fewer, are shown whole; for example "Smith"
        // gives "th" and "Li" stays "Li".
        if (ucName != null && ucName.length() > 2) {
            round = ucName.substring(ucName.length() - 2, ucName.length());
        } else {
            round = ucName;
        }
        mMemberRound.setText(round);

    }

    /**
     * Same display rules for a task member; the bean is kept for getMemberForTask and gets no
     * delete flag.
     */
    public void setMember(AddTaskInVo.MembersBean member) {
        mMember = member;
        String ucName = member.getUcName();
        mTvActivited.setVisibility(member.isIsActivated() ? GONE : VISIBLE);
        mMemberName.setText(ucName);
        String round = ucName != null && ucName.length() > 2
                ? ucName.substring(ucName.length() - 2, ucName.length()) : ucName;
        mMemberRound.setText(round);
    }

    public AddTaskInVo.MembersBean getMemberForTask() {
        return mMember;
    }

    /**
     * Contacts have no activation flag, so the hint keeps the visibility set in the layout.
     */
    public void setMember(LkmListBean.DataBean member) {
        mDataBean = member;
        String lkmName = member.getLkmName();
        mMemberName.setText(lkmName);
        String round = lkmName != null && lkmName.length() > 2
                ? lkmName.substring(lkmName.length() - 2, lkmName.length()) : lkmName;
        mMemberRound.setText(round);
    }

    /**
     * Returns only the staff bean; null unless a staff bean was bound.
     */
    public DeptsAndStaffBean.DataBean.UcSimpleOutVosBean getMember() {
        return mUcSimpleOutVosBean;
    }

    private boolean mIsDeleteStatus;
    private ImageView mPhone;

    /**
     * Records the mode for isDeleteStatus, shows the box only in delete mode and always resets it
     * to unchecked.
     */
    public void deleteStatusChange(boolean isMultipleBatch) {
        mIsDeleteStatus = isMultipleBatch;
        mCheckBox.setVisibility(isMultipleBatch ? VISIBLE : GONE);
        mCheckBox.setChecked(false);
    }

    /**
     * The owner calls this for select-all and for tap toggles.
     */
    public void setCheck(boolean isCheck) {
        mCheckBox.setChecked(isCheck, false);
    }

    public boolean isChecked() {
        return mCheckBox.isChecked();
    }

    /**
     * Same value as isChecked; deleteMembers uses this name.
     */
    public boolean isDeleteCheck() {
        return mCheckBox.isChecked();
    }

    public boolean isDeleteStatus() {
        return mIsDeleteStatus;
    }

    OnCheckClickListener mOnCheckClickListener;
    OnCheckChangeListener mOnCheckChangeListener;

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        mOnCheckClickListener = onCheckClickListener;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        mOnCheckChangeListener = onCheckChangeListener;
    }

    OnCallPhoneListener mOnCallPhoneListener;

    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        mOnCallPhoneListener = onCallPhoneListener;
    }

    public interface OnCheckClickListener {
        void onClick(View view);
    }

    /**
     * Unlike the other two listeners, this one receives the AnimCheckBox, not the row.
     */
    public interface OnCheckChangeListener {
        void onChange(View view, boolean isChecked);
    }

    public interface OnCallPhoneListener {
        void onCall(View view);
    }
}
