/*
 * Modal dialog using the dialog_commom layout, with a title, a close icon and a content frame.
 * When a message string is given, onCreate adds it to the frame as a TextView. The close icon
 * dismisses the dialog, and touches outside do not. The views exist only after onCreate runs on
 * first show.
 */
package com.elremex.ppms.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String content;
    private OnCloseListener listener;
    private String title;

    public CommonDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CommonDialog(@NonNull Context context, @StyleRes int themeResId, String message) {
        super(context, themeResId);
        this.mContext = context;
        // The message is kept until onCreate, where initView places it in the frame.
        this.content = message;
    }

    public CommonDialog(@NonNull Context context, @StyleRes int themeResId, String message,
                        OnCloseListener listener) {

        super(context, themeResId);
        this.mContext = context;
        this.content = message;
        this.listener = listener;
    }

    protected CommonDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    protected TextView mTvTitle;
    protected ImageView mIvClose;

    protected FrameLayout mFl;
    private String mSubtitle;

    /**
     * mTvTitle is assigned in initView during onCreate, so calling this before the dialog is first
     * shown throws NullPointerException.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        mTvTitle.setText(title);
        return this;
    }

    public CommonDialog setPositiveButton(String text) {
        return this;
    }

    public CommonDialog setNegativeButton(String text) {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Touches outside the dialog do not close it; only the close icon or back handling does.
        setCanceledOnTouchOutside(false);
        initView();


    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_title);

        mIvClose = findViewById(R.id.iv_close);
        mFl = findViewById(R.id.fl);
        // Content is null for the constructors without a message, which leaves the frame empty for
        // subclasses to fill through mFl.
        if (content != null) {
            TextView tvContent = new TextView(mContext);
            tvContent.setText(content);
            mFl.addView(tvContent);
        }

        mIvClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the close icon is handled; clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;


        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
