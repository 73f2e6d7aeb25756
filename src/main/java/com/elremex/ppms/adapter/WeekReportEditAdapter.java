/*
 * Builds report rows from the recycle_report_text layout as WeekReportEditHolder instances. Each
 * holder is marked non-recyclable, so every row keeps its own holder. The listener is copied into
 * each holder at creation and has to be set before rows are built.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.WeekReportEditHolder;

import java.util.List;

public class WeekReportEditAdapter extends BaseAdapterRV {

    WeekReportEditHolder.OnClickListener OnClickListener;

    public WeekReportEditAdapter(Context context, List data) {
        super(context, data);
    }

    public void setOnClickListener(WeekReportEditHolder.OnClickListener listener) {
        this.OnClickListener = listener;
    }

    /**
     * Public, and it refers only to the holder created last.
     */
    public WeekReportEditHolder mWeekReportEditHolder;

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        mWeekReportEditHolder = new WeekReportEditHolder(context, parent, this, viewType, R.layout.recycle_report_text);
        // RecyclerView will not reuse this holder for another position, so content a row holds
        // stays with that row, at the cost of one holder per row.
        mWeekReportEditHolder.setIsRecyclable(false);
        if (null != OnClickListener) {
            mWeekReportEditHolder.setOnClickListener(OnClickListener);
        }
        return mWeekReportEditHolder;
    }
}
