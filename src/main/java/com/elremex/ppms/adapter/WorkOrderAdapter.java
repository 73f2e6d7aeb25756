/*
 * Builds rows from the recycle_item_subitem layout as WorkOrderHolder instances, each marked
 * non-recyclable so every row keeps its own holder. The PrjOnClickListener is copied into holders
 * only when they are created, so it must be set before rows are built.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.WorkOrderHolder;

import java.util.List;

public class WorkOrderAdapter extends BaseAdapterRV {

    WorkOrderHolder.PrjOnClickListener onClickListener;
    /**
     * Refers only to the holder created last, because each createViewHolder call replaces it.
     */
    private WorkOrderHolder mWorkOrderHolder;

    public WorkOrderAdapter(Context context,List data) {
        super(context,data);
    }

    public void setOnClickListener(WorkOrderHolder.PrjOnClickListener listener) {
        this.onClickListener=listener;
    }
    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        mWorkOrderHolder = new WorkOrderHolder(context, parent, this, viewType, R.layout.recycle_item_subitem);
        // RecyclerView will never reuse this holder for another position, so each data row gets
        // its own holder.
        mWorkOrderHolder.setIsRecyclable(false);
        if (null != onClickListener) {
            mWorkOrderHolder.setOnClickListener(onClickListener);
        }
        return mWorkOrderHolder;
    }
}
