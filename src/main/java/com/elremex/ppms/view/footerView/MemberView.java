/*
 * Builds a horizontal row in code: a round badge, a name label that takes the spare width, and a
 * hidden ×. The row starts empty with a + badge. setMemberName moves it one way to the filled
 * state, which shows the × and stops row taps from calling onAddClick. Both callbacks receive this
 * view, so the owner can tell which slot was tapped.
 */
package com.elremex.ppms.view.footerView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;

/**
 * One member slot of a member list. Empty, it shows "添加成员" and a tap asks the list to add a
 * member; filled, it shows the member's name and an × that asks the list to remove the slot.
 */
public class MemberView extends LinearLayout {
    private final TextView mTvRound;
    private final TextView mTvName;
    private final TextView mTvX;
    /**
     * False while empty. Only setMemberName sets it and nothing here clears it, so a filled slot
     * stays filled.
     */
    private boolean mCheck;
    private int mPosition;
    private int mMemberId;
    private onAddMemberClickListener mListener;

    public interface onAddMemberClickListener {
        void onAddClick(View view);

        void onXClick(View view);
    }

    public MemberView(Context context) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding of 12dp on the sides and 8dp top and bottom, converted by density. At density
        // 2.0 this gives 24 px and 16 px.
        setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
        mTvRound = new TextView(context);
        mTvRound.setGravity(Gravity.CENTER);
        mTvRound.setTextColor(Color.WHITE);
        mTvRound.setText("+");
        mTvRound.setBackgroundResource(R.drawable.round_member_close_bg);
        // A 36dp square badge whose drawable switches to round_blue once a member is set.
        addView(mTvRound, new LayoutParams((int) (36 * dp), (int) (36 * dp)));
        mTvName = new TextView(context);
        mTvName.setTextColor(Color.parseColor("#333333"));
        mTvName.setText("添加成员");
        // Zero width with weight 1 lets the name take whatever width the badge and the × leave,
        // which keeps the × at the right edge.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = (int) (12 * dp);
        addView(mTvName, lp);
        mTvX = new TextView(context);
        mTvX.setText("×");
        mTvX.setTextSize(20);
        mTvX.setTextColor(Color.parseColor("#F44336"));
        mTvX.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        // GONE until a member is set, so an empty slot offers no remove action.
        mTvX.setVisibility(GONE);
        addView(mTvX);
        // The × has its own click listener, so tapping it reports a removal and does not also fire
        // the row's add click.
        mTvX.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onXClick(this);
            }
        });
        setOnClickListener(v -> {
            // Row taps ask for an add only while the slot is empty, and do nothing once it is
            // filled.
            if (!mCheck && mListener != null) {
                mListener.onAddClick(this);
            }
        });
    }

    public void setOnAddMemberClickListener(onAddMemberClickListener listener) {
        mListener = listener;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void setMemberId(int memberId) {
        mMemberId = memberId;
    }

    /**
     * Fills the slot with this member.
     */
    public void setMemberName(String name) {
        mCheck = true;
        // The badge shows the name's first character, or nothing for a null or empty name.
        mTvRound.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
        mTvRound.setBackgroundResource(R.drawable.round_blue);
        mTvName.setText(name);
        mTvX.setVisibility(VISIBLE);
    }

    /**
     * True once the slot holds a member.
     */
    public boolean isCheck() {
        return mCheck;
    }
}
