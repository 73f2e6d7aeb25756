/*
 * Stacks every child over the whole area of this ViewGroup. It measures itself by the default
 * rules and measures each child with the same specs. It then places each child at the top-left
 * with this view's full width and height, so children overlap in the order they were added, with
 * later ones drawn on top.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WorkLayout extends ViewGroup {
    int cHeight;
    String TAG = "workLayout";

    public WorkLayout(Context context) {
        this(context,null);
    }

    public WorkLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    /**
     * The four-argument ViewGroup constructor exists only from API 21, so every shorter
     * constructor that chains into it needs that level.
     */
    public WorkLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int index = 0; index < getChildCount(); index++) {
            final  int column = index%3;
            final View child = getChildAt(index);
            // l, t, r and b are in the parent's coordinates while child bounds are relative to
            // this view, so r - l and b - t give its width and height. Example: with l = 10 and r
            // = 310, each child spans 0 to 300.
            child.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams lets children declared in XML carry layout margin
        // attributes.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
