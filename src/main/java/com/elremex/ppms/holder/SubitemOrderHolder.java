/*
 * Shows a sub-item name in a reorderable list and turns touches on a handle into start and end
 * callbacks that carry the whole row view and the position bound to it. The listener is optional
 * and is read at touch time. Without it, touches on the handle are still consumed.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.SubitemOrderBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class SubitemOrderHolder extends BaseHolderRV {
    /**
     * Receives onDraw when a finger goes down on the handle and onUnDraw when it lifts or the
     * gesture is cancelled.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SubitemOrderHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutRes, int itemType) {
        super(context, parent, adapter, layoutRes, itemType);
    }

    @Override
    public void onFindViews(View v) {
        mTvSubitemName = v.findViewById(R.id.tv_subitem_name);
        mTvMove = v.findViewById(R.id.tv_move);
        mClContent = v.findViewById(R.id.cl_move);
    }

    TextView mTvSubitemName;
    TextView mTvMove;
    ConstraintLayout mClContent;

    @Override
    protected void onRefreshView(Object obj, int position) {
        SubitemOrderBean.DataBean dataBean = (SubitemOrderBean.DataBean) obj;
        String subitemNameStr = dataBean.getSubitemNameStr();
        mTvSubitemName.setText(subitemNameStr);
        // Returning true consumes the whole gesture, so the handle never produces a normal click.
        // Only ACTION_DOWN and ACTION_UP (or ACTION_CANCEL) reach the listener, with the position
        // captured at this bind.
        mClContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (onClickListener != null) {
                            // itemView is passed rather than the touched handle, so the receiver
                            // gets the full row and not just the handle.
                            onClickListener.onDraw(itemView, position);
                        }
                        break;

                    // Cancel is treated like up, so a gesture that a parent takes over still ends
                    // with onUnDraw.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (onClickListener != null) {
                            onClickListener.onUnDraw(itemView, position);
                        }
                        break;
                }
                return true;
            }
        });
    }


    public interface OnClickListener {
        void onClick(View view, int position);

        void onDraw(View view, int position);

        void onUnDraw(View view, int position);
    }
}
