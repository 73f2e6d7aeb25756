/*
 * Supplies HomeTypeEditHolder rows, inflated from recycle_type_manager_item, to a RecyclerView and
 * passes the stored click listener into each new holder.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.HomeTypeEditHolder;

import java.util.List;

public class HomeTypeManagerAdapter extends BaseAdapterRV{
    HomeTypeEditHolder.HomeTypeClickListener OnClickListener;
    /**
     * Refers only to the most recently created holder; each createViewHolder call overwrites it.
     */
    public HomeTypeEditHolder mHomeTypeEditHolder;

    public HomeTypeManagerAdapter(Context context, List datas) {
        super(context, datas);
    }
    public void setOnClickListener(HomeTypeEditHolder.HomeTypeClickListener Listener) {
        OnClickListener = Listener;
    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        mHomeTypeEditHolder = new HomeTypeEditHolder(mContext, parent,this,viewType, R.layout.recycle_type_manager_item);
        // Marks the holder as not recyclable, so RecyclerView does not put it back into its pool
        // for reuse at another position.
        mHomeTypeEditHolder.setIsRecyclable(false);
        if (OnClickListener != null) {
            mHomeTypeEditHolder.setOnClickListener(OnClickListener);
        }
        return mHomeTypeEditHolder;
    }

}
