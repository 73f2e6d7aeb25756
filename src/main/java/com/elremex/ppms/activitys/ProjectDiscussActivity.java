/*
 * Shows a project's discussion threads as a paged list with pull-to-refresh and load-more. Pages
 * of 10 are requested through CommonProtocol, and answers come back through onHttpSuccess or
 * onHttpError under request id 141. pagerNum is shared by the refresh and load listeners and by
 * both callbacks. Page 1 replaces the list, later pages are appended, and an empty first page
 * swaps the list for the empty-state view. Tapping a row opens its details and the add icon opens
 * a new-discussion screen; coming back from either reloads the list. initView creates mAdapter, so
 * it has to run before initListener, which registers a listener on that adapter.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.ProjectDiscussAdapter;
import com.elremex.ppms.bean.DiscussListBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.view.footerView.SimpleFooterView;
import com.elremex.ppms.view.footerView.SimpleHeaderView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目讨论与反馈
 */
public class ProjectDiscussActivity extends BaseActivity {
    /**
     * These package-visible view fields have no annotations. They are filled by
     * ProjectDiscussActivity_ViewBinding and nulled again when it unbinds.
     */
    EditText mEdtSearch;
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    RecyclerView mRecyView;
    PullRefreshLayout mPullRefreshLayout;
    ImageView mIvEmpty;
    TextView mTvEmptyText;
    ConstraintLayout mClEmptyList;
    /**
     * Read from the "projectId" extra. -1 means the extra was missing, and then no request is
     * sent.
     */
    private long mProjectId;
    /**
     * Backs the adapter. Row positions from the adapter index into it, so it must hold the same
     * rows the adapter shows.
     */
    private ArrayList<DiscussListBean.DataBean> mDataBeans;
    private ProjectDiscussAdapter mAdapter;
    private SimpleFooterView mSimpleFooterView;
    private SimpleHeaderView mSimpleHeaderView;

    private CommonProtocol mCommonProtocol;
    /**
     * Request code for the details screen. Its result triggers a refresh whatever the result code
     * is.
     */
    public int request_detail = 0xFF11;
    /**
     * 1-based page number. It is raised before a load-more request and lowered again when that
     * page fails or comes back empty, so the next load-more asks for the same page. Example:
     * loading page 3 fails, pagerNum returns to 2, and the next pull asks for 3 again.
     */
    int pagerNum = 1;
    @Override
    public void onHttpError(int requestId, String error) {
        dismissProgressDialog();
        // Only the list request is handled. Both the refresh and load-more spinners are stopped,
        // because either one may have started the request.
        if (requestId == 141) {
            if (pagerNum != 1) {
                pagerNum -= 1;
            }
            mPullRefreshLayout.loadMoreComplete();
            mPullRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void onHttpSuccess(int requestId, Message msg) {
        dismissProgressDialog();
        if (requestId == 141) {
            DiscussListBean data = (DiscussListBean) msg.obj;
            List<DiscussListBean.DataBean> tempList = data.getData();
            // An empty page has two meanings. Past page 1 it is the end of the data, so the page
            // is rolled back and the footer's nullData flag is set. On page 1 the project has no
            // discussions, so the empty-state view replaces the list.
            if (tempList.size() == 0) {//数据为空
                if (pagerNum != 1) {
                    pagerNum -= 1;
                    mSimpleFooterView.nullData=true;
                    mPullRefreshLayout.loadMoreComplete();
                    mPullRefreshLayout.refreshComplete();
                } else {
                    mPullRefreshLayout.loadMoreComplete();
                    mPullRefreshLayout.refreshComplete();
                    mPullRefreshLayout.setVisibility(View.GONE);
                    mClEmptyList.setVisibility(View.VISIBLE);
                }
                return;
            } else {//数据不为空
                // A non-empty page always restores the list, in case an earlier empty first page
                // had hidden it.
                mPullRefreshLayout.setVisibility(View.VISIBLE);
                mClEmptyList.setVisibility(View.GONE);
            }
            mPullRefreshLayout.loadMoreComplete();
            mPullRefreshLayout.refreshComplete();
            // Page 1 takes the response's own list as the backing list, dropping the old rows;
            // later pages append to it. Example: page 1 returns 10 rows and page 2 returns 4,
            // giving 14 rows.
            if (pagerNum == 1) {
                mDataBeans = (ArrayList<DiscussListBean.DataBean>) data.getData();
            } else {
                mDataBeans.addAll(data.getData());
            }
            // The adapter is handed the whole accumulated list each time, not just the new page.
            mAdapter.setDatas(mDataBeans);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_discuss_project;
    }

    @Override
    public void initView() {
        setPageTitle("项目讨论与反馈");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);

        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.ic_add_white_24dp);
        initPullLoadMoreRecy();
    }

    @Override
    public void initData() {
        mProjectId = getIntent().getLongExtra("projectId", -1);
        mDataBeans = new ArrayList<>();
        requestFilterData();
    }
    /**
     * Sends one request for page pagerNum, 10 rows per page. A missing project id ends it early
     * with an error toast.
     */
    private void requestFilterData() {
        if (mProjectId == -1) {
            showErrorToast("项目出现错误，请尝试重启FOLLOW");
            return;
        }
        showProgressDialog("请稍等……");
        // A new CommonProtocol is created for each request. Results return through this activity's
        // onHttpSuccess and onHttpError callbacks.
        mCommonProtocol = new CommonProtocol();
        mCommonProtocol.getDiscussList(this, mProjectId, pagerNum, 10);
    }
    @Override
    public void initListener() {
        mAdapter.setOnClickListener(new ProjectDiscussAdapter.OnClickListener() {
            @Override
            public void OnClick(int position, View view, int resID) {
                // The id is taken from mDataBeans at the adapter position, which depends on the
                // adapter showing this same list in order.
                String id = mDataBeans.get(position).getId();
                Intent intent = new Intent(ProjectDiscussActivity.this, DiscussDetailsActivity.class);
                intent.putExtra("discussId", id);
                startActivityForResult(intent, request_detail);
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProjectDiscussActivity.this, AddDiscussionActivity.class);
                intent.putExtra("projectId", mProjectId);
                // 1028 is the request code for adding a discussion. onActivityResult refreshes
                // only when that screen returns RESULT_OK.
                startActivityForResult(intent, 1028);
            }
        });
    }
    private void initPullLoadMoreRecy() {
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProjectDiscussAdapter(this, mDataBeans);
        mRecyView.setAdapter(mAdapter);
        mSimpleFooterView = new SimpleFooterView(this);
        mSimpleHeaderView = new SimpleHeaderView(this);
        mPullRefreshLayout.setFooterView(mSimpleFooterView);
        mPullRefreshLayout.setHeaderView(mSimpleHeaderView);
        mPullRefreshLayout.setRefreshShowGravity(1, 1);
        mPullRefreshLayout.setLoadMoreEnable(true);
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts from page 1, so the response replaces the list
                // instead of adding to it.
                pagerNum = 1;
                requestFilterData();
            }
            @Override
            public void onLoading() {
                // Load-more moves to the next page before requesting. The callbacks lower it again
                // if that page fails or is empty.
                pagerNum += 1;
                requestFilterData();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An added discussion refreshes the list only on RESULT_OK; returning from the details
        // screen refreshes it on any result.
        if (requestCode == 1028 && resultCode == RESULT_OK) {
           mPullRefreshLayout.autoRefresh();
        }
        if (requestCode==request_detail){
            mPullRefreshLayout.autoRefresh();
        }
    }

}
