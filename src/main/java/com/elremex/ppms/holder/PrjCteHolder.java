/*
 * Shows one project-creation option from HomePrjCraItemBean.DataBean as a round icon with a name,
 * or hides the whole item when the bean is not checked. onRefreshView loads the bean's drawable
 * resource through Glide as a center-cropped bitmap and wraps it in a circular
 * RoundedBitmapDrawable before it reaches the ImageView. Row taps go through onItemClick to the
 * VpOnClickListener with the adapter position.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.elremex.ppms.R;
import com.elremex.ppms.bean.HomePrjCraItemBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class PrjCteHolder extends BaseHolderRV {
    /**
     * Null until setOnClickListener is called; taps before then get only the base click handling.
     */
    VpOnClickListener OnClickListener;
    private ImageView mIvPrjCra;
    private TextView mTvPrjCra;

    public void setOnClickListener(VpOnClickListener onClickListener) {
        OnClickListener = onClickListener;
    }

    public PrjCteHolder(Context context, ViewGroup viewGroup, BaseAdapterRV baseAdapter, int itemViewId, int itemViewType) {
        super(context, viewGroup, baseAdapter, itemViewId, itemViewType);
    }

    @Override
    public void onFindViews(View view) {
        mIvPrjCra = (ImageView) view.findViewById(R.id.iv_prj_cra);
        mTvPrjCra = (TextView) view.findViewById(R.id.tv_prj_cra);
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        super.onItemClick(view, position, data);
        if (OnClickListener != null) {
            OnClickListener.onClick(view, position);
        }
    }

    @Override
    protected void onRefreshView(Object data, int position) {
        HomePrjCraItemBean.DataBean dataBean = (HomePrjCraItemBean.DataBean) data;
        // Here the check flag controls whether the whole item is visible, not a selection style.
        if (dataBean.isCheck()) {
            itemView.setVisibility(View.VISIBLE);
            // Overriding setResource lets Glide finish decoding and cropping, then swaps in a
            // circular drawable in place of the plain bitmap. The load is bound to context, so it
            // follows that context's lifecycle.
            Glide.with(context).asBitmap().load(dataBean.getDrawRes()).centerCrop().into(new BitmapImageViewTarget(mIvPrjCra) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    mIvPrjCra.setImageDrawable(circularBitmapDrawable);
                }
            });
            mTvPrjCra.setText(dataBean.getName());
        } else {
            // Checked items set the item back to VISIBLE above.
            itemView.setVisibility(View.GONE);
        }
    }

    public interface VpOnClickListener {
        void onClick(View view, int position);
    }
}
