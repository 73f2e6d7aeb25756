/*
 * Builds rows from the recy_work_list layout as WorkListHolder instances and sends their clicks on
 * to this adapter's OnClickListener. The wrapper added to each holder reads the listener at click
 * time, so the listener can be registered or replaced after the list is shown.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.WorkListHolder;

import java.util.List;

public class WorkListAdapter extends BaseAdapterRV {
    public interface OnClickListener {
        void onClick(int postion, View v, Object data);
    }

    OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public WorkListAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        WorkListHolder mWorkListHolder = new WorkListHolder(context, parent, this, viewType, R.layout.recy_work_list);
        // Clicks made while no listener is set do nothing, since the null check runs at click
        // time.
        mWorkListHolder.setOnClickListener(new WorkListHolder.OnClickListener() {
            @Override
            public void onClick(View v, int postion, Object where) {
                if (mOnClickListener != null)
                    mOnClickListener.onClick(postion, v, where);
            }
        });
        return mWorkListHolder;
    }
}
