/*
 * A ViewPager that adds no behaviour; the one-argument constructor passes null attributes on to
 * the two-argument one.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class WeekReportVP extends ViewPager {
    public WeekReportVP( Context context) {
        this(context,null);
    }

    public WeekReportVP( Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
