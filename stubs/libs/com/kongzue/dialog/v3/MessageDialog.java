// Stand-in for Kongzue DialogV3's MessageDialog, written from this app's calls: a framework AlertDialog with title, message, OK and cancel.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

public class MessageDialog extends BaseDialog {
    protected String title, message, okText = "确定", cancelText;
    protected Integer backgroundColor;
    protected TextInfo titleInfo, messageInfo, buttonInfo, okInfo;
    protected OnDialogButtonClickListener okListener, cancelListener;

    protected MessageDialog(AppCompatActivity context) {
        super(context);
    }

    public static MessageDialog build(AppCompatActivity context) {
        return new MessageDialog(context);
    }

    /**
     * The style is ignored here and every dialog is a framework AlertDialog, while the library
     * draws the chosen style.
     */
    public MessageDialog setStyle(DialogSettings.STYLE style) { return this; }

    public MessageDialog setBackgroundColor(int color) { backgroundColor = color; return this; }

    public MessageDialog setTitle(String title) { this.title = title; return this; }

    public MessageDialog setTitleTextInfo(TextInfo info) { titleInfo = info; return this; }

    public MessageDialog setMessage(String message) { this.message = message; return this; }

    public MessageDialog setMessageTextInfo(TextInfo info) { messageInfo = info; return this; }

    /** Style of the buttons, and of OK too unless setButtonPositiveTextInfo is given. */
    public MessageDialog setButtonTextInfo(TextInfo info) { buttonInfo = info; return this; }

    public MessageDialog setButtonPositiveTextInfo(TextInfo info) { okInfo = info; return this; }

    public MessageDialog setOkButton(String text) { okText = text; return this; }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        okText = text;
        okListener = listener;
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) { okListener = listener; return this; }

    public MessageDialog setCancelButton(String text) { cancelText = text; return this; }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) { cancelListener = listener; return this; }

    /** The view between message and buttons; none here. */
    protected View content() { return null; }

    /** True keeps the dialog open. */
    protected boolean onOk(View v) { return okListener != null && okListener.onClick(this, v); }

    public MessageDialog show() {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setView(content()).setPositiveButton(okText, null);
        if (cancelText != null) b.setNegativeButton(cancelText, null);
        final AlertDialog d = b.create();
        dialog = d;
        d.show();
        if (backgroundColor != null) d.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        TextInfo.apply(titleInfo, TextInfo.alertTitle(d));
        TextInfo.apply(messageInfo, d.findViewById(android.R.id.message));
        Button ok = d.getButton(AlertDialog.BUTTON_POSITIVE), cancel = d.getButton(AlertDialog.BUTTON_NEGATIVE);
        TextInfo.apply(okInfo != null ? okInfo : buttonInfo, ok);
        TextInfo.apply(buttonInfo, cancel);
        ok.setOnClickListener(v -> {
            if (!onOk(v)) doDismiss();
        });
        cancel.setOnClickListener(v -> {
            if (cancelListener == null || !cancelListener.onClick(this, v)) doDismiss();
        });
        return this;
    }
}
