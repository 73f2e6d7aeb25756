/*
 * Supplies PrjStageEditHolder rows, inflated from recycle_item_draw_list, to a RecyclerView and
 * attaches the stored click listener to each holder as it is created.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.PrjStageEditHolder;

import java.util.List;

public class PrjStageEditAdapter extends BaseAdapterRV {

    /**
     * Public, but holds only the latest holder created; earlier holders are not reachable through
     * it.
     */
    public PrjStageEditHolder mPrjStageEditHolder;
    PrjStageEditHolder.PrjOnClickListener OnClickListener;
    public PrjStageEditAdapter(Context context, List datas) {
        super(context, datas);
    }
    public void setOnClickListener(PrjStageEditHolder.PrjOnClickListener Listener) {
        OnClickListener = Listener;
    }
    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        mPrjStageEditHolder = new PrjStageEditHolder(mContext, parent,this,viewType, R.layout.recycle_item_draw_list);
        // The holder is not returned to RecyclerView's pool for reuse at another position.
        mPrjStageEditHolder.setIsRecyclable(false);
        if (OnClickListener != null) {
            mPrjStageEditHolder.setOnClickListener(OnClickListener);
        }

        return mPrjStageEditHolder;
    }

}
