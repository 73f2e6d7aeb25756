/*
 * onFindViews runs once, from the constructor, after the row is inflated. onRefreshView runs
 * through refreshView for each item bound. refreshView stores the item and its position first, so
 * the row's click listener passes onItemClick the values of the latest bind.
 */
package com.elremex.ppms.common.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base RecyclerView holder: inflates the row layout, lets the subclass find its views once,
 * and passes each bind and row click to the subclass hooks.
 */
public abstract class BaseHolderRV<T> extends RecyclerView.ViewHolder {

    protected Context context;

    protected BaseAdapterRV<T> adapter;

    protected int itemType;

    protected T data;

    protected int position;

    public BaseHolderRV(Context context, ViewGroup parent, BaseAdapterRV<T> adapter, int itemType, int layoutRes) {
        // Inflating with attach false leaves it to RecyclerView to add the row to parent.
        super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        this.context = context;
        this.adapter = adapter;
        this.itemType = itemType;
        // Called from this constructor, so a subclass's own field initializers have not run yet. A
        // view field that has an initializer would be overwritten after this call.
        onFindViews(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v, position, data);
            }
        });
    }

    public abstract void onFindViews(View itemView);

    protected abstract void onRefreshView(T data, int position);

    public void refreshView(T data, int position) {
        this.data = data;
        this.position = position;
        onRefreshView(data, position);
    }

    protected void onItemClick(View v, int position, T data) {
    }
}
