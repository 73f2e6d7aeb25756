/*
 * Comment row view that inflates its layout as a child and looks up the name, time, delete, reply,
 * content and reply-container views. Taps on reply and delete go to a single listener. Callers
 * fill the row through the setters after construction; the setters need findView to have run,
 * which the constructor chain ensures through init.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.ppms.R;

/***************
 * class:评论UI页面封装
 **********/
public class CommentView extends FrameLayout{
    TextView mTvFatherName;
    TextView mTvCommentTime;
    TextView mTvDelete;
    public TextView mTvReply;
    TextView mTvCommentContent;
    LinearLayout mLlReply;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private OnReplyClickListener mOnReplyClickListener;
    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.mOnReplyClickListener = onReplyClickListener;
    }

    private void init() {
        // The layout is inflated with attachToRoot false and then added, so its own root becomes
        // the single child of this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_comment, this, false);
        addView(view);
        findView(view);
        // Both click handlers read the listener at tap time, so setOnReplyClickListener may be
        // called after construction. A tap with no listener set is ignored.
        mTvReply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnReplyClickListener != null) {
                    mOnReplyClickListener.onClick(view);
                }
            }
        });
        mTvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnReplyClickListener != null) {
                    mOnReplyClickListener.onDelete(view);
                }
            }
        });
    }

    private void findView(View view) {
        mTvFatherName = (TextView) view.findViewById(R.id.tv_father_name);
        mTvCommentTime = (TextView) view.findViewById(R.id.tv_comment_time);
        mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
        mTvReply = (TextView) view.findViewById(R.id.tv_reply);
        mTvCommentContent = (TextView) view.findViewById(R.id.tv_comment_content);
        mLlReply = (LinearLayout) view.findViewById(R.id.ll_reply);
    }

    public void setFatherName(String fatherName) {
        this.mTvFatherName.setText(fatherName);
    }

    public void setCommentTime(String commentTime) {
        this.mTvCommentTime.setText(commentTime);
    }

    /**
     * Only the value 1 shows the delete button; 0, or any other number such as 2, hides it without
     * reserving space.
     */
    public void setCanEdit(int isEdit) {
        if (isEdit == 1) {
            mTvDelete.setVisibility(VISIBLE);
        } else {
            mTvDelete.setVisibility(GONE);
        }
    }

    public void setCommentContent(String commentContent) {
        this.mTvCommentContent.setText(commentContent);
    }

    /**
     * Clears the reply container's children and leaves its visibility unchanged.
     */
    public void removeAllReply() {
        this.mLlReply.removeAllViews();
    }

    /**
     * Hides the reply container with GONE, so it takes no space; no method here shows it again.
     */
    public void hintReply() {
        this.mLlReply.setVisibility(GONE);
    }

    public interface OnReplyClickListener{
        void onClick(View view);
        void onDelete(View view);
    }
}
