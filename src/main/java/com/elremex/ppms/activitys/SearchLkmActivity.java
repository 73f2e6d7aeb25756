/*
 * Searches contacts by keyword through CommonProtocol.searchOwnLkm and lets the user pick several
 * of them for the caller. Earlier picks arrive in the data extra and seed mMembers and selectNum.
 * A keyboard search sends the request, and the 138 response replaces mOriginalData and marks
 * results whose lkmId is already among mMembers. Tapping a row toggles it in mMembers, and both
 * cancel and submit return mMembers in the members extra with RESULT_OK. When the type extra is
 * 202, a tap opens LkmDetailsActivity instead and the bottom bar is hidden.
 */
package com.elremex.ppms.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.LinkMenAdapter;
import com.elremex.ppms.bean.LkmListBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.holder.LinkMenHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchLkmActivity extends BaseActivity implements TextView.OnEditorActionListener {

    private static final int RESULT_NOT_OK = 18;

    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.cl_search_layout)
    ConstraintLayout mClSearchLayout;
    @BindView(R.id.recy_view)
    RecyclerView mRecyView;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.cl_bottom_view)
    ConstraintLayout mClBottomView;


    private String mKeyword;
    private CommonProtocol mCommonProtocol;
    private LinkMenAdapter mAdapter;
    /**
     * Selected contacts, shared by the row-tap handler and both exit paths; they start as the list
     * the caller passed in, or an empty list.
     */
    private List<LkmListBean.DataBean> mMembers;
    /**
     * Current search results shown by the adapter; each response replaces this list, and the new
     * list is handed to the adapter through setDatas.
     */
    private List<LkmListBean.DataBean> mOriginalData;
    /**
     * Selection count: starts at mMembers.size() and moves by one per toggle; at 0 the count label
     * is hidden and submit is disabled.
     */
    private int selectNum;
    private int mType;

    @Override
    public void initView() {
        mRecyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (202 == mType) {
            // Reads mType and mOriginalData, so initData must have run before this.
            mAdapter = new LinkMenAdapter(this, mOriginalData, -1);
        } else {
            mAdapter = new LinkMenAdapter(this, mOriginalData);
        }
        mRecyView.setAdapter(mAdapter);
        mRecyView.addItemDecoration(new SpacesItemDecoration(1, 1));
        // For example, two members passed in show 已选择：2人 and enable submit.
        if (0 == selectNum) {
            mTvSelectNum.setVisibility(View.GONE);
            mBtnSubmit.setEnabled(false);
        } else {
            mTvSelectNum.setVisibility(View.VISIBLE);
            mTvSelectNum.setText("已选择：" + selectNum + "人");
            mBtnSubmit.setEnabled(true);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setSoftInputHide(false);
        if (202 == mType) {
            mClBottomView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Cancel returns RESULT_OK with mMembers exactly as submit does, so the caller
                // keeps any toggles made on this screen.
                intent.putExtra("members", (Serializable) mMembers);
                setResult(Activity.RESULT_OK, intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        });

        mEdtSearch.setOnEditorActionListener(this);

        mAdapter.setOnClickListener(new LinkMenHolder.OnClickListener() {
            @Override
            public void onClick(View v, int position) {
                if (SearchLkmActivity.this.mType == 202) {
                    LkmDetailsActivity.startLkmDetailActivity(SearchLkmActivity.this,
                            SearchLkmActivity.this.mOriginalData.get(position).getLkmId());
                } else {
                    LkmListBean.DataBean dataBean = mOriginalData.get(position);
                    boolean select = !dataBean.isSelect();
                    dataBean.setSelect(select);
                    // Pre-increment or pre-decrement changes the field itself; for example, with 2
                    // selected, tapping an unselected row gives 3.
                    selectNum = select ? ++selectNum : --selectNum;
                    if (select) {
                        mMembers.add(dataBean);
                    } else {
                        mMembers.remove(dataBean);
                    }
                    mTvSelectNum.setText("已选择：" + selectNum + "人");
                    // The whole list is handed back to the adapter so the toggled row redraws with
                    // its new state.
                    mAdapter.setDatas(mOriginalData);
                    mBtnSubmit.setEnabled(selectNum != 0);
                    mTvSelectNum.setVisibility(selectNum == 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("members", (Serializable) mMembers);
                setResult(Activity.RESULT_OK, intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        mOriginalData = new ArrayList<>();
        mCommonProtocol = new CommonProtocol();
        mMembers = (List<LkmListBean.DataBean>) getIntent().getSerializableExtra("data");
        if (null == mMembers) {
            mMembers = new ArrayList<>();
        }
        mType = getIntent().getIntExtra("type", -1);
        selectNum = mMembers.size();
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        dismissProgressDialog();
        switch (requestCode) {
            case 138:
                LkmListBean listBean = (LkmListBean) msg.obj;
                // A null body, null data or empty data shows an empty message quoting mKeyword,
                // the text of the search that was sent.
                if (null == listBean || null == listBean.getData() || 0 == listBean.getData().size()) {
                    showEmpty(mRecyView, "找不到关于 ' " + mKeyword + " ' 的联系人");
                } else {
                    dismissEmpty(mRecyView);
                }
                // A null response or null data becomes an empty list so the matching loop and later
                // clear() have a list to work on.
                mOriginalData = null == listBean || null == listBean.getData() ? new ArrayList<LkmListBean.DataBean>() : listBean.getData();

                // mark search results that are already among the selected members
                for (LkmListBean.DataBean dataBean : mMembers) {
                    String lkmId = dataBean.getLkmId();
                    // Compares the lkmId of each member with that of each result; a member with a
                    // null lkmId never matches, and a match is only marked selected here, not
                    // added to mMembers again.
                    for (LkmListBean.DataBean secDataBean : mOriginalData) {
                        if (null != lkmId && lkmId.equals(secDataBean.getLkmId())) {
                            secDataBean.setSelect(true);
                        }
                    }
                }
                mAdapter.setDatas(mOriginalData);
                break;
        }
    }

    @Override
    public void onHttpError(int requestCode, String error) {
        dismissProgressDialog();
        showErrorToast(error);
    }

    @Override
    public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
        // Only the keyboard's search action is handled; any other action returns false so the
        // default handling still runs.
        if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏键盘
            ((InputMethodManager) mEdtSearch.getContext().getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(SearchLkmActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            // Empty input is consumed by returning true and sends no request, which leaves the
            // previous results on screen.
            if (TextUtils.isEmpty(mEdtSearch.getText())) {
                return true;
            }
            this.mKeyword = this.mEdtSearch.getText().toString();
            // Old results are cleared before the request so they are not shown while the new
            // search is pending.
            mOriginalData.clear();
            mAdapter.setDatas(mOriginalData);
            mCommonProtocol.searchOwnLkm(this, this.mKeyword);
            showProgressDialog("请稍等…");
            overridePendingTransition(0, 0);
            return true;
        }
        return false;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_prj;
    }
}
