/*
 * Binds one project-type entry, showing its name and an underline. Both the text and the underline
 * turn the primary colour when the entry is selected. Item clicks are forwarded to an
 * OnClickListener with the position.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.ProjectTypeBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class ProjectTypeHolder extends BaseHolderRV {
    private TextView mTextView;
    private LinearLayout mLinearLayout;

    public interface OnClickListener {
        void onClick(View v, int pos);
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ProjectTypeHolder(Context mContext, ViewGroup viewGroup, BaseAdapterRV adapter, int layoutId, int itemType) {
        super(mContext, viewGroup, adapter, layoutId, itemType);

    }

    @Override
    public void onFindViews(View view) {
        mTextView = (TextView) view.findViewById(R.id.tv_stencil_name);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_line);
    }

    @Override
    protected void onRefreshView(Object o, final int position) {
        ProjectTypeBean.DataBean dataBean = (ProjectTypeBean.DataBean) o;
        String name = dataBean.getName();
        mTextView.setText(name);
        // Both branches set both colours, so a recycled holder never keeps the highlight of an
        // earlier entry.
        if (dataBean.isSelect()) {
            mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            mTextView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.line_color));
            mTextView.setTextColor(context.getResources().getColor(R.color.new_text_color));
        }

    }

    /**
     * Besides the base handling, the click is reported with the position.
     */
    @Override
    protected void onItemClick(View itemView, int position, Object o) {
        super.onItemClick(itemView, position, o);
        if (onClickListener != null) {
            onClickListener.onClick(itemView, position);
        }
    }



}
