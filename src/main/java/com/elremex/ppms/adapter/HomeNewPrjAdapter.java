/*
 * Builds the home screen's new-project rows for a RecyclerView: each view holder is a
 * PrjUpMsgHolder inflated from recy_home_new_prj_item, and the click listener stored here is
 * handed to each holder as it is created.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.PrjUpMsgHolder;

import java.util.List;

public class HomeNewPrjAdapter extends BaseAdapterRV {


    PrjUpMsgHolder.PrjOnClickListener onClickListener;
    public void setOnClickListener(PrjUpMsgHolder.PrjOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public HomeNewPrjAdapter(Context context, List datas) {
        super(context, datas);

    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        PrjUpMsgHolder prjUpMsgHolder = new PrjUpMsgHolder(mContext, parent, this, viewType, R.layout.recy_home_new_prj_item);
        // The listener is attached only at creation, so set it before the list first lays out
        // rows; holders made earlier keep none.
        if (onClickListener != null) {
            prjUpMsgHolder.setOnClickListener(onClickListener);
        }
        return prjUpMsgHolder;
    }


}
