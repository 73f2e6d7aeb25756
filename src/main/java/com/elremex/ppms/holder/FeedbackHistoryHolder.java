/*
 * Binds one entry of a feedback history list: author, time, content, a reply container and a
 * delete action. onRefreshView stores the bound bean in mDataBean and wires the reply and delete
 * views to an OnReplyListener that receives that bean, so the owner learns which entry was acted
 * on. The delete view appears only when the bean's canEdit is 1.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.FeedbackHistroyBean;
import com.elremex.ppms.bean.InfoBriefBean;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

public class FeedbackHistoryHolder extends BaseHolderRV {
    /**
     * Holds the bean from the latest onRefreshView; the click listeners read this field when
     * clicked, so after the holder is rebound they report the new entry.
     */
    private FeedbackHistroyBean.DataBean mDataBean;
    TextView mTvFatherName;
    TextView mTvCommentTime;
    TextView mTvDelete;
    public TextView mTvReply;
    TextView mTvCommentContent;
    LinearLayout mLlReply;
    private OnReplyListener mOnReplyListener;

    public FeedbackHistoryHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutId, int itemType) {
        super(context, parent, adapter, layoutId, itemType);
    }

    @Override
    public void onFindViews(View itemView) {
        mTvFatherName = itemView.findViewById(R.id.tv_father_name);
        mTvCommentTime = itemView.findViewById(R.id.tv_comment_time);
        mTvDelete = itemView.findViewById(R.id.tv_delete);
        mTvReply = itemView.findViewById(R.id.tv_reply);
        mTvCommentContent = itemView.findViewById(R.id.tv_comment_content);
        mLlReply = itemView.findViewById(R.id.ll_reply);
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        mOnReplyListener = onReplyListener;
    }

    @Override
    protected void onRefreshView(Object data, int position) {
        final FeedbackHistroyBean.DataBean b = (FeedbackHistroyBean.DataBean) data;
        mDataBean = b;
        String authorName = b.getAuthorName();
        String content = b.getContent();
        String updateTime = b.getUpdateTime();
        // Emptied on every bind because a recycled holder can still hold views from an earlier
        // entry; it is then shown only when commentVos is non-null and non-empty.
        mLlReply.removeAllViews();
        int mCanEdit = b.getCanEdit();
        mTvFatherName.setText(authorName);
        // A null update time is shown as an empty string rather than passed to setText.
        mTvCommentTime.setText(updateTime == null?"":updateTime);
        mTvCommentContent.setText(content);

        if (b.getCommentVos() == null || b.getCommentVos().size() == 0){
            mLlReply.setVisibility(View.GONE);
        } else {
            mLlReply.setVisibility(View.VISIBLE);
        }

        mTvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplyListener!=null){
                    mOnReplyListener.onReplyClick(mDataBean);
                }
            }
        });
        // canEdit 1 shows the delete action, and any other value, such as 0, hides it.
        if (mCanEdit == 1){
            mTvDelete.setVisibility(View.VISIBLE);
        }else {
            mTvDelete.setVisibility(View.GONE);
        }
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReplyListener!=null){
                    mOnReplyListener.onDelete(mDataBean);
                }
            }
        });

    }

    /**
     * Callbacks for reply, delete, reply-content and name clicks; this holder itself calls
     * onReplyClick and onDelete, passing the bound bean.
     */
    public interface OnReplyListener{
        public void onReplyClick(FeedbackHistroyBean.DataBean commentVo);
        public void onReplyContentClick(InfoBriefBean.DataBean.FeedbackVoBean.CommentVosBean commentVo);
        public void onDelete(FeedbackHistroyBean.DataBean commentVosBean);
        public void onFromNameClick(String from, long fromId);
        public void onToNameClick(String to, long toId);
    }
}
