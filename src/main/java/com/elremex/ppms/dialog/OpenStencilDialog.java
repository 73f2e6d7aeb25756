/*
 * Shows a question in the shared create-role layout, with the text fixed at construction and
 * placed in the title view by onCreate. The input is removed from the layout and the add button
 * acts as confirm. Confirm hands this dialog and the same question string back to the listener,
 * and close only dismisses.
 */
package com.elremex.ppms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elremex.ppms.R;

/**
 * Yes/no question on the dialog_create_role layout, with the input hidden. Confirm passes the
 * dialog and its question to the listener, which closes it.
 */
public class OpenStencilDialog extends Dialog implements View.OnClickListener {
    private final String content;
    private final OnCreateListener listener;

    public interface OnCreateListener {
        void onClick(Dialog dialog, String content);
    }

    public OpenStencilDialog(Context context, int themeResId, String content, OnCreateListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_role);
        ((TextView) findViewById(R.id.textView4)).setText(content);
        // GONE, unlike INVISIBLE, frees the field's space in the layout.
        findViewById(R.id.edt_name).setVisibility(View.GONE);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm with no listener falls through to the close check, which fails on the id, so
        // nothing happens and the dialog stays open.
        if (v.getId() == R.id.btn_add && listener != null) {
            // Passing the dialog lets the listener dismiss it after acting.
            listener.onClick(this, content);
        } else if (v.getId() == R.id.btn_close) {
            dismiss();
        }
    }
}
