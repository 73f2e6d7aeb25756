/*
 * Binds the views of a ProjectDetailsActivity layout to the activity's fields, and sends clicks on
 * seven container layouts to the activity's single onViewClicked handler. The constructor resolves
 * every view from the given root and attaches debouncing listeners, keeping those seven views in
 * private fields. unbind later reverses both steps: it nulls the activity's view fields, removes
 * the listeners, and clears the target. A binding must be built once against an inflated layout
 * and unbound at most once; a second unbind throws.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

/**
 * T is bounded by ProjectDetailsActivity, so the binding can write that activity's package-visible
 * view fields directly, for the activity itself or any subclass of it.
 */
public class ProjectDetailsActivity_ViewBinding<T extends ProjectDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled as the last step of unbind, so a null value is the signal
   * that the bindings have already been cleared.
   */
  protected T target;

  /**
   * This field and the six like it keep each clickable container, here the cl_project_name view,
   * so that unbind can detach its listener after the activity's own field has been nulled.
   */
  private View view2131296469;

  private View view2131296462;

  private View view2131296420;

  private View view2131296473;

  private View view2131296474;

  private View view2131296470;

  private View view2131296421;

  /**
   * Each lookup searches source for a layout id and casts the result to the field's type. Butter
   * Knife's Utils throws an IllegalStateException quoting the description string when a required
   * view is absent or has the wrong type, so a layout missing any of these ids fails here rather
   * than later.
   */
  public ProjectDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target, because the untyped View is
    // needed for the listener and for the private field.
    View view;
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvPrjectName = Utils.findRequiredViewAsType(source, R.id.tv_prject_name, "field 'mTvPrjectName'", TextView.class);
    target.mTvNameStar = Utils.findRequiredViewAsType(source, R.id.tv_name_star, "field 'mTvNameStar'", TextView.class);
    target.mEdtPrjName = Utils.findRequiredViewAsType(source, R.id.edt_prj_name, "field 'mEdtPrjName'", TextView.class);
    // The lookup and the cast are split so the same View can be cast into the field and also
    // stored for unbind. The description names both the field and the method, so an error message
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.cl_project_name, "field 'mClProjectName' and method 'onViewClicked'");
    target.mClProjectName = Utils.castView(view, R.id.cl_project_name, "field 'mClProjectName'", ConstraintLayout.class);
    view2131296469 = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable it posts to the
    // main thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method and pass the clicked view, so the activity has
        // to tell the containers apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.mTvProjectSimpleName = Utils.findRequiredViewAsType(source, R.id.tv_project_simple_name, "field 'mTvProjectSimpleName'", TextView.class);
    target.mTvSimpleNameStar = Utils.findRequiredViewAsType(source, R.id.tv_simple_name_star, "field 'mTvSimpleNameStar'", TextView.class);
    target.mEdtProjectSimpleName = Utils.findRequiredViewAsType(source, R.id.edt_project_simple_name, "field 'mEdtProjectSimpleName'", EditText.class);
    // Bound as a field only, with no listener, so taps on the simple-name row never reach
    // onViewClicked, unlike the project-name row above.
    target.mClProjectSimpleName = Utils.findRequiredViewAsType(source, R.id.cl_project_simple_name, "field 'mClProjectSimpleName'", ConstraintLayout.class);
    target.mTvProjectDept = Utils.findRequiredViewAsType(source, R.id.tv_project_dept, "field 'mTvProjectDept'", TextView.class);
    target.mTvDeptStar = Utils.findRequiredViewAsType(source, R.id.tv_dept_star, "field 'mTvDeptStar'", TextView.class);
    target.mIvDeptArrow = Utils.findRequiredViewAsType(source, R.id.iv_dept_arrow, "field 'mIvDeptArrow'", ImageView.class);
    target.mTvPrjDept = Utils.findRequiredViewAsType(source, R.id.tv_prj_dept, "field 'mTvPrjDept'", TextView.class);
    // Same pattern as the project-name row: the department container becomes both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.cl_project_dept, "field 'mClProjectDept' and method 'onViewClicked'");
    target.mClProjectDept = Utils.castView(view, R.id.cl_project_dept, "field 'mClProjectDept'", ConstraintLayout.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPrjectStartTime = Utils.findRequiredViewAsType(source, R.id.tv_prject_start_time, "field 'mTvPrjectStartTime'", TextView.class);
    target.mTvStartTimeStar = Utils.findRequiredViewAsType(source, R.id.tv_start_time_star, "field 'mTvStartTimeStar'", TextView.class);
    target.mIvArrowStartTime = Utils.findRequiredViewAsType(source, R.id.iv_arrow_start_time, "field 'mIvArrowStartTime'", ImageView.class);
    target.mTvPrjStartTime = Utils.findRequiredViewAsType(source, R.id.tv_prj_start_time, "field 'mTvPrjStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_project_start_time, "field 'mClProjectStartTime' and method 'onViewClicked'");
    target.mClProjectStartTime = Utils.castView(view, R.id.cl_project_start_time, "field 'mClProjectStartTime'", ConstraintLayout.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPrjectOverTime = Utils.findRequiredViewAsType(source, R.id.tv_prject_over_time, "field 'mTvPrjectOverTime'", TextView.class);
    target.mTvEndTimeStar = Utils.findRequiredViewAsType(source, R.id.tv_end_time_star, "field 'mTvEndTimeStar'", TextView.class);
    target.mIvArrowOverTime = Utils.findRequiredViewAsType(source, R.id.iv_arrow_over_time, "field 'mIvArrowOverTime'", ImageView.class);
    target.mTvPrjOverTime = Utils.findRequiredViewAsType(source, R.id.tv_prj_over_time, "field 'mTvPrjOverTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_project_over_time, "field 'mClProjectOverTime' and method 'onViewClicked'");
    target.mClProjectOverTime = Utils.castView(view, R.id.cl_project_over_time, "field 'mClProjectOverTime'", ConstraintLayout.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEngineeringNum = Utils.findRequiredViewAsType(source, R.id.tv_engineering_num, "field 'mTvEngineeringNum'", TextView.class);
    target.mEdtEngineeringNum = Utils.findRequiredViewAsType(source, R.id.edt_engineering_num, "field 'mEdtEngineeringNum'", EditText.class);
    // Engineering-number and task-number rows are bound as plain fields, with no click wiring.
    target.mClEngineeringNum = Utils.findRequiredViewAsType(source, R.id.cl_engineering_num, "field 'mClEngineeringNum'", ConstraintLayout.class);
    target.mTvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'mTvTaskNum'", TextView.class);
    target.mEdtTaskNum = Utils.findRequiredViewAsType(source, R.id.edt_task_num, "field 'mEdtTaskNum'", EditText.class);
    target.mClTaskNum = Utils.findRequiredViewAsType(source, R.id.cl_task_num, "field 'mClTaskNum'", ConstraintLayout.class);
    target.mTvEngineeringScale = Utils.findRequiredViewAsType(source, R.id.tv_engineering_scale, "field 'mTvEngineeringScale'", TextView.class);
    target.mIvEngScaleArrow = Utils.findRequiredViewAsType(source, R.id.iv_eng_scale_arrow, "field 'mIvEngScaleArrow'", ImageView.class);
    target.mTvEngineeringScaleShow = Utils.findRequiredViewAsType(source, R.id.tv_engineering_scale_show, "field 'mTvEngineeringScaleShow'", TextView.class);
    // The engineering-scale and engineering-stage containers below, together with the project-type
    // container, complete the seven clickable views.
    view = Utils.findRequiredView(source, R.id.cl_engineering_scale, "field 'mClEngineeringScale' and method 'onViewClicked'");
    target.mClEngineeringScale = Utils.castView(view, R.id.cl_engineering_scale, "field 'mClEngineeringScale'", ConstraintLayout.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEngineeringStage = Utils.findRequiredViewAsType(source, R.id.tv_engineering_stage, "field 'mTvEngineeringStage'", TextView.class);
    target.mIvArrowEngStage = Utils.findRequiredViewAsType(source, R.id.iv_arrow_eng_stage, "field 'mIvArrowEngStage'", ImageView.class);
    target.mTvEngineeringStageShow = Utils.findRequiredViewAsType(source, R.id.tv_engineering_stage_show, "field 'mTvEngineeringStageShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_engineering_stage, "field 'mClEngineeringStage' and method 'onViewClicked'");
    target.mClEngineeringStage = Utils.castView(view, R.id.cl_engineering_stage, "field 'mClEngineeringStage'", ConstraintLayout.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtBrief = Utils.findRequiredViewAsType(source, R.id.edt_brief, "field 'mEdtBrief'", EditText.class);
    target.mTvProjectTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_type_title, "field 'mTvProjectTypeTitle'", TextView.class);
    target.mTvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'mTvProjectType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_project_type, "field 'mClProjectType' and method 'onViewClicked'");
    target.mClProjectType = Utils.castView(view, R.id.cl_project_type, "field 'mClProjectType'", ConstraintLayout.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup is independent, so binding these after the project-type container works just as
    // well as binding them before it.
    target.mIvTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_type_arrow, "field 'mIvTypeArrow'", ImageView.class);
    target.mTvTypeStar = Utils.findRequiredViewAsType(source, R.id.tv_type_star, "field 'mTvTypeStar'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call: target is null only after a completed unbind, so calling
    // unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the view tree. Any code in the
    // activity that reads these fields after unbind sees null.
    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvPrjectName = null;
    target.mTvNameStar = null;
    target.mEdtPrjName = null;
    target.mClProjectName = null;
    target.mTvProjectSimpleName = null;
    target.mTvSimpleNameStar = null;
    target.mEdtProjectSimpleName = null;
    target.mClProjectSimpleName = null;
    target.mTvProjectDept = null;
    target.mTvDeptStar = null;
    target.mIvDeptArrow = null;
    target.mTvPrjDept = null;
    target.mClProjectDept = null;
    target.mTvPrjectStartTime = null;
    target.mTvStartTimeStar = null;
    target.mIvArrowStartTime = null;
    target.mTvPrjStartTime = null;
    target.mClProjectStartTime = null;
    target.mTvPrjectOverTime = null;
    target.mTvEndTimeStar = null;
    target.mIvArrowOverTime = null;
    target.mTvPrjOverTime = null;
    target.mClProjectOverTime = null;
    target.mTvEngineeringNum = null;
    target.mEdtEngineeringNum = null;
    target.mClEngineeringNum = null;
    target.mTvTaskNum = null;
    target.mEdtTaskNum = null;
    target.mClTaskNum = null;
    target.mTvEngineeringScale = null;
    target.mIvEngScaleArrow = null;
    target.mTvEngineeringScaleShow = null;
    target.mClEngineeringScale = null;
    target.mTvEngineeringStage = null;
    target.mIvArrowEngStage = null;
    target.mTvEngineeringStageShow = null;
    target.mClEngineeringStage = null;
    target.mEdtBrief = null;
    target.mTvProjectTypeTitle = null;
    target.mTvProjectType = null;
    target.mClProjectType = null;
    target.mIvTypeArrow = null;
    target.mTvTypeStar = null;

    // Listeners are removed before the fields are nulled, while the views are still reachable.
    // Each anonymous listener captures target, so a view left holding one would keep the activity
    // reachable.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    // Cleared last, so the guard above trips on any later unbind.
    this.target = null;
  }
}
