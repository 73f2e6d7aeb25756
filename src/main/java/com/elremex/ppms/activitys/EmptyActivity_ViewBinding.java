/*
 * Assigns the seven title-bar and container views of the EmptyActivity layout to the activity's
 * fields in its constructor and clears them again in unbind. It attaches no listeners, so target
 * is the only state the two methods share.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class EmptyActivity_ViewBinding<T extends EmptyActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires its id in source; Butterknife throws IllegalStateException naming the
   * field if an id is missing or its view cannot be cast.
   */
  public EmptyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", FrameLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the null check and the clearing below work on one value.
    T target = this.target;
    // A second unbind fails here, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mFl = null;
    target.mContainer = null;

    // Dropping the reference lets the activity be collected even if this binding object is still
    // held.
    this.target = null;
  }
}
