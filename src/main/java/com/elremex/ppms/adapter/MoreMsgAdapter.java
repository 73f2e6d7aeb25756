/*
 * Supplies MoreMsgHolder rows, inflated from recy_marquee_overview, to a RecyclerView and relays
 * their clicks to the listener interface declared here.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.MoreMsgHolder;

import java.util.List;

public class MoreMsgAdapter extends BaseAdapterRV  {
    OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public MoreMsgAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
         MoreMsgHolder moreMsgHolder = new MoreMsgHolder(mContext, parent,this, viewType, R.layout.recy_marquee_overview);
         // Every holder gets a relay that looks up mOnClickListener at click time, so
         // setOnClickListener may be called before or after rows exist; with none set, clicks are
         // dropped.
         moreMsgHolder.setOnClickListener(new MoreMsgHolder.OnClickListener() {
             @Override
             public void onClick(View view, int position, int itemType) {
                 if (mOnClickListener != null) {
                     // The holder reports (view, position, itemType); the adapter's interface
                     // takes position first, so the arguments are reordered here.
                     mOnClickListener.OnClick(position, view, itemType);
                 }
             }
         });


        return moreMsgHolder;
    }

    public interface OnClickListener {
        public void OnClick(int position, View v, int type);

    }
}
