/*
 * Shows a confirmation dialog that reuses the dialog_create_role layout, with a heading, a
 * message, an input field and close and confirm buttons. Callers create it, then set the heading,
 * the message and the confirm button once its views exist. setSubmitBtn with DELETE_TYPE hides the
 * input and shows the message. Close notifies an optional OnCloseListener before dismissing, and
 * confirm passes the field's text to OnListener and then dismisses, so either button closes the
 * dialog.
 */
package com.elremex.ppms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elremex.ppms.R;

public class DeleteSubmitDialog extends Dialog implements View.OnClickListener {

    private OnListener listener;
    EditText mEdtName;
    private Context mContext;
    Button mBtnClose;
    Button mBtnAdd;
    TextView mTextView4;
    private String content;
    private TextView mTitle;
    private TextView mTvTitle;
    private TextView mTvText;
    /**
     * Type codes that are passed to setSubmitBtn.
     */
    public static final int DELETE_TYPE = 0;
    public static final int SUBMIT_TYPE = 1;
    public static final int SAVE_TYPE = 2;

    public interface OnListener {

        /**
         * @param dialog  创建对象
         * @param text    创建内容
         */
        void onClick(Dialog dialog, String text);
    }

    public interface OnCloseListener {

        /**
         * @param dialog  创建对象
         */
        void onClose(Dialog dialog);
    }

    public OnListener getListener() {
        return listener;
    }

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; while it is null, the close button just dismisses the dialog.
     */
    OnCloseListener mOnCloseListener;

    public void setCloseListener(OnCloseListener mOnCloseListener) {
        this.mOnCloseListener = mOnCloseListener;
    }

    public DeleteSubmitDialog(Context context) {
        super(context, R.style.comment_dialog);
        mContext = context;
    }

    public DeleteSubmitDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public DeleteSubmitDialog(Context context, int themeResId, String content, OnListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected DeleteSubmitDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with CreateRoleDialog, so that layout must also contain tv_text, which
        // only this class looks up.
        setContentView(R.layout.dialog_create_role);
        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        mEdtName = (EditText) findViewById(R.id.edt_name);
        mTvTitle = findViewById(R.id.textView4);
        mTvText = findViewById(R.id.tv_text);
        mBtnClose = (Button) findViewById(R.id.btn_close);
        mBtnAdd = (Button) findViewById(R.id.btn_add);
        //触发监听
        mBtnAdd.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);
    }

    /**
     * This is an overload of Dialog.setTitle(CharSequence), so a String argument selects it. It
     * writes the layout's textView4 rather than the window title, and it needs the dialog to be
     * created first.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setText(String text) {
        mTvText.setText(text);
    }

    public void setSubmitBtn(String text, int type) {
        switch (type) {
            // Gives the confirm button its delete colour and the given label, removes the input
            // field from the layout and shows the message view in its place.
            case DELETE_TYPE:
                mBtnAdd.setTextColor(Color.parseColor("#F86161"));
                mBtnAdd.setText(text);
                mEdtName.setVisibility(View.GONE);
                mTvText.setVisibility(View.VISIBLE);
                break;
            case SUBMIT_TYPE:

                break;
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_close:

                // The close callback fires before dismiss, so the listener still sees the dialog
                // showing.
                if (mOnCloseListener != null) {
                    mOnCloseListener.onClose(this);
                }

                dismiss();


                break;
            // The field's text is read even when the field is hidden in delete mode. dismiss runs
            // after the listener returns and also runs when no listener is set.
            case R.id.btn_add:

                //回调返回 this 回传窗体  回传参数  getText()
                if (null != listener) {
                    String s = mEdtName.getText().toString();
                    listener.onClick(this, s);
                }
                dismiss();

                break;
        }

    }
}
