/*
 * Collects multi-line text in a reused layout. onCreate binds the title and input views and
 * relabels the add button as send. After that, one onClick either dismisses the dialog on close or
 * passes the field's current text to the OnSendListener.
 */
package com.elremex.ppms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elremex.ppms.R;

/**
 * Text-entry dialog (feedback, stage brief) on the dialog_create_role layout. The setters need
 * the views, so they are called after show(). Send hands the text over and leaves closing to the
 * caller.
 */
public class FatherCommentDialog extends Dialog implements View.OnClickListener {
    private TextView mTvTitle;
    private EditText mEdtComment;
    private OnSendListener mOnSendListener;

    public interface OnSendListener {
        void onSend(String str);
    }

    public FatherCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_role);
        mTvTitle = (TextView) findViewById(R.id.textView4);
        mEdtComment = (EditText) findViewById(R.id.edt_name);
        // The shared layout's field is single-line, and switching that off lets longer text wrap.
        mEdtComment.setSingleLine(false);
        Button btnSend = (Button) findViewById(R.id.btn_add);
        btnSend.setText("发送");
        btnSend.setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    /**
     * Calls with a String pick this overload over Dialog.setTitle(CharSequence), so the text goes
     * to the layout's title view and not to the window title.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setHind(String hint) {
        mEdtComment.setHint(hint);
    }

    public void setComment(String comment) {
        mEdtComment.setText(comment);
        // Puts the cursor after the prefilled text. comment must not be null, because length() is
        // called on it.
        mEdtComment.setSelection(comment.length());
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        mOnSendListener = onSendListener;
    }

    @Override
    public void onClick(View v) {
        // Only close and send get this listener, so any click that is not close is a send.
        if (v.getId() == R.id.btn_close) {
            dismiss();
        } else if (mOnSendListener != null) {
            // The dialog stays open after sending, and with no listener set, send does nothing.
            mOnSendListener.onSend(mEdtComment.getText().toString());
        }
    }
}
