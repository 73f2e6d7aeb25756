// Stand-in for com.gongwen.marqueen.MarqueeFactory, written from this app's calls: makes one view per data item for a MarqueeView.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    private final List<T> views = new ArrayList<>();
    private MarqueeView marqueeView;

    public MarqueeFactory(Context context) {
    }

    protected abstract T generateMarqueeItemView(E data);

    /** Makes the item views anew and puts them into the attached MarqueeView. */
    public void setData(List<E> data) {
        views.clear();
        if (data != null) for (E e : data) views.add(generateMarqueeItemView(e));
        if (marqueeView != null) marqueeView.refresh();
    }

    List<T> getMarqueeViews() {
        return views;
    }

    void attach(MarqueeView view) {
        marqueeView = view;
    }
}
