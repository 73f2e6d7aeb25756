/*
 * Shows a paged, pull-to-refresh list of projects and lets the user pick at most one as a tag. The
 * result comes back with result code 1285. requestFilterData asks getProjectListForDynamic for 10
 * items of page pagerNum. Response 117 replaces the list on page 1 and appends it on later pages.
 * Row clicks toggle the pick held in projectId and mName, and "完成" returns both as "projectId" and
 * "projectName". Reloading page 1 clears the pick.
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
import com.elremex.ppms.adapter.ProjectSelectAdapter;
import com.elremex.ppms.bean.IdNameOutVo;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.view.footerView.SimpleFooterView;
import com.elremex.ppms.view.footerView.SimpleHeaderView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;

public class SelectProjectTagActivity extends BaseActivity {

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
    private ProjectSelectAdapter mAdapter;
    private SimpleFooterView mSimpleFooterView;
    private SimpleHeaderView mSimpleHeaderView;
    /**
     * Backing list for the adapter. A page-1 response replaces this reference, so the list is
     * handed to the adapter again after every change.
     */
    private ArrayList<IdNameOutVo.DataBean> mDataBeans;
    private String mName;
    /**
     * Picked project id, kept as a boxed Long so that null can mean nothing is picked; mName is
     * cleared together with it.
     */
    private Long projectId = null;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_list_type;
    }

    @Override
    public void initView() {
        setPageTitle("选择项目标签");
        // The back item loses its drawables and shows only the text "取消", with a 10dp left margin.
        mTitlebarTvBackUp.setCompoundDrawables(null, null, null, null);
        mTitlebarTvBackUp.setText("取消");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitlebarTvBackUp.getLayoutParams();
        layoutParams.leftMargin = Global.dp2px(10);
        mTvRight.setText("完成");
        mTvRight.setVisibility(View.VISIBLE);
        initPullLoadMoreRecy();

    }

    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Both extras are null when no row is picked, which tells the caller the tag was
                // cleared.
                intent.putExtra("projectId",projectId);
                intent.putExtra("projectName",mName);
                setResult(1285,intent);
                finish();
            }
        });

    }

    @Override
    public void initData() {
        mDataBeans = new ArrayList<>();
        requestFilterData();

    }


    /**
     * Each call shows a progress dialog and asks for the page in pagerNum, so callers set pagerNum
     * first.
     */
    private void requestFilterData() {
        showProgressDialog("请稍等……");
        CommonProtocol mCommonProtocol = new CommonProtocol();
        mCommonProtocol.getProjectListForDynamic(SelectProjectTagActivity.this, pagerNum, 10);
    }

    /**
     * Starts at 1 for the first load. Pull-to-refresh resets it to 1, and each load-more adds one.
     */
    int pagerNum = 1;

    private void initPullLoadMoreRecy() {
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProjectSelectAdapter(SelectProjectTagActivity.this, mDataBeans);
        mAdapter.setOnClickListener(new ProjectSelectAdapter.OnClickListener() {
            @Override
            public void OnClick(int position, View view, int itemType) {
                // Tapping the already picked row clears the pick and all flags; tapping any other
                // row moves the flag there, so at most one row is ever selected. The boxed id is
                // compared through longValue.
                if(projectId!=null&&projectId.longValue()==mDataBeans.get(position).getId()){
                    projectId=null;
                    mName=null;
                    for (IdNameOutVo.DataBean data : mDataBeans) {
                        data.setSelect(false);
                    }
                }else {
                    projectId = mDataBeans.get(position).getId();
                    mName = mDataBeans.get(position).getName();
                    for (IdNameOutVo.DataBean data : mDataBeans) {
                        data.setSelect(false);
                    }
                    mDataBeans.get(position).setSelect(true);
                }
                mAdapter.setDatas(mDataBeans);
            }
        });
        mRecyView.setAdapter(mAdapter);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(Global.dp2px(1),1);
        mRecyView.addItemDecoration(itemDecoration);
        mSimpleFooterView = new SimpleFooterView(this);
        mSimpleHeaderView = new SimpleHeaderView(this);
        mPullRefreshLayout.setFooterView(mSimpleFooterView);
        mPullRefreshLayout.setHeaderView(mSimpleHeaderView);
        mPullRefreshLayout.setRefreshShowGravity(1, 1);
        mPullRefreshLayout.setLoadMoreEnable(true);
        mPullRefreshLayout.setRefreshEnable(true);
        // Refresh resets to page 1 and load-more moves ahead one page; the response and error
        // handlers step the counter back when a page brings nothing.
        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pagerNum = 1;
                requestFilterData();
            }

            @Override
            public void onLoading() {
                pagerNum++;
                requestFilterData();
            }
        });
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        dismissProgressDialog();
        if (117 == what) {
            IdNameOutVo data = (IdNameOutVo) msg.obj;
            // An empty page steps pagerNum back (except on page 1) so the next load-more asks for
            // the same page again. It also marks the footer as out of data and leaves the list as
            // it was. An empty page 1 clears the list and the pick.
            if (data.getData().size() != 0) {
                mPullRefreshLayout.loadMoreComplete();
                mPullRefreshLayout.refreshComplete();
            } else {
                if (pagerNum != 1) {
                    pagerNum--;
                    mSimpleFooterView.nullData = true;
                } else {
                    mDataBeans.clear();
                    projectId = null;
                    mName = null;
                    mAdapter.setDatas(mDataBeans);
                }
                mPullRefreshLayout.loadMoreComplete();
                mPullRefreshLayout.refreshComplete();
                return;
            }

            // Only page 1 replaces the list; other pages are appended. The replacement cast expects getData to return an ArrayList.
            if (pagerNum == 1) {
                mDataBeans = (ArrayList<IdNameOutVo.DataBean>) data.getData();
                projectId = null;
                mName = null;
            } else {
                mDataBeans.addAll(data.getData());
            }
            // Every row is flagged with setIsLeftMenu(1) before it reaches the adapter; on an
            // append, earlier rows are flagged again.
            for (IdNameOutVo.DataBean dataBean : mDataBeans) {
                dataBean.setIsLeftMenu(1);
            }
            mAdapter.setDatas(mDataBeans);
        }
    }

    /**
     * On failure the page counter steps back unless it is on page 1. For example, a failed page 3
     * leaves pagerNum at 2, so the next load-more asks for page 3 again. Both pull indicators are
     * then stopped.
     */
    @Override
    public void onHttpError(int i, String s) {
        showErrorToast(s);
        dismissProgressDialog();
        if (pagerNum != 1) {
            pagerNum--;
        }
        mPullRefreshLayout.loadMoreComplete();
        mPullRefreshLayout.refreshComplete();

    }
}
