/*
 * Binds fifteen views of the stencil order edit screen into fields of its activity, and later
 * clears them. The constructor looks up each id in the given root view and casts it to the field's
 * type. The Butter Knife helper throws if a required view is missing, and it names the quoted
 * field in the message. unbind is meant to run once after construction: it nulls every field and
 * then the stored target, so a second call throws.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class StencilOrderEditActivity_ViewBinding<T extends StencilOrderEditActivity> implements Unbinder {
  /**
   * Held from the constructor until unbind nulls it; that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  public StencilOrderEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order, so a missing id aborts the constructor at that field and leaves
    // every later field unset.
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'mTvStage'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mClPercent = Utils.findRequiredViewAsType(source, R.id.cl_percent, "field 'mClPercent'", ConstraintLayout.class);
    target.mSwEdit = Utils.findRequiredViewAsType(source, R.id.sw_edit, "field 'mSwEdit'", Switch.class);
    target.mClEdit = Utils.findRequiredViewAsType(source, R.id.cl_edit, "field 'mClEdit'", ConstraintLayout.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mClAdd = Utils.findRequiredViewAsType(source, R.id.cl_add, "field 'mClAdd'", ConstraintLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the target was already released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Each field bound in the constructor is reset here, so any code touching these views after
    // unbind sees null.
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvStage = null;
    target.mIvArrow = null;
    target.mTvPercent = null;
    target.mClPercent = null;
    target.mSwEdit = null;
    target.mClEdit = null;
    target.mTvAdd = null;
    target.mClAdd = null;
    target.mRecyView = null;

    // Cleared only after the fields, so any later call reaches the guard above and throws.
    this.target = null;
  }
}
