/*
 * Supplies StencilHolder_New rows, inflated from recycle_stencil, to a RecyclerView and relays
 * each row click, as a position and view, to the listener declared here.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.StencilHolder_New;

import java.util.List;

public class StencilAdapter extends BaseAdapterRV {
    OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public StencilAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        StencilHolder_New shn = new StencilHolder_New(mContext, parent,this, viewType, R.layout.recycle_stencil);
        // The relay is installed on every holder and reads mOnClickListener when clicked, so
        // setting the listener later still takes effect; with none set, clicks are dropped.
        shn.setOnClickListener(new StencilHolder_New.OnClickListener() {

            @Override
            public void onClick(View v, int position) {
               if (mOnClickListener!=null){
                   // Reverses the holder's (view, position) order to position first.
                   mOnClickListener.OnClick(position,v);
               }
            }
        });


        return shn;
    }


    public interface OnClickListener {
        public void OnClick(int position, View v);

    }
}
