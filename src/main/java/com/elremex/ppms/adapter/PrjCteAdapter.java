/*
 * Supplies project-category rows as PrjCteHolder instances, inflated from
 * recycle_item_home_project_categroy, to a RecyclerView, and passes them the listener set
 * beforehand.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.PrjCteHolder;

import java.util.List;

public class PrjCteAdapter extends  BaseAdapterRV {

    /**
     * Only the newest holder; replaced on each createViewHolder call.
     */
    private PrjCteHolder mPrjCteHolder;

    PrjCteHolder.VpOnClickListener OnClickListener;
    public PrjCteAdapter(Context context, List datas) {
        super(context, datas);
    }
    public void setOnClickListener(PrjCteHolder.VpOnClickListener Listener) {
        OnClickListener = Listener;
    }
    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        mPrjCteHolder = new PrjCteHolder(mContext, parent,this,viewType, R.layout.recycle_item_home_project_categroy);
        // Non-recyclable, so RecyclerView does not return this holder to its pool for reuse at
        // another position.
        mPrjCteHolder.setIsRecyclable(false);
        if (OnClickListener != null) {
            mPrjCteHolder.setOnClickListener(OnClickListener);
        }

        return mPrjCteHolder;
    }

}
