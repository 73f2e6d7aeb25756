/*
 * Binds one filter group row: a title, a colored marker and a three-column grid of tag chips taken
 * from LinkMenTypeBean.DataBean. The row's adapter position picks the group (0 type, 1 level, 2
 * status, 3 HR recruiting status), and the same index is handed to LinkMenTypeAdapter, whose chips
 * follow the matching 0–3 styles in LinkMenTypeHolder. Tag clicks from the inner grid are relayed
 * through this holder's OnClickListener, so the outer screen registers one listener per group row.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.LinkMenTypeAdapter;
import com.elremex.ppms.bean.LinkMenTypeBean;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.common.util.SpacesItemDecoration;

import java.util.List;

public class LinkMenLabalHolder extends BaseHolderRV {
    LinearLayout mFabColor;
    private LinkMenTypeAdapter mLinkMenTypeAdapter;
    RecyclerView mRvLabal;
    TextView mTvType;
    OnClickListener onClickListener;
    /**
     * Ensures a recycled holder adds the spacing decoration only once. Each addItemDecoration call
     * stacks another decoration, so without this guard the gaps would widen on every rebind.
     */
    private boolean mDecorationAdded;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public LinkMenLabalHolder(Context context, ViewGroup viewGroup, BaseAdapterRV baseAdapter, int itemViewId, int itemViewType) {
        super(context, viewGroup, baseAdapter, itemViewId, itemViewType);
    }

    @Override
    public void onFindViews(View view) {
        mFabColor = (LinearLayout) view.findViewById(R.id.fab_color);
        mTvType = (TextView) view.findViewById(R.id.tv_type);
        mRvLabal = (RecyclerView) view.findViewById(R.id.rv_labal);
    }

    @Override
    protected void onRefreshView(Object data, final int position) {
        LinkMenTypeBean.DataBean dataBean = (LinkMenTypeBean.DataBean) data;
        List<LinkMenTypeBean.DataBean.TypeBean> type = dataBean.getType();
        // Each case builds a fresh adapter over the bean's tag list. Positions 2 and 3 share one
        // marker color and differ only in their title.
        switch (position) {
            case 0:
                mTvType.setText("类型");
                mFabColor.setBackgroundColor(0xff009688);
                mLinkMenTypeAdapter = new LinkMenTypeAdapter(context, type, position);
                break;
            case 1:
                mTvType.setText("级别");
                mFabColor.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                mLinkMenTypeAdapter = new LinkMenTypeAdapter(context, type, position);
                break;
            case 2:
                mTvType.setText("状态");
                mFabColor.setBackgroundColor(0xffFF9800);
                mLinkMenTypeAdapter = new LinkMenTypeAdapter(context, type, position);
                break;
            case 3:
                mTvType.setText("人事招聘状态");
                mFabColor.setBackgroundColor(0xffFF9800);
                mLinkMenTypeAdapter = new LinkMenTypeAdapter(context, type, position);
                break;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        mRvLabal.setLayoutManager(layoutManager);
        // Reached only when no case matched and this holder has never built an adapter. The
        // fallback adapter is given a null list.
        if (mLinkMenTypeAdapter == null) {
            mLinkMenTypeAdapter = new LinkMenTypeAdapter(context, null, position);
        }
        mRvLabal.setAdapter(mLinkMenTypeAdapter);
        if (!mDecorationAdded) {
            mRvLabal.addItemDecoration(new SpacesItemDecoration(3, Global.dp2px(15)));
            mDecorationAdded = true;
        }
        // Set on every bind because the adapter may be new. It passes the view and both ints
        // unchanged, in the same order, to this holder's listener, and does nothing when no
        // listener is set.
        mLinkMenTypeAdapter.setOnClickListener(new LinkMenTypeHolder.OnClickListener() {
            @Override
            public void onClick(View view, int position1, int type) {
                if (onClickListener != null) {
                    onClickListener.onClick(view, position1, type);
                }
            }
        });
    }

    public interface OnClickListener {
        void onClick(View view, int position, int type);
    }
}
