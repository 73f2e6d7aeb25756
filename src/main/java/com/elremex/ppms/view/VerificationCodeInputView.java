/*
 * Builds a horizontal row of six equal-width numeric EditTexts, each limited to one character, and
 * stores them in mBoxes in creation order. Each box's watcher moves focus to the next box when a
 * digit arrives and then checks all boxes. Each key listener moves back on delete. Once every box
 * holds a digit, the digits are joined left to right and passed to the Listener.
 */
package com.elremex.ppms.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Six one-digit boxes. Typing moves on to the next box, delete on an empty box goes back; when all
 * six hold a digit the listener gets the code.
 */
public class VerificationCodeInputView extends LinearLayout {
    private static final int SIZE = 6;
    private final EditText[] mBoxes = new EditText[SIZE];
    private Listener mListener;

    public interface Listener {
        void onComplete(String content);
    }

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 4dp on each side of every box. At density 3.0 that is 12 px, so neighbouring boxes sit
        // 24 px apart.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < SIZE; i++) {
            // A final copy of the loop index, so the watcher and the key listener each know their
            // own box.
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(1) keeps one digit per box, and a second typed digit is dropped instead
            // of moving into the next box.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            // Zero width with weight 1 shares the row equally among the six boxes.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(margin, 0, margin, 0);
            addView(box, lp);
            mBoxes[i] = box;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box also fires this watcher, and the early return stops a
                    // deletion from moving focus forward or re-checking.
                    if (s.length() == 0) {
                        return;
                    }
                    // The last box has no next box, so filling it only triggers the check.
                    if (index < SIZE - 1) {
                        mBoxes[index + 1].requestFocus();
                    }
                    // The check runs after every fill, so filling a gap in an earlier box after
                    // the later ones are set still completes the code.
                    checkComplete();
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Acts on key down only, so one press acts once. The first box has no earlier box
                // to go back to.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && mBoxes[index].length() == 0 && index > 0) {
                    // Clears the previous box as well as focusing it, so one delete on an empty
                    // box removes the digit before it.
                    mBoxes[index - 1].setText("");
                    mBoxes[index - 1].requestFocus();
                    // Consuming the key keeps the empty box from handling the delete itself.
                    return true;
                }
                return false;
            });
        }
    }

    public void setOnCompleteListener(Listener listener) {
        mListener = listener;
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (EditText box : mBoxes) {
            // Any empty box ends the check without a callback. For example, boxes holding
            // 1,2,3,,5,6 report nothing.
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (mListener != null) {
            // Fires again whenever a box is refilled while all six hold digits, so the listener
            // can receive the code more than once.
            mListener.onComplete(code.toString());
        }
    }
}
