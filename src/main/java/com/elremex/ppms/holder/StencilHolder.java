/*
 * Binds a template entry to a list row that shows its name and reports taps on the row's root
 * layout to an optional listener together with the bound entry. The views cached in onFindViews
 * are the ones filled in onRefreshView, and the listener is supplied separately from construction.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.TmplsBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class StencilHolder extends BaseHolderRV {
    TextView mTvStencilName;
    /**
     * Optional; while it is null, taps on the row do nothing.
     */
    StencilOnClickListener onClickListener;
    private ConstraintLayout mRootLayout;

    public void setStencilOnClickListener(StencilOnClickListener listener) {
        this.onClickListener = listener;
    }

    public StencilHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutRes, int itemType) {
        super(context, parent, adapter, layoutRes, itemType);
    }

    @Override
    public void onFindViews(View v) {
        mTvStencilName = v.findViewById(R.id.tv_stencil_name);
        mRootLayout = v.findViewById(R.id.cl_root_layout);

    }

    @Override
    protected void onRefreshView(Object obj, int position) {
        final TmplsBean.DataBean dataBean = (TmplsBean.DataBean) obj;
        String tmplName = dataBean.getName();
        mTvStencilName.setText(tmplName);
        // A new click listener is installed on every bind, so the callback carries the entry from
        // this bind rather than one from an earlier bind of a recycled row.
        mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // taps.
                if (onClickListener != null){
                    onClickListener.onClick(v,dataBean);
                }
            }
        });
    }

    public interface StencilOnClickListener {
        void onClick(View view, TmplsBean.DataBean dataBean);
    }
}
