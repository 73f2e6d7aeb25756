/*
 * Header view for a pull-to-refresh layout that only shows an inflated layout at full width and
 * content height. It registers as the pull listener but leaves every pull callback empty, so its
 * look does not change as a pull goes on.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elremex.ppms.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public class CircleHeaderView extends FrameLayout implements PullRefreshLayout.OnPullListener {
    public boolean nullData = false;

    public CircleHeaderView(Context context) {
        this(context, null);
    }

    public CircleHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        // Passing this as the root attaches the inflated layout as a child of the frame.
        LayoutInflater.from(getContext()).inflate(R.layout.view_circle_header_view, this);
    }

    @Override
    public void onPullReset() {
    }

    @Override
    public void onPullHolding() {
    }

    @Override
    public void onPullChange(float percent) {
    }

    @Override
    public void onPullHoldTrigger() {
    }

    @Override
    public void onPullHoldUnTrigger() {
    }

    @Override
    public void onPullFinish(boolean moveToOrigin) {
    }

}
