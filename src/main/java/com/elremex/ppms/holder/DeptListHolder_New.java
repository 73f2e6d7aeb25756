/*
 * Binds a department row that shows the department name and offers two actions. A tap on the row
 * itself goes to onClick. A tap on the arrow icon, its label or the surrounding ll_down_click
 * layout goes to onDownClick. Both go to one optional listener with the row position captured at
 * bind time.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class DeptListHolder_New extends BaseHolderRV {
    private LinearLayout mLinearLayout;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(View view, int position);
        void onDownClick(View view,int position);
    }

    public DeptListHolder_New(Context context, ViewGroup parent, BaseAdapterRV adapterRV, int resourcesId, int viewType) {
        super(context, parent, adapterRV, resourcesId, viewType);
    }

    TextView mTvDeptName;
    ImageView mIvDown;
    TextView mTvDown;

    @Override
    public void onFindViews(View findView) {
        mTvDeptName = (TextView) findView.findViewById(R.id.tv_dept_name);
        mIvDown = (ImageView) findView.findViewById(R.id.iv_down);
        mTvDown = (TextView) findView.findViewById(R.id.tv_down);
        mLinearLayout = (LinearLayout) findView.findViewById(R.id.ll_down_click);
    }

    @Override
    protected void onRefreshView(Object data, int position) {
        DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean companyDeptOutVosBean = (DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean) data;
        String name = companyDeptOutVosBean.getName();
        mTvDeptName.setText(name);
        // The three listeners below are identical, so whichever of the three views receives the
        // touch, the owner gets one onDownClick with this position.
        mIvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onDownClick(view,position);
                }
            }
        });
        mTvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onDownClick(view,position);
                }
            }
        });
        // All three listeners are reinstalled on every refresh, so after recycling they report the
        // position from the latest bind.
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onDownClick(view,position);
                }
            }
        });
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        // Whole-row taps run the base item-click handling first and then onClick; without a
        // listener only the base handling runs.
        super.onItemClick(view, position, data);
        if (onClickListener != null){
            onClickListener.onClick(view,position);
        }
    }
}
