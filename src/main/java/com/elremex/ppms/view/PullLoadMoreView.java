/*
 * Extends RecyclerView with a scroll listener, added in the constructor, that logs an error-level
 * message with the vertical delta whenever the list can no longer scroll down; scrolling itself is
 * unchanged.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

public class PullLoadMoreView extends RecyclerView {
    public PullLoadMoreView(Context context) {
        this(context, null);
    }

    public PullLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PullLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Direction 1 means downward, so this is false at the bottom or when the content
                // fits, and the log then repeats on every scroll callback, including those where
                // dy is 0.
                if (!canScrollVertically(1)) {
                    Log.e("pullView", "已经到底部，dy  ： " + dy);
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
