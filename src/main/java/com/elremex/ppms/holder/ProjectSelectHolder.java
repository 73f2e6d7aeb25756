/*
 * Binds one selectable entry with a name, an optional subtitle and a "子项" control that appears
 * only when the entry has children. Tapping the row reports view type 0 to the OnClickListener,
 * while tapping the control's icon or text reports view type 1. Entries flagged as left-menu items
 * get a compact style, and the name colour finally reflects whether the entry is selected.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.IdNameOutVo;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class ProjectSelectHolder extends BaseHolderRV {
    TextView mTvDeptName;
    private TextView mTvSubTitle;
    ImageView mIvDown;
    TextView mTvDown;
    private ConstraintLayout mRoot;
    private LinearLayout mBottomLine;

    public interface OnClickListener {
        void onClick(View v, int pos, int viewtype);
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ProjectSelectHolder(Context mContext, ViewGroup viewGroup, BaseAdapterRV adapter, int layoutId, int itemType) {
        super(mContext, viewGroup, adapter, layoutId, itemType);

    }

    @Override
    public void onFindViews(View view) {
        mRoot = (ConstraintLayout) view;
        mTvDeptName = (TextView) view.findViewById(R.id.tv_dept_name);
        mTvSubTitle = (TextView) view.findViewById(R.id.tv_sub_title);
        mIvDown = (ImageView) view.findViewById(R.id.iv_down);
        mTvDown = (TextView) view.findViewById(R.id.tv_down);
        mBottomLine = (LinearLayout) view.findViewById(R.id.ll_bottom_line);
    }

    @Override
    protected void onRefreshView(Object o, final int position) {
        IdNameOutVo.DataBean dataBean = (IdNameOutVo.DataBean) o;
        String name = dataBean.getName();
        mTvDeptName.setText(name);
        // The icon and the "子项" text share this listener, so both report view type 1, telling the
        // caller to open the children rather than select the row.
        View.OnClickListener onClickListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v, position, 1);
                }
            }
        };
        mIvDown.setOnClickListener(onClickListener1);
        mTvDown.setOnClickListener(onClickListener1);
        // A tap on the row itself reports view type 0.
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v, position, 0);
                }
            }
        });
        // The expand controls are shown only when the entry has children.
        mIvDown.setVisibility(dataBean.isHasChildSbm() ? View.VISIBLE : View.GONE);
        mTvDown.setVisibility(dataBean.isHasChildSbm() ? View.VISIBLE : View.GONE);
        String subtitleStr = dataBean.getSubtitleStr();
        mTvSubTitle.setText(subtitleStr);
        // The subtitle is hidden when its text is null or empty.
        mTvSubTitle.setVisibility(TextUtils.isEmpty(subtitleStr) ? View.GONE : View.VISIBLE);
        // This block runs after the visibility settings above, so for left-menu entries it
        // overrides them. It also sets 12 sp text and a 40 dp row height with no bottom line.
        if (dataBean.getIsLeftMenu() == 1) {
            mIvDown.setVisibility(View.GONE);
            mTvDown.setVisibility(View.GONE);
            mTvSubTitle.setVisibility(View.GONE);
            mTvDeptName.setTextSize(12f);
            mTvDeptName.setTextColor(context.getResources().getColor(R.color.title_text_color));
            mRoot.getLayoutParams().height = Global.dp2px(40);
            mBottomLine.setVisibility(View.GONE);
        }
        // Applied last, so the selected or unselected colour is what ends up on the name.
        if (dataBean.isSelect()) {
            mTvDeptName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            // Opaque dark gray, given as an ARGB literal.
            mTvDeptName.setTextColor(0xFF2B2B2B);
        }

        mTvDown.setText("子项");

    }

    @Override
    protected void onItemClick(View itemView, int position, Object o) {
        super.onItemClick(itemView, position, o);
        if (onClickListener != null) {
            onClickListener.onClick(itemView, position, itemType);
        }
    }



}
