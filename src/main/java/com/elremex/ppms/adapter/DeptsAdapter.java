/*
 * Builds department rows with the recycle_dept_item layout and gives each new DeptsHolder the
 * adapter's PrjOnClickListener.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.DeptsHolder;

import java.util.List;

public class DeptsAdapter extends BaseAdapterRV {


    public DeptsAdapter(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        // mDeptsHolder is overwritten on each call, so it refers only to the most recently created
        // holder.
        mDeptsHolder = new DeptsHolder(context, parent
                , this, viewType, R.layout.recycle_dept_item);
        // The listener is copied only when a holder is created; holders made before
        // setOnClickListener keep none.
        if (onClickListener != null) {
            mDeptsHolder.setOnClickListener(onClickListener);
        }
        return mDeptsHolder;
    }

    DeptsHolder.PrjOnClickListener onClickListener;

    public void setOnClickListener(DeptsHolder.PrjOnClickListener onClickListener) {

        this.onClickListener = onClickListener;
    }

    private DeptsHolder mDeptsHolder;
}
