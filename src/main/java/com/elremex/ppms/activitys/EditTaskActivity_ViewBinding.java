/*
 * Binds the views of the EditTaskActivity layout to the activity's fields and routes clicks on
 * five ConstraintLayout rows to the activity's single onViewClicked method. The constructor looks
 * up each id in source, casts it to the field's type and assigns it, while unbind reverses every
 * assignment and detaches the listeners. The view98xx fields are the only state shared between the
 * two methods and exist so that unbind can reach the clickable views after the target's fields are
 * cleared. Call unbind once after the constructor; a second call throws.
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
import com.elremex.ppms.view.FourSelectText;

/**
 * Holds the target between construction and unbind, so a single instance serves one bind/unbind
 * cycle.
 */
public class EditTaskActivity_ViewBinding<T extends EditTaskActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and then uses that null to
   * reject a repeated unbind.
   */
  protected T target;

  /**
   * Keeps cl_project_over_time so unbind can remove its click listener.
   */
  private View view9831;

  /**
   * Keeps cl_damocleser for listener removal in unbind.
   */
  private View view9812;

  /**
   * Keeps cl_participants for listener removal in unbind.
   */
  private View view9815;

  /**
   * Keeps cl_task_in_project for listener removal in unbind.
   */
  private View view9810;

  /**
   * Keeps cl_project_start_time for listener removal in unbind.
   */
  private View view9800;

  /**
   * Requires source to contain every listed id with a compatible view type; Butterknife's required
   * lookups throw IllegalStateException naming the field when an id is absent or of the wrong
   * class, so a layout change that drops an id fails here.
   */
  public EditTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the five clickable rows, which need the raw View for both the typed field and the
    // listener.
    View view;
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvPrjectName = Utils.findRequiredViewAsType(source, R.id.tv_prject_name, "field 'mTvPrjectName'", TextView.class);
    target.mTextView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'mTextView9'", TextView.class);
    target.mEdtPrjName = Utils.findRequiredViewAsType(source, R.id.edt_prj_name, "field 'mEdtPrjName'", EditText.class);
    target.mTvPrjName = Utils.findRequiredViewAsType(source, R.id.tv_prj_name, "field 'mTvPrjName'", TextView.class);
    target.mClProjectName = Utils.findRequiredViewAsType(source, R.id.cl_project_name, "field 'mClProjectName'", ConstraintLayout.class);
    target.mTvTaskInProject = Utils.findRequiredViewAsType(source, R.id.tv_task_in_project, "field 'mTvTaskInProject'", TextView.class);
    target.mTvTaskInProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_task_in_project_show, "field 'mTvTaskInProjectShow'", TextView.class);
    // Lookup and cast are split so the uncast View can be stored in view9810 and given a listener.
    view = Utils.findRequiredView(source, R.id.cl_task_in_project, "field 'mClTaskInProject' and method 'onViewClicked'");
    target.mClTaskInProject = Utils.castView(view, R.id.cl_task_in_project, "field 'mClTaskInProject'", ConstraintLayout.class);
    view9810 = view;
    // Butterknife's debouncing listener ignores a second click that arrives before the first has
    // been handled on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same method with the tapped view, so the activity must tell
        // the rows apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvDamocleser = Utils.findRequiredViewAsType(source, R.id.tv_damocleser, "field 'mTvDamocleser'", TextView.class);
    target.mTvDamocleserHolder = Utils.findRequiredViewAsType(source, R.id.tv_damocleser_holder, "field 'mTvDamocleserHolder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_damocleser, "field 'mClDamocleser' and method 'onViewClicked'");
    target.mClDamocleser = Utils.castView(view, R.id.cl_damocleser, "field 'mClDamocleser'", ConstraintLayout.class);
    view9812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvParticipants = Utils.findRequiredViewAsType(source, R.id.tv_participants, "field 'mTvParticipants'", TextView.class);
    target.mTvParticipantsShow = Utils.findRequiredViewAsType(source, R.id.tv_participants_show, "field 'mTvParticipantsShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_participants, "field 'mClParticipants' and method 'onViewClicked'");
    target.mClParticipants = Utils.castView(view, R.id.cl_participants, "field 'mClParticipants'", ConstraintLayout.class);
    view9815 = view;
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
    view9800 = view;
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
    view9831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    target.mTvSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.tv_subitem_progress_type, "field 'mTvSubitemProgressType'", TextView.class);
    target.mFstSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.fst_subitem_progress_type, "field 'mFstSubitemProgressType'", FourSelectText.class);
    target.mClSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.cl_subitem_progress_type, "field 'mClSubitemProgressType'", ConstraintLayout.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    target.mTvTitlePrjBrief = Utils.findRequiredViewAsType(source, R.id.tv_title_prj_brief, "field 'mTvTitlePrjBrief'", TextView.class);
    target.mClTit = Utils.findRequiredViewAsType(source, R.id.cl_tit, "field 'mClTit'", ConstraintLayout.class);
    target.mEdtBrief = Utils.findRequiredViewAsType(source, R.id.edt_brief, "field 'mEdtBrief'", EditText.class);
    target.mTvDamocleserShow = Utils.findRequiredViewAsType(source, R.id.tv_damocleser_show, "field 'mTvDamocleserShow'", TextView.class);
    // Despite the Tv prefix, this field is looked up and cast as an ImageView, so the activity's
    // field type must accept one.
    target.mTvParticipantsMore = Utils.findRequiredViewAsType(source, R.id.tv_participants_more, "field 'mTvParticipantsMore'", ImageView.class);
    target.mTvParticipantsRound = Utils.findRequiredViewAsType(source, R.id.tv_participants_round, "field 'mTvParticipantsRound'", TextView.class);
    target.mIvParticipantsArrow = Utils.findRequiredViewAsType(source, R.id.iv_participants_arrow, "field 'mIvParticipantsArrow'", ImageView.class);
    target.mTvTaskTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_task_type_show, "field 'mTvTaskTypeShow'", TextView.class);
  }

  /**
   * Clears the fields first, then detaches listeners, then drops the target, so the null check at
   * the top guards every later step.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated call, because the view fields below are already null after the
    // first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding onto the layout's views after unbinding.
    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvPrjectName = null;
    target.mTextView9 = null;
    target.mEdtPrjName = null;
    target.mTvPrjName = null;
    target.mClProjectName = null;
    target.mTvTaskInProject = null;
    target.mTvTaskInProjectShow = null;
    target.mClTaskInProject = null;
    target.mTvDamocleser = null;
    target.mTvDamocleserHolder = null;
    target.mClDamocleser = null;
    target.mTvParticipants = null;
    target.mTvParticipantsShow = null;
    target.mClParticipants = null;
    target.mTvPrjectStartTime = null;
    target.mTvPrjStartTime = null;
    target.mClProjectStartTime = null;
    target.mTvPrjectOverTime = null;
    target.mTvPrjOverTime = null;
    target.mClProjectOverTime = null;
    target.mLl1 = null;
    target.mTvSubitemProgressType = null;
    target.mFstSubitemProgressType = null;
    target.mClSubitemProgressType = null;
    target.mLl2 = null;
    target.mTvTitlePrjBrief = null;
    target.mClTit = null;
    target.mEdtBrief = null;
    target.mTvDamocleserShow = null;
    target.mTvParticipantsMore = null;
    target.mTvParticipantsRound = null;
    target.mIvParticipantsArrow = null;
    target.mTvTaskTypeShow = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // keep the activity reachable through its view.
    view9810.setOnClickListener(null);
    view9810 = null;
    view9812.setOnClickListener(null);
    view9812 = null;
    view9815.setOnClickListener(null);
    view9815 = null;
    view9800.setOnClickListener(null);
    view9800 = null;
    view9831.setOnClickListener(null);
    view9831 = null;

    // Cleared last, so that the check at the top of this method rejects any later call.
    this.target = null;
  }
}
