/*
 * Lists one level of a template tree in a RecyclerView and lets the user drill down through it.
 * initData takes the level's items and page title from the intent. initView builds the
 * TempModelAdapter over those items, and initListener hooks the adapter's clicks, so the three
 * must run in that order. A clicked item with sub-items opens another instance of this activity on
 * those sub-items, under the item's name; an item without them opens TmplEndActivity with the item
 * itself.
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
import com.elremex.ppms.adapter.TempModelAdapter;
import com.elremex.ppms.bean.AllTempBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.io.Serializable;
import java.util.List;

public class TempModelActivity extends BaseActivity {
    EditText mEdtSearch;
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    RecyclerView mRecyclerPullLoadMore;
    PullRefreshLayout mPullRefreshLayout;
    ImageView mIvEmpty;
    TextView mTvEmptyText;
    ConstraintLayout mClEmptyList;
    /**
     * Items of this level; the adapter is built on this same list, so a click position indexes
     * straight into it.
     */
    private List<AllTempBean.DataBean> mData;
    private String mTitle;
    private TempModelAdapter mTempModelAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_list_type;
    }

    @Override
    public void initView() {
        // mTitle and mData are only set in initData, which therefore has to run before this.
        setPageTitle(mTitle);
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTempModelAdapter = new TempModelAdapter(this, mData);

        mRecyclerPullLoadMore.setAdapter(mTempModelAdapter);
        mRecyclerPullLoadMore.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {
        //进入子页面 或者跳转到末端activity
        mTempModelAdapter.setOnClickListener(new TempModelAdapter.OnClickListener() {
            @Override
            public void OnClick(int position, View view, int type) {
                AllTempBean.DataBean dataBean = mData.get(position);
                // Only a null sub-item list marks a leaf; an empty but non-null list still opens a
                // new, empty list level.
                if (dataBean.getSubitemData() != null) {
                    Intent intent = new Intent(TempModelActivity.this, TempModelActivity.class);
                    // The sub-item list must be Serializable at runtime, or this cast throws
                    // ClassCastException.
                    intent.putExtra("data", (Serializable) dataBean.getSubitemData());
                    intent.putExtra("title", dataBean.getName());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(TempModelActivity.this, TmplEndActivity.class);
                    // The whole item goes to TmplEndActivity, which reads it back from the same
                    // data key.
                    intent.putExtra("data", (Serializable) dataBean);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void initData() {
        // Unchecked cast: the extra must be a serialized list of DataBean, or absent, leaving
        // mData null.
        mData = (List<AllTempBean.DataBean>) getIntent().getSerializableExtra("data");
        mTitle = getIntent().getStringExtra("title");
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {

    }

    @Override
    public void onHttpError(int what, String error) {

    }

}
