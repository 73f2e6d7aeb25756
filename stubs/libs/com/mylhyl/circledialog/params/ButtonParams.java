// Stand-in for CircleDialog's ButtonParams, written from this app's calls: button style, sizes in px.
package com.mylhyl.circledialog.params;

public class ButtonParams {
    public int textColor = 0xFF007AFF, textSize = 45, topMargin, height = 135;
}
