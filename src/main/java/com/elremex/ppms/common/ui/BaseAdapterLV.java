/*
 * A ListView adapter over a caller-supplied list that leaves row building to subclasses through
 * createViewHolder. For a new row getView creates and initialises a holder, and for a recycled row
 * it reuses the holder stored in the view's tag. In both cases it refreshes the holder with the
 * item.
 */
package com.elremex.ppms.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base Adapter
 */
public abstract class BaseAdapterLV<T> extends BaseAdapter {

    private Context context;

    public List<T> listData;

    public BaseAdapterLV(Context context, List<T> list) {

        this.context = context;
        this.listData = list;
    }

    public void setDatas(List<T> list) {

        // The list is stored by reference, so later outside edits show only after another notify.
        this.listData = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BaseHolderLV holder;
        T t = getItem(position);
        if (convertView == null) {
            holder = createViewHolder(context, parent, t, position);
            holder.init();
        } else {
            // Expects the holder to have stored itself as its item view's tag when it was created.
            holder = (BaseHolderLV) convertView.getTag();
        }
        holder.refreshView(t, position);

        return holder.getItemView();
    }

    @Override
    public int getCount() {

        return listData == null ? 0 : listData.size();
    }

    @Override
    public T getItem(int position) {
        // Throws when listData is null, which getCount avoids by reporting 0 rows.
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Removes only the first element equal to t and redraws, and throws if the list is null.
     */
    public void remove(T t) {
        listData.remove(t);
        notifyDataSetChanged();
    }

    public abstract BaseHolderLV<T> createViewHolder(Context context, ViewGroup parent, T t, int postion);

}
