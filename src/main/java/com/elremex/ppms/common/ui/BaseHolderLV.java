package com.elremex.ppms.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base ListView row holder: init() builds the row view once and tags it with this holder,
 * so BaseAdapterLV can reuse it; refreshView binds each item.
 */
public abstract class BaseHolderLV<T> {

    protected Context context;

    protected ViewGroup parent;

    protected View itemView;

    public BaseHolderLV(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
    }

    public void init() {
        itemView = onCreateView(context, parent);
        itemView.setTag(this);
    }

    protected abstract View onCreateView(Context context, ViewGroup parent);

    public abstract void refreshView(T data, int position);

    public View getItemView() {
        return itemView;
    }
}
