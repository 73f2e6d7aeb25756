/*
 * Feeds a fixed list of ready-made Views to a ViewPager, using each View itself as its page key.
 */
package com.elremex.ppms.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class NoticeAdapter extends PagerAdapter {
    private List<View> mListViews;

    public NoticeAdapter(List<View> mListViews) {

        this.mListViews = mListViews;
    }

    @Override
    public int getCount() {

        return mListViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserts at index 0 of the container; the returned View is the key later matched by
        // isViewFromObject and removed in destroyItem.
        container.addView(mListViews.get(position), 0);
        return mListViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed makes notifyDataSetChanged destroy and rebuild all
        // current pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {

        return arg0 == arg1;
    }

}
