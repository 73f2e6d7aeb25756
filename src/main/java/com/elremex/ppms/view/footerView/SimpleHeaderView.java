/*
 * Shows one centred grey label and sets its text directly in each PullRefreshLayout callback: pull
 * prompt, release prompt, refreshing, done, and back to the prompt on reset. It keeps no state of
 * its own, so there is nothing to override the messages.
 */
package com.elremex.ppms.view.footerView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yan.pullrefreshlayout.PullRefreshLayout;

/**
 * PullRefreshLayout header: one line of text telling the state of the pull-to-refresh.
 */
public class SimpleHeaderView extends FrameLayout implements PullRefreshLayout.OnPullListener {
    private final TextView mTv;

    public SimpleHeaderView(Context context) {
        super(context);
        // Full-width, content-height params are set on the view itself before the refresh layout
        // adds it.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        mTv = new TextView(context);
        mTv.setGravity(Gravity.CENTER);
        mTv.setPadding(0, padding, 0, padding);
        mTv.setTextColor(Color.parseColor("#888888"));
        mTv.setText("下拉刷新");
        addView(mTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onPullChange(float percent) {
    }

    @Override
    public void onPullHoldTrigger() {
        mTv.setText("释放立即刷新");
    }

    @Override
    public void onPullHoldUnTrigger() {
        // Falling back below the trigger distance restores the pull prompt.
        mTv.setText("下拉刷新");
    }

    @Override
    public void onPullHolding() {
        mTv.setText("正在刷新……");
    }

    @Override
    public void onPullFinish(boolean moveToOrigin) {
        mTv.setText("刷新完成");
    }

    @Override
    public void onPullReset() {
        // Reset shows the same prompt as the initial text, ready for the next pull.
        mTv.setText("下拉刷新");
    }
}
