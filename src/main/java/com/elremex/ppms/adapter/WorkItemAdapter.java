/*
 * Builds rows from the work_item_layout layout as WorkItemHolder instances and passes their clicks
 * on to this adapter's OnClickListener. The wrapper added to each holder looks up the listener
 * when a click happens, so the listener can be set before or after rows exist.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.WorkItemHolder;

import java.util.List;

public class WorkItemAdapter extends BaseAdapterRV {
    public interface OnClickListener {
        void onClick(int postion, View v, Object data);
    }

    OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public WorkItemAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        WorkItemHolder mWorkItemHolder = new WorkItemHolder(context, parent, this, viewType, R.layout.work_item_layout);
        // Clicks that arrive while mOnClickListener is null are ignored and not queued.
        mWorkItemHolder.setOnClickListener(new WorkItemHolder.OnClickListener() {
            @Override
            public void onClick(View v, int postion, Object where) {
                if (mOnClickListener != null)
                    mOnClickListener.onClick(postion, v, where);
            }
        });
        return mWorkItemHolder;
    }
}
