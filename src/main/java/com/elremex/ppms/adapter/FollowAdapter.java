/*
 * Builds a follow list in which viewType -1 gets a CircleHeaderHolder with the header layout and
 * any other type gets a FollowHolder on recy_follow. The adapter's FollowListener is handed to
 * each FollowHolder when it is created.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.CircleHeaderHolder;
import com.elremex.ppms.holder.FollowHolder;

import java.util.List;

public class FollowAdapter extends BaseAdapterRV {
    public FollowAdapter(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        // A header holder is built only where BaseAdapterRV's getItemViewType returns -1, because
        // the override below just delegates to it.
        if (viewType==-1){
            return new CircleHeaderHolder(context, parent, this, viewType, R.layout.view_circle_header_view);
        }else{
            // mFollowHolder is replaced on each call and so points only at the most recent
            // FollowHolder.
            mFollowHolder = new FollowHolder(context, parent, this, viewType, R.layout.recy_follow);
            // Holders created before setOnClickListener keep no listener.
            if (onClickListener != null) {
                mFollowHolder.setListener(onClickListener);
            }
            return mFollowHolder;

        }
    }

    FollowHolder.FollowListener onClickListener;

    public void setOnClickListener(FollowHolder.FollowListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private FollowHolder mFollowHolder;

    /**
     * Adds nothing beyond the base class; the header type depends entirely on BaseAdapterRV.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }
}
