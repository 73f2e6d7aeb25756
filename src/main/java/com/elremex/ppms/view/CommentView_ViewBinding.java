/*
 * Binds the six view fields of a CommentView from a given root view and clears them again on
 * unbind. The constructor must run before unbind, and unbind may run only once per binding.
 */
package com.elremex.ppms.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class CommentView_ViewBinding<T extends CommentView> implements Unbinder {
    protected T target;

    public CommentView_ViewBinding(final T target, View view) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has the wrong type, and names the
        // field in the message.
        target.mTvFatherName = Utils.findRequiredViewAsType(view, R.id.tv_father_name, "field 'mTvFatherName'", TextView.class);
        target.mTvCommentTime = Utils.findRequiredViewAsType(view, R.id.tv_comment_time, "field 'mTvCommentTime'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mTvReply = Utils.findRequiredViewAsType(view, R.id.tv_reply, "field 'mTvReply'", TextView.class);
        target.mTvCommentContent = Utils.findRequiredViewAsType(view, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
        target.mLlReply = Utils.findRequiredViewAsType(view, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, because the last step of unbind
        // clears it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvFatherName = null;
        target.mTvCommentTime = null;
        target.mTvDelete = null;
        target.mTvReply = null;
        target.mTvCommentContent = null;
        target.mLlReply = null;

        this.target = null;
    }
}
