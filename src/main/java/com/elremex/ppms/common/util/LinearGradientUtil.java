package com.elremex.ppms.common.util;

/**
 * The two end colours of a linear colour gradient.
 */
public class LinearGradientUtil {
    private final int mStartColor;
    private final int mEndColor;

    public LinearGradientUtil(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
    }
}
