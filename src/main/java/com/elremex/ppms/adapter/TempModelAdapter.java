/*
 * Builds rows from the recy_temp_list layout as TempListHolder instances and turns their clicks
 * into calls on this adapter's own OnClickListener. Each holder gets a wrapper instead of the
 * listener itself, so the listener can be set or replaced at any time.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.TempListHolder;

import java.util.List;

public class TempModelAdapter extends BaseAdapterRV {
    public TempModelAdapter(Context context, List datas) {
        super(context, datas);
    }

    public interface OnClickListener {
        void OnClick(int postion, View v, int where);
    }

    OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        TempListHolder mTempListHolder = new TempListHolder(context, parent, this, viewType, R.layout.recy_temp_list);
        // The wrapper reads mOnClickListener at click time, so a listener set after rows exist
        // still gets clicks, and clicks are dropped while none is set.
        mTempListHolder.setOnClickListener(new TempListHolder.OnClickListener() {
            @Override
            public void onClick(View v, int postion, int where) {
                if (mOnClickListener != null)
                    mOnClickListener.OnClick(postion, v, where);
            }
        });
        return mTempListHolder;
    }
}
