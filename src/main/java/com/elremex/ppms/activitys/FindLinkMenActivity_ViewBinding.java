/*
 * Connects the views of a FindLinkMenActivity to its fields and later cuts those links. The
 * constructor looks up each id under the given root view and writes the result into the matching
 * field of the target. unbind nulls the same eighteen fields and drops the target, so one binding
 * object can be unbound only once.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

/**
 * The type parameter T lets a subclass of FindLinkMenActivity be bound with the same field writes.
 */
public class FindLinkMenActivity_ViewBinding<T extends FindLinkMenActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws an exception naming the
   * field if the id is missing under source or the view has a different type. Binding therefore
   * stops at the first bad id, and any fields assigned before it stay set.
   */
  public FindLinkMenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mLlLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'mLlLine'", LinearLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mTvHowManyPeople = Utils.findRequiredViewAsType(source, R.id.tv_how_many_people, "field 'mTvHowManyPeople'", TextView.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    target.mClSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'mClSearch'", ConstraintLayout.class);
    target.mClFilter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'mClFilter'", ConstraintLayout.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mIvNullProjectType = Utils.findRequiredViewAsType(source, R.id.iv_null_project_type, "field 'mIvNullProjectType'", ImageView.class);
    target.mBtnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'mBtnRefresh'", Button.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind, or any call after the target was cleared, ends here with an
    // exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mLlLine = null;
    target.mTvSearch = null;
    target.mTvFilter = null;
    target.mTvHowManyPeople = null;
    target.mRecyView = null;
    target.mClSearch = null;
    target.mClFilter = null;
    target.mGuideline = null;
    target.mTvError = null;
    target.mIvNullProjectType = null;
    target.mBtnRefresh = null;
    target.mEmpty = null;

    // Once this is cleared, this object no longer keeps the activity reachable, and the check
    // above catches any later call.
    this.target = null;
  }
}
