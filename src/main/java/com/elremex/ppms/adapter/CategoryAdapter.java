/*
 * Builds category rows for a RecyclerView on top of BaseAdapterRV. Every holder uses the
 * recycle_category layout and a click hook that passes the row position and the clicked view on to
 * the listener set by setOnClickListener.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.CategoryHolder;

import java.util.List;

public class CategoryAdapter extends BaseAdapterRV {
    public CategoryAdapter(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        CategoryHolder categoryHolder=new CategoryHolder(context,parent
                ,this,viewType, R.layout.recycle_category);
        // The hook reads mOnClickListener on each click, so a listener set after holders exist
        // still receives clicks; while none is set, clicks are dropped.
        categoryHolder.setOnClickListener(new CategoryHolder.OnClickListener() {
            @Override
            public void onClick(View view, int pos) {
                if (mOnClickListener!=null){
                    // The holder reports (view, pos), but the adapter's listener takes (pos,
                    // view).
                    mOnClickListener.OnClick(pos,view);
                }
            }
        });

        return categoryHolder;
    }

    OnClickListener mOnClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        mOnClickListener=onClickListener;
    }

    public interface OnClickListener{
        void OnClick(int pos,View view);
    }
}
