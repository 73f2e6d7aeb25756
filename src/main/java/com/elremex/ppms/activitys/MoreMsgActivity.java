/*
 * Lists a project's operation records as a pull-to-refresh list. initData reads the project id and
 * asks CommonPresenter's protocol for the records. The response arrives in onHttpSuccess under
 * request code 122, where pagerNum decides whether the records replace the list or are appended.
 * Pull-down resets pagerNum to 1 and pull-up increments it. Empty or failed load-more responses
 * step it back, so it matches the last page that added rows.
 */
package com.elremex.ppms.activitys;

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
import com.elremex.ppms.adapter.MoreMsgAdapter;
import com.elremex.ppms.bean.OperationRecordOutVo;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.presenter.CommonPresenter;
import com.elremex.ppms.view.footerView.SimpleFooterView;
import com.elremex.ppms.view.footerView.SimpleHeaderView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MoreMsgActivity extends BaseActivity {


    @BindView(R.id.recycler_pull_load_more)
    RecyclerView mRecyclerPullLoadMore;
    @BindView(R.id.pull_refresh_layout)
    PullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.titlebar_tv_back_up)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.cl_empty_list)
    ConstraintLayout mClEmptyList;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;


    private MoreMsgAdapter mAdapter;
    /**
     * Backing list for the adapter; replaced wholesale by a first-page response and appended to
     * otherwise.
     */
    private ArrayList<OperationRecordOutVo.DataBean> mDataBeans;
    private CommonPresenter mCommonPresenter;
    /**
     * 1 means the next response is treated as a fresh first page; higher values mean it is a
     * load-more result.
     */
    private int pagerNum = 1;
    /**
     * Set from the "projectId" extra, -1 when the launching Intent has none.
     */
    private long mProjectId;

    private SimpleHeaderView mSimpleHeaderView;
    private SimpleFooterView mSimpleFooterView;
    public static final int REQUEST_SUBITEM_LIST = 0x01;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_list_type;
    }

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("");
        setPageTitle("消息");
        initPullLoadMoreRecy();
    }


    @Override
    public void initData() {
        mCommonPresenter = new CommonPresenter(this);
        mProjectId = getIntent().getLongExtra("projectId", -1);
        mDataBeans = new ArrayList<>();
        requestData();
    }

    @Override
    public void initListener() {
    }

    private void initPullLoadMoreRecy() {
        //下拉刷新
        mRecyclerPullLoadMore.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives mDataBeans as it is at this moment; later lists reach it through
        // setDatas in onHttpSuccess.
        mAdapter = new MoreMsgAdapter(this, mDataBeans);
        mRecyclerPullLoadMore.setAdapter(mAdapter);
        mRecyclerPullLoadMore.addItemDecoration(new SpacesItemDecoration(Global.dp2px(1), 1));

        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next success replace the list rather than append.
                pagerNum = 1;
                requestData();
            }

            @Override
            public void onLoading() {
                // Incremented before the request so a non-empty reply is appended; onHttpSuccess
                // and onHttpError undo this when the page yields nothing.
                pagerNum++;
                requestData();
            }
        });
    }

    private void requestData() {
        // The reply to this call is handled below under code 122, the operation-record request.
        mCommonPresenter.mProtocol.getOperationRecords(this, mProjectId);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        dismissProgressDialog();
        // 122: 项目操作记录
        if (what == 122) {
            OperationRecordOutVo operationRecordOutVo = (OperationRecordOutVo) msg.obj;
            List<OperationRecordOutVo.DataBean> data = operationRecordOutVo.getData();
            // Empty reply: on a load-more, for example pagerNum 2 after one pull-up, the counter
            // goes back to 1. The footer, if one is set, is marked as having no more data. The
            // list is left unchanged, and both indicators are stopped before returning.
            if(data.size() == 0) {
                if(pagerNum != 1){
                    --pagerNum;
                    if (mSimpleFooterView != null) {
                        mSimpleFooterView.nullData = true;
                    }
                }
                mPullRefreshLayout.loadMoreComplete();
                mPullRefreshLayout.refreshComplete();
                return;
            }else{
                // Both complete calls run on every path, so neither the refresh nor the load-more
                // indicator is left spinning.
                mPullRefreshLayout.setVisibility(View.VISIBLE);
                mPullRefreshLayout.loadMoreComplete();
                mPullRefreshLayout.refreshComplete();
            }
            if(pagerNum == 1){
                // The cast requires getData to return an ArrayList; the response list then becomes
                // the adapter's backing list.
                mDataBeans = (ArrayList<OperationRecordOutVo.DataBean>) data;
            }else{
                mDataBeans.addAll(data);
            }
            // Passes the replaced or extended list to the adapter.
            mAdapter.setDatas(mDataBeans);
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        showErrorToast(error);
        dismissProgressDialog();
        if (what == 122) {
            // A failed load-more rolls the counter back, e.g. from 3 to 2, so the next pull-up
            // increments it to 3 again instead of skipping to 4. A failed refresh stays at 1.
            if (pagerNum != 1) {
                --pagerNum;
            }
            mPullRefreshLayout.loadMoreComplete();
            mPullRefreshLayout.refreshComplete();
        }
    }
}
