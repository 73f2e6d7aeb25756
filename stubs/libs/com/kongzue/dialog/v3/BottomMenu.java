// Stand-in for Kongzue DialogV3's BottomMenu, written from this app's calls: a framework AlertDialog list at the bottom with a cancel button.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

public class BottomMenu extends BaseDialog {
    private String title, cancelText = "取消";
    private String[] menus = new String[0];
    private boolean showCancel;
    private TextInfo menuInfo, titleInfo, cancelInfo;
    private OnMenuItemClickListener listener;

    private BottomMenu(AppCompatActivity context) {
        super(context);
    }

    public static BottomMenu build(AppCompatActivity context) {
        return new BottomMenu(context);
    }

    /**
     * The style is ignored here and the menu is always a framework AlertDialog list, while the
     * library lays out each style itself.
     */
    public BottomMenu setStyle(DialogSettings.STYLE style) { return this; }

    public BottomMenu setMenuTextList(String[] menus) { this.menus = menus; return this; }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener l) { listener = l; return this; }

    public BottomMenu setShowCancelButton(boolean show) { showCancel = show; return this; }

    public BottomMenu setCancelButtonText(String text) { cancelText = text; return this; }

    public BottomMenu setCancelButtonTextInfo(TextInfo info) { cancelInfo = info; return this; }

    public BottomMenu setTitle(String title) { this.title = title; return this; }

    public BottomMenu setMenuTextInfo(TextInfo info) { menuInfo = info; return this; }

    public BottomMenu setMenuTitleTextInfo(TextInfo info) { titleInfo = info; return this; }

    public BottomMenu show() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, menus) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextInfo.apply(menuInfo, v);
                return v;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setAdapter(adapter, (d, which) -> {
            if (listener != null) listener.onClick(menus[which], which);
        });
        if (showCancel) b.setNegativeButton(cancelText, null);
        AlertDialog d = b.create();
        dialog = d;
        d.getWindow().setGravity(Gravity.BOTTOM);
        d.show();
        TextInfo.apply(titleInfo, TextInfo.alertTitle(d));
        TextInfo.apply(cancelInfo, d.getButton(AlertDialog.BUTTON_NEGATIVE));
        return this;
    }
}
