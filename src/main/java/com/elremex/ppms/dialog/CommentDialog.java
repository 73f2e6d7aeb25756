/*
 * Shows a centred menu for one comment with copy and delete actions. The constructor stores the
 * comment, a delete callback and a CommentConfig. onCreate sizes the window to 65% of the display
 * width and wires both actions. Copy puts the comment's content on the clipboard, delete forwards
 * the comment and the config to DeleteComment, and either action then dismisses the dialog.
 */
package com.elremex.ppms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.CommentConfig;
import com.elremex.ppms.bean.CommentListbean;
import com.elremex.ppms.common.base.DeleteCommentInterface;

public class CommentDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private final DeleteCommentInterface mDeleteCommentInterface;
    private final CommentConfig mCommentConfig;

    /**
     * All four arguments are only stored here; the views are built later, in onCreate.
     */
    public CommentDialog(Context context, CommentListbean.DataBean.CommentItemOutVosBean commentVos, DeleteCommentInterface innterface, CommentConfig config) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
        mCommentVosBean = commentVos;
        mDeleteCommentInterface = innterface;
        mCommentConfig = config;
    }

    private CommentListbean.DataBean.CommentItemOutVosBean mCommentVosBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);

        initWindowParams();
        initView();
    }

    private void initWindowParams() {
        Window dialogWindow = getWindow();
        Display d = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // The width is the display width times 0.65, truncated to an int: a 1080 px display gives
        // 702 px. Only the width is changed, so the height comes from the dialog's style and
        // layout.
        lp.width = (int) (d.getWidth() * 0.65);

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        TextView copyTv = (TextView) findViewById(R.id.copyTv);
        TextView deleteTv = (TextView) findViewById(R.id.deleteTv);
        // Delete is shown only when a comment was supplied. Copy is always shown, but with a null
        // comment it only closes the dialog.
        if (mCommentVosBean != null) {
            deleteTv.setVisibility(View.VISIBLE);
        } else {
            deleteTv.setVisibility(View.GONE);
        }
        deleteTv.setOnClickListener(this);
        copyTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.copyTv: {
                if (mCommentVosBean != null) {
                    // Uses android.text.ClipboardManager, whose setText replaces the clipboard
                    // contents with the given text.
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(mCommentVosBean.getContent());
                }
                dismiss();
                break;
            }
            case R.id.deleteTv: {
                // Reachable only while delete is visible, which requires a non-null comment. The
                // callback is called without a null check, so the interface passed in must not be
                // null.
                mDeleteCommentInterface.DeleteComment(mCommentVosBean, mCommentConfig);
                dismiss();
                break;
            }
        }

    }
}
