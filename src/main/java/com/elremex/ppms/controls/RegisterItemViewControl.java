/*
 * Holds the child views of a registration form row and offers chained setters for its label and
 * its required marker. getInstance always returns one shared instance, so every caller shares the
 * same fields, and the most recent setView decides which row the setters change. setView must be
 * called before setItemText or isRequired, because those setters read the fields it assigns.
 */
package com.elremex.ppms.controls;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.view.FourSelectText;
import com.elremex.ppms.view.ProgressContentEditText;
import com.elremex.ppms.view.TwoSelectText;

public class RegisterItemViewControl {

    TextView mTv;
    EditText mEdt;
    ScrollView mSv;
    TwoSelectText mTwoSt;
    FourSelectText mFourSt;
    Spinner mSp;
    ProgressContentEditText mEdtBig;
    TextView mTvStart;

    /**
     * The holder class is initialized only on its first access, which happens inside getInstance,
     * so INSTANCE is created lazily and exactly once.
     */
    private static class newInstance {
        private final static RegisterItemViewControl INSTANCE = new RegisterItemViewControl();
    }

    public static RegisterItemViewControl getInstance() {
        return newInstance.INSTANCE;
    }

    /**
     * Returns this so that setView, setItemText and isRequired can be chained in one expression.
     */
    public RegisterItemViewControl setView(View root) {
        mTv = (TextView) root.findViewById(R.id.tv_day);
        mTvStart = (TextView) root.findViewById(R.id.tv_start);
        mEdt = (EditText) root.findViewById(R.id.edt_prj_name);
        mEdtBig = (ProgressContentEditText) root.findViewById(R.id.edt_prj_synopsis);
        mSv = (ScrollView) root.findViewById(R.id.sv);
        mTwoSt = (TwoSelectText) root.findViewById(R.id.two_st);
        mFourSt = (FourSelectText) root.findViewById(R.id.four_st);
        mSp = (Spinner) root.findViewById(R.id.edt_prj_sort);

        return this;

    }

    public RegisterItemViewControl setItemText(String itemName) {
        mTv.setText(itemName);
        return this;
    }

    /**
     * true makes the mTvStart marker visible; false sets it to GONE, so it also gives up its space
     * in the layout.
     */
    public RegisterItemViewControl isRequired(boolean required) {
        if (required) {
            mTvStart.setVisibility(View.VISIBLE);
        } else {
            mTvStart.setVisibility(View.GONE);
        }

        return this;
    }

}
