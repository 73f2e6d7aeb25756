/*
 * Shows a paged, pull-to-refresh list of projects whose kind comes from the "LISTTYPE" fragment
 * argument. The first page loads the first time the fragment becomes visible. Pulling down reloads
 * page 1 and pulling up fetches the next page, both through requestData(). Replies arrive in
 * onHttpSuccess/onHttpError, where pagerNum decides whether rows replace or extend
 * mProjectListBean and whether the page number is rolled back. Tapping a row opens
 * ProjectOverviewActivity for a result, and a 1285 result code from it refreshes the list.
 * initPullLoadMoreRecy reads mProjectListBean, so initData must have run before initView.
 */
package com.elremex.ppms.fragments;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.ProjectOverviewActivity;
import com.elremex.ppms.adapter.PrjUpMsgAdapter;
import com.elremex.ppms.bean.ProjectListBean;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.BaseView;
import com.elremex.ppms.holder.PrjUpMsgHolder;
import com.elremex.ppms.presenter.CommonPresenter;
import com.elremex.ppms.view.footerView.SimpleFooterView;
import com.elremex.ppms.view.footerView.SimpleHeaderView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;

public class PullListFragment extends BaseFragment implements BaseView {
	@BindView(R.id.recycler_pull_load_more)
	RecyclerView mRecyclerPullLoadMore;
	@BindView(R.id.pull_refresh_layout)
	PullRefreshLayout mPullRefreshLayout;
	@BindView(R.id.iv_empty)
	ImageView mIvEmpty;
	@BindView(R.id.tv_empty_text)
	TextView mTvEmptyText;
	@BindView(R.id.cl_empty_list)
	ConstraintLayout mClEmptyList;
	/**
	 * Starts out holding the very list created in initData and is handed a new list through
	 * setDatas after every non-empty reply.
	 */
	private PrjUpMsgAdapter mAdapter;
	/**
	 * True until the first visible load, so the automatic load in setUserVisibleHint happens once
	 * per fragment instance.
	 */
	private boolean requestData = true;
	private SimpleFooterView mSimpleFooterView;
	private SimpleHeaderView mSimpleHeaderView;
	/**
	 * 1-based page of the last request; it is raised before a load-more request and lowered again
	 * when that page comes back empty or fails.
	 */
	private int pagerNum = 1;
	/**
	 * Holds every row shown so far; the click handler indexes into its data, so it must stay the
	 * same list the adapter displays.
	 */
	private ProjectListBean mProjectListBean;
	private long mId;
	Unbinder unbinder;
	/**
	 * Replaced with a new presenter on every request.
	 */
	private CommonPresenter mCommonPresenter;

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_project_item;
	}


	@Override
	public void initView() {
		initPullLoadMoreRecy();
	}

	@Override
	public void initData() {
		mProjectListBean = new ProjectListBean();
		mProjectListBean.setData(new ArrayList<>());
	}

	@Override
	public void initListener() {

	}

	private void initPullLoadMoreRecy() {
		mRecyclerPullLoadMore.setLayoutManager(new LinearLayoutManager(getContext()));
		mAdapter = new PrjUpMsgAdapter(getContext(), mProjectListBean.getData());
		mAdapter.setOnClickListener(new PrjUpMsgHolder.PrjOnClickListener() {
			@Override
			public void onClick(View view, int position) {
				// The position is looked up in mProjectListBean rather than the adapter, which
				// works because each successful reply passes the adapter this bean's current list.
				ProjectListBean.DataBean dataBean = mProjectListBean.getData().get(position);
				mId = dataBean.getId();
				Intent intent = new Intent(getActivity(), ProjectOverviewActivity.class);
				intent.putExtra("projectId",mId);
				// Request code 1028 is the one onActivityResult checks before refreshing.
				startActivityForResult(intent, 1028);
			}
		});
		mRecyclerPullLoadMore.setAdapter(mAdapter);
		mSimpleFooterView = new SimpleFooterView(getContext());
		mSimpleHeaderView = new SimpleHeaderView(getContext());
		mPullRefreshLayout.setFooterView(mSimpleFooterView);
		mPullRefreshLayout.setHeaderView(mSimpleHeaderView);
		mPullRefreshLayout.setRefreshShowGravity(1, 1);
		mPullRefreshLayout.setLoadMoreEnable(true);
		mPullRefreshLayout.setRefreshEnable(true);
		mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Resetting to page 1 makes onHttpSuccess replace the rows instead of appending.
				pagerNum = 1;
				requestData();
			}

			@Override
			public void onLoading() {
				// Raised before the request, so if the user is on page 2, this asks for page 3; an
				// empty or failed page 3 sets pagerNum back to 2.
				pagerNum++;
				requestData();
			}
		});
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && requestData) {
			requestData = false;
			// The footer is only created in initPullLoadMoreRecy, which may not have run yet when
			// the visibility hint first arrives, hence the null check; clearing nullData undoes
			// the flag set when a later page came back empty.
			if (mSimpleFooterView != null) {
				mSimpleFooterView.nullData = false;
			}
			requestData();
		}
	}

	private void requestData() {
		// getArguments() must be non-null here, so the fragment has to be created with an
		// arguments bundle.
		String LISTTYPE = getArguments().getString("LISTTYPE");
		mCommonPresenter = new CommonPresenter(this);
		// Asks for page pagerNum with 10 rows per page; the reply comes back through onHttpSuccess
		// or onHttpError of this fragment.
		mCommonPresenter.mProtocol.getProjectList(this, LISTTYPE, pagerNum, 10);
	}

	@Override
	public void onHttpSuccess(int what, Message msg) {
		dismissProgressDialog();
		// Only replies tagged 83 are handled; any other tag is ignored apart from dismissing the
		// dialog.
		if (what == 83) {
			ProjectListBean projectListBean = (ProjectListBean) msg.obj;
			if (projectListBean.getData().size() == 0) {
				// An empty later page means there are no more rows: the page number is rolled
				// back, the footer is flagged, and the rows already shown stay.
				if (pagerNum != 1) {
					pagerNum--;
					mSimpleFooterView.nullData = true;
					mPullRefreshLayout.loadMoreComplete();
					mPullRefreshLayout.refreshComplete();
				} else {
					// An empty first page swaps the list for the empty-state layout.
					mPullRefreshLayout.loadMoreComplete();
					mPullRefreshLayout.refreshComplete();
					mPullRefreshLayout.setVisibility(View.GONE);
					mClEmptyList.setVisibility(View.VISIBLE);
				}
				
				return;
			}
			// Restores the list in case an earlier empty first page had hidden it.
			mPullRefreshLayout.setVisibility(View.VISIBLE);
			mClEmptyList.setVisibility(View.GONE);
			mPullRefreshLayout.loadMoreComplete();
			mPullRefreshLayout.refreshComplete();
			// Page 1 replaces the whole bean, while later pages append to it; with 10 rows per
			// page, two pages leave 20 rows.
			if (pagerNum == 1) {
				mProjectListBean = projectListBean;
				mAdapter.setDatas(projectListBean.getData());
			} else {
				mProjectListBean.getData().addAll(projectListBean.getData());
				mAdapter.setDatas(mProjectListBean.getData());
			}
		}
	}

	@Override
	public void onHttpError(int what, String error) {
		mActivity.showErrorToast(error);
		dismissProgressDialog();
		if (what == 83) {
			// Rolling back lets the next pull-up ask for the same page again; page 1 stays at 1.
			if (pagerNum != 1) {
				pagerNum--;
			}
			mPullRefreshLayout.loadMoreComplete();
			mPullRefreshLayout.refreshComplete();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a 1285 result from the screen launched with 1028 restarts loading, through the
		// refresh layout.
		if(requestCode ==1028 && resultCode == 1285){
			mPullRefreshLayout.autoRefresh(true);
		}
	}
}
