/*
 * Binds one row of a list that may hold either departments of the company or external companies,
 * telling them apart by the data's runtime type. Both kinds show their name in the same TextView.
 * Only department rows get a click listener on the content layout, which reports the row position
 * to an optional listener.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.DeptsInCompanyBean;
import com.elremex.ppms.bean.ExternalCompaniesBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class DeptsHolder extends BaseHolderRV {

    public void setOnClickListener(PrjOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    PrjOnClickListener onClickListener;
    TextView mTvDeptName;
    ImageView mIvArrow;
    ConstraintLayout mClContent;

    public interface PrjOnClickListener{
        void onClick(View view ,int position);
    }
    public DeptsHolder(Context context, ViewGroup parent, BaseAdapterRV adapterRV, int resourcesId, int viewType) {
        super(context, parent, adapterRV, resourcesId, viewType);
    }

    @Override
    public void onFindViews(View findView) {
        mTvDeptName = (TextView) findView.findViewById(R.id.tv_member_name);
        mIvArrow = (ImageView) findView.findViewById(R.id.iv_arrow);
        mClContent = (ConstraintLayout) findView.findViewById(R.id.cl_content);
    }

    @Override
    protected void onRefreshView(Object data, int position) {
        // Data of any other type leaves the row untouched, so a recycled view keeps its previous
        // text.
        if (data instanceof DeptsInCompanyBean.DataBean){
            DeptsInCompanyBean.DataBean dataBean = (DeptsInCompanyBean.DataBean) data;
            mTvDeptName.setText(dataBean.getDeptName());
            mClContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null){
                        onClickListener.onClick(view,position);
                    }
                }
            });
        }else if (data instanceof ExternalCompaniesBean.DataBean){
            ExternalCompaniesBean.DataBean dataBean = (ExternalCompaniesBean.DataBean) data;
            mTvDeptName.setText(dataBean.getCompanyName());
        }
    }
}
