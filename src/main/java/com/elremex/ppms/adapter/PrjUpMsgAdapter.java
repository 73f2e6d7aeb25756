/*
 * Supplies project-list rows as PrjUpMsgHolder instances inflated from recy_prj_item; it matches
 * HomeNewPrjAdapter except for that layout.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.PrjUpMsgHolder;

import java.util.List;

/**
 * 项目列表
 */

public class PrjUpMsgAdapter extends BaseAdapterRV {
    PrjUpMsgHolder.PrjOnClickListener onClickListener;

    public void setOnClickListener(PrjUpMsgHolder.PrjOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PrjUpMsgAdapter(Context context, List datas) {
        super(context, datas);

    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        PrjUpMsgHolder prjUpMsgHolder = new PrjUpMsgHolder(mContext, parent, this, viewType, R.layout.recy_prj_item);
        // The listener goes in only when a holder is created, so set it before the RecyclerView
        // first lays out rows.
        if (onClickListener != null) {
            prjUpMsgHolder.setOnClickListener(onClickListener);
        }
        return prjUpMsgHolder;
    }


}
