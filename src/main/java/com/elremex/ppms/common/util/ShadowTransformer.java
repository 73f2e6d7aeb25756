package com.elremex.ppms.common.util;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.elremex.ppms.adapter.CardAdapter;

/**
 * Card pager effect: while swiping, the card being left shrinks back and lowers its shadow while
 * the card coming in grows by up to 10% and raises its shadow to the adapter's maximum.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private final CardAdapter mAdapter;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        lift(position, 1 - positionOffset);
        if (position + 1 < mAdapter.getCount()) {
            lift(position + 1, positionOffset);
        }
    }

    /**
     * amount 1 is the card in front, 0 a card at rest.
     */
    private void lift(int position, float amount) {
        CardView card = mAdapter.getCardViewAt(position);
        if (card == null) {
            return;
        }
        float base = mAdapter.getBaseElevation();
        card.setScaleX(1 + 0.1f * amount);
        card.setScaleY(1 + 0.1f * amount);
        card.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * amount);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(View page, float position) {
    }
}
