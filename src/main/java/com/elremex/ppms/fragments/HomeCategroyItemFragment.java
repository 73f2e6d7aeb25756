/*
 * Lists items for one category in a RecyclerView inside a pull-to-refresh layout with load-more
 * enabled. The list starts with three fixed entries. The first time the page is shown, it asks
 * CommonProtocol for a page of 10 items of the type read from MainActivity. The fragment is its
 * own HTTP callback, and an error re-arms the one-time request and shows a toast.
 */
package com.elremex.ppms.fragments;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.MainActivity;
import com.elremex.ppms.adapter.PrjUpMsgAdapter;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.protocol.BaseProtocol;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.view.footerView.SimpleFooterView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeCategroyItemFragment extends BaseFragment
    implements BaseProtocol.HttpCallback{

  RecyclerView mRecyclerPullLoadMore;
  PullRefreshLayout mPullRefreshLayout;
  int typeNum;
  private int pagerNum = 1;
  private PrjUpMsgAdapter mAdapter;
  private List mList;
  private int mTypeNum;
  private boolean requestData = true;

  @Override public int getLayoutRes() {
    return R.layout.fragment_project_categroy_item;
  }

  @Override public void initView() {
    initPullLoadMoreRecy();
  }

  @Override public void initListener() {

  }

  @Override public void initData() {
    // Fills the list with three identical entries for the adapter to display.
    mList = new ArrayList<String>();
    mList.add("1111");
    mList.add("1111");
    mList.add("1111");
  }

  /**
   * Fetches the first time the page becomes visible. The flag is cleared before the call, so
   * later visibility changes request again only after a failed request.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if(isVisibleToUser && requestData) {
      requestData = false;
      requestData();
    }

  }

  private void requestData() {
    // Casts the host to MainActivity, so any other host throws ClassCastException; the type is
    // read when the request is made, not when the fragment is created.
    mTypeNum = ((MainActivity) getActivity()).typeNum;
    CommonProtocol commonProtocol = new CommonProtocol();
    // Arguments are this fragment as callback, the type, the page number (starts at 1 and is never
    // advanced here) and a page size of 10.
    commonProtocol.getListType(this,mTypeNum,pagerNum,10);
  }


  private void initPullLoadMoreRecy() {
    mRecyclerPullLoadMore.setLayoutManager(new LinearLayoutManager(getContext()));
    mAdapter = new PrjUpMsgAdapter(getContext(), mList);
    mRecyclerPullLoadMore.setAdapter(mAdapter);
    mRecyclerPullLoadMore.addItemDecoration(new SpacesItemDecoration(10, 1));
    SimpleFooterView footerView = new SimpleFooterView(getContext());
    mPullRefreshLayout.setFooterView(footerView);
    mPullRefreshLayout.setLoadMoreEnable(true);

    mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
      }

      // Load-more ends the footer animation at once and redraws the current list; no further page
      // is fetched here.
      @Override public void onLoading() {
        mPullRefreshLayout.loadMoreComplete();
        mAdapter.notifyDataSetChanged();
      }
    });
  }

  @Override public void onHttpSuccess(int requestCode, Message msg) {

  }

  @Override public void onHttpError(int requestCode, String msg) {
    requestData = true;
    showToast(msg);
  }
}
