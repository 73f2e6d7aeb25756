package com.elremex.ppms.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Multi-line text field for the project synopsis row of the project forms.
 */
public class ProgressContentEditText extends AppCompatEditText {

    public ProgressContentEditText(Context context) {
        super(context);
    }

    public ProgressContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressContentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
