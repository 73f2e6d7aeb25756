// Stand-in for Kongzue DialogV3's BaseDialog, written from this app's calls: holds the activity and the shown android Dialog.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialogs here are built from framework Dialog and AlertDialog views, unlike DialogV3, which draws
 * each dialog style from its own layouts.
 */
public abstract class BaseDialog {
    protected final AppCompatActivity context;
    protected Dialog dialog;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** A dark centred panel: top view over a white message in TextView android.R.id.message. */
    protected Dialog panel(View top, CharSequence message) {
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(24 * dp, 16 * dp, 24 * dp, 16 * dp);
        box.setMinimumWidth(120 * dp);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xE0333333);
        bg.setCornerRadius(10 * dp);
        box.setBackground(bg);
        box.addView(top);
        TextView tv = new TextView(context);
        tv.setId(android.R.id.message);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 8 * dp, 0, 0);
        tv.setText(message);
        box.addView(tv);
        Dialog d = new Dialog(context);
        d.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        d.setContentView(box);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCanceledOnTouchOutside(false);
        return d;
    }
}
