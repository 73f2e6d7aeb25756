/*
 * Finds the eight RegisterActivity views by id, casts each to the type of its field and assigns
 * it, then nulls the same fields on unbind so the activity no longer holds them.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.elremex.ppms.view.NoScrollViewPager;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * All lookups are required, so a missing id fails here at binding time rather than later as a
   * null field.
   */
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvArrowBack = Utils.findRequiredViewAsType(source, R.id.iv_arrow_back, "field 'mIvArrowBack'", ImageView.class);
    // The pager is looked up as NoScrollViewPager, so the vp element in the layout must be of that
    // class or the lookup throws.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", NoScrollViewPager.class);
    target.mLlLine4 = Utils.findRequiredViewAsType(source, R.id.ll_line4, "field 'mLlLine4'", LinearLayout.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.mClHaveAccount = Utils.findRequiredViewAsType(source, R.id.cl_have_account, "field 'mClHaveAccount'", ConstraintLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    target.mTvHaveAccount = Utils.findRequiredViewAsType(source, R.id.tv_have_account, "field 'mTvHaveAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target has been cleared below, any further unbind call throws rather than repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvArrowBack = null;
    target.mVp = null;
    target.mLlLine4 = null;
    target.mTvLogin = null;
    target.mClHaveAccount = null;
    target.mLinearLayout = null;
    target.mTextView3 = null;
    target.mTvHaveAccount = null;

    // Clearing target last is what lets the guard above detect a repeated call.
    this.target = null;
  }
}
