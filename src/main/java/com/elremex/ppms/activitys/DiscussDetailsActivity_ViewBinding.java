/*
 * Looks up the discussion-details screen's views inside a source view and stores them into the
 * activity's fields, then clears them again on unbind. The constructor fills each listed field
 * from its resource id, and unbind sets the same fields to null and drops the target, so one
 * instance binds once and unbinds once. The fields are assigned directly from this class, so the
 * activity has to keep them non-private.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public class DiscussDetailsActivity_ViewBinding<T extends DiscussDetailsActivity> implements Unbinder {
  /**
   * The activity being bound; it stays non-null from construction until unbind, and its null value
   * is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each lookup is a required one: ButterKnife throws if the id is missing from source or the view
   * is not of the given class, and the quoted field name goes into that error message. A failure
   * on one field leaves the fields after it unassigned.
   */
  public DiscussDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'mTvMember'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    target.mClWorkContent = Utils.findRequiredViewAsType(source, R.id.cl_work_content, "field 'mClWorkContent'", ConstraintLayout.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'editText'", EditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
    target.edittextbody = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'edittextbody'", ConstraintLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", ConstraintLayout.class);
  }

  /**
   * Undoes the constructor field by field so that the activity no longer holds views after its
   * layout is gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here because the last step below set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvMember = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvDate = null;
    target.mTvDelete = null;
    target.mIvComment = null;
    target.mTvComment = null;
    target.mLlReply = null;
    target.mClWorkContent = null;
    target.mPullRefreshLayout = null;
    target.mScrollView = null;
    target.editText = null;
    target.sendIv = null;
    target.edittextbody = null;
    target.mLlRoot = null;

    // Clearing the reference last lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
