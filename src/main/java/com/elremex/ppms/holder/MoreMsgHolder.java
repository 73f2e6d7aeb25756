/*
 * Shows one operation record from OperationRecordOutVo.DataBean as a plain message row: title,
 * content and creation time, set exactly as the strings arrive, with no formatting. The marquee
 * icon and the more button in the layout are hidden on every bind. Row taps go through onItemClick
 * to the registered OnClickListener, together with the holder's item view type.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.OperationRecordOutVo;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class MoreMsgHolder extends BaseHolderRV {
    TextView mBtnMoreMsg;
    ImageView mIvMarquee;
    TextView mTvDate;
    TextView mTvSubitemName;
    TextView mTvUpdataMsg;
    OnClickListener onClickListener;

    private ConstraintLayout mRoot;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MoreMsgHolder(Context context, ViewGroup viewGroup, BaseAdapterRV baseAdapter, int itemViewId, int itemViewType) {
        super(context, viewGroup, baseAdapter, itemViewId, itemViewType);
    }

    @Override
    public void onFindViews(View view) {
        mRoot = (ConstraintLayout) view;
        mIvMarquee = (ImageView) view.findViewById(R.id.iv_marquee);
        mTvSubitemName = (TextView) view.findViewById(R.id.tv_subitem_name);
        mTvUpdataMsg = (TextView) view.findViewById(R.id.tv_updata_msg);
        mTvDate = (TextView) view.findViewById(R.id.tv_date);
        mBtnMoreMsg = (TextView) view.findViewById(R.id.btn_more_msg);
    }

    @Override
    protected void onRefreshView(Object data, int position) {
        OperationRecordOutVo.DataBean dataBean = (OperationRecordOutVo.DataBean) data;
        String content = dataBean.getContent();
        String createTime = dataBean.getCreateTime();
        String title = dataBean.getTitle();
        // Hidden on each bind, whatever state the recycled view had before, so this row never
        // shows the icon or the button.
        mIvMarquee.setVisibility(View.GONE);
        mBtnMoreMsg.setVisibility(View.GONE);
        // The bean's strings go straight to setText, and TextView shows a null string as empty
        // text.
        mTvDate.setText(createTime);
        mTvSubitemName.setText(title);
        mTvUpdataMsg.setText(content);
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        super.onItemClick(view, position, data);
        if (onClickListener != null) {
            onClickListener.onClick(view, position, itemType);
        }
    }

    public interface OnClickListener {
        void onClick(View view, int position, int itemType);
    }
}
