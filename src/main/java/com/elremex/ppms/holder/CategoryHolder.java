/*
 * Binds one category row whose whole item layout is a single TextView. The row shows the bean's
 * name and is coloured by the bean's selection flag. Row clicks pass through the base item-click
 * handling and then go, with view and position, to an optional listener set by the owner.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.TypesAndTmplsBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class CategoryHolder extends BaseHolderRV {
    private TextView mTextView;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    OnClickListener onClickListener;

    public interface OnClickListener{
        void onClick(View view,int position);
    }
    public CategoryHolder(Context context, ViewGroup parent, BaseAdapterRV adapterRV, int resourcesId, int viewType) {
        super(context, parent, adapterRV, resourcesId, viewType);
    }

    @Override
    public void onFindViews(View findView) {
        // The inflated item view itself is cast to TextView, so the row layout's root must be a
        // TextView or this cast fails.
        mTextView = (TextView) findView;
    }

    @Override
    protected void onRefreshView(Object data, int position) {
        TypesAndTmplsBean.DataBean bean = (TypesAndTmplsBean.DataBean) data;
        String content = bean.getName();
        mTextView.setText(content);
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous row's selected look.
        if (bean.isSelect()){
            mTextView.setBackgroundColor(context.getResources().getColor(R.color.white));
            mTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            mTextView.setBackgroundColor(context.getResources().getColor(R.color.new_background));
            mTextView.setTextColor(context.getResources().getColor(R.color.new_text_color));
        }
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        super.onItemClick(view, position, data);
        if (onClickListener != null){
            onClickListener.onClick(view,position);
        }
    }
}
