// Stand-in for com.mylhyl.circledialog.CircleDialog, written from this app's calls: a rounded bottom dialog with a title, a list of items and a separate negative button.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.params.TitleParams;

public class CircleDialog {
    public static class Builder {
        private final FragmentActivity activity;
        private final ItemsParams items = new ItemsParams();
        private final TitleParams titleParams = new TitleParams();
        private final ButtonParams negative = new ButtonParams();
        private String[] itemTexts = new String[0];
        private AdapterView.OnItemClickListener itemListener;
        private String title, negativeText;
        private View.OnClickListener negativeListener;
        private int radius = 30, titleColor = Color.BLACK;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setItems(String[] items, AdapterView.OnItemClickListener listener) {
            itemTexts = items;
            itemListener = listener;
            return this;
        }

        public Builder configItems(ConfigItems config) { config.onConfig(items); return this; }

        public Builder setRadius(int px) { radius = px; return this; }

        public Builder setTitle(String title) { this.title = title; return this; }

        public Builder setTitleColor(int color) { titleColor = color; return this; }

        public Builder configTitle(ConfigTitle config) { config.onConfig(titleParams); return this; }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton config) { config.onConfig(negative); return this; }

        private TextView text(String s, int px, int color, int height) {
            TextView tv = new TextView(activity);
            tv.setText(s);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            tv.setMinHeight(height);
            return tv;
        }

        private GradientDrawable card() {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(radius);
            return bg;
        }

        /** The shown dialog; the title is TextView android.R.id.title, the items a ListView android.R.id.list. */
        public Dialog show() {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(activity), body = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            body.setOrientation(LinearLayout.VERTICAL);
            body.setBackground(card());
            if (title != null) {
                // The title's color comes only from setTitleColor, because TitleParams here holds
                // only a size and a height, while the library's TitleParams also carries a text
                // color that configTitle can set.
                TextView t = text(title, titleParams.textSize, titleColor, titleParams.height);
                t.setId(android.R.id.title);
                body.addView(t);
            }
            ListView list = new ListView(activity);
            list.setId(android.R.id.list);
            list.setAdapter(new ArrayAdapter<String>(activity, 0, itemTexts) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return text(getItem(position), items.textSize, items.textColor, items.itemHeight);
                }
            });
            list.setOnItemClickListener((parent, view, position, id) -> {
                dialog.dismiss();
                if (itemListener != null) itemListener.onItemClick(parent, view, position, id);
            });
            body.addView(list);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            lp.bottomMargin = items.bottomMargin;
            root.addView(body, lp);
            if (negativeText != null) {
                TextView b = text(negativeText, negative.textSize, negative.textColor, negative.height);
                b.setBackground(card());
                b.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (negativeListener != null) negativeListener.onClick(v);
                });
                lp = new LinearLayout.LayoutParams(-1, -2);
                lp.topMargin = negative.topMargin;
                root.addView(b, lp);
            }
            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            return dialog;
        }
    }
}
