/*
 * Renders one workbench menu entry as an icon and a name, and hands item clicks to an optional
 * listener together with the bound entry. Each row's width is fixed at a third of the screen when
 * its views are found.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.WorkRootBean;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

/***
 *@Describe 工作台菜单
 *
 */
public class WorkItemHolder extends BaseHolderRV {
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public WorkItemHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutRes, int itemType) {
        super(context, parent, adapter, layoutRes, itemType);
    }

    TextView mTvName;
    private ImageView mIcon;

    @Override
    public void onFindViews(View v) {
        mTvName = v.findViewById(R.id.tv);
        mIcon = v.findViewById(R.id.iv);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Writes into the inflated view's existing layout params. For example, a 1080 px screen
        // gives 360 px rows, and because the float result is truncated, a 1081 px screen gives 360
        // px too.
        lp.width = (int) (Global.mScreenWidth / 3f);
    }

    @Override
    protected void onRefreshView(Object obj, int position) {
        WorkRootBean.DataBean.ListBean dataBean = (WorkRootBean.DataBean.ListBean) obj;
        // The icon is a drawable resource id stored on the bean.
        int drawResId = dataBean.getDrawResId();
        String name = dataBean.getName();
        mIcon.setImageResource(drawResId);
        mTvName.setText(name);

    }

    @Override
    protected void onItemClick(View v, int position, Object obj) {
        // super.onItemClick is not called here, so the listener alone handles the click, and it
        // receives the bound entry as well as the position.
        if (onClickListener != null) {
            onClickListener.onClick(v, position, obj);
        }
    }

    public interface OnClickListener {
        void onClick(View view, int position, Object obj);
    }
}
