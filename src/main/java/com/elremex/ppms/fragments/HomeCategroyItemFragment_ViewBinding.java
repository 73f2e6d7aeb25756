/*
 * Assigns the fragment's RecyclerView and refresh layout from the source view by id, throwing if
 * either is missing or of another type, and nulls both fields on unbind.
 */
package com.elremex.ppms.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public class HomeCategroyItemFragment_ViewBinding<T extends HomeCategroyItemFragment> implements Unbinder {
  protected T target;

  public HomeCategroyItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerPullLoadMore = Utils.findRequiredViewAsType(source, R.id.recycler_pull_load_more, "field 'mRecyclerPullLoadMore'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared last, a second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerPullLoadMore = null;
    target.mPullRefreshLayout = null;

    // Dropping the reference means this binder no longer keeps the fragment reachable.
    this.target = null;
  }
}
