/*
 * Wires the views of a subitem detail layout into fields of a SubitemDetailActivity and releases
 * them again, using ButterKnife's lookup helpers. The constructor finds each view by id inside the
 * given root view, casts it and stores it on the target. Three ConstraintLayout rows (project
 * name, start time, over time) also get click listeners that all forward to the target's
 * onViewClicked. unbind reverses this and may run only once per binding, because the second call
 * throws.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class SubitemDetailActivity_ViewBinding<T extends SubitemDetailActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Kept as a plain View, apart from the target's typed field, so unbind can detach this row's
   * listener.
   */
  private View clProjectNameView;

  private View clProjectStartTimeView;

  private View clProjectOverTimeView;

  /**
   * Every lookup searches only within source, so source must be the inflated root that contains
   * all these ids, usually the activity's content view.
   */
  public SubitemDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // an EditText; the quoted description is used only in that error message.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvSubitemNameTitleEdit = Utils.findRequiredViewAsType(source, R.id.tv_subitem_name_title_edit, "field 'mTvSubitemNameTitleEdit'", TextView.class);
    target.mTvSubitemNameEdit = Utils.findRequiredViewAsType(source, R.id.tv_subitem_name_edit, "field 'mTvSubitemNameEdit'", TextView.class);
    // Found as a raw View first, and not with findRequiredViewAsType, because the same object is
    // needed untyped for the listener field and cast to ConstraintLayout for the target.
    View view = Utils.findRequiredView(source, R.id.cl_project_name, "field 'mClProjectName' and method 'onViewClicked'");
    target.mClProjectName = Utils.castView(view, R.id.cl_project_name, "field 'mClProjectName'", ConstraintLayout.class);
    clProjectNameView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a fast double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three rows call the same method, so the passed view (its id) is the only thing that
        // tells the target which row was tapped.
        target.onViewClicked(clicked);
      }
    });
    target.mTvPrjectStartTime = Utils.findRequiredViewAsType(source, R.id.tv_prject_start_time, "field 'mTvPrjectStartTime'", TextView.class);
    target.mTvPrjectStartTimeStar = Utils.findRequiredViewAsType(source, R.id.tv_prject_start_time_star, "field 'mTvPrjectStartTimeStar'", TextView.class);
    target.mIvArrowStartTime = Utils.findRequiredViewAsType(source, R.id.iv_arrow_start_time, "field 'mIvArrowStartTime'", ImageView.class);
    target.mTvPrjStartTime = Utils.findRequiredViewAsType(source, R.id.tv_prj_start_time, "field 'mTvPrjStartTime'", TextView.class);
    // Same find, cast, keep and listen sequence as the project name row, here for the start time
    // row.
    view = Utils.findRequiredView(source, R.id.cl_project_start_time, "field 'mClProjectStartTime' and method 'onViewClicked'");
    target.mClProjectStartTime = Utils.castView(view, R.id.cl_project_start_time, "field 'mClProjectStartTime'", ConstraintLayout.class);
    clProjectStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvPrjectOverTime = Utils.findRequiredViewAsType(source, R.id.tv_prject_over_time, "field 'mTvPrjectOverTime'", TextView.class);
    target.mTvPrjectOverTimeStar = Utils.findRequiredViewAsType(source, R.id.tv_prject_over_time_star, "field 'mTvPrjectOverTimeStar'", TextView.class);
    target.mIvArrowOverTime = Utils.findRequiredViewAsType(source, R.id.iv_arrow_over_time, "field 'mIvArrowOverTime'", ImageView.class);
    target.mTvPrjOverTime = Utils.findRequiredViewAsType(source, R.id.tv_prj_over_time, "field 'mTvPrjOverTime'", TextView.class);
    // Same sequence again for the over time row, which is the last view given a listener.
    view = Utils.findRequiredView(source, R.id.cl_project_over_time, "field 'mClProjectOverTime' and method 'onViewClicked'");
    target.mClProjectOverTime = Utils.castView(view, R.id.cl_project_over_time, "field 'mClProjectOverTime'", ConstraintLayout.class);
    clProjectOverTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views are only stored on the target, with no listeners, so unbind needs
    // nothing beyond nulling their fields.
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    target.mTvSubitemImportanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_subitem_importance_title, "field 'mTvSubitemImportanceTitle'", TextView.class);
    target.mTvImportanceStar = Utils.findRequiredViewAsType(source, R.id.tv_importance_star, "field 'mTvImportanceStar'", TextView.class);
    target.mTvSubitemImportance = Utils.findRequiredViewAsType(source, R.id.tv_subitem_importance, "field 'mTvSubitemImportance'", TextView.class);
    target.mClSubitemImportance = Utils.findRequiredViewAsType(source, R.id.cl_subitem_importance, "field 'mClSubitemImportance'", ConstraintLayout.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
    target.mTvTitlePrjBrief = Utils.findRequiredViewAsType(source, R.id.tv_title_prj_brief, "field 'mTvTitlePrjBrief'", TextView.class);
    target.mClTit = Utils.findRequiredViewAsType(source, R.id.cl_tit, "field 'mClTit'", ConstraintLayout.class);
    target.mEdtBrief = Utils.findRequiredViewAsType(source, R.id.edt_brief, "field 'mEdtBrief'", EditText.class);
    target.mClSubitemDetail = Utils.findRequiredViewAsType(source, R.id.cl_subitem_detail, "field 'mClSubitemDetail'", ConstraintLayout.class);
    target.mTvClSubitemProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_cl_subitem_progress_title, "field 'mTvClSubitemProgressTitle'", TextView.class);
    target.mTvClSubitemProgressStar = Utils.findRequiredViewAsType(source, R.id.tv_cl_subitem_progress_star, "field 'mTvClSubitemProgressStar'", TextView.class);
    target.mTvSubitemProgress = Utils.findRequiredViewAsType(source, R.id.tv_subitem_progress, "field 'mTvSubitemProgress'", TextView.class);
    target.mClSubitemProgress = Utils.findRequiredViewAsType(source, R.id.cl_subitem_progress, "field 'mClSubitemProgress'", ConstraintLayout.class);
    target.mTvSubitemNameTitleStar = Utils.findRequiredViewAsType(source, R.id.tv_subitem_name_title_star, "field 'mTvSubitemNameTitleStar'", TextView.class);
  }

  /**
   * Must be called after the constructor, typically when the activity is destroyed; afterwards
   * every bound field on the target reads null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind hits this guard because target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the view tree, so code that touches
    // these fields after unbind will see null.
    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvSubitemNameTitleEdit = null;
    target.mTvSubitemNameEdit = null;
    target.mClProjectName = null;
    target.mTvPrjectStartTime = null;
    target.mTvPrjectStartTimeStar = null;
    target.mIvArrowStartTime = null;
    target.mTvPrjStartTime = null;
    target.mClProjectStartTime = null;
    target.mTvPrjectOverTime = null;
    target.mTvPrjectOverTimeStar = null;
    target.mIvArrowOverTime = null;
    target.mTvPrjOverTime = null;
    target.mClProjectOverTime = null;
    target.mLl1 = null;
    target.mTvSubitemImportanceTitle = null;
    target.mTvImportanceStar = null;
    target.mTvSubitemImportance = null;
    target.mClSubitemImportance = null;
    target.mLl3 = null;
    target.mTvTitlePrjBrief = null;
    target.mClTit = null;
    target.mEdtBrief = null;
    target.mClSubitemDetail = null;
    target.mTvClSubitemProgressTitle = null;
    target.mTvClSubitemProgressStar = null;
    target.mTvSubitemProgress = null;
    target.mClSubitemProgress = null;
    target.mTvSubitemNameTitleStar = null;

    // The anonymous listeners capture target, so they are removed before the views are released;
    // otherwise a view still holding its listener would keep the activity reachable.
    clProjectNameView.setOnClickListener(null);
    clProjectNameView = null;
    clProjectStartTimeView.setOnClickListener(null);
    clProjectStartTimeView = null;
    clProjectOverTimeView.setOnClickListener(null);
    clProjectOverTimeView = null;

    // Cleared last, after all fields and listeners are released, so the guard above only trips
    // once the full teardown has finished.
    this.target = null;
  }
}
