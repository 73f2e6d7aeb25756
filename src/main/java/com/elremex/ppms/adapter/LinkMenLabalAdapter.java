/*
 * Supplies LinkMenLabalHolder rows, inflated from recycle_item_link_men_labal, to a RecyclerView
 * and hands each new holder the listener stored through setOnClickListener.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.LinkMenLabalHolder;

import java.util.List;

public class LinkMenLabalAdapter extends BaseAdapterRV {
    LinkMenLabalHolder.OnClickListener onClickListener;

    public void setOnClickListener(LinkMenLabalHolder.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public LinkMenLabalAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
    }


    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        LinkMenLabalHolder linkMenLabalHolder = new LinkMenLabalHolder(mContext, parent, this, viewType, R.layout.recycle_item_link_men_labal);
        // Without a listener set beforehand, holders are created with none, and a listener set
        // later does not reach holders that already exist.
        if (onClickListener != null) {
            linkMenLabalHolder.setOnClickListener(onClickListener);
        }
        return linkMenLabalHolder;
    }
}
