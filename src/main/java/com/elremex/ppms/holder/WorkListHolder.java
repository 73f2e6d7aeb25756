/*
 * Binds one group: its name goes into the title and its items into a nested three-column grid with
 * a new adapter per bind, whose taps are relayed to this holder's listener so the outer screen
 * gets item clicks through one callback.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.WorkItemAdapter;
import com.elremex.ppms.bean.WorkRootBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

import java.util.List;

public class WorkListHolder extends BaseHolderRV {
    public WorkListHolder(Context context, ViewGroup parent,
                          BaseAdapterRV adapter, int layoutId, int holderId) {
        super(context, parent, adapter, layoutId, holderId);
    }
    TextView mTvTitle;
    RecyclerView mRecyView;

    /**
     * Read at tap time, so it may be set before or after binding; while null, taps are ignored.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onFindViews(View itemView) {
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mRecyView = itemView.findViewById(R.id.recy_view);
    }

    @Override
    protected void onRefreshView(Object data, int position) {
        WorkRootBean.DataBean dataBean = (WorkRootBean.DataBean) data;
        mTvTitle.setText(dataBean.getName());
        List<WorkRootBean.DataBean.ListBean> listBeans = dataBean.getList();
        // With three columns, 7 items lay out in rows of 3, 3 and 1.
        GridLayoutManager layoutManager =new GridLayoutManager(context,3);
        mRecyView.setLayoutManager(layoutManager);
        WorkItemAdapter adapter = new WorkItemAdapter(context,listBeans);
        // The inner callback passes position before view; it is reordered here, and position is
        // the index inside this group's grid, not the row in the outer list.
        adapter.setOnClickListener(new WorkItemAdapter.OnClickListener(){
            @Override
            public void onClick(int position, View v, Object data) {
                if (onClickListener!=null)
                    onClickListener.onClick(v,position,data);
            }
        });
        mRecyView.setAdapter(adapter);

    }

    @Override
    protected void onItemClick(View v, int position, Object data) {
        super.onItemClick(v, position, data);
    }

    public interface OnClickListener{
        void onClick(View v,int position,Object data);
    }

}
