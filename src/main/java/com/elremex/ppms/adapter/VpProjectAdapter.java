/*
 * Pages a fixed list of fragments in a ViewPager through FragmentStatePagerAdapter, with tab
 * titles chosen by the where code given to the constructor. The page count comes from the chosen
 * title set, not from the fragment list.
 */
package com.elremex.ppms.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VpProjectAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Fragment> mFragment;
    private String mTitles[];

    public VpProjectAdapter(FragmentManager fm, List fragments, int where) {
        super(fm);
        // The list passed in must actually be an ArrayList, or this cast throws
        // ClassCastException.
        mFragment = (ArrayList<Fragment>) fragments;
        // Codes 0 and 9 give three titles, and codes 1 to 4 give four; 2, 3 and 4 share one set.
        // Titles are set only for these codes.
        switch (where) {
            case 0:
                mTitles = new String[]{"我发起的", "我参与的", "我外委的"};
                break;
            case 1:
                mTitles = new String[]{"全部门的", "我发起的", "我参与的", "我外委的"};
                break;
            case 2:
            case 3:
                mTitles = new String[]{"全公司的", "我发起的", "我参与的", "我外委的"};
                break;
            case 4:
                mTitles = new String[]{"全公司的", "我发起的", "我参与的", "我外委的"};
                break;
            case 9:
                mTitles = new String[]{"我发起的", "我参与的", "我外委的"};
                break;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        // For where 1 this returns 4, so the fragment list needs at least four entries or getItem
        // throws IndexOutOfBoundsException.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
