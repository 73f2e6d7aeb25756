/*
 * Turns each operation record from the project overview into an item view for the MarqueeFactory
 * base class. Each record is inflated from recy_marquee_overview and its title, content and create
 * time are written into three text views; the more button on every item calls one shared listener
 * that receives only the clicked view, not the record.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.elremex.ppms.R;
import com.elremex.ppms.bean.ProjectOverviewBean;

public class OverviewMarqueeFactory extends MarqueeFactory<ConstraintLayout, ProjectOverviewBean.DataBean.OperationRecordOutVosBean> {
    OnClickListen mOnClickListen;

    public OverviewMarqueeFactory(Context mContext) {
        super(mContext);
        // Created once per factory and reused for every item view that generateMarqueeItemView
        // inflates.
        inflater = LayoutInflater.from(mContext);
    }

    private LayoutInflater inflater;

    @Override
    protected ConstraintLayout generateMarqueeItemView(ProjectOverviewBean.DataBean.OperationRecordOutVosBean data) {

        // With a null root the inflated layout is not attached to any parent, and layout
        // attributes on its root element are not applied.
        ConstraintLayout convertView = (ConstraintLayout) inflater.inflate(R.layout.recy_marquee_overview, null);
        TextView tvDateName = convertView.findViewById(R.id.tv_subitem_name);
        TextView tvDateMsg = convertView.findViewById(R.id.tv_updata_msg);
        TextView tvDate = convertView.findViewById(R.id.tv_date);
        TextView btnMoreMsg = convertView.findViewById(R.id.btn_more_msg);
        String content = data.getContent();
        String createTime = data.getCreateTime();
        String title = data.getTitle();

        tvDate.setText(createTime);
        tvDateMsg.setText(content);
        tvDateName.setText(title);
        btnMoreMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setOnClickListen can be called
                // after items are generated.
                if (mOnClickListen != null) {
                    mOnClickListen.onClick(v);
                }
            }
        });

        return convertView;
    }

    public interface OnClickListen {
        public void onClick(View v);
    }

    public void setOnClickListen(OnClickListen onClickListen) {
        mOnClickListen = onClickListen;
    }
}
