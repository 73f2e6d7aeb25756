/*
 * Binds a single tag chip inside a filter group grid from LinkMenTypeBean.DataBean.TypeBean. The
 * group index given at construction picks the checked style, and the bean's check flag chooses
 * between that style and the shared unchecked one. Tapping a checked chip clears it in place.
 * Tapping an unchecked chip only calls the OnClickListener, because the holder itself never marks
 * a chip checked.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.LinkMenTypeBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class LinkMenTypeHolder extends BaseHolderRV {
    OnClickListener onClickListener;
    TextView mTvType;
    /**
     * Group index 0–3, matching the rows of LinkMenTypeHolder's switch. With any other value, a
     * checked chip keeps the colors from its previous bind.
     */
    int type;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public LinkMenTypeHolder(Context context, ViewGroup viewGroup, BaseAdapterRV baseAdapter, int itemViewId, int itemViewType, int type) {
        super(context, viewGroup, baseAdapter, itemViewId, itemViewType);
        this.type = type;
    }

    @Override
    public void onFindViews(View view) {
        mTvType = (TextView) view.findViewById(R.id.tv_type);
    }

    @Override
    protected void onRefreshView(Object data, final int position) {
        final LinkMenTypeBean.DataBean.TypeBean typeBean = (LinkMenTypeBean.DataBean.TypeBean) data;
        mTvType.setText(typeBean.getName());
        if (typeBean.isCheck()) {
            switch (type) {
                case 0:
                    mTvType.setTextColor(0xff009688);
                    mTvType.setBackgroundResource(R.drawable.link_men_type);
                    break;
                case 1:
                    mTvType.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    mTvType.setBackgroundResource(R.drawable.link_men_level);
                    break;
                case 2:
                    mTvType.setTextColor(0xffFF9800);
                    mTvType.setBackgroundResource(R.drawable.link_men_status);
                    break;
                case 3:
                    mTvType.setTextColor(0xffFF9800);
                    mTvType.setBackgroundResource(R.drawable.link_men_hr);
                    break;
            }
        } else {
            mTvType.setTextColor(0xff888888);
            mTvType.setBackgroundResource(R.drawable.link_men_null);
        }
        // Replaced on every bind and captures this bind's bean and position. The check flag is
        // read again at tap time, so a change made after binding is honored.
        mTvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typeBean.isCheck()) {
                    mTvType.setTextColor(0xff888888);
                    mTvType.setBackgroundResource(R.drawable.link_men_null);
                    typeBean.setCheck(false);
                } else {
                    if (onClickListener != null) {
                        // The arguments go out as group type first, then tag position.
                        onClickListener.onClick(view, type, position);
                    }
                }
            }
        });
    }

    public interface OnClickListener {
        void onClick(View view, int type, int position);
    }
}
