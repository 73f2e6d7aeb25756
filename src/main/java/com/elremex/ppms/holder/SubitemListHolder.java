/*
 * Fills a sub-item row with its name, importance tag, date and progress text, and styles them from
 * numeric codes on the bean. Importance picks the tag colour and border, the expired flag and the
 * progress tag pick the text colours, and the child flag toggles an arrow and shifts the progress
 * text's margin. Item clicks go through the base class to an optional listener that receives the
 * view and the position.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.SubitemListBean;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class SubitemListHolder extends BaseHolderRV {
    /**
     * Optional; when it is null, item clicks stop after the base handling.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SubitemListHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutRes, int itemType) {
        super(context, parent, adapter, layoutRes, itemType);
    }

    private TextView mTvProjectName;
    private TextView mTvProjectBrief;
    private TextView mTvTag;
    private TextView mTvDate;
    private TextView mTvProjectProgress;
    private ImageView mIvArrow;

    @Override
    public void onFindViews(View v) {
        mTvProjectName = v.findViewById(R.id.tv_project_name);
        mTvProjectBrief = v.findViewById(R.id.tv_project_brief);
        mTvTag = v.findViewById(R.id.tv_tag);
        mTvDate = v.findViewById(R.id.tv_date);
        mTvProjectProgress = v.findViewById(R.id.tv_project_progress);
        mIvArrow = v.findViewById(R.id.iv_arrow);
    }

    @Override
    protected void onRefreshView(Object obj, int position) {
        SubitemListBean.DataBean.SubitemBaseOutVosBean outVosBean = (SubitemListBean.DataBean.SubitemBaseOutVosBean) obj;
        String dateStr = outVosBean.getDateStr();
        String subitemNameStr = outVosBean.getSubitemNameStr();
        int importance = outVosBean.getImportance();
        String importanceStr = outVosBean.getImportanceStr();
        String progressStr = outVosBean.getProgressStr();
        int progressTag = outVosBean.getProgressTag();
        int isExpired = outVosBean.getIsExpired();
        boolean hasChildSbm = outVosBean.isHasChildSbm();
        mTvProjectName.setText(subitemNameStr);
        mTvTag.setText(importanceStr);
        mTvDate.setText(dateStr);
        mTvProjectProgress.setText(progressStr);
        // With children the arrow shows and the progress text's right margin is 6 dp; without
        // children the arrow is GONE and the margin widens to 10 dp, converted to pixels by
        // Global.dp2px.
        mIvArrow.setVisibility(hasChildSbm ? View.VISIBLE : View.GONE);
        ((ConstraintLayout.LayoutParams)mTvProjectProgress.getLayoutParams()).rightMargin = Global.dp2px(hasChildSbm ? 6 : 10);
        switch (progressTag) {
            case 0:
                mTvProjectProgress.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                mTvProjectProgress.setTextColor(context.getResources().getColor(R.color.colorGreen));
                break;


        }
        // Importance 1–2 gives the blue text and border, 3–4 orange and 5 red. Any other value
        // sets neither the colour nor the background, so a recycled row keeps the tag style of the
        // item it last showed.
        switch (importance) {
            case 1:
            case 2:
                mTvTag.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                mTvTag.setBackground(context.getResources().getDrawable(R.drawable.prj_color_blue_border));

                break;
            case 3:
            case 4:
                mTvTag.setTextColor(context.getResources().getColor(R.color.colorOrg));
                mTvTag.setBackground(context.getResources().getDrawable(R.drawable.prj_color_org_border));

                break;
            case 5:
                mTvTag.setTextColor(context.getResources().getColor(R.color.colorRed));
                mTvTag.setBackground(context.getResources().getDrawable(R.drawable.prj_color_red_border));

                break;
        }
        // The date turns red only when isExpired is exactly 1; 0 or any other value gets
        // title_text_color. For example, isExpired 1 with progressTag 1 gives a red date and red
        // progress, because the expiry check on the next statement outranks the green tag.
        mTvDate.setTextColor(isExpired == 1 ? context.getResources().getColor(R.color.colorRed) : context.getResources().getColor(R.color.title_text_color));
        // Expired rows show progress in red, tag 1 rows in green, and all others in colorPrimary.
        mTvProjectProgress.setTextColor(isExpired == 1 ? context.getResources().getColor(R.color.colorRed) : context.getResources().getColor(progressTag == 1 ? R.color.colorGreen : R.color.colorPrimary));

    }

    @Override
    protected void onItemClick(View v, int position, Object obj) {
        super.onItemClick(v, position, obj);
        if (onClickListener != null) {
            onClickListener.onClick(v, position);
        }
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }
}
