/*
 * Binds one discussion entry, showing its content, author name, comment count and creation time.
 * The time is reformatted into a Chinese date with a day-part prefix. Item clicks are forwarded to
 * an OnClickListener together with this holder's item type.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.DiscussListBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ProjectDiscussHolder extends BaseHolderRV {
    private ConstraintLayout mRoot;
    TextView mTvContent;
    TextView mTvName;
    TextView mTvDate;
    TextView mTvCommentNum;
    ImageView mIvComment;
    private LinearLayout mBottomLine;
    private TextView mTvSubTitle;

    public interface OnClickListener {
        void onClick(View v, int pos, int viewtype);
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ProjectDiscussHolder(Context mContext, ViewGroup viewGroup, BaseAdapterRV adapter, int layoutId, int itemType) {
        super(mContext, viewGroup, adapter, layoutId, itemType);

    }

    @Override
    public void onFindViews(View view) {
        // The layout's root view must be a ConstraintLayout for this cast to succeed.
        mRoot = (ConstraintLayout) view;
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvDate = (TextView) view.findViewById(R.id.tv_date);
        mTvCommentNum = (TextView) view.findViewById(R.id.tv_comment_num);
        mIvComment = (ImageView) view.findViewById(R.id.iv_comment);

    }

    @Override
    protected void onRefreshView(Object o, final int position) {
        DiscussListBean.DataBean dataBean = (DiscussListBean.DataBean) o;
        int commentCount = dataBean.getCommentCount();
        String content = dataBean.getContent();
        String createTime = dataBean.getCreateTime();
        String ucName = dataBean.getUcName();
        mTvContent.setText(content);
        mTvName.setText(ucName);
        // The count is turned into a string, since setText with a bare int would be read as a
        // string resource id.
        mTvCommentNum.setText(commentCount + "");
        // createTime must match this pattern; if it cannot be parsed, the date line reads "未知".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = dateFormat.parse(createTime);
            // The hour is taken in the device's default time zone, the same one used to parse the
            // text.
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            int hour = instance.get(Calendar.HOUR_OF_DAY);//24时
            String bf="";
            // Hour bands on the 24-hour clock: 12 to 23 get "下午", 6 to 11 get "上午", 0 to 5
            // get "凌晨".
            if (hour >= 12 && hour < 24) {
                //下午
                 bf = "下午";
            } else if(hour >= 6 && hour < 12) {
               //上午
               bf="上午";
            } else if (hour >= 0 && hour < 6) {
                //凌晨
                bf = "凌晨";
            }
            // hh is the 12-hour clock, so the prefix carries the half of the day. E.g. 14:30 gives
            // "下午02:30", 09:05 gives "上午09:05", and 00:20 gives "凌晨12:20".
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 "+bf+"hh:mm");
            String format1 = format.format(date);
            mTvDate.setText(format1);
        } catch (ParseException e) {
            mTvDate.setText("未知");
        }
    }

    /**
     * Besides the base handling, the click is reported with the item type this holder was created
     * for.
     */
    @Override
    protected void onItemClick(View itemView, int position, Object o) {
        super.onItemClick(itemView, position, o);
        if (onClickListener != null) {
            onClickListener.onClick(itemView, position, itemType);
        }
    }



}
