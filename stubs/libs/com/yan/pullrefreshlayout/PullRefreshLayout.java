// Stand-in for com.yan.pullrefreshlayout.PullRefreshLayout, written from this app's calls: one list child, pull down to refresh, pull up at the end to load more.
package com.yan.pullrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();

        void onLoading();
    }

    /** Told by a header or footer view that implements it how the pull goes. */
    public interface OnPullListener {
        void onPullChange(float percent);

        void onPullHoldTrigger();

        void onPullHoldUnTrigger();

        void onPullHolding();

        void onPullFinish(boolean moveToOrigin);

        void onPullReset();
    }

    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final int trigger = (int) (60 * getResources().getDisplayMetrics().density);
    private View header, footer;
    private OnRefreshListener listener;
    private boolean refreshEnable = true, loadMoreEnable, refreshing, loading, triggered;
    private float downY, offset;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) { this.listener = listener; }

    public void setRefreshEnable(boolean enable) { refreshEnable = enable; }

    public void setLoadMoreEnable(boolean enable) { loadMoreEnable = enable; }

    /** The header and footer are always shown following the pull here. */
    public void setRefreshShowGravity(int headerGravity, int footerGravity) { }

    /**
     * The gravity is ignored here as well, while the library places the header by it.
     */
    public void setHeaderShowGravity(int gravity) { }

    public void setHeaderView(View view) { header = swap(header, view, Gravity.TOP); }

    public void setFooterView(View view) { footer = swap(footer, view, Gravity.BOTTOM); }

    private View swap(View old, View view, int gravity) {
        if (old != null) removeView(old);
        view.setVisibility(INVISIBLE);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /** The list: the last child, as header and footer are put first. */
    private View target() { return getChildAt(getChildCount() - 1); }

    public void autoRefresh() { autoRefresh(true); }

    /** Shows the header and starts a refresh on the main thread, calling onRefresh when withAction. */
    public void autoRefresh(final boolean withAction) {
        new Handler(Looper.getMainLooper()).post(() -> {
            move(header != null && header.getHeight() > 0 ? header.getHeight() : trigger);
            start(true, withAction);
        });
    }

    public void refreshComplete() { if (refreshing) finish(); }

    public void loadMoreComplete() { if (loading) finish(); }

    private void start(boolean refresh, boolean call) {
        if (refresh) refreshing = true; else loading = true;
        View v = refresh ? header : footer;
        if (v instanceof OnPullListener) ((OnPullListener) v).onPullHolding();
        if (call && listener != null) {
            if (refresh) listener.onRefresh(); else listener.onLoading();
        }
    }

    private void finish() {
        View v = refreshing ? header : footer;
        refreshing = loading = false;
        if (v instanceof OnPullListener) ((OnPullListener) v).onPullFinish(true);
        // The list and header snap back at once here, while the library animates the return.
        move(0);
        if (v instanceof OnPullListener) ((OnPullListener) v).onPullReset();
    }

    /** Moves the list by dy (down positive) and shows the header or footer in the space left. */
    private void move(float dy) {
        offset = dy;
        View t = target();
        if (t != null) t.setTranslationY(dy);
        if (header != null) {
            header.setVisibility(dy > 0 ? VISIBLE : INVISIBLE);
            header.setTranslationY(dy - header.getHeight());
        }
        if (footer != null) {
            footer.setVisibility(dy < 0 ? VISIBLE : INVISIBLE);
            footer.setTranslationY(dy + footer.getHeight());
        }
        View v = dy > 0 ? header : footer;
        if (v instanceof OnPullListener && !refreshing && !loading) {
            float percent = Math.abs(dy) / trigger;
            ((OnPullListener) v).onPullChange(percent);
            if (percent >= 1 != triggered) {
                triggered = percent >= 1;
                if (triggered) ((OnPullListener) v).onPullHoldTrigger(); else ((OnPullListener) v).onPullHoldUnTrigger();
            }
        }
    }

    private boolean canPull(float dy) {
        View t = target();
        if (t == null || refreshing || loading) return false;
        if (dy > 0) return refreshEnable && !t.canScrollVertically(-1);
        return dy < 0 && loadMoreEnable && !t.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop && canPull(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (canPull(dy)) move(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                triggered = false;
                if (Math.abs(offset) >= trigger) {
                    move(offset > 0 ? trigger : -trigger);
                    start(offset > 0, true);
                } else {
                    // A pull short of the trigger also jumps straight back here, where the library
                    // scrolls back smoothly.
                    move(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
