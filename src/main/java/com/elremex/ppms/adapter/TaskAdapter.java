/*
 * Builds task rows from the recy_task_item layout as TaskHolder instances over the list kept by
 * BaseAdapterRV. Click handling is passed straight to each holder when it is created, so the
 * listener has to be registered before the list is first shown.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.TaskHolder;

import java.util.List;

public class TaskAdapter extends BaseAdapterRV {
    TaskHolder.OnClickListener onClickListener;

    public TaskAdapter(Context context, List datas) {
        super(context, datas);
    }

    public void setOnClickListener(TaskHolder.OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        TaskHolder colorHourHolder = new TaskHolder(context, parent, this, viewType, R.layout.recy_task_item);
        // A listener set after this point is not copied into holders that already exist.
        if (null != onClickListener) {
            colorHourHolder.setOnClickListener(onClickListener);
        }
        return colorHourHolder;
    }

}
