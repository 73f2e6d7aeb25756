/*
 * Inflates a card layout and exposes its CardView so a caller can adjust the card afterwards;
 * getCardView returns null until onCreateView has run.
 */
package com.elremex.ppms.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.ppms.R;

public class CardFragment extends Fragment {
  private CardView mCardView;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
      Bundle bundle) {
    View view = inflater.inflate(R.layout.card_adapter, viewGroup, false);
    mCardView = (CardView) view.findViewById(R.id.cardView);
    // Allows elevation up to four times the inflated value, so an elevation of 2 gives a maximum
    // of 8.
    mCardView.setMaxCardElevation(mCardView.getCardElevation()
        * 4);
    return view;
  }

  public CardView getCardView() {
    return mCardView;
  }
}
