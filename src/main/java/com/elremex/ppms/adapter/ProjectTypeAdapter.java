/*
 * Supplies ProjectTypeHolder rows inflated from recycle_stencil, the layout StencilAdapter also
 * uses, and relays their clicks to the two-argument OnClickListener declared here.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.ProjectTypeHolder;

import java.util.List;

public class ProjectTypeAdapter extends BaseAdapterRV {
    OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public ProjectTypeAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        ProjectTypeHolder shn = new ProjectTypeHolder(mContext, parent, this, viewType, R.layout.recycle_stencil);
        // Each holder's relay reads mOnClickListener at click time, so the listener may be set
        // after rows exist; while it is null, clicks do nothing.
        shn.setOnClickListener(new ProjectTypeHolder.OnClickListener() {

            @Override
            public void onClick(View v, int position) {
                if (mOnClickListener != null) {
                    // The holder passes (view, position); the interface takes position first.
                    mOnClickListener.OnClick(position, v);
                }
            }
        });

        return shn;
    }

    public interface OnClickListener {
        public void OnClick(int position, View v);


    }
}
