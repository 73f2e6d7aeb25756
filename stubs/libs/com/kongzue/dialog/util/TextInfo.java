// Stand-in for Kongzue DialogV3's TextInfo, written from this app's calls: the style of a dialog text.
package com.kongzue.dialog.util;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class TextInfo {
    private Integer fontSize, gravity, fontColor;
    private boolean bold;

    public TextInfo setFontSize(int sp) { fontSize = sp; return this; }

    public TextInfo setGravity(int gravity) { this.gravity = gravity; return this; }

    public TextInfo setFontColor(int color) { fontColor = color; return this; }

    public TextInfo setBold(boolean bold) { this.bold = bold; return this; }

    /** Styles a shown text; view is a TextView, or null (then nothing happens), as is info. */
    public static void apply(TextInfo info, View view) {
        if (info == null || !(view instanceof TextView)) return;
        TextView tv = (TextView) view;
        if (info.fontSize != null) tv.setTextSize(info.fontSize);
        if (info.gravity != null) tv.setGravity(info.gravity);
        if (info.fontColor != null) tv.setTextColor(info.fontColor);
        tv.setTypeface(null, info.bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    /** The title view of a shown framework AlertDialog. */
    public static View alertTitle(android.app.Dialog d) {
        return d.findViewById(Resources.getSystem().getIdentifier("alertTitle", "id", "android"));
    }
}
