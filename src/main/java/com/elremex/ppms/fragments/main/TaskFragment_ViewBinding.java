/*
 * Attaches TaskFragment's layout to the fragment with ButterKnife. The constructor looks up each
 * required view in the source view, casts it and stores it in the fragment's fields. Six of those
 * views are also hooked to the fragment's onViewClicked, and they are kept in private fields so
 * unbind can detach their listeners. unbind nulls every field it set, removes the listeners and
 * drops the target, so it runs once per construction; a second call throws IllegalStateException.
 * The fragment's view fields stay null until this constructor has run.
 */
package com.elremex.ppms.fragments.main;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TaskFragment_ViewBinding<T extends TaskFragment> implements Unbinder {
	/**
	 * Held until unbind, which treats null here as the sign that the bindings were already
	 * cleared.
	 */
	protected T target;

	/**
	 * Kept only so unbind can clear the click listener on the task-type text; the five view fields
	 * below follow the same pattern.
	 */
	private View mViewTaskTypeText;

	private View mViewTaskTypeIcon;

	private View mViewScreen;

	private View mViewExecution;

	private View mViewControl;

	private View mViewJoin;

	public TaskFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws IllegalStateException carrying this description if the id is not
		// found under source, so a layout missing any of these views fails at bind time instead of
		// later through a null field.
		view = Utils.findRequiredView(source, R.id.tv_task_type, "field 'mTvTaskType' and method 'onViewClicked'");
		// castView throws if the view found is not a TextView; the lookup is split from the cast
		// because the raw view is also needed for the listener.
		target.mTvTaskType = Utils.castView(view, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
		mViewTaskTypeText = view;
		// DebouncingOnClickListener drops repeat clicks that arrive before the main thread runs
		// its reset, so a double tap reaches onViewClicked once; the clicked view is passed
		// through, so one handler serves all six sources.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_task_type, "field 'mIvTaskType' and method 'onViewClicked'");
		target.mIvTaskType = Utils.castView(view, R.id.iv_task_type, "field 'mIvTaskType'", ImageView.class);
		mViewTaskTypeIcon = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_screen, "field 'mTvScreen' and method 'onViewClicked'");
		target.mTvScreen = Utils.castView(view, R.id.tv_screen, "field 'mTvScreen'", TextView.class);
		mViewScreen = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views with no click handler use findRequiredViewAsType, which does the lookup and the
		// cast in one step under the same failure rules.
		target.mClTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'mClTop'", ConstraintLayout.class);
		target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
		target.mTvExecution = Utils.findRequiredViewAsType(source, R.id.tv_execution, "field 'mTvExecution'", TextView.class);
		target.mIvExecuiton = Utils.findRequiredViewAsType(source, R.id.iv_execuiton, "field 'mIvExecuiton'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.cl_execution, "field 'mClExecution' and method 'onViewClicked'");
		target.mClExecution = Utils.castView(view, R.id.cl_execution, "field 'mClExecution'", ConstraintLayout.class);
		mViewExecution = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mTvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'mTvControl'", TextView.class);
		target.mIvControl = Utils.findRequiredViewAsType(source, R.id.iv_control, "field 'mIvControl'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.cl_control, "field 'mClControl' and method 'onViewClicked'");
		target.mClControl = Utils.castView(view, R.id.cl_control, "field 'mClControl'", ConstraintLayout.class);
		mViewControl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mTvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'mTvJoin'", TextView.class);
		target.mIvJoin = Utils.findRequiredViewAsType(source, R.id.iv_join, "field 'mIvJoin'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.cl_join, "field 'mClJoin' and method 'onViewClicked'");
		target.mClJoin = Utils.castView(view, R.id.cl_join, "field 'mClJoin'", ConstraintLayout.class);
		mViewJoin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
		target.mClMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'mClMain'", ConstraintLayout.class);
		target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
		target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
		target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
		target.mTvAddChild = Utils.findRequiredViewAsType(source, R.id.tv_add_child, "field 'mTvAddChild'", TextView.class);
		target.mBtnAddChild = Utils.findRequiredViewAsType(source, R.id.btn_add_child, "field 'mBtnAddChild'", Button.class);
		target.mClEmptyList = Utils.findRequiredViewAsType(source, R.id.cl_empty_list, "field 'mClEmptyList'", ConstraintLayout.class);
	}

	@Override
	public void unbind() {
		// Copied to a local so the check and all the nulling below use one reference.
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling the fragment's fields lets these views be collected once nothing else holds
		// them, even while the fragment object itself lives on.
		target.mTvTaskType = null;
		target.mIvTaskType = null;
		target.mTvScreen = null;
		target.mClTop = null;
		target.mRecyView = null;
		target.mTvExecution = null;
		target.mIvExecuiton = null;
		target.mClExecution = null;
		target.mTvControl = null;
		target.mIvControl = null;
		target.mClControl = null;
		target.mTvJoin = null;
		target.mIvJoin = null;
		target.mClJoin = null;
		target.mExpandableLayout = null;
		target.mClMain = null;
		target.mPullRefreshLayout = null;
		target.mIvEmpty = null;
		target.mTvEmptyText = null;
		target.mTvAddChild = null;
		target.mBtnAddChild = null;
		target.mClEmptyList = null;

		// Each listener holds the target, so it is removed before the view reference is dropped;
		// otherwise the views would keep pointing at the fragment.
		mViewTaskTypeText.setOnClickListener(null);
		mViewTaskTypeText = null;
		mViewTaskTypeIcon.setOnClickListener(null);
		mViewTaskTypeIcon = null;
		mViewScreen.setOnClickListener(null);
		mViewScreen = null;
		mViewExecution.setOnClickListener(null);
		mViewExecution = null;
		mViewControl.setOnClickListener(null);
		mViewControl = null;
		mViewJoin.setOnClickListener(null);
		mViewJoin = null;

		// Cleared last; this is what makes a repeated unbind throw.
		this.target = null;
	}
}
