// Stand-in for Kongzue DialogV3's menu listener, written from this app's calls.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
