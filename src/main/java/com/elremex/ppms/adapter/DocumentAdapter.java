/*
 * Lists a folder's contents. getItemViewType returns 0 for
 * DocumentListBean.DataBean.DirectoryListBean items and 1 for anything else, and createViewHolder
 * uses that type to pick a folder or file layout for the same DocumentHolder class. Directory
 * clicks and file clicks go to two methods of one listener, which is checked when each click
 * happens.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.DocumentListBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.DocumentHolder;

import java.util.List;

public class DocumentAdapter extends BaseAdapterRV {
    public DocumentAdapter(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        BaseHolderRV baseHolderRV;
        // Type 0 gets the folder layout; any other type gets the file layout.
        if (viewType==0){
            baseHolderRV =new DocumentHolder(context,parent
                    ,this,viewType, R.layout.recy_document_folder);
        }else{
            baseHolderRV =new DocumentHolder(context,parent
                    ,this,viewType, R.layout.recy_document_file);
        }

        ((DocumentHolder)baseHolderRV).setOnClickListener(new DocumentHolder.OnClickListener() {
            // The holder's (view, pos) is passed on as (pos, view).
            @Override
            public void onDirectoryClick(View view, int pos) {
                if (mOnClickListener != null) {
                    mOnClickListener.onDirectoryClick(pos,view);
                }
            }

            @Override
            public void onFileClick(View view, int pos) {

                if (mOnClickListener != null) {
                    mOnClickListener.onFileClick(pos,view);
                }

            }
        });
        return baseHolderRV;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a directory, null included, is treated as a file.
        if (listData.get(position) instanceof DocumentListBean.DataBean.DirectoryListBean) {
            return 0;
        } else {
            return 1;
        }
    }

    OnClickListener mOnClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.mOnClickListener=onClickListener;
    }

    public interface OnClickListener{
        void onDirectoryClick(int pos,View view);
        void onFileClick(int pos,View view);
    }

}
