/*
 * Supplies ProjectSelectHolder rows, inflated from view_create_prj_dept_new, to a RecyclerView and
 * relays their clicks to the interface declared here.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.ProjectSelectHolder;

import java.util.List;

public class ProjectSelectAdapter extends BaseAdapterRV {
    OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public ProjectSelectAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public BaseHolderRV createViewHolder(Context mContext, ViewGroup parent, int viewType) {
        ProjectSelectHolder shn = new ProjectSelectHolder(mContext, parent, this, viewType, R.layout.view_create_prj_dept_new);
        // The relay is attached to every holder whether or not a listener is set, and looks up
        // mOnClickListener only when clicked.
        shn.setOnClickListener(new ProjectSelectHolder.OnClickListener() {

            @Override
            public void onClick(View v, int position, int type) {
                if (mOnClickListener != null) {
                    // Argument order changes from the holder's (view, position, type) to
                    // (position, view, type).
                    mOnClickListener.OnClick(position, v, type);
                }
            }
        });

        return shn;
    }

    public interface OnClickListener {
        public void OnClick(int position, View v, int type);

    }
}
