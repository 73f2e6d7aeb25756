/*
 * Assigns the fragment's title text and two cards from the source view by id, and clears them
 * again on unbind. Each lookup throws if the id is missing or the view is of another type, so the
 * layout must hold all three ids.
 */
package com.elremex.ppms.fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class EditWeekReportFragment_ViewBinding<T extends EditWeekReportFragment> implements Unbinder {
  protected T target;

  public EditWeekReportFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'mTvCardTitle'", TextView.class);
    target.mCardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'mCardTitle'", CardView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCardTitle = null;
    target.mCardTitle = null;
    target.mCardView = null;

    this.target = null;
  }
}
