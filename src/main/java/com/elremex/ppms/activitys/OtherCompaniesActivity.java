/*
 * Lists external companies. initData sends the request and shows a progress dialog, and initView
 * sets up a vertical list backed by a DeptsAdapter. The HTTP callbacks then fill the list or
 * report the failure. Both callbacks act only on request type 54 and ignore every other type.
 * Whichever of them runs closes the progress dialog.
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
import android.widget.Toast;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.DeptsAdapter;
import com.elremex.ppms.bean.ExternalCompaniesBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/*
 * 描述：外部企业
 *
 */
public class OtherCompaniesActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_depts_in_company;
    }

    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    EditText mEdtSearch;
    TextView mTvCancel;
    View mLine;
    RecyclerView mRecyView;
    private List<ExternalCompaniesBean.DataBean> mData;
    private DeptsAdapter mDeptsAdapter;
    ConstraintLayout mClSearchLayout;

    @Override
    public void initView() {
        setPageTitle("外部企业");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mRecyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with whatever mData holds at this moment. Later rows reach it through
        // setDatas, because onHttpSuccess reassigns mData rather than changing the list passed
        // here.
        mDeptsAdapter = new DeptsAdapter(this, mData);
        mRecyView.setAdapter(mDeptsAdapter);
        // 需要配置一些分割线
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(1, 0);
        mRecyView.addItemDecoration(itemDecoration);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // The reply arrives through onHttpSuccess, which replaces mData. The progress dialog is
        // closed there, or in onHttpError when the request fails.
        new CommonProtocol().getFindExternalCompanies(this);
        showProgressDialog("请稍等");
        mData = new ArrayList<>();
    }


    @Override
    public void onHttpSuccess(int type, Message msg) {
        if (type == 54) {
            dismissProgressDialog();
            mData = ((ExternalCompaniesBean) msg.obj).getData();
            // An empty reply shows the empty-state text over the list, but that list is still
            // passed to the adapter.
            if (mData.size() == 0) {
                showEmpty(mRecyView, "暂无外部企业");
            }
            mDeptsAdapter.setDatas(mData);
        }
    }

    @Override
    public void onHttpError(int type, String msg) {
        if (type == 54) {
            dismissProgressDialog();
            // The error text from the failed request is shown unchanged in a short toast.
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
