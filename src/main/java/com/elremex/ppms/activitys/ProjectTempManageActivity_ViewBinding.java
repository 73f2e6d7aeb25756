/*
 * Ties ProjectTempManageActivity's @BindView fields to the views in an inflated layout. The
 * constructor looks up each id in source, checks its type, and stores it in the matching field of
 * the activity. unbind nulls those same fields and then drops the target, so a second call throws.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

/**
 * T can be the activity or a subclass, so the same binding serves both.
 */
public class ProjectTempManageActivity_ViewBinding<T extends ProjectTempManageActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup names its field in the message so a missing or wrongly typed view can be traced;
   * no field is left unset once this returns.
   */
  public ProjectTempManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mRecyProjectType = Utils.findRequiredViewAsType(source, R.id.recy_project_type, "field 'mRecyProjectType'", RecyclerView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    target.mRecyProjectStencil = Utils.findRequiredViewAsType(source, R.id.recy_project_stencil, "field 'mRecyProjectStencil'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of a successful unbind, so reaching here with null means unbind
    // already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same ten fields the constructor set, so the activity no longer holds references to
    // its views.
    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mRecyProjectType = null;
    target.mGuideline = null;
    target.mRecyProjectStencil = null;

    // Cleared last so the null check above catches any repeat call.
    this.target = null;
  }
}
