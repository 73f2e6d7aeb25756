/*
 * Shows a dialog with an editable field and close and add buttons, and passes the typed text to an
 * OnCreateListener. The four-string constructor stores a title, a hint and a button label, which
 * onCreate applies after initView has found the views. The public setters do the same work
 * directly and need the dialog to be created first. Close dismisses the dialog, while add only
 * calls the listener and leaves the dialog open.
 */
package com.elremex.ppms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elremex.ppms.R;

public class CreateRoleDialog extends Dialog implements View.OnClickListener {

    private OnCreateListener listener;
    EditText mEdtName;
    private Context mContext;
    Button mBtnClose;
    Button mBtnAdd;
    private String content;
    private TextView mTitle;
    private String mTitleText;
    private String mContentHint;
    private String mSubitemButtonText;
    TextView mTextView4;

    public interface OnCreateListener {

        /**
         * @param dialog  创建对象
         * @param text    创建内容
         */
        void onClick(Dialog dialog, String text);
    }

    public OnCreateListener getListener() {
        return listener;
    }

    /**
     * The listener is read at click time, so replacing it affects the next add click even when the
     * dialog is already showing.
     */
    public void setListener(OnCreateListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the comment_dialog style, while the four-string constructor uses the default theme.
     */
    public CreateRoleDialog(Context context) {
        super(context, R.style.comment_dialog);
        mContext = context;
    }

    public CreateRoleDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public CreateRoleDialog(Context context, int themeResId, String content, OnCreateListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected CreateRoleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * The values are only stored, because the views do not exist until onCreate. A null value
     * keeps the layout's default for that view.
     */
    public CreateRoleDialog(Context context, String mTitleText, String mContentHint, String mSubitemButtonText) {
        super(context);
        mContext = context;
        this.mTitleText = mTitleText;
        this.mContentHint = mContentHint;
        this.mSubitemButtonText = mSubitemButtonText;

    }


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_role);
        setCanceledOnTouchOutside(false);

        initView();


        // These setters must run after initView, because they write to the views that it looks up.
        if (mTitleText != null) {
            setContent(mTitleText);
        }
        if (mContentHint != null) {
            setEdtHint(mContentHint);
        }
        if (mSubitemButtonText != null) {
            setSubText(mSubitemButtonText);
        }
    }

    private void initView() {

        mEdtName = (EditText) findViewById(R.id.edt_name);
        mBtnClose = (Button) findViewById(R.id.btn_close);
        mBtnAdd = (Button) findViewById(R.id.btn_add);
        mTextView4 = findViewById(R.id.textView4);
        //触发监听
        mBtnAdd.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);
    }

    /**
     * Sets the dialog's heading label (textView4), not the content of the input field.
     */
    public void setContent(String titleText) {
        //修改布局
        //设置改动后的布局
        mTextView4.setText(titleText);
    }

    public void setEdtHint(String contentHint) {
        mEdtName.setHint(contentHint);
    }

    public void setSubText(String subitemButtonText) {
        mBtnAdd.setText(subitemButtonText);
    }

        @Override
        public void onClick (View v){
            //v  点击自己
            //根据点击范围与ID 判断

            switch (v.getId()) {
                case R.id.btn_close:
                    dismiss();
                    break;
                case R.id.btn_add:

                    // Unlike AddMemberDialog, empty input reaches the listener as an empty string,
                    // not null, and the dialog stays open.
                    if (null != listener) {
                        //回调返回 this 回传窗体  回传参数  getText()
                        String s = mEdtName.getText().toString();
                        listener.onClick(this, s);
                    }
                    break;
            }

        }

}
