/*
 * Wires StageBriefActivity's view fields to the views of an inflated layout and clears them again
 * later. The constructor looks up each id under the given source view and stores the result on the
 * target, and unbind sets the same fields to null. The two lists must stay in step whenever a
 * field is added or removed.
 */
package com.elremex.ppms.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class StageBriefActivity_ViewBinding<T extends StageBriefActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the quoted field if the id is absent from source or
   * the view has another class, so the layout must contain all nine ids.
   */
  public StageBriefActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'mLayout'", LinearLayout.class);
    target.mBriftLayout = Utils.findRequiredViewAsType(source, R.id.ll_brief_layout, "field 'mBriftLayout'", LinearLayout.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvProjectStage = Utils.findRequiredViewAsType(source, R.id.tv_project_stage, "field 'mTvProjectStage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared just below, a second call to unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so activity code must not
    // use them after unbind.
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mLayout = null;
    target.mBriftLayout = null;
    target.mTvProjectName = null;
    target.mTvProjectStage = null;
  }
}
