/*
 * Shows a dialog with a name field, a close icon and a create button, and hands the entered text
 * to an OnCreateListener. The views exist only after onCreate has run initView, so setTitle,
 * setText and setHide work only once the dialog has been created, for example after show(). The
 * create button does not dismiss the dialog, so closing is left to the listener or the close icon.
 */
package com.elremex.ppms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;

public class AddMemberDialog extends Dialog implements View.OnClickListener {

    private OnCreateListener listener;
    private EditText mEdtName;
    private Context mContext;
    protected FrameLayout mFl;
    protected ImageView mIvClose;
    private Button mBtnCreate;
    private String content;
    private TextView mTitle;


    /**
     * Receives the dialog itself, so the callback can dismiss it, plus the entered text, or null
     * when the field is empty.
     */
    public interface OnCreateListener {

        /**
         * @param dialog  创建对象
         * @param text    创建内容
         */
        void onClick(Dialog dialog, String text);
    }

    /**
     * Only the four-argument constructor sets listener; with any other constructor the create
     * button does nothing.
     */
    public AddMemberDialog(Context context) {
        super(context);
        mContext = context;
    }

    public AddMemberDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public AddMemberDialog(Context context, int themeResId, String content, OnCreateListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected AddMemberDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * A null title leaves the layout's text unchanged. A non-null title needs mTitle, which
     * initView assigns.
     */
    public AddMemberDialog setTitle(String title) {
        if (title != null) {
            mTitle.setText(title);
        }
        return this;
    }

    /**
     * Fills the field, moves the cursor to its end ("abc" puts it at 3) and relabels the button. A
     * null name changes nothing, including the button.
     */
    public AddMemberDialog setText(String name, String createName) {
        if (name != null) {
            mEdtName.setText(name);
            mEdtName.setSelection(name.length());
            mBtnCreate.setText(createName);
        }
        return this;
    }

    /**
     * Sets the hint shown while the field is empty and relabels the button; a null name is ignored
     * entirely.
     */
    public AddMemberDialog setHide(String name, String createName) {
        if (name != null) {
            mEdtName.setHint(name);
            mBtnCreate.setText(createName);
        }
        return this;
    }

    public AddMemberDialog setNegativeButton(String cancelName) {
        return this;
    }

    public AddMemberDialog setPositiveButton(String okName) {
        return this;

    }


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_member_name);
        // Touching outside the window does not dismiss the dialog, so it closes through the close
        // icon, the listener or the back key.
        setCanceledOnTouchOutside(false);
        initView();

    }

    private void initView() {
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mEdtName = (EditText) findViewById(R.id.edt_name);
        mBtnCreate = (Button) findViewById(R.id.btn_create);
        mTitle = findViewById(R.id.textView4);
        //触发监听
        mIvClose.setOnClickListener(this);
        mBtnCreate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //v  点击自己
        //根据点击范围与ID 判断

        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_create:

                // Empty input reaches the listener as null rather than an empty string, so
                // listeners must handle null.
                if (null != listener) {
                    //回调返回 this 回传窗体  回传参数  getText()
                    listener.onClick(this, TextUtils.isEmpty(mEdtName.getText()) ? null : mEdtName.getText().toString());
                }
                break;
        }

    }

}
