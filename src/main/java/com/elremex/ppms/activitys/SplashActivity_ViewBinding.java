/*
 * Binds the two logo images, the plain image and the root ConstraintLayout of a SplashActivity
 * layout to its fields. The constructor fails if any id is absent or holds another view type.
 * unbind nulls these four fields and the target, and throws if it runs a second time.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mIvSplashLogo = Utils.findRequiredViewAsType(source, R.id.iv_splash_logo, "field 'mIvSplashLogo'", ImageView.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLogo = null;
    target.mIv = null;
    target.mIvSplashLogo = null;
    target.mClRoot = null;

    this.target = null;
  }
}
