/*
 * Connects each view field of ProjectOverviewActivity to its view in the inflated layout and
 * clears those connections again. The constructor looks up every field's id in source, and unbind
 * later sets the same fields to null. One instance serves one target; after unbind it holds
 * nothing and refuses a second call.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gongwen.marqueen.MarqueeView;
import com.elremex.ppms.R;
import com.elremex.ppms.view.footerView.CircleProgress;

public class ProjectOverviewActivity_ViewBinding<T extends ProjectOverviewActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Must run after the layout is inflated. Each lookup below needs its id present in source, or
   * binding fails at once.
   */
  public ProjectOverviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mClPrjInfo = Utils.findRequiredViewAsType(source, R.id.cl_prj_info, "field 'mClPrjInfo'", ConstraintLayout.class);
    // The progress ring is a custom view class, so the layout must declare that exact type at
    // circle_progress.
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'mCircleProgress'", CircleProgress.class);
    target.mTvPrjProgressText = Utils.findRequiredViewAsType(source, R.id.tv_prj_progress_text, "field 'mTvPrjProgressText'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mProjectRemainingTime = Utils.findRequiredViewAsType(source, R.id.project_remaining_time, "field 'mProjectRemainingTime'", TextView.class);
    target.mProjectExecuteStatus = Utils.findRequiredViewAsType(source, R.id.project_execute_status, "field 'mProjectExecuteStatus'", TextView.class);
    target.mClProjectOverview = Utils.findRequiredViewAsType(source, R.id.cl_project_overview, "field 'mClProjectOverview'", ConstraintLayout.class);
    target.mClChildList = Utils.findRequiredViewAsType(source, R.id.cl_child_list, "field 'mClChildList'", ConstraintLayout.class);
    target.mClMemberList = Utils.findRequiredViewAsType(source, R.id.cl_member_list, "field 'mClMemberList'", ConstraintLayout.class);
    target.mClClientMsg = Utils.findRequiredViewAsType(source, R.id.cl_client_msg, "field 'mClClientMsg'", ConstraintLayout.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mIvEditStatus = Utils.findRequiredViewAsType(source, R.id.iv_edit_status, "field 'mIvEditStatus'", ImageView.class);
    target.mClTaskList = Utils.findRequiredViewAsType(source, R.id.cl_task_list, "field 'mClTaskList'", ConstraintLayout.class);
    // The marquee comes from the third-party marquee library, and its layout entry must use that
    // class.
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    target.mClPrjDiscuss = Utils.findRequiredViewAsType(source, R.id.cl_prj_discuss, "field 'mClPrjDiscuss'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in declaration order so the activity keeps no references to its views
    // after unbinding.
    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mClPrjInfo = null;
    target.mCircleProgress = null;
    target.mTvPrjProgressText = null;
    target.mTvProgress = null;
    target.mProjectRemainingTime = null;
    target.mProjectExecuteStatus = null;
    target.mClProjectOverview = null;
    target.mClChildList = null;
    target.mClMemberList = null;
    target.mClClientMsg = null;
    target.mTvProjectName = null;
    target.mIvEditStatus = null;
    target.mClTaskList = null;
    target.mMarqueeView = null;
    target.mClPrjDiscuss = null;

    // Cleared last, so the guard above rejects any later unbind call.
    this.target = null;
  }
}
