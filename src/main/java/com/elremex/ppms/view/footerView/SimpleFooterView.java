/*
 * Shows one centred grey label whose text follows the load-more states that PullRefreshLayout
 * reports. Every state goes through show, so a single check there lets nullData override each
 * message.
 */
package com.elremex.ppms.view.footerView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yan.pullrefreshlayout.PullRefreshLayout;

/**
 * PullRefreshLayout footer: one line of text telling the state of the load-more. Once the list
 * has set nullData (an empty page came back) it says there is nothing more to load.
 */
public class SimpleFooterView extends FrameLayout implements PullRefreshLayout.OnPullListener {
    /**
     * Public, and never reset here. While it is true, every state shows the no-more-data text, so
     * the owner has to set it back to false to get the normal messages again.
     */
    public boolean nullData = false;
    private final TextView mTv;

    public SimpleFooterView(Context context) {
        super(context);
        // Full-width, content-height params are set on the view itself before any parent adds it.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mTv = new TextView(context);
        mTv.setGravity(Gravity.CENTER);
        mTv.setPadding(0, padding, 0, padding);
        mTv.setTextColor(Color.parseColor("#888888"));
        mTv.setText("上拉加载更多");
        addView(mTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void show(String text) {
        // For example, with nullData true, onPullHolding shows the no-more-data text instead of
        // the loading text.
        mTv.setText(nullData ? "没有更多数据了" : text);
    }

    @Override
    public void onPullChange(float percent) {
    }

    @Override
    public void onPullHoldTrigger() {
        show("释放立即加载");
    }

    @Override
    public void onPullHoldUnTrigger() {
        show("上拉加载更多");
    }

    @Override
    public void onPullHolding() {
        show("正在加载……");
    }

    @Override
    public void onPullFinish(boolean moveToOrigin) {
        show("加载完成");
    }

    @Override
    public void onPullReset() {
        show("上拉加载更多");
    }
}
