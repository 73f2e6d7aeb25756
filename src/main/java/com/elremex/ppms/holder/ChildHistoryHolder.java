/*
 * Renders one history entry: author name, update time and content text, plus a reply block shown
 * only when the entry carries comments. Delete and comment taps become callbacks on an optional
 * OnReplyListener. Each callback receives the row's bean, so the owner decides what deleting or
 * replying does.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.ChildHistoryBean;
import com.elremex.ppms.bean.InfoBriefBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class ChildHistoryHolder extends BaseHolderRV {
    TextView mTvName;
    TextView mTvTime;
    TextView mTvDelete;
    TextView mTvComment;
    TextView mTvContent;
    LinearLayout mLlReply;

    public void setOnReplyListener(OnReplyListener mOnReplyListener) {
        this.mOnReplyListener = mOnReplyListener;
    }

    private OnReplyListener mOnReplyListener;

    public ChildHistoryHolder(Context context, ViewGroup parent, BaseAdapterRV adapterRV, int resourcesId, int viewType) {
        super(context, parent, adapterRV, resourcesId, viewType);
    }

    @Override
    public void onFindViews(View findView) {
        mTvName = (TextView) findView.findViewById(R.id.tv_name);
        mTvTime = (TextView) findView.findViewById(R.id.tv_time);
        mTvDelete = (TextView) findView.findViewById(R.id.tv_delete);
        mTvComment = (TextView) findView.findViewById(R.id.tv_comment);
        mTvContent = (TextView) findView.findViewById(R.id.tv_content);
        mLlReply = (LinearLayout) findView.findViewById(R.id.ll_reply);
    }

    /**
     * Views are found once in onFindViews; each refresh only rewrites their text, visibility and
     * click listeners for the bean at this position.
     */
    @Override
    protected void onRefreshView(Object data, int position) {
        final ChildHistoryBean.DataBean dataBean = (ChildHistoryBean.DataBean) data;
        mTvName.setText(dataBean.getContentAuthorName());
        mTvTime.setText(dataBean.getUpdateTime());
        String content = dataBean.getContent();
        mTvContent.setText(content);
        // A null list and an empty list are treated alike: either one hides the reply block with
        // GONE so it takes no space. Any comment makes the block visible again, which matters when
        // the view is recycled.
        if (dataBean.getCommentVos() == null || dataBean.getCommentVos().size() == 0) {
            mLlReply.setVisibility(View.GONE);
        } else {
            mLlReply.setVisibility(View.VISIBLE);
        }
        // Both listeners are replaced on every refresh and capture this refresh's bean, so a tap
        // on a recycled row reports the entry it currently shows. With no listener set, the tap is
        // ignored.
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onDelete(dataBean);
                }
            }
        });
        mTvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onReplyClick(dataBean);
                }
            }
        });
    }

    public interface OnReplyListener {
        void onToNameClick(String toName, long toId);

        void onFromNameClick(String fromName, long fromId);

        void onReplyContentClick(InfoBriefBean.DataBean.FeedbackVoBean.CommentVosBean commentVosBean);

        void onReplyClick(ChildHistoryBean.DataBean dataBean);

        void onDelete(ChildHistoryBean.DataBean dataBean);
    }
}
