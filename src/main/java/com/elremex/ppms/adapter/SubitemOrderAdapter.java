/*
 * Supplies rows built from the subitem_order_item layout, each a SubitemOrderHolder, with the data
 * list handled by BaseAdapterRV. A listener set through setOnClickListener is copied into each
 * holder at creation, so holders made before it is set have no listener.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.SubitemOrderHolder;

import java.util.List;

public class SubitemOrderAdapter extends BaseAdapterRV {
    SubitemOrderHolder.OnClickListener onClickListener;
    /**
     * Refers only to the most recently created holder, because createViewHolder overwrites it for
     * each new row.
     */
    private SubitemOrderHolder mSubitemOrderHolder;

    public SubitemOrderAdapter(Context context, List datas) {
        super(context, datas);
    }

    public void setOnClickListener(SubitemOrderHolder.OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        mSubitemOrderHolder = new SubitemOrderHolder(context, parent, this, viewType, R.layout.subitem_order_item);
        if (null != onClickListener) {
            mSubitemOrderHolder.setOnClickListener(onClickListener);
        }
        return mSubitemOrderHolder;
    }

}
