/*
 * Binds the twelve views of a ListTypeActivity layout to that activity's package-visible fields,
 * and clears them again on unbind. These are the list, the pull-refresh container, the search
 * field, the title bar and the empty-state views. The constructor must succeed for every id before
 * the activity touches any of these fields. After unbind the target is dropped, and a second call
 * fails.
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

public class ListTypeActivity_ViewBinding<T extends ListTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Each required lookup finds the id under source and casts it to the given class. It throws with
   * the quoted field name if the view is absent or has another type.
   */
  public ListTypeActivity_ViewBinding(T target, View source) {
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
    // mClEmptyList is the view ListTypeActivity swaps in when the first page comes back empty.
    target.mClEmptyList = Utils.findRequiredViewAsType(source, R.id.cl_empty_list, "field 'mClEmptyList'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Releases the binding's reference to the activity once all of its view fields are cleared.
    this.target = null;
  }
}
