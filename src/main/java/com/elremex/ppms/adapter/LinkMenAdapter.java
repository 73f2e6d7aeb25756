/*
 * Supplies contact rows to a RecyclerView as LinkMenHolder instances inflated from
 * recycle_link_men_item, passing each the stored click listener and a type value fixed when the
 * adapter is built.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.LinkMenHolder;

import java.util.List;

/**
 * 联系人
 */

public class LinkMenAdapter extends BaseAdapterRV {
    LinkMenHolder.OnClickListener onClickListener;
    /**
     * Stays 0 when the two-argument constructor is used; the same value goes to every holder.
     */
    private int mType;

    public void setOnClickListener(LinkMenHolder.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public LinkMenAdapter(Context context, List datas) {
        super(context, datas);
    }

    public LinkMenAdapter(Context context, List datas, int type) {
        super(context, datas);
        mType = type;
    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        LinkMenHolder linkMenHolder = new LinkMenHolder(mContext, parent, this, viewType, R.layout.recycle_link_men_item, mType);
        if (onClickListener != null) {
            linkMenHolder.setOnClickListener(onClickListener);
        }
        // Non-recyclable holders are not returned to RecyclerView's pool for reuse at other
        // positions.
        linkMenHolder.setIsRecyclable(false);
        return linkMenHolder;
    }

}
