/*
 * Attaches the view fields of SubitemGroupActivity to the views with matching ids under a source
 * view, and detaches them again on unbind. The constructor sets each field through ButterKnife's
 * findRequiredViewAsType, which fails with an exception naming the field when an id is absent or
 * its view has the wrong type. unbind nulls the same fields and may be called only once.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class SubitemGroupActivity_ViewBinding<T extends SubitemGroupActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so the layout must contain every listed id with a matching view type.
   * The field-name strings appear only in the failure message.
   */
  public SubitemGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'mTvStage'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mClPercent = Utils.findRequiredViewAsType(source, R.id.cl_percent, "field 'mClPercent'", ConstraintLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mClAdd = Utils.findRequiredViewAsType(source, R.id.cl_add, "field 'mClAdd'", ConstraintLayout.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvRename = Utils.findRequiredViewAsType(source, R.id.tv_rename, "field 'mTvRename'", TextView.class);
    target.mClRename = Utils.findRequiredViewAsType(source, R.id.cl_rename, "field 'mClRename'", ConstraintLayout.class);
  }

  /**
   * A second call throws because target was already cleared. Nulling the fields releases the
   * activity's references to its views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mTvStage = null;
    target.mIvArrow = null;
    target.mTvPercent = null;
    target.mClPercent = null;
    target.mRecyView = null;
    target.mTvAdd = null;
    target.mClAdd = null;
    target.mRlTitlebar = null;
    target.mTvRename = null;
    target.mClRename = null;

    // Clearing target marks the binding as spent so the guard above catches repeat calls.
    this.target = null;
  }
}
