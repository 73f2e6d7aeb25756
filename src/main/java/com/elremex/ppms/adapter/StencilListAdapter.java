/*
 * Supplies template rows as StencilHolder instances inflated from recy_item_stencil, and relays
 * each click together with the TmplsBean.DataBean the holder passes to the listener interface
 * declared here, so callers get a data object rather than a position.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.TmplsBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.StencilHolder;

import java.util.List;

/**
 * 模板管理
 */


public class StencilListAdapter extends BaseAdapterRV {
    StencilOnClickListener onClickListener;

    public void setStencilOnClickListener(StencilOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public StencilListAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        StencilHolder shn = new StencilHolder(mContext, parent, this, viewType, R.layout.recy_item_stencil);
        // A relay goes on every holder and reads onClickListener at click time, so
        // setStencilOnClickListener works before or after rows exist; while it is null, clicks are
        // ignored.
        shn.setStencilOnClickListener(new StencilHolder.StencilOnClickListener() {
            @Override
            public void onClick(View v, TmplsBean.DataBean bean) {
               if (onClickListener!=null){
                   onClickListener.onClick(v,bean);
               }
            }
        });
        return shn;
    }

    public interface StencilOnClickListener {
        void onClick(View v, TmplsBean.DataBean bean);
    }
}
