/*
 * Binds one staff member of a department, showing the full name and a short label made from the
 * name's last two characters. An edit icon is shown only while the owning adapter has editing
 * enabled. Item clicks and taps on the edit icon go to separate ContactOnClickListener callbacks.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.StaffsInDeptAdapter;
import com.elremex.ppms.bean.StaffsInDeptBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

/**
 * @description : 部门
 *
 */

public class StaffsInDeptHolder extends BaseHolderRV {
    private TextView mMemberName;
    private TextView mMember;
    private ImageView mIvEditStaff;

    /**
     * onClick is fired for a tap on the row and onEdit for a tap on the edit icon.
     */
    public interface ContactOnClickListener {
        void onClick(View v, int pos);

        void onEdit(View v, int pos);
    }

    ContactOnClickListener onClickListener;

    public void setOnClickListener(ContactOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public StaffsInDeptHolder(Context mContext, ViewGroup viewGroup, BaseAdapterRV adapter, int layoutId, int itemType) {
        super(mContext, viewGroup, adapter, layoutId, itemType);

    }

    @Override
    public void onFindViews(View view) {
        mMemberName = (TextView) view.findViewById(R.id.tv_member_name);
        mMember = (TextView) view.findViewById(R.id.tv_member);
        mIvEditStaff = (ImageView) view.findViewById(R.id.iv_edit_staff);
    }

    @Override
    protected void onRefreshView(Object o, final int position) {
        StaffsInDeptBean.DataBean dataBean = (StaffsInDeptBean.DataBean) o;
        mMemberName.setText(dataBean.getName());
        // Builds the short label: a null name becomes "未命名", and names of two or more characters
        // are cut to their last two. E.g. "张三丰" gives "三丰", a one-character name stays as it is,
        // and a null name shows "命名".
        String name = dataBean.getName();
        if (name == null) {
            name = "未命名";
        }
        if (name.length() >= 2) {
            name = name.substring(name.length() - 2, name.length());
        }
        // The holder must belong to a StaffsInDeptAdapter, or this cast throws; its mEditEnabled
        // flag is read on every bind.
        if (((StaffsInDeptAdapter) adapter).mEditEnabled) {
            mIvEditStaff.setVisibility(View.VISIBLE);
        } else {
            mIvEditStaff.setVisibility(View.GONE);
        }
        // onEdit receives the tapped icon, not the row view.
        mIvEditStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onEdit(v, position);
                }
            }
        });
        mMember.setText(name);

    }

    /**
     * Besides the base handling, the click is reported with the position.
     */
    @Override
    protected void onItemClick(View itemView, int position, Object o) {
        super.onItemClick(itemView, position, o);
        if (onClickListener != null) {
            onClickListener.onClick(itemView, position);
        }
    }



}
