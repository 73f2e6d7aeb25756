/*
 * Shows a selectable, pull-to-refresh list that works in two modes: a paged project list, or a
 * non-paged subitem list for one project or subitem. initData reads the mode from the launching
 * intent and requests data through CommonPresenter, and initView sets the title, empty text and
 * list. onHttpSuccess and onHttpError fill the adapter and keep pagerNum consistent with what is
 * shown. Tapping a row either returns the choice to the caller, or opens this same activity one
 * level deeper and passes its result back up unchanged.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.ProjectSelectAdapter;
import com.elremex.ppms.bean.IdNameOutVo;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.presenter.CommonPresenter;
import com.elremex.ppms.view.footerView.SimpleFooterView;
import com.elremex.ppms.view.footerView.SimpleHeaderView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;

/**
 * 任务所属项目/子项
 */
public class ProjectListSelectActivity extends BaseActivity {
    /**
     * These package-private view fields are filled by ProjectListSelectActivity_ViewBinding and
     * cleared again by its unbind.
     */
    RecyclerView mRecyclerPullLoadMore;
    PullRefreshLayout mPullRefreshLayout;
    ImageView mIvEmpty;
    TextView mTvEmptyText;

    private ProjectSelectAdapter mAdapter;
    EditText mEdtSearch;
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    ConstraintLayout mClEmptyList;
    /**
     * Together with mProjectId, this picks the mode: an empty subitem id plus the default project
     * id -1 means the project list, and anything else means the subitem list.
     */
    private String mSubitemId;
    private long mProjectId;
    private ArrayList<IdNameOutVo.DataBean> mDataBeans;
    private CommonPresenter mCommonPresenter;
    private SimpleFooterView mSimpleFooterView;
    private SimpleHeaderView mSimpleHeaderView;
    /**
     * One-based page index for project mode: reset to 1 on refresh, incremented on load-more, and
     * stepped back when a load returns nothing or fails.
     */
    private int pagerNum = 1;
    private String mName;
    /**
     * Request code for the nested selection opened by a type 1 click; onActivityResult matches on
     * it to forward the child's choice.
     */
    public static final int REQUEST_SUBITEM_LIST = 1;

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("");
        setPageTitle("任务所属项目/子项");
        // A name passed by the parent level replaces the default title, so nested levels show the
        // parent row's name.
        if (!TextUtils.isEmpty(mName)) {
            setPageTitle(mName);
        }
        // Uses the same mode test as requestData, so the empty-state text matches the kind of list
        // being loaded.
        if (TextUtils.isEmpty(mSubitemId) && mProjectId == -1) {
            mTvEmptyText.setText("暂无项目");
        } else {
            mTvEmptyText.setText("暂无子项");
        }
        initPullLoadMoreRecy();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        mCommonPresenter = new CommonPresenter(this);
        mSubitemId = getIntent().getStringExtra("subitemId");
        // -1 is the default when no project id was passed, which is how the top-level project mode
        // is detected.
        mProjectId = getIntent().getLongExtra("projectId", -1);
        mName = getIntent().getStringExtra("name");
        mDataBeans = new ArrayList<>();
        requestData();
    }

    private void initPullLoadMoreRecy() {
        mRecyclerPullLoadMore.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProjectSelectAdapter(this, mDataBeans);
        mAdapter.setOnClickListener(new ProjectSelectAdapter.OnClickListener() {

            @Override
            public void OnClick(int position, View view, int type) {
                long ProjectId = mDataBeans.get(position).getId();
                String SubitemId = mDataBeans.get(position).getIdStr();
                String name = mDataBeans.get(position).getName();
                String endDate = mDataBeans.get(position).getEndDate();
                String startDate = mDataBeans.get(position).getStartDate();

                // Type 0 ends the selection here, and type 1 drills into the row's children.
                if (type == 0) {
                    Intent intent = new Intent();
                    intent.putExtra(
                            "projectId", ProjectId == 0 ? mProjectId : ProjectId);
                    intent.putExtra("subitemId", SubitemId);
                    intent.putExtra("name", name);
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("endDate", endDate);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (type == 1) {
                    Intent intent = new Intent(ProjectListSelectActivity.this, ProjectListSelectActivity.class);
                    intent.putExtra(
                            "projectId", ProjectId == 0 ? mProjectId : ProjectId)
                            .putExtra("subitemId", TextUtils.isEmpty(SubitemId) ? "0" : SubitemId)
                            .putExtra("name", name)
                            .putExtra("startDate", startDate)
                            .putExtra("endDate", endDate)
                    ;
                    // The child's RESULT_OK comes back through onActivityResult and is passed on,
                    // so a choice made at any depth reaches the first caller.
                    startActivityForResult(intent, REQUEST_SUBITEM_LIST);
                }
            }
        });
        mRecyclerPullLoadMore.setAdapter(mAdapter);

        mSimpleFooterView = new SimpleFooterView(this);
        mSimpleHeaderView = new SimpleHeaderView(this);
        mPullRefreshLayout.setFooterView(mSimpleFooterView);
        mPullRefreshLayout.setHeaderView(mSimpleHeaderView);
        mPullRefreshLayout.setRefreshShowGravity(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_HORIZONTAL);
        mPullRefreshLayout.setLoadMoreEnable(true);//开启底部加载
        mPullRefreshLayout.setRefreshEnable(true);//开启顶部刷新
        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                pagerNum = 1;
                requestData();
            }

            @Override
            public void onLoading() {
                // In subitem mode requestData resets this back to 1, so a load-more there reloads
                // and replaces the whole list.
                pagerNum++;
                requestData();
            }
        });
    }

    private void requestData() {
        if (TextUtils.isEmpty(mSubitemId) && mProjectId == -1) {
            mCommonPresenter.mProtocol.getProjectListForCreate(this, pagerNum, 10);
        } else {
            // Subitem lists are not paged, so the page is pinned to 1; onHttpSuccess then treats
            // every reply as a fresh first page.
            pagerNum = 1;
            mCommonPresenter.mProtocol.getSubitemListForCreate(this, mProjectId, mSubitemId);
        }
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        dismissProgressDialog();
        // Only replies tagged 107 or 108 update the list; other tags dismiss the progress dialog
        // and are otherwise ignored.
        if (what == 107 || what == 108) {
            IdNameOutVo outVo = (IdNameOutVo) msg.obj;
            if (outVo.getData().size() == 0) {
                // An empty later page undoes the increment and sets the footer's nullData flag. An
                // empty first page hides the list and shows the empty view instead.
                if (pagerNum != 1) {
                    pagerNum--;
                    mSimpleFooterView.nullData = true;
                    mPullRefreshLayout.loadMoreComplete();
                    mPullRefreshLayout.refreshComplete();
                } else {
                    mPullRefreshLayout.loadMoreComplete();
                    mPullRefreshLayout.refreshComplete();
                    mPullRefreshLayout.setVisibility(View.GONE);
                    mClEmptyList.setVisibility(View.VISIBLE);
                }
                return;
            }
            mPullRefreshLayout.setVisibility(View.VISIBLE);
            mClEmptyList.setVisibility(View.GONE);
            mPullRefreshLayout.loadMoreComplete();
            mPullRefreshLayout.refreshComplete();
            if (pagerNum == 1) {
                // A first page replaces the backing list with the reply's own list, so the adapter
                // gets a new reference here; later pages append to it.
                mDataBeans = (ArrayList<IdNameOutVo.DataBean>) outVo.getData();
            } else {
                mDataBeans.addAll(outVo.getData());
            }
            mAdapter.setDatas(mDataBeans);
        }
    }

    @Override
    public void onHttpError(int code, String errorMsg) {
        showErrorToast(errorMsg);
        dismissProgressDialog();
        // Undoing a failed load-more means the next pull asks for the same page again; page 1 is
        // never decremented below 1.
        if (pagerNum > 1) {
            pagerNum--;
        }
        mPullRefreshLayout.loadMoreComplete();
        mPullRefreshLayout.refreshComplete();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_list_type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or cancelled children, leave this screen open.
        if (requestCode == REQUEST_SUBITEM_LIST && resultCode == RESULT_OK) {
            long projectId = data.getLongExtra("projectId", -1);
            String subitemId = data.getStringExtra("subitemId");
            String name = data.getStringExtra("name");
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            Intent mIntent = new Intent();
            mIntent.putExtra("projectId", projectId);
            mIntent.putExtra("subitemId", subitemId);
            mIntent.putExtra("name", name);
            mIntent.putExtra("startDate", startDate);
            mIntent.putExtra("endDate", endDate);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }
}
