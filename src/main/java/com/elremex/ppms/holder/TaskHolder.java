/*
 * Binds a task to a row showing its name, subtitle, status tag, due date, executor badge and
 * checkbox image. Colours and drawables are chosen by the status code (0, 1 or 2) and by the edit
 * and expiry flags. Two input paths reach the optional listener. An ordinary item click goes
 * through the base class to onClick, and a tap on the transparent layer goes to onStatusChange,
 * but only for editable tasks. setChecked loads the checkbox drawable through Glide, choosing it
 * by done state and edit permission.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elremex.ppms.R;
import com.elremex.ppms.bean.TaskListOutVo;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

/***
 * @Describe 任务菜单
 */
public class TaskHolder extends BaseHolderRV {
    /**
     * Optional; both callbacks are skipped while it is null.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public TaskHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutRes, int itemType) {
        super(context, parent, adapter, layoutRes, itemType);
    }

    TextView mTvProjectName;
    TextView mTvProjectBrief;
    TextView mTvTag;
    TextView mTvDate;
    TextView mTvMemberRound;
    ImageView mCb;
    private LinearLayout mLlTransparentLayer;

    @Override
    public void onFindViews(View v) {
        mTvProjectName = v.findViewById(R.id.tv_project_name);
        mTvProjectBrief = v.findViewById(R.id.tv_project_brief);
        mTvTag = v.findViewById(R.id.tv_tag);
        mTvDate = v.findViewById(R.id.tv_date);
        mTvMemberRound = v.findViewById(R.id.tv_member_round);
        mCb = v.findViewById(R.id.cb);
        mLlTransparentLayer = v.findViewById(R.id.ll_transparent_layer);
    }

    private int mYear, mMonth;//年，月
    private int mDay;//日

    @Override
    protected void onRefreshView(Object obj, int position) {
        TaskListOutVo.DataBean dataBean = (TaskListOutVo.DataBean) obj;
        int canEdit = dataBean.getCanEdit();
        String dateStr = dataBean.getDateStr();
        String exeUcName = dataBean.getExeUcName();
        int isExpired = dataBean.getIsExpired();
        int status = dataBean.getStatus();
        String statusStr = dataBean.getStatusStr();
        String subTitleStr = dataBean.getSubTitleStr();
        String taskNameStr = dataBean.getTaskNameStr();
        mTvProjectName.setText(taskNameStr);
        mTvProjectBrief.setText(subTitleStr);
        mTvTag.setText(statusStr);
        mTvTag.setTextColor(Color.WHITE);
        mTvDate.setText(dateStr);
        // Only the last two characters of the executor's name fit in the round badge
        if (exeUcName.length() > 2) {
            // For example, a four-character name keeps substring(2, 4), its last two characters,
            // while names of one or two characters are shown whole.
            exeUcName = exeUcName.substring(exeUcName.length() - 2, exeUcName.length());
        }
        mTvMemberRound.setText(exeUcName);
        // Only a canEdit of exactly 1 enables the checkbox view; any other value disables it.
        mCb.setEnabled(canEdit == 1);
        // isExpired 0 keeps the date grey; any non-zero value, not just 1, turns it red.
        mTvDate.setTextColor(isExpired == 0 ? context.getResources().getColor(R.color.colorGray_prj_close) : context.getResources().getColor(R.color.colorRed));
        // Status values other than 0, 1 and 2 skip every style call here, so the checkbox image,
        // tag background, text colours and badge keep what the view showed for its previous item.
        switch (status) {
            case 0:
                setChecked(false, canEdit);
                mTvTag.setBackground(context.getResources().getDrawable(R.drawable.task_tag_bg_gray));
                mTvProjectName.setTextColor(context.getResources().getColor(R.color.new_text_color));
                mTvProjectBrief.setTextColor(0xFF9C9A9A);
                mTvMemberRound.setBackground(context.getResources().getDrawable(R.drawable.round_blue));
                break;
            case 1:
                mTvProjectName.setTextColor(context.getResources().getColor(R.color.new_text_color));
                mTvProjectBrief.setTextColor(0xFF9C9A9A);
                setChecked(false, canEdit);
                mTvTag.setBackground(context.getResources().getDrawable(R.drawable.task_tag_bg_blue));
                mTvMemberRound.setBackground(context.getResources().getDrawable(R.drawable.round_blue));
                break;
            case 2:
                // Done tasks get the finished checkbox, a greyed name and subtitle, a green tag
                // and the closed-member badge.
                setChecked(true, canEdit);
                mTvProjectName.setTextColor(context.getResources().getColor(R.color.colorGray_prj_close));
                mTvProjectBrief.setTextColor(context.getResources().getColor(R.color.colorGray_prj_close));
                mTvTag.setBackground(context.getResources().getDrawable(R.drawable.task_tag_bg_green));
                mTvMemberRound.setBackground(context.getResources().getDrawable(R.drawable.round_member_close_bg));
                break;

        }
        // Re-created on every bind, so the closure captures this bind's canEdit and position. Taps
        // are dropped silently when canEdit is 0; every other value, including ones other than 1,
        // passes through to onStatusChange.
        mLlTransparentLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canEdit == 0) {
                    return;
                }
                if (onClickListener != null) {
                    onClickListener.onStatusChange(itemView, position);
                }

            }
        });

    }

    /**
     * Picks one of four checkbox drawables: finished or open by isChecked, and available or
     * unavailable by whether canEdit is 1. For example, isChecked true with canEdit 0 loads
     * checkbox_finished_unavaliable_3x, and Glide then loads that resource into mCb.
     */
    private void setChecked(boolean isChecked, int canEdit) {
        int res;
        if (isChecked) {
            res = canEdit == 1 ? R.drawable.checkbox_finished_avaliable_3x : R.drawable.checkbox_finished_unavaliable_3x;
        } else {
            res = canEdit == 1 ? R.drawable.checkbox_avaliable_3x : R.drawable.checkbox_unavaliable_3x;
        }
        Glide.with(context).load(res).into(mCb);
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

        void onStatusChange(View view, int position);
    }
}
