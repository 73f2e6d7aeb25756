// Stand-in for net.cachapa.expandablelayout.ExpandableLayout, written from this app's calls: a FrameLayout that opens and closes its height with an animation, starting closed.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;
    private float fraction;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        // Attributes such as el_expanded and el_duration are not read here, so the layout always
        // starts closed and always animates for 300 ms, while the library takes both from the
        // layout XML.
        super(context, attrs);
    }

    public boolean isExpanded() { return expanded; }

    public void expand() { animateTo(true); }

    public void collapse() { animateTo(false); }

    private void animateTo(boolean expand) {
        expanded = expand;
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(fraction, expand ? 1 : 0).setDuration(300);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * fraction));
    }
}
