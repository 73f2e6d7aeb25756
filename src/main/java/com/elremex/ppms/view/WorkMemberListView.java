/*
 * Keeps a list of MemberView slots inside ll_member_list, with a parallel list of chosen contacts.
 * The constructor adds one empty slot. addMember writes a contact's name into the first slot whose
 * isCheck() is false, stores the contact and appends a new empty slot. An X click on a slot
 * removes it and the contact at the same index. Slots are capped at ten, and any slot's add click
 * is forwarded to the listener given to setOnAddListener. The index pairing holds only while
 * filled slots come before the empty one in mMembers.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.ContactBean;
import com.elremex.ppms.view.footerView.MemberView;

import java.util.ArrayList;
import java.util.List;

public class WorkMemberListView extends ConstraintLayout {
    /**
     * Contacts in the order they were added; index i is meant to match slot i of mMembers.
     */
    List<ContactBean.DataBean> mDataBeans = new ArrayList<>();
    private String mListName;

    public void setOnAddListener(WorkMemberListView.onAddListener listener) {
        mOnAddListener = listener;
    }

    public interface onAddListener {
        void onAddClick(View view);
    }

    WorkMemberListView.onAddListener mOnAddListener;

    LinearLayout memberList;

    List<String> mMemberNames;
    List<MemberView> mMembers;

    public WorkMemberListView(Context context) {
        this(context, null);
    }

    public WorkMemberListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkMemberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 is the first attribute declared in the MemberListView styleable. recycle returns
        // the array to the pool, so it must not be read afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MemberListView);
        if (typedArray != null) {
            mListName = typedArray.getString(0);
            typedArray.recycle();
        }
        init();
    }

    private void init() {
        // Inflated against this so its XML layout params apply, then attached by addView. findView
        // must run before initMemberList, because addEmptyMember writes into memberList.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_work_member_list, this, false);
        addView(rootView);
        findView(rootView);
        initMemberList();
    }

    private void initMemberList() {
        mMembers = new ArrayList<>();
        addEmptyMember();
    }

    public void addEmptyMember() {
        // With nine slots one more is still added, so the list holds at most ten; at ten the call
        // does nothing.
        if (mMembers.size() > 9) {
            return;
        }
        MemberView memberView = new MemberView(getContext());
        memberList.addView(memberView);
        mMembers.add(memberView);
        // The position is the slot's index at creation and is not updated when earlier slots are
        // removed.
        memberView.setPosition(mMembers.indexOf(memberView));
        memberView.setOnAddMemberClickListener(new MemberView.onAddMemberClickListener() {
            @Override
            public void onAddClick(View view) {
                if (mOnAddListener != null) {
                    mOnAddListener.onAddClick(view);
                }
            }

            @Override
            public void onXClick(View view) {
                // If any slot is still unchecked, an empty slot remains after removal, so none is
                // added. Only when every slot is checked, as at the ten-slot cap, does the code
                // fall through and append one. Example: with ten full slots, X on slot 3 leaves
                // nine and adds an empty tenth.
                for (MemberView member : mMembers) {
                    if (!member.isCheck()) {
                        memberList.removeView(view);
                        // The same index is removed from both lists, which relies on slot i
                        // pairing with contact i.
                        int i = mMembers.indexOf(view);
                        mMembers.remove(i);
                        mDataBeans.remove(i);
                        return;
                    }
                }
                memberList.removeView(view);
                int i = mMembers.indexOf(view);
                mMembers.remove(i);
                mDataBeans.remove(i);
                addEmptyMember();

            }
        });
    }

    private void findView(View rootView) {
        memberList = (LinearLayout) rootView.findViewById(R.id.ll_member_list);
    }

    /**
     * If no slot is unchecked, the contact is dropped without notice.
     */
    public void addMember(ContactBean.DataBean member) {
        //避免重复添加
        for (ContactBean.DataBean member2 : mDataBeans) {
            if (member2.getId() == member.getId()) {
                return;
            }
        }
        for (int i = 0; i < mMembers.size(); i++) {
            MemberView memberView = mMembers.get(i);
            if (!memberView.isCheck()) {
                memberView.setMemberName(member.getName());
                mDataBeans.add(member);
                addEmptyMember();
                return;
            }
        }
    }

    /**
     * Returns the internal list itself, so changes made by the caller affect its index pairing
     * with mMembers.
     */
    public List<ContactBean.DataBean> getDataBeans() {
        return mDataBeans;
    }
}
