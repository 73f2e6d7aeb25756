/*
 * Builds history entries with the view_history layout. Each ChildHistoryHolder forwards five
 * events to the adapter's single OnReplyListener: a tap on a comment's content, a tap on the from
 * name, a tap on the to name, reply, and delete. Every relay checks mOnReplyListener when the
 * event fires. A listener set after holders were created is therefore still reached, and events
 * with no listener set are dropped.
 */
package com.elremex.ppms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.ChildHistoryBean;
import com.elremex.ppms.bean.InfoBriefBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;
import com.elremex.ppms.holder.ChildHistoryHolder;

import java.util.List;

public class ChildHistoryAdapter extends BaseAdapterRV {
    public ChildHistoryAdapter(Context context, List listData) {
        super(context, listData);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        ChildHistoryHolder feedbackHistoryHolder = new ChildHistoryHolder(context, parent
                , this, viewType, R.layout.view_history);
        // Marking holders not recyclable keeps RecyclerView from putting them back in its pool for
        // reuse, so fresh holders are built instead.
        feedbackHistoryHolder.setIsRecyclable(false);
        feedbackHistoryHolder.setOnReplyListener(new ChildHistoryHolder.OnReplyListener() {
            @Override
            public void onReplyContentClick(InfoBriefBean.DataBean.FeedbackVoBean.CommentVosBean vosBean) {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onReplyContentClick(vosBean);
                }
            }

            @Override
            public void onFromNameClick(String name, long uid) {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onFromNameClick(name, uid);
                }
            }

            @Override
            public void onToNameClick(String name, long uid) {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onToNameClick(name, uid);
                }
            }

            @Override
            public void onReplyClick(ChildHistoryBean.DataBean dataBean) {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onReplyClick(dataBean);
                }
            }

            @Override
            public void onDelete(ChildHistoryBean.DataBean dataBean) {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onDelete(dataBean);
                }
            }
        });
        return feedbackHistoryHolder;
    }

    //处理回复点击事件
    private OnReplyListener mOnReplyListener;
    public void setOnReplyListener(OnReplyListener onReplyListener) {
        mOnReplyListener = onReplyListener;
    }

    /**
     * Implemented by the screen showing this list; all five events go to this one object.
     */
    public interface OnReplyListener {
        void onReplyContentClick(InfoBriefBean.DataBean.FeedbackVoBean.CommentVosBean vosBean);

        void onFromNameClick(String name, long uid);

        void onToNameClick(String name, long uid);

        void onReplyClick(ChildHistoryBean.DataBean dataBean);

        void onDelete(ChildHistoryBean.DataBean dataBean);
    }

}
