/*
 * Supplies OtherTeamHolder rows, inflated from recycler_other_team, to a RecyclerView and gives
 * each new holder the click listener set beforehand.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.OtherTeamHolder;

import java.util.List;

public class OtherTeamAdapter extends BaseAdapterRV {
    /**
     * Holds only the last holder created; each createViewHolder call replaces it.
     */
    private OtherTeamHolder mOtherTeamHolder;
    OtherTeamHolder.PrjOnClickListener onClickListener;
    public OtherTeamAdapter(Context context, List datas) {
        super(context, datas);

    }
    public void setOnClickListener(OtherTeamHolder.PrjOnClickListener Listener) {
        onClickListener = Listener;
    }
    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        mOtherTeamHolder = new OtherTeamHolder(mContext, parent,this,viewType, R.layout.recycler_other_team);
        // A listener set after rows exist does not reach those holders.
        if (onClickListener != null) {
            mOtherTeamHolder.setOnClickListener(onClickListener);
        }

        return mOtherTeamHolder;
    }

}
