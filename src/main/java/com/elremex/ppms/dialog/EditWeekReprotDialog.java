/*
 * Shows a dialog whose whole content is a fixed-height ViewPager, with one EditText page per
 * CardItem in the list it was given. The anonymous PagerAdapter builds each page on demand, fills
 * it from item.getText() and removes it again when the pager drops it. A TextWatcher on each page
 * pushes every edit into that page's CardItem through setTextResource, so the caller's list holds
 * the current text without a separate save step.
 */
package com.elremex.ppms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.CardItem;

import java.util.List;

/**
 * Week plan editor: one page per day (Monday first) in a ViewPager, each an input field whose
 * text is written back into that day's CardItem. mViewPager exists once the dialog is shown.
 */
public class EditWeekReprotDialog extends Dialog {
    /**
     * Hint labels indexed by page position, 0 for Monday through 6 for Sunday, so the page count
     * from mItems has to stay within these seven entries.
     */
    private static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Holds the caller's list itself, not a copy, so the pages write typed text straight into the
     * caller's items.
     */
    private final List<CardItem> mItems;
    public ViewPager mViewPager;

    public EditWeekReprotDialog(Context context, List<CardItem> items) {
        super(context, R.style.dialog);
        mItems = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager = new ViewPager(getContext());
        // A fixed 300dp height in pixels, for example 600 px at density 2.0, while the width
        // matches the parent.
        int height = (int) (300 * getContext().getResources().getDisplayMetrics().density);
        setContentView(mViewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The pager reads the page count from the list size each time it asks.
                return mItems.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the EditText itself as the page key, so a page matches
                // its key only by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final CardItem item = mItems.get(position);
                EditText edt = new EditText(container.getContext());
                // Text starts at the top of the tall field instead of being centred vertically.
                edt.setGravity(Gravity.TOP);
                edt.setHint(DAYS[position] + "工作计划");
                // Set before the watcher is attached, so loading the stored text does not write it
                // back into the item.
                edt.setText(item.getText());
                edt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every change replaces the item's text with the whole field, so the item
                        // is current even if the dialog is closed at any moment.
                        item.setTextResource(s.toString());
                    }
                });
                // PagerAdapter expects the page to be added to the container here, because the
                // pager does not add it itself.
                container.addView(edt);
                return edt;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pairs with addView above. A page that comes back later is rebuilt by
                // instantiateItem from item.getText().
                container.removeView((View) object);
            }
        });
    }
}
