/*
 * Header row holder that binds no views and draws nothing from its data. Its only behaviour is
 * forwarding a row click, after the base item-click handling, to an optional FollowOnClickListener
 * with the clicked view and position.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class CircleHeaderHolder extends BaseHolderRV {
    FollowOnClickListener onClickListener;

    public void setOnClickListener(FollowOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface FollowOnClickListener{
        void onClick(View view,int position);
    }
    public CircleHeaderHolder(Context context, ViewGroup parent, BaseAdapterRV adapterRV, int resourcesId, int viewType) {
        super(context, parent, adapterRV, resourcesId, viewType);
    }

    @Override
    public void onFindViews(View findView) {

    }

    @Override
    protected void onRefreshView(Object data, int position) {

    }

    /**
     * With no listener set, only the base handling runs.
     */
    @Override
    protected void onItemClick(View view, int position, Object data) {
        super.onItemClick(view, position, data);
        if (onClickListener != null){
            onClickListener.onClick(view,position);
        }
    }
}
