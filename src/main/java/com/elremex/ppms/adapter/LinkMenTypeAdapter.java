/*
 * Supplies LinkMenTypeHolder rows, inflated from recycler_item_link_men_type, to a RecyclerView;
 * the int given to the constructor is passed unchanged to every holder, along with the click
 * listener if one was set first.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.LinkMenTypeHolder;

import java.util.List;

public class LinkMenTypeAdapter extends BaseAdapterRV {
    LinkMenTypeHolder.OnClickListener onClickListener;
    /**
     * Not a row position: one value fixed at construction and shared by all holders.
     */
    int position;

    public void setOnClickListener(LinkMenTypeHolder.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public LinkMenTypeAdapter(Context context, List datas,int position) {
        super(context, datas);
        this.position=position;
    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        LinkMenTypeHolder linkMenTypeHolder = new LinkMenTypeHolder(mContext, parent, this, viewType, R.layout.recycler_item_link_men_type,position);
        if (onClickListener != null) {
            linkMenTypeHolder.setOnClickListener(onClickListener);
        }
        return linkMenTypeHolder;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }
}
