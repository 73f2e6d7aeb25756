/*
 * Shows a list of departments only: every holder is a DeptListHolder_New on the department layout,
 * whatever the viewType. Holders are made non-recyclable, and both their row click and their down
 * click go to one listener with the position placed first.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.DeptListHolder_New;

import java.util.List;

public class DeptListAdapter_New extends BaseAdapterRV {
    public DeptListAdapter_New(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        BaseHolderRV baseHolderRV;
            // viewType is passed on to the holder but does not change the layout here.
            baseHolderRV =new  DeptListHolder_New(context,parent
                    ,this,viewType, R.layout.view_create_prj_dept_new);
        (( DeptListHolder_New)baseHolderRV).setIsRecyclable(false);
        (( DeptListHolder_New)baseHolderRV).setOnClickListener(new  DeptListHolder_New.OnClickListener() {
            // Plain row clicks and down clicks share one listener object, which must implement
            // both methods.
            @Override
            public void onClick(View view, int pos) {
                if (mOnClickListener!=null){
                    mOnClickListener.onClick(pos,view);
                }
            }

            @Override
            public void onDownClick(View view, int pos) {
                if (mOnClickListener!=null){
                    mOnClickListener.onDownClick(pos,view);
                }
            }


        });
        return baseHolderRV;
    }


    OnClickListener mOnClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        mOnClickListener=onClickListener;
    }

    public interface OnClickListener{
        void onClick(int pos,View view);
        void onDownClick(int pos,View view);
    }

}
