/*
 * Binds the views of AddTaskActivity's layout to the activity's fields by resource id, and sends
 * clicks on five ConstraintLayout rows to the activity's single onViewClicked handler. The
 * constructor does every lookup and attaches every listener in one pass. unbind reverses that
 * work: it nulls each bound field and detaches the five click listeners. The clickable rows are
 * also kept in this object's own fields, because unbind needs them after the activity's fields are
 * already null. Call the constructor once and unbind once; a second unbind throws.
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
 * The type parameter lets the same binding fill any subclass of AddTaskActivity, since only fields
 * declared on AddTaskActivity are written.
 */
public class AddTaskActivity_ViewBinding<T extends AddTaskActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind treats null as the sign that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each of the five click-view fields holds the same View that was cast into the matching target
   * field, so unbind can remove its listener without reading the target.
   */
  private View clTaskInProjectClick;

  private View clDamocleserClick;

  private View clParticipantsClick;

  private View clProjectStartTimeClick;

  private View clProjectOverTimeClick;

  /**
   * Each required lookup throws if source has no view with that id. The quoted description ends up
   * in the error message, so a broken layout names the field that failed.
   */
  public AddTaskActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Reused for each clickable row, because those rows need the raw View twice: once to cast into
    // the field and once to attach a listener.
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
    target.mClProjectName = Utils.findRequiredViewAsType(source, R.id.cl_project_name, "field 'mClProjectName'", ConstraintLayout.class);
    target.mTvTaskInProject = Utils.findRequiredViewAsType(source, R.id.tv_task_in_project, "field 'mTvTaskInProject'", TextView.class);
    target.mTvTaskInProjectShow = Utils.findRequiredViewAsType(source, R.id.tv_task_in_project_show, "field 'mTvTaskInProjectShow'", TextView.class);
    // Looking the row up first and casting it second keeps the uncast View for the listener and
    // for clTaskInProjectClick. castView fails if the layout holds a different class at this id.
    view = Utils.findRequiredView(source, R.id.cl_task_in_project, "field 'mClTaskInProject' and method 'onViewClicked'");
    target.mClTaskInProject = Utils.castView(view, R.id.cl_task_in_project, "field 'mClTaskInProject'", ConstraintLayout.class);
    clTaskInProjectClick = view;
    // The debouncing listener drops a repeated click that comes before it re-arms, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows call the same handler with the clicked View, so onViewClicked must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvDamocleser = Utils.findRequiredViewAsType(source, R.id.tv_damocleser, "field 'mTvDamocleser'", TextView.class);
    target.mTvDamocleserHolder = Utils.findRequiredViewAsType(source, R.id.tv_damocleser_holder, "field 'mTvDamocleserHolder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_damocleser, "field 'mClDamocleser' and method 'onViewClicked'");
    target.mClDamocleser = Utils.castView(view, R.id.cl_damocleser, "field 'mClDamocleser'", ConstraintLayout.class);
    clDamocleserClick = view;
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
    clParticipantsClick = view;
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
    clProjectStartTimeClick = view;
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
    clProjectOverTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    target.mTvSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.tv_subitem_progress_type, "field 'mTvSubitemProgressType'", TextView.class);
    // Bound as the custom FourSelectText type, so the layout must declare that class (or a
    // subclass) at this id or the cast fails.
    target.mFstSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.fst_subitem_progress_type, "field 'mFstSubitemProgressType'", FourSelectText.class);
    target.mClSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.cl_subitem_progress_type, "field 'mClSubitemProgressType'", ConstraintLayout.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    target.mTvTitlePrjBrief = Utils.findRequiredViewAsType(source, R.id.tv_title_prj_brief, "field 'mTvTitlePrjBrief'", TextView.class);
    target.mClTit = Utils.findRequiredViewAsType(source, R.id.cl_tit, "field 'mClTit'", ConstraintLayout.class);
    target.mEdtBrief = Utils.findRequiredViewAsType(source, R.id.edt_brief, "field 'mEdtBrief'", EditText.class);
    target.mTvDamocleserShow = Utils.findRequiredViewAsType(source, R.id.tv_damocleser_show, "field 'mTvDamocleserShow'", TextView.class);
    // Bound as an ImageView, so the view at tv_participants_more must be an ImageView or a
    // subclass of it.
    target.mTvParticipantsMore = Utils.findRequiredViewAsType(source, R.id.tv_participants_more, "field 'mTvParticipantsMore'", ImageView.class);
    target.mTvParticipantsRound = Utils.findRequiredViewAsType(source, R.id.tv_participants_round, "field 'mTvParticipantsRound'", TextView.class);
  }

  /**
   * Copies target to a local and throws on null first. A second unbind therefore fails fast
   * instead of throwing a NullPointerException on the listener views below.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the activity from holding views of a hierarchy that is
    // being torn down.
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

    // Listeners are removed through the saved views, not the target fields nulled just above. Each
    // view loses its listener before its reference is dropped, so no DebouncingOnClickListener can
    // call into the target after unbind.
    clTaskInProjectClick.setOnClickListener(null);
    clTaskInProjectClick = null;
    clDamocleserClick.setOnClickListener(null);
    clDamocleserClick = null;
    clParticipantsClick.setOnClickListener(null);
    clParticipantsClick = null;
    clProjectStartTimeClick.setOnClickListener(null);
    clProjectStartTimeClick = null;
    clProjectOverTimeClick.setOnClickListener(null);
    clProjectOverTimeClick = null;

    // Cleared last, so the check at the top of unbind only reports "already cleared" once every
    // step above has run.
    this.target = null;
  }
}
