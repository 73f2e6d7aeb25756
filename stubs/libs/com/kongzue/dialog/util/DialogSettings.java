// Stand-in for Kongzue DialogV3's DialogSettings, written from this app's calls: only the style the app picks.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE { STYLE_IOS }
}
