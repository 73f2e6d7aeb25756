// Stand-in for Kongzue DialogV3's InputDialog, written from this app's calls: a MessageDialog with a text field whose text goes to the OK listener.
package com.kongzue.dialog.v3;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

public class InputDialog extends MessageDialog {
    private String inputText, hintText;
    private OnInputDialogButtonClickListener inputOkListener;
    private EditText editText;

    private InputDialog(AppCompatActivity context) {
        super(context);
    }

    public static InputDialog build(AppCompatActivity context) {
        return new InputDialog(context);
    }

    public InputDialog setInputText(String text) { inputText = text; return this; }

    public InputDialog setHintText(String text) { hintText = text; return this; }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) { inputOkListener = listener; return this; }

    /**
     * The style is ignored here, as in MessageDialog.
     */
    @Override public InputDialog setStyle(DialogSettings.STYLE style) { return this; }

    @Override public InputDialog setBackgroundColor(int color) { super.setBackgroundColor(color); return this; }

    @Override public InputDialog setTitle(String title) { super.setTitle(title); return this; }

    @Override public InputDialog setTitleTextInfo(TextInfo info) { super.setTitleTextInfo(info); return this; }

    @Override public InputDialog setMessage(String message) { super.setMessage(message); return this; }

    @Override public InputDialog setMessageTextInfo(TextInfo info) { super.setMessageTextInfo(info); return this; }

    @Override public InputDialog setButtonTextInfo(TextInfo info) { super.setButtonTextInfo(info); return this; }

    @Override public InputDialog setButtonPositiveTextInfo(TextInfo info) { super.setButtonPositiveTextInfo(info); return this; }

    @Override public InputDialog setOkButton(String text) { super.setOkButton(text); return this; }

    @Override public InputDialog setCancelButton(String text) { super.setCancelButton(text); return this; }

    @Override public InputDialog setOnCancelButtonClickListener(OnDialogButtonClickListener l) { super.setOnCancelButtonClickListener(l); return this; }

    @Override
    protected View content() {
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        editText = new EditText(context);
        editText.setId(android.R.id.edit);
        editText.setHint(hintText);
        editText.setText(inputText);
        editText.setSingleLine();
        FrameLayout box = new FrameLayout(context);
        box.setPadding(pad, 0, pad, 0);
        box.addView(editText);
        return box;
    }

    @Override
    protected boolean onOk(View v) {
        return inputOkListener != null && inputOkListener.onClick(this, v, editText.getText().toString());
    }
}
