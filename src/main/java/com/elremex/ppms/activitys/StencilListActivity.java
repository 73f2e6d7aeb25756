/*
 * Shows the templates of one project category as a vertical list and opens an editor for a tapped
 * template. The list and the category number arrive as intent extras read in initData. initView
 * builds the title and the adapter from them, and initListener attaches a click handler to that
 * adapter, so the three must run in that order. This screen fetches nothing over HTTP.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.StencilListAdapter;
import com.elremex.ppms.bean.TmplsBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Const;

import java.util.ArrayList;

public class StencilListActivity extends BaseActivity {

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
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    @BindView(R.id.ll_line)
    LinearLayout mLlLine;
    @BindView(R.id.guideline)
    Guideline mGuideline;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.iv_null_project_type)
    ImageView mIvNullProjectType;
    @BindView(R.id.btn_refresh)
    Button mBtnRefresh;
    @BindView(R.id.empty)
    ConstraintLayout mEmpty;
    @BindView(R.id.root_view)
    ConstraintLayout mRootView;

    /**
     * Created in initView; initListener dereferences it, so calling initListener first would throw
     * a NullPointerException.
     */
    private StencilListAdapter mStencilListAdapter;
    /**
     * Holds the serialized list from the "dataBeans" extra, and is null when that extra is
     * missing.
     */
    private ArrayList<TmplsBean.DataBean> mDataBeans;
    /**
     * Category code passed to Const.getTypeName; it is 0 when the "typeNum" extra is absent.
     */
    private int mTypeNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; every view field stays null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_stencil_setting;
    }

    @Override
    public void initView() {
        // Reads mTypeNum, so initData must already have run for the title to name the category the
        // caller passed rather than the default 0.
        String typeName = Const.getTypeName(mTypeNum);
        mTv.setText("工程类别-模板编号");
        setPageTitle("模版管理-"+typeName);

        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mLlLine.setVisibility(View.GONE);

        mRecyView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives the list exactly as read from the intent, which may be null or
        // empty when the empty view was shown.
        mStencilListAdapter = new StencilListAdapter(this, mDataBeans);

        mRecyView.setAdapter(mStencilListAdapter);

        mRecyView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void initData() {
        mDataBeans = (ArrayList<TmplsBean.DataBean>) getIntent().getSerializableExtra("dataBeans");
        // A missing extra and an empty list both lead to the same empty-state message over
        // mRootView; the rest of setup still runs afterwards.
        if (mDataBeans == null || mDataBeans.size() == 0){
            showEmpty(mRootView,"该工程类别暂无项目模版");
        }
        mTypeNum = getIntent().getIntExtra("typeNum", 0);

    }



    /**
     * Left empty because this screen makes no requests; all of its data comes from the intent.
     */
    @Override
    public void onHttpSuccess(int requestCode, Message response) {

    }

    @Override
    public void onHttpError(int requestNum, String msg) {

    }

    @Override
    public void initListener() {
        mStencilListAdapter.setStencilOnClickListener(new StencilListAdapter.StencilOnClickListener() {
            @Override
            public void onClick(View view, TmplsBean.DataBean dataBean) {
                Intent intent = new Intent(StencilListActivity.this, StencilStageEditActivity.class);
                // The editor receives only the tapped bean, under the key "databean", which
                // differs in case from the "dataBeans" list key read in initData.
                intent.putExtra("databean", dataBean);
                startActivity(intent);
            }
        });
    }
}
