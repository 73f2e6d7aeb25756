/*
 * Shows a title above a vertical list of MemberView slots that contacts are filled into. The
 * constructor reads the title from XML attributes, inflates the layout and adds one empty slot.
 * addMember writes a contact into the first slot whose isCheck() is false, appends its bean to
 * mDataBeans and adds a new empty slot. A slot's X button removes that slot and the bean at the
 * same index, so filled slot i is expected to match bean i.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.ContactBean;
import com.elremex.ppms.view.footerView.MemberView;

import java.util.ArrayList;
import java.util.List;

public class MemberListView extends ConstraintLayout {
    TextView memberListName;
    LinearLayout memberList;
    List<MemberView> mMembers;
    /**
     * Beans of filled slots in the order they were filled; onXClick removes from it by the slot's
     * index in mMembers.
     */
    List<ContactBean.DataBean> mDataBeans = new ArrayList<>();
    private String mListName;
    /**
     * Receives add clicks from any slot; while null, those clicks are ignored.
     */
    onAddListener mOnAddListener;

    public void setOnAddListener(onAddListener onAddListener) {
        mOnAddListener = onAddListener;
    }

    public void setMemberListName(String memberListName) {
        this.memberListName.setText(memberListName);
    }

    public String getMemberListName() {
        return memberListName.getText().toString();
    }

    public MemberListView(Context context) {
        this(context, null);
    }

    public MemberListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute index 0 of the MemberListView styleable is the title; it is applied in init
        // only after findView has set memberListName.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MemberListView);
        if (array != null) {
            mListName = array.getString(0);
            array.recycle();
        }
        init();
    }

    private void init() {
        // Inflated without attaching, then added explicitly as this layout's child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_member_list, this, false);
        addView(view);
        findView(view);
        initMemberList();
        if (mListName != null) {
            setMemberListName(mListName);
        }
    }

    List<String> mMemberNames;

    private void initMemberList() {
        mMembers = new ArrayList<>();
        addEmptyMember();
    }

    public void addEmptyMember() {
        MemberView view = new MemberView(getContext());
        memberList.addView(view);
        mMembers.add(view);
        // Position is set once here from the slot's index at creation, e.g. 0 for the first slot.
        view.setPosition(mMembers.indexOf(view));
        view.setOnAddMemberClickListener(new MemberView.onAddMemberClickListener() {
            @Override
            public void onAddClick(View view) {
                if (mOnAddListener != null) {
                    mOnAddListener.onAddClick(view);
                }
            }

            @Override
            public void onXClick(View v) {
                // If an empty slot still exists, just remove; otherwise add a new empty slot afterwards
                for (MemberView member : mMembers) {
                    if (!member.isCheck()) {
                        memberList.removeView(v);
                        // The same index is used for mDataBeans, which relies on filled slots
                        // coming before the empty one.
                        int index = mMembers.indexOf(v);
                        mMembers.remove(index);
                        mDataBeans.remove(index);
                        return;
                    }
                }
                memberList.removeView(v);
                int index = mMembers.indexOf(v);
                mMembers.remove(index);
                mDataBeans.remove(index);
                addEmptyMember();
            }
        });
    }

    public interface onAddListener {
        void onAddClick(View v);
    }

    private void findView(View view) {
        memberListName = (TextView) view.findViewById(R.id.tv);
        memberList = (LinearLayout) view.findViewById(R.id.ll_member_list);
    }

    /**
     * Before each slot is examined, mDataBeans is scanned for the same id; with beans of ids 3 and
     * 5, adding id 5 returns with no change.
     */
    public void addMember(ContactBean.DataBean dataBean) {
        for (int i = 0; i < mMembers.size(); i++) {
            MemberView memberView = mMembers.get(i);
            for (ContactBean.DataBean bean : mDataBeans) {
                if (bean.getId() == dataBean.getId()) {
                    return;
                }
            }
            if (!memberView.isCheck()) {
                memberView.setMemberName(dataBean.getName());
                memberView.setMemberId(dataBean.getId());
                mDataBeans.add(dataBean);
                addEmptyMember();
                break;
            }
        }
    }

    /**
     * Returns the internal list itself, so later adds and removals show up in it.
     */
    public List<ContactBean.DataBean> getDataBeans() {
        return mDataBeans;
    }
}
