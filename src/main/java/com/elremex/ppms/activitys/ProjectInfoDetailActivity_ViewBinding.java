/*
 * Connects the views of ProjectInfoDetailActivity's layout to its fields and later releases them.
 * The constructor looks up each id inside source, checks its type and assigns it to the matching
 * field on target. unbind sets those fields back to null and drops target, so the binder can be
 * used only once; a second unbind throws. The constructor must be given a view tree that contains
 * every listed id, or it fails at the first one that is missing.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

/**
 * The type parameter lets any subclass of ProjectInfoDetailActivity be bound through the same
 * field list.
 */
public class ProjectInfoDetailActivity_ViewBinding<T extends ProjectInfoDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are written; it is held until unbind and is null after that, which
   * marks the bindings as cleared.
   */
  protected T target;

  /**
   * source is the root searched for each id, and every lookup is required, so one missing id or
   * wrong view type stops construction at that field.
   */
  public ProjectInfoDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType returns the view already cast to the given class. When
    // the id is absent or the type does not match, it throws an IllegalStateException, and the
    // quoted field text names the failing field in that message.
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvProjectDate = Utils.findRequiredViewAsType(source, R.id.tv_project_date, "field 'mTvProjectDate'", TextView.class);
    target.mTvProjectStage = Utils.findRequiredViewAsType(source, R.id.tv_project_stage, "field 'mTvProjectStage'", TextView.class);
    target.mTvFatherName = Utils.findRequiredViewAsType(source, R.id.tv_father_name, "field 'mTvFatherName'", TextView.class);
    target.mTvPrjMember = Utils.findRequiredViewAsType(source, R.id.tv_prj_member, "field 'mTvPrjMember'", TextView.class);
    target.mLlFatherList = Utils.findRequiredViewAsType(source, R.id.ll_father_list, "field 'mLlFatherList'", LinearLayout.class);
    target.mLlMangerList = Utils.findRequiredViewAsType(source, R.id.ll_manger_list, "field 'mLlMangerList'", LinearLayout.class);
    target.mLlBossList = Utils.findRequiredViewAsType(source, R.id.ll_boss_list, "field 'mLlBossList'", LinearLayout.class);
    target.mTvPrjBrief = Utils.findRequiredViewAsType(source, R.id.tv_prj_brief, "field 'mTvPrjBrief'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // mGuideline is looked up by type like the other views, so the layout's guideline id must be a
    // constraint-layout Guideline.
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    target.mTvPrjInfo = Utils.findRequiredViewAsType(source, R.id.tv_prj_info, "field 'mTvPrjInfo'", TextView.class);
    target.mLlLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line_1, "field 'mLlLine1'", LinearLayout.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mLlLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line_2, "field 'mLlLine2'", LinearLayout.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mLlLine3 = Utils.findRequiredViewAsType(source, R.id.ll_line_3, "field 'mLlLine3'", LinearLayout.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mLlLine4 = Utils.findRequiredViewAsType(source, R.id.ll_line_4, "field 'mLlLine4'", LinearLayout.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
    target.mLlLine5 = Utils.findRequiredViewAsType(source, R.id.ll_line_5, "field 'mLlLine5'", LinearLayout.class);
    target.mLlLine6 = Utils.findRequiredViewAsType(source, R.id.ll_line_6, "field 'mLlLine6'", LinearLayout.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv5'", TextView.class);
    target.mLlLine7 = Utils.findRequiredViewAsType(source, R.id.ll_line_7, "field 'mLlLine7'", LinearLayout.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mTv6'", TextView.class);
    target.mLlLine8 = Utils.findRequiredViewAsType(source, R.id.ll_line_8, "field 'mLlLine8'", LinearLayout.class);
    target.mTv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'mTv7'", TextView.class);
    target.mLlLine9 = Utils.findRequiredViewAsType(source, R.id.ll_line_9, "field 'mLlLine9'", LinearLayout.class);
    target.mTv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'mTv8'", TextView.class);
    // These three containers receive the optional role rows that onHttpSuccess appends, so their
    // ids must exist even when no member roles are returned.
    target.mLlDiy1 = Utils.findRequiredViewAsType(source, R.id.ll_diy1, "field 'mLlDiy1'", LinearLayout.class);
    target.mLlLine10 = Utils.findRequiredViewAsType(source, R.id.ll_line_10, "field 'mLlLine10'", LinearLayout.class);
    target.mTv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'mTv9'", TextView.class);
    target.mLlDiy2 = Utils.findRequiredViewAsType(source, R.id.ll_diy2, "field 'mLlDiy2'", LinearLayout.class);
    target.mLlLine11 = Utils.findRequiredViewAsType(source, R.id.ll_line_11, "field 'mLlLine11'", LinearLayout.class);
    target.mTv10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'mTv10'", TextView.class);
    target.mLlDiy3 = Utils.findRequiredViewAsType(source, R.id.ll_diy3, "field 'mLlDiy3'", LinearLayout.class);
    target.mLlLine12 = Utils.findRequiredViewAsType(source, R.id.ll_line_12, "field 'mLlLine12'", LinearLayout.class);
    target.mLlLine20 = Utils.findRequiredViewAsType(source, R.id.ll_line_20, "field 'mLlLine20'", LinearLayout.class);
    target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'mTvBrief'", TextView.class);
    target.mLlLine30 = Utils.findRequiredViewAsType(source, R.id.ll_line_30, "field 'mLlLine30'", LinearLayout.class);
    // The title bar is looked up near the end, after the content views; the order matters only in
    // that the first failing lookup is the one reported.
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mLlLine40 = Utils.findRequiredViewAsType(source, R.id.ll_line_40, "field 'mLlLine40'", LinearLayout.class);
    target.mTvPrjManager = Utils.findRequiredViewAsType(source, R.id.tv_prj_manager, "field 'mTvPrjManager'", TextView.class);
    // mLlPrjManager is assigned last, and onHttpSuccess needs it for the owner row.
    target.mLlPrjManager = Utils.findRequiredViewAsType(source, R.id.ll_prj_manager, "field 'mLlPrjManager'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the check and every clearing step use the same reference before the
    // field is reset.
    T target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each bound field is set back to null so the activity keeps no references to the views after
    // unbinding.
    target.mTitlebarTvBackUp = null;
    target.mTvTitleText = null;
    target.mTvProjectName = null;
    target.mTvProjectDate = null;
    target.mTvProjectStage = null;
    target.mTvFatherName = null;
    target.mTvPrjMember = null;
    target.mLlFatherList = null;
    target.mLlMangerList = null;
    target.mLlBossList = null;
    target.mTvPrjBrief = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mGuideline = null;
    target.mTvPrjInfo = null;
    target.mLlLine1 = null;
    target.mTv1 = null;
    target.mLlLine2 = null;
    target.mTv2 = null;
    target.mLlLine3 = null;
    target.mTv3 = null;
    target.mLlLine4 = null;
    target.mTv4 = null;
    target.mLlLine5 = null;
    target.mLlLine6 = null;
    target.mTv5 = null;
    target.mLlLine7 = null;
    target.mTv6 = null;
    target.mLlLine8 = null;
    target.mTv7 = null;
    target.mLlLine9 = null;
    target.mTv8 = null;
    target.mLlDiy1 = null;
    target.mLlLine10 = null;
    target.mTv9 = null;
    target.mLlDiy2 = null;
    target.mLlLine11 = null;
    target.mTv10 = null;
    target.mLlDiy3 = null;
    target.mLlLine12 = null;
    target.mLlLine20 = null;
    target.mTvBrief = null;
    target.mLlLine30 = null;
    target.mRlTitlebar = null;
    target.mLlLine40 = null;
    target.mTvPrjManager = null;
    target.mLlPrjManager = null;
    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
