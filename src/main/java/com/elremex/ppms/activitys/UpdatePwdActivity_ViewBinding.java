/*
 * Binds the back arrow, a linear layout and the pager of an UpdatePwdActivity from a layout root,
 * and clears them on unbind. Each lookup is required and typed, so a missing or wrong-typed view
 * throws IllegalStateException. unbind can run only once, because a second call finds the target
 * already null and throws.
 */
package com.elremex.ppms.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.elremex.ppms.view.NoScrollViewPager;

public class UpdatePwdActivity_ViewBinding<T extends UpdatePwdActivity> implements Unbinder {
  protected T target;

  public UpdatePwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvArrowBack = Utils.findRequiredViewAsType(source, R.id.iv_arrow_back, "field 'mIvArrowBack'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvArrowBack = null;
    target.mLinearLayout = null;
    target.mVp = null;

    this.target = null;
  }
}
