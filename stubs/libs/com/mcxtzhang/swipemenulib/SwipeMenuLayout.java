// Stand-in for com.mcxtzhang.swipemenulib.SwipeMenuLayout, written from this app's calls: a row whose first child fills it and whose other children are a menu revealed by swiping left.
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Each row opens and closes on its own here, while the library's layout also closes a row left
 * open when another row is touched.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private boolean swipeEnable = true;
    private float downX, lastX;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnable(boolean enable) { swipeEnable = enable; }

    public void smoothExpand() { smoothTo(menuWidth()); }

    public void smoothClose() { smoothTo(0); }

    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) w += getChildAt(i).getMeasuredWidth();
        return w;
    }

    private void smoothTo(int x) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View content = getChildAt(0);
        if (content == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        measureChild(content, widthSpec, heightSpec);
        int height = content.getMeasuredHeight(), width = resolveSize(content.getMeasuredWidth(), widthSpec);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.layout(x, 0, x + c.getMeasuredWidth(), c.getMeasuredHeight());
            x += c.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            return false;
        }
        return swipeEnable && ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!swipeEnable) break;
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollTo(Math.max(0, Math.min(menuWidth(), getScrollX() + (int) (lastX - ev.getX()))), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getScrollX() > menuWidth() / 2) smoothExpand(); else smoothClose();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
