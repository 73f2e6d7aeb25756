/*
 * Wires the create-project screen's layout into its activity. The constructor looks up each
 * required view in the source hierarchy, casts it to the declared widget type and stores it in the
 * matching field of the target. Eight ConstraintLayout rows and the submit button also get a click
 * handler, and every handler forwards to the target's single onViewClicked method. Those nine
 * clickable views are kept in private fields so that unbind can detach their listeners later.
 * unbind nulls every field the constructor set and clears the listeners, and calling it a second
 * time throws.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

/**
 * T lets the same binding serve the activity or any subclass of it, since every assignment goes
 * through the generic target.
 */
public class New_CreateNewProjectActivity_ViewBinding<T extends New_CreateNewProjectActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held here as well as in the target's fields because unbind nulls the
   * target's fields first; these references keep the views reachable for the later
   * setOnClickListener(null) calls.
   */
  private View clProjectCategoryView;

  private View clProjectNameView;

  private View clProjectStartTimeView;

  private View clProjectOverTimeView;

  private View clProjectMemberView;

  private View clPrjectClientView;

  private View btnSubmitView;

  private View clProjectTypeView;

  private View clMoreSettingView;

  /**
   * Each findRequiredView lookup throws IllegalStateException, naming the field, when the id is
   * absent from source, and castView throws when the view is not of the requested class, so a
   * mismatched layout fails here instead of leaving a null field on the activity.
   */
  public New_CreateNewProjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'mTvTitleMain'", TextView.class);
    target.mTvPrjectCategory = Utils.findRequiredViewAsType(source, R.id.tv_prject_category, "field 'mTvPrjectCategory'", TextView.class);
    target.mTvPrjType = Utils.findRequiredViewAsType(source, R.id.tv_prj_type, "field 'mTvPrjType'", TextView.class);
    target.mTvPrjModelName = Utils.findRequiredViewAsType(source, R.id.tv_prj_model_name, "field 'mTvPrjModelName'", TextView.class);
    // Reused for each clickable view: it is looked up untyped first so the same reference can be
    // cast for the target field, remembered for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cl_project_category, "field 'mClProjectCategory' and method 'onViewClicked'");
    target.mClProjectCategory = Utils.castView(view, R.id.cl_project_category, "field 'mClProjectCategory'", ConstraintLayout.class);
    clProjectCategoryView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // released on the next frame, so a rapid double tap reaches onViewClicked once; the view
    // argument p0 is the only thing that tells the target which row was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrjectName = Utils.findRequiredViewAsType(source, R.id.tv_prject_name, "field 'mTvPrjectName'", TextView.class);
    // The field is bound to edt_prj_name but requested as TextView; the cast succeeds for an
    // EditText because EditText extends TextView.
    target.mTvPrjName = Utils.findRequiredViewAsType(source, R.id.edt_prj_name, "field 'mTvPrjName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_project_name, "field 'mClProjectName' and method 'onViewClicked'");
    target.mClProjectName = Utils.castView(view, R.id.cl_project_name, "field 'mClProjectName'", ConstraintLayout.class);
    clProjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrjectStartTime = Utils.findRequiredViewAsType(source, R.id.tv_prject_start_time, "field 'mTvPrjectStartTime'", TextView.class);
    target.mTvPrjStartTime = Utils.findRequiredViewAsType(source, R.id.tv_prj_start_time, "field 'mTvPrjStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_project_start_time, "field 'mClProjectStartTime' and method 'onViewClicked'");
    target.mClProjectStartTime = Utils.castView(view, R.id.cl_project_start_time, "field 'mClProjectStartTime'", ConstraintLayout.class);
    clProjectStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrjectOverTime = Utils.findRequiredViewAsType(source, R.id.tv_prject_over_time, "field 'mTvPrjectOverTime'", TextView.class);
    target.mTvPrjOverTime = Utils.findRequiredViewAsType(source, R.id.tv_prj_over_time, "field 'mTvPrjOverTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_project_over_time, "field 'mClProjectOverTime' and method 'onViewClicked'");
    target.mClProjectOverTime = Utils.castView(view, R.id.cl_project_over_time, "field 'mClProjectOverTime'", ConstraintLayout.class);
    clProjectOverTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    target.mTvTitleMember = Utils.findRequiredViewAsType(source, R.id.tv_title_member, "field 'mTvTitleMember'", TextView.class);
    target.mTvPrjectMember = Utils.findRequiredViewAsType(source, R.id.tv_prject_member, "field 'mTvPrjectMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_project_member, "field 'mClProjectMember' and method 'onViewClicked'");
    target.mClProjectMember = Utils.castView(view, R.id.cl_project_member, "field 'mClProjectMember'", ConstraintLayout.class);
    clProjectMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrjectClient = Utils.findRequiredViewAsType(source, R.id.tv_prject_client, "field 'mTvPrjectClient'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_prject_client, "field 'mClPrjectClient' and method 'onViewClicked'");
    target.mClPrjectClient = Utils.castView(view, R.id.cl_prject_client, "field 'mClPrjectClient'", ConstraintLayout.class);
    clPrjectClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    target.mTvTitlePrjBrief = Utils.findRequiredViewAsType(source, R.id.tv_title_prj_brief, "field 'mTvTitlePrjBrief'", TextView.class);
    // The submit button uses the same onViewClicked handler as the rows, but its field is cast to
    // Button instead of ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtBrief = Utils.findRequiredViewAsType(source, R.id.edt_brief, "field 'mEdtBrief'", EditText.class);
    target.mTvProjectTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_type_title, "field 'mTvProjectTypeTitle'", TextView.class);
    target.mTvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'mTvProjectType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_project_type, "field 'mClProjectType' and method 'onViewClicked'");
    target.mClProjectType = Utils.castView(view, R.id.cl_project_type, "field 'mClProjectType'", ConstraintLayout.class);
    clProjectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'mTextView9'", TextView.class);
    target.mTvMoreSetting = Utils.findRequiredViewAsType(source, R.id.tv_more_setting, "field 'mTvMoreSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_more_setting, "field 'mClMoreSetting' and method 'onViewClicked'");
    target.mClMoreSetting = Utils.castView(view, R.id.cl_more_setting, "field 'mClMoreSetting'", ConstraintLayout.class);
    clMoreSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called only once per binding: the first call ends by nulling target, so a second call
   * fails the check below with IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears every field the constructor assigned, one for one, so the activity stops holding
    // views after unbinding; a binding added to the constructor needs a matching line here.
    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvTitleMain = null;
    target.mTvPrjectCategory = null;
    target.mTvPrjType = null;
    target.mTvPrjModelName = null;
    target.mClProjectCategory = null;
    target.mTvPrjectName = null;
    target.mTvPrjName = null;
    target.mClProjectName = null;
    target.mTvPrjectStartTime = null;
    target.mTvPrjStartTime = null;
    target.mClProjectStartTime = null;
    target.mTvPrjectOverTime = null;
    target.mTvPrjOverTime = null;
    target.mClProjectOverTime = null;
    target.mLl1 = null;
    target.mTvTitleMember = null;
    target.mTvPrjectMember = null;
    target.mClProjectMember = null;
    target.mTvPrjectClient = null;
    target.mClPrjectClient = null;
    target.mLl2 = null;
    target.mTvTitlePrjBrief = null;
    target.mBtnSubmit = null;
    target.mEdtBrief = null;
    target.mTvProjectTypeTitle = null;
    target.mTvProjectType = null;
    target.mClProjectType = null;
    target.mTextView9 = null;
    target.mTvMoreSetting = null;
    target.mClMoreSetting = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives this binding would otherwise keep the activity reachable; the stored reference
    // is dropped afterwards.
    clProjectCategoryView.setOnClickListener(null);
    clProjectCategoryView = null;
    clProjectNameView.setOnClickListener(null);
    clProjectNameView = null;
    clProjectStartTimeView.setOnClickListener(null);
    clProjectStartTimeView = null;
    clProjectOverTimeView.setOnClickListener(null);
    clProjectOverTimeView = null;
    clProjectMemberView.setOnClickListener(null);
    clProjectMemberView = null;
    clPrjectClientView.setOnClickListener(null);
    clPrjectClientView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    clProjectTypeView.setOnClickListener(null);
    clProjectTypeView = null;
    clMoreSettingView.setOnClickListener(null);
    clMoreSettingView = null;

    // Marks the binding as cleared; any further unbind call now reaches the IllegalStateException
    // above.
    this.target = null;
  }
}
