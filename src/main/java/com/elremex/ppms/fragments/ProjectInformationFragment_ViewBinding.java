/*
 * Connects ProjectInformationFragment's view fields to views in the source by id, and routes five
 * of them to onViewClicked. Plain fields use findRequiredViewAsType. Clickable ones are found
 * untyped, cast with castView and kept in private fields so unbind can detach their listeners.
 * Every lookup throws if a view is missing or of the wrong type, so the layout must contain every
 * id used here. unbind nulls all fields and listeners and may be called once.
 */
package com.elremex.ppms.fragments;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class ProjectInformationFragment_ViewBinding<T extends ProjectInformationFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held apart from the target so their listeners can still be removed after
   * the target's fields are cleared.
   */
  private View viewDelete;
  private View viewUpload;
  private View viewUnderstandMore;
  private View viewComment;
  private View viewMore;

  public ProjectInformationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped, cast for the field, saved, then given a
    // listener.
    View view;
    target.mTvPrjName = Utils.findRequiredViewAsType(source, R.id.edt_prj_name, "field 'mTvPrjName'", TextView.class);
    target.mTvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'mTvDayNum'", TextView.class);
    target.mTvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'mTvOverTime'", TextView.class);
    target.mLlStageItem = Utils.findRequiredViewAsType(source, R.id.ll_stage_item, "field 'mLlStageItem'", LinearLayout.class);
    target.mLlFatherComment = Utils.findRequiredViewAsType(source, R.id.ll_father_comment, "field 'mLlFatherComment'", LinearLayout.class);
    // The description names both field and method, so the error for a missing id mentions both.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    viewDelete = view;
    // The debouncing listener ignores further clicks until the main thread posts its re-enable, so
    // a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, and onViewClicked switches on its id.
        target.onViewClicked(clicked);
      }
    });
    // Upload is wired like the others, even though onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'mIvUpload' and method 'onViewClicked'");
    target.mIvUpload = Utils.castView(view, R.id.iv_upload, "field 'mIvUpload'", ImageView.class);
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_understand_more, "field 'mTvUnderstandMore' and method 'onViewClicked'");
    target.mTvUnderstandMore = Utils.castView(view, R.id.tv_understand_more, "field 'mTvUnderstandMore'", TextView.class);
    viewUnderstandMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'mLlLine'", LinearLayout.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mClRootLayout = Utils.findRequiredViewAsType(source, R.id.cl_root_layout, "field 'mClRootLayout'", ConstraintLayout.class);
    target.mSvRootLayout = Utils.findRequiredViewAsType(source, R.id.sv_root_layout, "field 'mSvRootLayout'", ScrollView.class);
    target.mIvStars = Utils.findRequiredViewAsType(source, R.id.iv_stars, "field 'mIvStars'", ImageView.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    // The no-feedback placeholder, which showInfo shows or hides.
    target.mClNoFatherComment = Utils.findRequiredViewAsType(source, R.id.cl_no_father_comment, "field 'mClNoFatherComment'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null, so fragment code that touches views after
    // onDestroyView would throw NullPointerException.
    target.mTvPrjName = null;
    target.mTvDayNum = null;
    target.mTvOverTime = null;
    target.mLlStageItem = null;
    target.mLlFatherComment = null;
    target.mIvDelete = null;
    target.mIvUpload = null;
    target.mTvUnderstandMore = null;
    target.mLlLine = null;
    target.mTv = null;
    target.mTvComment = null;
    target.mTvMore = null;
    target.mClRootLayout = null;
    target.mSvRootLayout = null;
    target.mIvStars = null;
    target.mIvComment = null;
    target.mClNoFatherComment = null;

    // Detaching the listeners stops late clicks from reaching a fragment whose fields are already
    // null.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewUnderstandMore.setOnClickListener(null);
    viewUnderstandMore = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewMore.setOnClickListener(null);
    viewMore = null;

    // Marks the binder as spent for the null check above.
    this.target = null;
  }
}
