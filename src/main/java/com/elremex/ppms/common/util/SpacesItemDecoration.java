package com.elremex.ppms.common.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of space pixels between list items; the list's background shows through as the line.
 * type 0: below every item but the last; 1: below every item; 2: around the cells of a grid;
 * 3: above every item; 4: below the items from start up to, not including, end. Other types add
 * no gap.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final int mType;
    private int mStart;
    private int mEnd;

    public SpacesItemDecoration(int space, int type) {
        mSpace = space;
        mType = type;
    }

    public SpacesItemDecoration(int space, int type, int start, int end) {
        this(space, type);
        mStart = start;
        mEnd = end;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        switch (mType) {
            case 0:
                if (position < state.getItemCount() - 1) {
                    outRect.bottom = mSpace;
                }
                break;
            case 1:
                outRect.bottom = mSpace;
                break;
            case 2:
                RecyclerView.LayoutManager manager = parent.getLayoutManager();
                int spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
                int column = position % spans;
                // Equal gaps at both edges and between the columns.
                outRect.left = mSpace - column * mSpace / spans;
                outRect.right = (column + 1) * mSpace / spans;
                if (position < spans) {
                    outRect.top = mSpace;
                }
                outRect.bottom = mSpace;
                break;
            case 3:
                outRect.top = mSpace;
                break;
            case 4:
                if (position >= mStart && position < mEnd) {
                    outRect.bottom = mSpace;
                }
                break;
        }
    }
}
