package com.elremex.ppms.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.ProjectListBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

/**
 * Row of the project list: name, brief, type tag, date, progress and status text, plus an unread
 * dot.
 */
public class PrjUpMsgHolder extends BaseHolderRV {
    private TextView mTvProjectName;
    private TextView mTvProjectBrief;
    private TextView mTvTag;
    private TextView mTvDate;
    private TextView mTvProjectProgress;
    private TextView mTvProjectType;
    private ImageView mPoint;
    private LinearLayout mLinearLayout;


    public interface PrjOnClickListener {
        void onClick(View v, int position);
    }

    PrjOnClickListener onClickListener;

    public void setOnClickListener(PrjOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PrjUpMsgHolder(Context mContext, ViewGroup viewGroup, BaseAdapterRV adapter, int layoutId, int itemType) {
        super(mContext, viewGroup, adapter, layoutId, itemType);

    }

    @Override
    public void onFindViews(View view) {
        mTvProjectName = (TextView) view.findViewById(R.id.tv_project_name);
        mTvProjectBrief = (TextView) view.findViewById(R.id.tv_project_brief);
        mTvTag = (TextView) view.findViewById(R.id.tv_tag);
        mTvDate = (TextView) view.findViewById(R.id.tv_date);
        mTvProjectProgress = (TextView) view.findViewById(R.id.tv_project_progress);
        mTvProjectType = (TextView) view.findViewById(R.id.tv_project_type);
        mPoint = (ImageView) view.findViewById(R.id.iv_point);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_line);
    }

    @Override
    protected void onRefreshView(Object o, final int position) {
        // An object of any other type leaves every view as the previous bind set it.
        if (o instanceof ProjectListBean.DataBean) {
            ProjectListBean.DataBean dataBean = (ProjectListBean.DataBean) o;
            String brief = dataBean.getBrief();
            String dateStr = dataBean.getDateStr();
            String projectName = dataBean.getProjectName();
            int status = dataBean.getStatus();
            String statusStr = dataBean.getStatusStr();
            int totalProgress = dataBean.getTotalProgress();
            String typeName = dataBean.getTypeName();
            int unread = dataBean.getUnread();
            int isExpired = dataBean.getIsExpired();

            // The dot is shown only when unread is exactly 1. Any other value hides it.
            if (unread == 1) {
                mPoint.setVisibility(View.VISIBLE);
            } else {
                mPoint.setVisibility(View.GONE);
            }
            // A null or empty brief is replaced by placeholder text.
            if (TextUtils.isEmpty(brief)) {

                brief = "暂无简介";
            }
            mTvProjectName.setText(projectName);
            mTvProjectBrief.setText(brief);
            mTvTag.setText(typeName);
            mTvDate.setText(dateStr);
            // Progress is shown as a percentage, e.g. 45 becomes "45%".
            mTvProjectProgress.setText(totalProgress + "%");
            mTvProjectType.setText(statusStr);
            // Hide the divider under the last item of the adapter's list. The layout may have no
            // ll_line view, hence the null check.
            if (adapter.listData.size() - 1 == position) {
                if (mLinearLayout != null) {
                    mLinearLayout.setVisibility(View.GONE);
                }
            }
            int colors=R.color.colorRed;
            // Status picks one color for the name, tag, progress and status text: 0 primary blue,
            // 1 green, 2 red, 3 the closed-project gray. The name stays in the normal text color
            // for 0 to 2. Any other status leaves the colors from the previous bind.
            switch (status) {
                case 0:

                    mTvProjectName.setTextColor(context.getResources().getColor(R.color.new_text_color));
                    mTvTag.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    mTvTag.setBackground(context.getResources().getDrawable(R.drawable.prj_color_blue_border));
                    mTvProjectProgress.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    mTvProjectType.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    break;
                case 1:
                    mTvProjectName.setTextColor(context.getResources().getColor(R.color.new_text_color));
                    mTvTag.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    mTvTag.setBackground(context.getResources().getDrawable(R.drawable.prj_color_green_border));
                    mTvProjectProgress.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    mTvProjectType.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    break;
                case 2:
                    mTvProjectName.setTextColor(context.getResources().getColor(R.color.new_text_color));
                    mTvTag.setTextColor(context.getResources().getColor(R.color.colorRed));
                    mTvTag.setBackground(context.getResources().getDrawable(R.drawable.prj_color_red_border));
                    mTvProjectProgress.setTextColor(context.getResources().getColor(R.color.colorRed));
                    mTvProjectType.setTextColor(context.getResources().getColor(R.color.colorRed));
                    break;

                case  3:
                    mTvProjectProgress.setTextColor(context.getResources().getColor(R.color.colorGray_prj_close));
                    mTvProjectType.setTextColor(context.getResources().getColor(R.color.colorGray_prj_close));

                    mTvProjectName.setTextColor(context.getResources().getColor(R.color.colorGray_prj_close));
                    mTvTag.setTextColor(context.getResources().getColor(R.color.colorGray_prj_close));
                    mTvTag.setBackground(context.getResources().getDrawable(R.drawable.prj_color_gray_border));

                    break;
            }

            // An expired project (isExpired == 1) shows its date in red. Any other value uses the
            // title text color.
            mTvDate.setTextColor(isExpired==1 ? context.getResources().getColor(colors) : context.getResources().getColor(R.color.title_text_color));

        }

    }

    @Override
    protected void onItemClick(View itemView, int position, Object o) {
        // The listener runs after the base class has handled the click.
        super.onItemClick(itemView, position, o);
        if (onClickListener != null) {
            onClickListener.onClick(itemView, position);
        }
    }


}
