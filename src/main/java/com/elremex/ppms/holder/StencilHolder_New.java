/*
 * Renders one template name in a selectable list row and colours the text and the underline strip
 * by the entry's selection flag. Item clicks go through the base class and then to an optional
 * listener. Unlike the other stencil row, which hands over the bound entry, this row passes only
 * the view and the position, so the receiver resolves the entry from its own data.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.TypesAndTmplsBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class StencilHolder_New extends BaseHolderRV {
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public StencilHolder_New(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutRes, int itemType) {
        super(context, parent, adapter, layoutRes, itemType);
    }

    @Override
    public void onFindViews(View v) {
        mTextView = v.findViewById(R.id.tv_stencil_name);
        mLinearLayout = v.findViewById(R.id.ll_line);
    }

    private TextView mTextView;
    private LinearLayout mLinearLayout;

    @Override
    protected void onRefreshView(Object obj, int position) {
        TypesAndTmplsBean.DataBean.TmplsBean tmplsBean = (TypesAndTmplsBean.DataBean.TmplsBean) obj;
        String tmplName = tmplsBean.getTmplName();

        mTextView.setText(tmplName);
        // Both branches set both colours, so a recycled row never keeps the highlight of the entry
        // it showed before: selected rows use colorPrimary for the strip and the text, others use
        // line_color and new_text_color.
        if (tmplsBean.isSelect()) {
            mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            mTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.line_color));
            mTextView.setTextColor(context.getResources().getColor(R.color.new_text_color));
        }

    }

    @Override
    protected void onItemClick(View v, int position, Object obj) {
        // Base handling runs first, and then the listener is told only the view and the position.
        super.onItemClick(v, position, obj);
        if (onClickListener != null) {
            onClickListener.onClick(v, position);
        }
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }
}
