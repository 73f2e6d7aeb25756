// Stand-in for Kongzue DialogV3's TipDialog, written from this app's calls: a short tip (sign + message) that dismisses itself.
package com.kongzue.dialog.v3;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;

public class TipDialog extends BaseDialog {
    public enum TYPE { WARNING, SUCCESS, ERROR }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss = this::doDismiss;

    private TipDialog(AppCompatActivity context) {
        super(context);
    }

    /** Shows the message in TextView android.R.id.message for 1500 ms unless setTipTime changes it. */
    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        TipDialog tip = new TipDialog(context);
        TextView sign = new TextView(context);
        sign.setTextSize(30);
        sign.setGravity(Gravity.CENTER);
        sign.setText(type == TYPE.SUCCESS ? "✓" : type == TYPE.ERROR ? "✕" : "!");
        sign.setTextColor(type == TYPE.SUCCESS ? 0xFF4CD964 : type == TYPE.ERROR ? 0xFFFF3B30 : 0xFFFFCC00);
        tip.dialog = tip.panel(sign, message);
        tip.dialog.show();
        return tip.setTipTime(1500);
    }

    public TipDialog setTipTime(int millis) {
        handler.removeCallbacks(dismiss);
        handler.postDelayed(dismiss, millis);
        return this;
    }
}
