/*
 * Shows the list of project types and returns the chosen one to the caller. initData reads an
 * optional preselected typeId, builds the adapter over an empty list and issues request 132. The
 * response replaces mData, marks the row whose id equals typeId, and refreshes the adapter. A
 * click marks that row and returns its id and name with RESULT_OK, then closes the screen.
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

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.ProjectTypeAdapter;
import com.elremex.ppms.bean.ProjectTypeBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectTypeSelectActivity extends BaseActivity {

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
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @BindView(R.id.cl_empty_list)
    ConstraintLayout mClEmptyList;

    /**
     * Rows behind the adapter; replaced by the response list so that click positions index the
     * same data the adapter shows.
     */
    private List<ProjectTypeBean.DataBean> mData;
    private ProjectTypeAdapter mAdapter;
    /**
     * Compared by equals against each row id; it only decides which row starts highlighted.
     */
    private String mTypeId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_list_type;
    }

    @Override
    public void initView() {

        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("");
        setPageTitle("选择项目类型");

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

        // Callers may pass "typeId". If it is missing this stays null and nothing is preselected.
        mTypeId = getIntent().getStringExtra("typeId");
        // A non-null empty list lets the adapter be created before the network answer arrives.
        mData = new ArrayList<>();
        initPullLoadMoreRecy();

        CommonProtocol commonProtocol = new CommonProtocol();
        commonProtocol.getProjectTypes(this);

    }

    private void initPullLoadMoreRecy() {
        mRecyclerPullLoadMore.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProjectTypeAdapter(this, mData);
        mAdapter.setOnClickListener(new ProjectTypeAdapter.OnClickListener() {
            @Override
            public void OnClick(int position, View v) {

                // Read before the flags are reset so the clicked row can be marked after all rows
                // are cleared.
                ProjectTypeBean.DataBean dataBean = mData.get(position);

                for (ProjectTypeBean.DataBean datum : mData) {
                    datum.setSelect(false);
                }
                dataBean.setSelect(true);
                // Redraws the new highlight; the screen then closes right away, so this is only
                // briefly visible.
                mAdapter.setDatas(mData);

                //回填数据
                Intent intent = new Intent();
                // The caller reads these extras under the keys "typeId" and "typeName" from the
                // result Intent.
                intent.putExtra("typeId", dataBean.getId());
                intent.putExtra("typeName", dataBean.getName());

                setResult(RESULT_OK, intent);
                finish();

            }
        });
        mRecyclerPullLoadMore.setAdapter(mAdapter);
    }


    @Override
    public void onHttpSuccess(int what, Message msg) {
        dismissProgressDialog();
        if (what == 132) {
            ProjectTypeBean projectTypeBean = (ProjectTypeBean) msg.obj;

            // Replaces the empty starter list; setDatas below is what hands the new list to the
            // adapter.
            mData = projectTypeBean.getData();

            for (ProjectTypeBean.DataBean datum : mData) {
                // The null check keeps this loop from calling equals on null when no typeId was
                // passed; rows with no match stay unselected.
                if (mTypeId != null && mTypeId.equals(datum.getId())) {
                    datum.setSelect(true);
                }
            }
            mAdapter.setDatas(mData);
        }
    }


    @Override
    public void onHttpError(int what, String msg) {
        // Any failed request shows its message and clears the spinner; mData keeps its previous
        // contents.
        showErrorToast(msg);
        dismissProgressDialog();
    }

}
