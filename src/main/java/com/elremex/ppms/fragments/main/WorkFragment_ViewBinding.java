/*
 * Fills WorkFragment's list and pull-refresh fields from its layout, and throws
 * IllegalStateException if either id is missing or has the wrong type. These fields must be set
 * before the fragment builds its list. unbind nulls both fields and the target, and a second call
 * throws.
 */
package com.elremex.ppms.fragments.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public class WorkFragment_ViewBinding<T extends WorkFragment> implements Unbinder {
	protected T target;

	public WorkFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
		target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.mRecyView = null;
		target.mPullRefreshLayout = null;

		this.target = null;
	}
}
