/*
 * Shows a paged, pull-to-refresh list of the projects of one type passed in the Intent, and opens
 * a project's overview when a row is tapped. initData reads the type, creates the shared list and
 * requests page one. initView builds the adapter over that same list, so both must see one
 * ProjectListBean. Each list reply (tag 104) is deduplicated by id and appended. Refresh,
 * load-more and a returning overview screen all move pagerNum and call requestData. A row tap
 * fetches the overview (tag 84) and starts ProjectOverviewActivity for request code 1028.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.PrjUpMsgAdapter;
import com.elremex.ppms.bean.ProjectListBean;
import com.elremex.ppms.bean.ProjectOverviewBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.holder.PrjUpMsgHolder;
import com.elremex.ppms.presenter.CommonPresenter;
import com.elremex.ppms.view.footerView.SimpleFooterView;
import com.elremex.ppms.view.footerView.SimpleHeaderView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;

public class ListTypeActivity extends BaseActivity {


    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    RecyclerView mRecyclerPullLoadMore;
    PullRefreshLayout mPullRefreshLayout;
    EditText mEdtSearch;


    private SimpleHeaderView mSimpleHeaderView;
    private SimpleFooterView mSimpleFooterView;

    private boolean requestData=true;
    /**
     * Page currently requested, starting at 1. Load-more raises it, and an empty or failed later
     * page rolls it back.
     */
    private int pagerNum = 1;
    private ProjectListBean mProjectListBean;
    private String mTypeNum;
    private String mTypeName;
    ConstraintLayout mClEmptyList;
    TextView mTvEmptyText;
    ImageView mIvEmpty;
    private PrjUpMsgAdapter mAdapter;
    /**
     * Id of the last tapped project, kept so the overview reply can forward it with the overview.
     */
    private long mId;
    private CommonPresenter mCommonPresenter;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_list_type;
    }

    /**
     * Depends on mTypeName and mProjectListBean, which initData sets.
     */
    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        setPageTitle(mTypeName);
        initPullLoadMoreRecy();//初始化 适配器
    }
    @Override
    public void initListener() {

        mEdtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only the finger lift opens the search screen, and returning true consumes it.
                // Other actions return false and are left to the field.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    Intent intent =new Intent(ListTypeActivity.this, SearchMemberActivity.class);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        mTypeNum = getIntent().getStringExtra("typeNum");
        mTypeName = getIntent().getStringExtra("typeName");
        // With no type, the method stops before it creates the list bean or requests any data.
        if (TextUtils.isEmpty(mTypeNum)){
            return;
        }
        mProjectListBean = new ProjectListBean();
        mProjectListBean.setData(new ArrayList<ProjectListBean.DataBean>());
        requestData();
    }

    private void initPullLoadMoreRecy() {

        mRecyclerPullLoadMore.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PrjUpMsgAdapter(this,mProjectListBean.getData());
        // The position indexes the same list the adapter shows, and the reply arrives in
        // onHttpSuccess under tag 84. The tap uses the presenter created by the most recent
        // requestData.
        mAdapter.setOnClickListener(new PrjUpMsgHolder.PrjOnClickListener() {
            @Override
            public void onClick(View v,int position) {
                ProjectListBean.DataBean dataBean = mProjectListBean.getData().get(position);
                mId = dataBean.getId();
                mCommonPresenter.mProtocol.getProjectOverview(ListTypeActivity.this, mId);
                showProgressDialog("\u8bf7\u7a0d\u7b49\u2026\u2026");
            }
        });
        mRecyclerPullLoadMore.setAdapter(mAdapter);
        mSimpleFooterView =new SimpleFooterView(this);
        mSimpleHeaderView =new SimpleHeaderView(this);
        mPullRefreshLayout.setFooterView(mSimpleFooterView);//添加加载头尾
        mPullRefreshLayout.setHeaderView(mSimpleHeaderView);
        mPullRefreshLayout.setRefreshShowGravity(1,1);
        mPullRefreshLayout.setLoadMoreEnable(true);//开启上拉加载
        mPullRefreshLayout.setRefreshEnable(true);//开启下拉刷新
        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pagerNum = 1;
                mProjectListBean.getData().clear();
                mAdapter.setDatas(mProjectListBean.getData());
                requestData();


            }

            @Override
            public void onLoading() {
                // Requests the next page. onHttpSuccess or onHttpError steps pagerNum back if that
                // page comes back empty or the request fails.
                pagerNum++;
                requestData();

            }
        });
    }
    /**
     * Builds a new presenter on each call and asks for page pagerNum of ten items of the current
     * type. The reply comes to onHttpSuccess or onHttpError.
     */
    private void requestData() {
       mCommonPresenter =new CommonPresenter(this);
        mCommonPresenter.mProtocol.getProjectListWhitType(this,mTypeNum+"",pagerNum,10);

    }

    @Override
    public void onHttpSuccess(int tag, Message msgObj) {
        dismissProgressDialog();
        if (tag == 84){
            ProjectOverviewBean projectOverviewBean = (ProjectOverviewBean) msgObj.obj;
            Intent intent=new Intent(ListTypeActivity.this,ProjectOverviewActivity.class);
            intent.putExtra("projectOverview",projectOverviewBean);
            intent.putExtra("projectId",mId);
            startActivityForResult(intent, 1028);
        }
        if (tag == 104){

            ProjectListBean   projectList  = (ProjectListBean)msgObj.obj;
            // An empty later page means the end of the list: go back one page, flag the footer and
            // stop both indicators. An empty first page instead hides the list and shows the empty
            // view.
            if (projectList.getData().size()==0){
                if (pagerNum != 1){
                    pagerNum--;
                    mSimpleFooterView.nullData = true;
                    mPullRefreshLayout.loadMoreComplete();
                    mPullRefreshLayout.refreshComplete();
                }else{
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

            // For each existing item, at most one incoming item with the same id is dropped. The
            // break ends the inner loop right after the removal, so that loop's iterator is not
            // used again. Example: existing ids 1,2 and incoming ids 2,3 leave only 3 to append.
            for (ProjectListBean.DataBean dataBeanOld: mProjectListBean.getData()) {
                for (ProjectListBean.DataBean dataBeanNew: projectList.getData()) {
                    if (dataBeanNew.getId() == dataBeanOld.getId()){
                        projectList.getData().remove(dataBeanNew);
                        break;
                    }
                }
            }
            mProjectListBean.getData().addAll(projectList.getData());
            mAdapter.setDatas(mProjectListBean.getData());
        }

    }

    @Override
    public void onHttpError(int tag, String errorMsg) {
        showErrorToast(errorMsg);
        dismissProgressDialog();
        // Only a failed list request rolls back a load-more page and stops the refresh and
        // load-more indicators.
        if (tag == 104){
            if (pagerNum != 1){
                pagerNum--;
            }
            mPullRefreshLayout.loadMoreComplete();
            mPullRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the overview screen returns with 1285, the list reloads from page 1, as a pull
        // refresh would.
        if (requestCode == 1028 && resultCode == 1285){
            pagerNum = 1;
            mProjectListBean.getData().clear();
            mAdapter.setDatas(mProjectListBean.getData());
            requestData();
        }
    }


}
