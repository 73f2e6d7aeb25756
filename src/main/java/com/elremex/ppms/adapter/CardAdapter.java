/*
 * Contract for a card pager: the card view at a position, the card count, and the base elevation.
 */
package com.elremex.ppms.adapter;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 4;

    CardView getCardViewAt(int position);

    int getCount();

    float getBaseElevation();
}
