// Stand-in for CircleDialog's ItemsParams, written from this app's calls: item text style, sizes in px.
package com.mylhyl.circledialog.params;

public class ItemsParams {
    public int textSize = 45, textColor = 0xFF333333, bottomMargin, itemHeight = 135;
}
