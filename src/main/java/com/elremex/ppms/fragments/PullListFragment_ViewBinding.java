/*
 * Assigns PullListFragment's five @BindView fields by looking up their ids in the given view, and
 * nulls them all again in unbind().
 */
package com.elremex.ppms.fragments;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public class PullListFragment_ViewBinding<T extends PullListFragment> implements Unbinder {
	protected T target;

	public PullListFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup casts to the field's type, and the quoted field name goes into the error
		// raised when the id is missing from the layout.
		target.mRecyclerPullLoadMore = Utils.findRequiredViewAsType(source, R.id.recycler_pull_load_more, "field 'mRecyclerPullLoadMore'", RecyclerView.class);
		target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
		target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
		target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
		target.mClEmptyList = Utils.findRequiredViewAsType(source, R.id.cl_empty_list, "field 'mClEmptyList'", ConstraintLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Once unbind() has run, target is null, so a second call throws instead of silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mRecyclerPullLoadMore = null;
		target.mPullRefreshLayout = null;
		target.mIvEmpty = null;
		target.mTvEmptyText = null;
		target.mClEmptyList = null;

		this.target = null;
	}
}
