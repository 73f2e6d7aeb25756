/*
 * Ties ProjectTypeSelectActivity's @BindView fields to the views in an inflated layout, covering
 * the list, pull-refresh container, title bar and empty-state views. The constructor looks up each
 * id in source, checks its type, and writes it into the activity. unbind nulls those fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

/**
 * Generic over T so a subclass of the activity can reuse these bindings.
 */
public class ProjectTypeSelectActivity_ViewBinding<T extends ProjectTypeSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class fails here and names the
   * field in the message. Twelve fields are filled in the order they are declared in the activity.
   */
  public ProjectTypeSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerPullLoadMore = Utils.findRequiredViewAsType(source, R.id.recycler_pull_load_more, "field 'mRecyclerPullLoadMore'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mClEmptyList = Utils.findRequiredViewAsType(source, R.id.cl_empty_list, "field 'mClEmptyList'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy of target is read once and checked before any field is touched.
    T target = this.target;
    // target becomes null only at the end of unbind, so this guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the fields the constructor filled, so the activity keeps no view references
    // after unbind.
    target.mRecyclerPullLoadMore = null;
    target.mPullRefreshLayout = null;
    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mIvEmpty = null;
    target.mTvEmptyText = null;
    target.mClEmptyList = null;

    // Done last so a repeat call is caught by the guard above.
    this.target = null;
  }
}
