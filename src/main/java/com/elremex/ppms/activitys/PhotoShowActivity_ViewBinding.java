/*
 * Implements ButterKnife's Unbinder for PhotoShowActivity's three views. The constructor resolves
 * cl_link, iv_delete_photo and root_layout under source and assigns them to target, throwing if
 * any is missing or has the wrong type. unbind nulls them all.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class PhotoShowActivity_ViewBinding<T extends PhotoShowActivity> implements Unbinder {
  protected T target;

  public PhotoShowActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mClLink = Utils.findRequiredViewAsType(source, R.id.cl_link, "field 'mClLink'", ConstraintLayout.class);
    target.mIvDeletePhoto = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo, "field 'mIvDeletePhoto'", ImageView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClLink = null;
    target.mIvDeletePhoto = null;
    target.mRootLayout = null;

    // This clears the last reference the binding holds to the activity.
    this.target = null;
  }
}
