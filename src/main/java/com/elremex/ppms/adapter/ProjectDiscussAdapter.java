/*
 * Supplies discussion rows as ProjectDiscussHolder instances, inflated from recy_project_discuss,
 * and relays their clicks through the OnClickListener interface declared here.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.ProjectDiscussHolder;

import java.util.List;

public class ProjectDiscussAdapter extends BaseAdapterRV {
    OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public ProjectDiscussAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        ProjectDiscussHolder projectDiscussHolder = new ProjectDiscussHolder(mContext, parent, this, viewType, R.layout.recy_project_discuss);
        // Every holder gets a relay that reads mOnClickListener at click time, so the listener can
        // be set or replaced after rows exist; clicks are ignored while it is null.
        projectDiscussHolder.setOnClickListener(new ProjectDiscussHolder.OnClickListener() {
            @Override
            public void onClick(View v, int position, int type) {
                if (mOnClickListener != null) {
                    // Reorders the holder's (view, position, type) into the interface's (position,
                    // view, type).
                    mOnClickListener.OnClick(position, v, type);
                }
            }
        });

        return projectDiscussHolder;

    }


    public interface OnClickListener {
        public void OnClick(int position, View v, int type);

    }
}
