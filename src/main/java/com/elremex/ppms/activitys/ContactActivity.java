/*
 * Shows a department's staff list handed over by the previous screen and returns the staff marked
 * as selected. initData reads a StaffsInDeptBean from the "deptStaff" extra. initView builds a
 * RecyclerView with a ContactAdapter over that same list. When the right-hand "确定" text is
 * clicked, onViewClicked copies the entries whose isSelect() is true into a new bean and finishes
 * with result code 1. The list is static: no network calls are made and load-more is turned off.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.ContactAdapter;
import com.elremex.ppms.bean.StaffsInDeptBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.view.footerView.SimpleFooterView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends BaseActivity {
    int pager = 1;
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    RecyclerView mRecyclerPullLoadMore;
    PullRefreshLayout mPullRefreshLayout;
    ConstraintLayout mContainer;
    EditText mEdtSearch;
    View mLine;
    private ContactAdapter mAdapter;
    /**
     * The same list instance is given to the adapter and scanned on confirm, so any selection
     * flags set on its items show up in the result.
     */
    private List<StaffsInDeptBean.DataBean> mData;
    private StaffsInDeptBean mStaffsInDeptBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_contact_list;
    }

    @Override
    public void initView() {
        setPageTitle("新建项目-项目人员");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("确定");
        //初始化
        initPullLoadMoreRecy();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // If the "deptStaff" extra is absent, the cast yields null and getData() throws a
        // NullPointerException here.
        mStaffsInDeptBean = (StaffsInDeptBean) getIntent().getSerializableExtra("deptStaff");
        mData = mStaffsInDeptBean.getData();
    }

    /**
     * Receives clicks from the back text and the right text; the listeners are attached by
     * ContactActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_tv_back_up:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent();
                List<StaffsInDeptBean.DataBean> beans = new ArrayList<>();
                // Keeps list order and adds only the selected items. For example, with five staff
                // where the second and fourth are selected, the returned bean holds exactly those
                // two, in that order.
                for (StaffsInDeptBean.DataBean dataBean : mData) {
                    if (dataBean.isSelect()) {
                        beans.add(dataBean);
                    }

                }
                StaffsInDeptBean deptBean = new StaffsInDeptBean();
                deptBean.setData(beans);
                intent.putExtra("data", deptBean);
                // The result code is 1 rather than RESULT_OK (-1), so the caller must compare
                // against 1 to read the "data" extra.
                setResult(1, intent);

                finish();
                break;
        }
    }

    @Override
    public void onHttpSuccess(int what, Message message) {

    }

    @Override
    public void onHttpError(int what, String 错误码) {

    }

    /**
     * Passes mData to the adapter, so mData must already be set by initData when this runs;
     * otherwise the adapter receives null.
     */
    private void initPullLoadMoreRecy() {
        mRecyclerPullLoadMore.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContactAdapter(this, mData);
        mRecyclerPullLoadMore.setAdapter(mAdapter);

        SimpleFooterView footerView = new SimpleFooterView(this);
        // A SimpleFooterView is used as the pull-to-refresh header view, centred horizontally.
        mPullRefreshLayout.setHeaderView(footerView);
        mPullRefreshLayout.setHeaderShowGravity(Gravity.CENTER_HORIZONTAL);
        // Load-more is disabled because the whole list arrives at once in the intent.
        mPullRefreshLayout.setLoadMoreEnable(false);


    }
}
