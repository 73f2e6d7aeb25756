/*
 * Connects OtherCompaniesActivity's view fields to the views under a root view and later clears
 * them. The constructor looks each view up by resource ID. unbind nulls every field and drops the
 * target, so it cannot run twice.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class OtherCompaniesActivity_ViewBinding<T extends OtherCompaniesActivity> implements Unbinder {
  protected T target;

  public OtherCompaniesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    // mLine is declared as a plain View, so it is fetched without a type cast. The other lookups
    // also check the view's class and throw IllegalStateException on a mismatch or a missing ID.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mClSearchLayout = Utils.findRequiredViewAsType(source, R.id.cl_search_layout, "field 'mClSearchLayout'", ConstraintLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after a successful call lands here, because the first call nulled
    // target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared so the activity keeps no views after unbinding.
    // Keep this list and the constructor in step when adding a field.
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mEdtSearch = null;
    target.mTvCancel = null;
    target.mLine = null;
    target.mClSearchLayout = null;
    target.mRecyView = null;

    this.target = null;
  }
}
