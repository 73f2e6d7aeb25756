/*
 * Supplies rows built from the subitem_item layout, one SubitemListHolder per row, while
 * BaseAdapterRV holds the context and data list. The listener passed to setOnClickListener is
 * copied into each holder when it is created, so it must be set before rows are built.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.SubitemListHolder;

import java.util.List;

public class SubitemListAdapter extends BaseAdapterRV {
    SubitemListHolder.OnClickListener onClickListener;

    public void setOnClickListener(SubitemListHolder.OnClickListener listener) {
        this.onClickListener = listener;

    }

    public SubitemListAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        SubitemListHolder colorHourHolder = new SubitemListHolder(context, parent, this, viewType, R.layout.subitem_item);
        // Holders created while no listener is set keep none, and a later setOnClickListener call
        // does not reach holders that already exist.
        if (null != onClickListener) {
            colorHourHolder.setOnClickListener(onClickListener);
        }
        return colorHourHolder;
    }

}
