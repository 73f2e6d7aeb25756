/*
 * Shows one reply under a comment: the constructors inflate view_reply_item into this frame and
 * cache its text views, then setContent renders the reply bean as one HTML-styled line and makes
 * the row clickable. In this class only onReplyClick is ever invoked, and the plain setters can
 * overwrite what setContent produced.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.CommentListbean;

public class ReplyView extends FrameLayout {
    TextView mTvFromName;
    TextView mTvReplyContent;
    private TextView mTvReply;
    private TextView mTvToName;
    private OnReplyListener mOnReplyListener;
    private ConstraintLayout mRootLayout;
    private CommentListbean.DataBean.CommentItemOutVosBean mCommentVosBean;

    public ReplyView(Context context) {
        this(context, null);
    }

    public ReplyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_reply_item, this, false);
        addView(view);
        // Every setter uses these cached views; all constructors route through init, so the
        // lookups happen before any setter can run.
        findView(view);

    }

    private void findView(View view) {
        mTvFromName = view.findViewById(R.id.tv_from_name);
        mTvReplyContent = view.findViewById(R.id.tv_reply_content);
        mTvReply = view.findViewById(R.id.tv_reply);
        mTvToName = view.findViewById(R.id.tv_to_name);
        mRootLayout = view.findViewById(R.id.cl_root_layout);
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.mOnReplyListener = onReplyListener;
    }

    public void setContent(CommentListbean.DataBean.CommentItemOutVosBean commentVosBean) {
        this.mCommentVosBean = commentVosBean;
        mRootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnReplyListener != null) {
                    // Both the listener and the bean are read at click time, so a listener set
                    // later still fires, and the bean from the latest setContent is reported.
                    mOnReplyListener.onReplyClick(mCommentVosBean);
                }
            }
        });

        // User text is HTML-escaped before being wrapped in font tags, so characters like < or &
        // show literally instead of being parsed as markup.
        String content = escapeHtml(commentVosBean.getContent());
        String result;
        // Example: sender A, no target, content hi renders as blue A, a full-width colon, then hi;
        // with target B it becomes blue A, the reply word, blue B, colon, hi.
        if (commentVosBean.getToUname() == null) {//如果没有回复
            result = "<font color='#1D78BF'>" + escapeHtml(commentVosBean.getFromUname()) + "</font>：" + content;
        } else {
            result = "<font color='#1D78BF'>" + escapeHtml(commentVosBean.getFromUname()) + "</font>" + "回复" + "<font color='#1D78BF'>" + escapeHtml(commentVosBean.getToUname()) + "</font>：" + content;
        }
        mTvReplyContent.setText(Html.fromHtml(result));
    }

    private static String escapeHtml(String text) {
        // String.valueOf turns null into the text null, so a missing name or content shows that
        // word instead of throwing.
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    public void setFromName(String name) {
        mTvFromName.setText(name);
    }

    public void setReply(String reply) {
        // Puts plain text into the same view setContent fills, replacing the formatted line.
        mTvReplyContent.setText(reply);
    }

    public void setToName(String name) {
        mTvToName.setVisibility(VISIBLE);
        mTvReply.setVisibility(VISIBLE);
        mTvToName.setText(name);
    }


    public interface OnReplyListener {
        void onFromNameClick(String name, long uid);

        void onToNameClick(String name, long uid);

        void onReplyClick(CommentListbean.DataBean.CommentItemOutVosBean commentVosBean);
    }
}
