/*
 * A RecyclerView adapter over a caller-supplied list. Subclasses create holders through
 * createViewHolder, and binding hands each holder its item and position through refreshView.
 */
package com.elremex.ppms.common.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseAdapterRV<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> listData;

    private Context context;

    public String key;
    public BaseAdapterRV(Context context, List<T> list) {

        this.context = context;
        this.listData = list;
    }

    public abstract BaseHolderRV<T> createViewHolder(Context context, ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = createViewHolder(context, parent, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This cast requires every holder from createViewHolder to be a BaseHolderRV.
        BaseHolderRV<T> viewholder = (BaseHolderRV<T>) holder;

        viewholder.refreshView(getItem(position), position);
    }

    @Override
    public int getItemCount() {

        return listData == null ? 0 : listData.size();
    }

    public T getItem(int position) {
        return listData.get(position);
    }

    public void setDatas(List<T> list) {
        // Keeps the given list by reference and redraws every row rather than animating changes.
        this.listData = list;
        notifyDataSetChanged();
    }

    public void remove(T t){
        // Removes the first element equal to t, and a null list throws here.
        listData.remove(t);
        notifyDataSetChanged();
    }
}
