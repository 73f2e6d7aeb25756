/*
 * Feeds a ViewPager with cards and keeps two lists in step: mData holds the items and mViews holds
 * the CardView currently shown for each position. addCardItem grows both lists. instantiateItem
 * inflates a card, binds its text and click handler, and fills the matching slot, and destroyItem
 * empties the slot again. The first card inflated fixes the base elevation that every card's
 * maximum elevation is scaled from.
 */
package com.elremex.ppms.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elremex.ppms.R;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private List<CardItem> mData;
    private float mBaseElevation;
    private List<CardView> mViews;
    /**
     * Titles are indexed by position, so getPageTitle works only for positions 0 to 6 and throws
     * from 7 up.
     */
    private String[] mTitles={"一","二","三","四","五","六","日"};
    private CardOnClickListener mCardOnClickListener;

    public CardPagerAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    public void addCardItem(CardItem item) {
        // A null slot is added with each item so that mViews.set(position, ...) in instantiateItem
        // and destroyItem always stays in range.
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for any position whose page is not currently instantiated.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.card_adapter, container, false);

        container.addView(view);
        // bind runs on the inflated root, which already holds the CardView that the later lines
        // look up.
        bind(mData.get(position), view, position);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // Zero means the base is not taken yet, so the first card's elevation becomes the base for
        // all cards; a base of 2 gives a max elevation of 2 × 4 = 8.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    public void setCardOnClickListener(CardOnClickListener cardOnClickListener) {
        mCardOnClickListener = cardOnClickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot makes getCardViewAt return null for a page the pager has dropped.
        mViews.set(position, null);
    }

    private void bind(CardItem item, View view, final int position) {
        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        cardView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {


                // The listener is read at click time, so one set after the cards were built still
                // gets clicks; with none set, clicks are ignored.
                if(mCardOnClickListener!=null){
                    mCardOnClickListener.onClick(position);
                }

            }
        });

        TextView tv = (TextView) view.findViewById(R.id.tv_report);
        tv.setText(item.getText());
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mTitles[position];
    }

    public interface CardOnClickListener{
        void onClick(int pos);
    }
}
