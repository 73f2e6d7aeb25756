// Stand-in for CircleDialog's TitleParams, written from this app's calls: title style, sizes in px.
package com.mylhyl.circledialog.params;

public class TitleParams {
    public int textSize = 48, height = 120;
}
