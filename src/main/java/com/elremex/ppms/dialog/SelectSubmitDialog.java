/*
 * Offers two tappable rows and reports the tap through OnSelectListener: the child row calls
 * selectChild and any other click calls selectGroup. onCreate binds both rows, after which
 * configAll can rewrite their texts and left icons and set the listener in one call, as an
 * alternative to setOnSelectListener.
 */
package com.elremex.ppms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elremex.ppms.R;

/**
 * Two-choice menu: new work item (child) or new group, unless configAll gives other texts and
 * icons. The listener closes the dialog itself; configAll and the setter need show() first.
 */
public class SelectSubmitDialog extends Dialog implements View.OnClickListener {
    private TextView mTvChild;
    private TextView mTvGroup;
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void selectChild();

        void selectGroup();
    }

    public SelectSubmitDialog(Context context) {
        // Uses the fixed comment_dialog style instead of a theme chosen by the caller.
        super(context, R.style.comment_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_submit);
        mTvChild = (TextView) findViewById(R.id.tv_select_child);
        mTvGroup = (TextView) findViewById(R.id.tv_select_group);
        mTvChild.setOnClickListener(this);
        mTvGroup.setOnClickListener(this);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void configAll(String childText, String groupText, int childIcon, int groupIcon, OnSelectListener onSelectListener) {
        mTvChild.setText(childText);
        mTvGroup.setText(groupText);
        // Icons go on the left side only, and 0 as a resource id leaves that side without a
        // drawable.
        mTvChild.setCompoundDrawablesWithIntrinsicBounds(childIcon, 0, 0, 0);
        mTvGroup.setCompoundDrawablesWithIntrinsicBounds(groupIcon, 0, 0, 0);
        // Replaces any listener set earlier through setOnSelectListener.
        mOnSelectListener = onSelectListener;
    }

    @Override
    public void onClick(View v) {
        // Taps before any listener is set are ignored, and the dialog stays open.
        if (mOnSelectListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_select_child) {
            mOnSelectListener.selectChild();
        } else {
            mOnSelectListener.selectGroup();
        }
    }
}
