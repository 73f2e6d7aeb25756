/*
 * Supplies StaffsInDeptHolder rows, inflated from recycle_staffs_in_dept, to a RecyclerView,
 * passes each new holder the contact click listener, and carries an edit-enabled flag.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.StaffsInDeptHolder;

import java.util.List;

/**
 * 部门联系人
 */

public class StaffsInDeptAdapter extends BaseAdapterRV {

    StaffsInDeptHolder.ContactOnClickListener onClickListener;

    public void setOnClickListener(StaffsInDeptHolder.ContactOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public StaffsInDeptAdapter(Context context, List datas) {
        super(context, datas);
    }

    /**
     * Starts false; setEditEnabled only changes the field and does not notify the RecyclerView, so
     * rows already bound are not refreshed by that call.
     */
    public boolean mEditEnabled=false;

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        StaffsInDeptHolder staffsInDeptHolder = new StaffsInDeptHolder(mContext, parent, this, viewType, R.layout.recycle_staffs_in_dept);

        // The listener is attached at creation only, so set it before rows are built.
        if (onClickListener != null) {
            staffsInDeptHolder.setOnClickListener(onClickListener);
        }
        return staffsInDeptHolder;
    }
    public void setEditEnabled(boolean editEnabled){
        mEditEnabled=editEnabled;
    }
}
