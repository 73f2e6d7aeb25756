// Stand-in for Kongzue DialogV3's WaitDialog, written from this app's calls: one progress dialog with a message at a time.
package com.kongzue.dialog.v3;

import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;

public class WaitDialog extends BaseDialog {
    private static WaitDialog current;

    private WaitDialog(AppCompatActivity context) {
        super(context);
    }

    /** Shows the message in TextView android.R.id.message; a shown one on the same activity only changes its text. */
    public static WaitDialog show(AppCompatActivity context, String message) {
        if (current != null && current.context == context && current.dialog.isShowing()) {
            ((TextView) current.dialog.findViewById(android.R.id.message)).setText(message);
            return current;
        }
        dismiss();
        current = new WaitDialog(context);
        current.dialog = current.panel(new ProgressBar(context), message);
        current.dialog.show();
        return current;
    }

    public static void dismiss() {
        if (current != null) current.doDismiss();
        current = null;
    }
}
