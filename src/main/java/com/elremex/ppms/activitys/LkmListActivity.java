/*
 * Shows the external contacts fetched from the server in a list, lets the user tick several of
 * them, and returns the ticked ones to the calling screen. initData requests the list, and
 * onHttpSuccess fills mOriginalData and re-ticks contacts that are already in mSelectData. onEvent
 * narrows the shown rows to mFilterData. The search screen (request 1028) can replace the whole
 * selection. The add screen (request 1) forces a full reload. mSelectData and selectNum are shared
 * state that every path keeps in step, and the submit button is enabled only while selectNum is
 * above zero.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.LinkMenAdapter;
import com.elremex.ppms.bean.LinkMenTypeEvent;
import com.elremex.ppms.bean.LkmListBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.holder.LinkMenHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外部联系人列表
 */
public class LkmListActivity extends BaseActivity {
    /**
     * View fields are assigned by LkmListActivity_ViewBinding from the layout ids and are set back
     * to null by its unbind.
     */
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    LinearLayout mLlLine;
    TextView mTvSearch;
    TextView mTvFilter;
    TextView mTvHowManyPeople;
    RecyclerView mRecyView;
    ConstraintLayout mClSearch;
    ConstraintLayout mClFilter;
    Guideline mGuideline;
    TextView mTvError;
    ImageView mIvNullProjectType;
    Button mBtnRefresh;
    ConstraintLayout mEmpty;
    EditText mEdtSearch;
    TextView mTvSelectNum;
    Button mBtnSubmit;
    ConstraintLayout mClBottomView;
    private List<LkmListBean.DataBean> mOriginalData; //原始数据
    private List<LkmListBean.DataBean> mFilterData; //过滤后的数据
    private List<LkmListBean.DataBean> mSelectData; //已选择的联系人
    private LinkMenAdapter mAdapter;
    /**
     * Current filter criteria. A value of 0 in tagStatus, tagLevel or tagType matches every
     * contact.
     */
    private LinkMenTypeEvent mEvent;
    /**
     * Kept equal to the size of mSelectData by the item click handler and by the search result.
     */
    private int selectNum = 0;

    @Override
    public void initView() {
        setPageTitle("外部联系人");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("添加");
        // Submit stays disabled and the count label hidden until at least one contact is ticked.
        mBtnSubmit.setEnabled(false);

        mTvSelectNum.setVisibility(View.GONE);

        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on mOriginalData and later receives replacement lists through
        // setDatas.
        mAdapter = new LinkMenAdapter(this, mOriginalData);
        mRecyView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        //搜索
        mClSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen receives the current selection, and its answer comes back to
                // onActivityResult under request code 1028.
                Intent intent = new Intent(LkmListActivity.this, SearchLkmActivity.class);
                intent.putExtra("data", (Serializable) mSelectData);
                startActivityForResult(intent, 1028);
            }
        });
        mClFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // New criteria do not come back as an activity result. They reach onEvent when a
                // LinkMenTypeEvent is posted on EventBus.
                Intent intent = new Intent(LkmListActivity.this, LinkMenLabalActivity.class);
                intent.putExtra("event", mEvent);
                startActivity(intent);
            }
        });

        //提交
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result code is 200, not RESULT_OK, so the caller must check for 200.
                // setResult delivers the intent to whichever activity started this one, whatever
                // component the intent names.
                Intent intent = new Intent(LkmListActivity.this, New_DeptInCompanyActivity.class);
                intent.putExtra("members", (Serializable) mSelectData);
                setResult(200, intent);
                finish();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is handled in onActivityResult whatever the result code, so even
                // backing out of the add screen reloads the list.
                startActivityForResult(new Intent(LkmListActivity.this,AddLinkMenActivity.class),1);
            }
        });
        mAdapter.setOnClickListener(new LinkMenHolder.OnClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The position indexes the list the adapter currently holds, which after filtering
                // is mFilterData rather than mOriginalData.
                LkmListBean.DataBean dataBean = (LkmListBean.DataBean) mAdapter.getItem(position);
                boolean isSelect = dataBean.isSelect();
                dataBean.setSelect(!isSelect);
                // The count follows the new state: ticking adds one and unticking subtracts one,
                // matching the add or remove on mSelectData below.
                selectNum = dataBean.isSelect() ? selectNum + 1 : selectNum - 1;
                if (dataBean.isSelect()) {
                    mSelectData.add(dataBean);
                } else {
                    mSelectData.remove(dataBean);
                }
                mTvSelectNum.setText("已选择：" + selectNum + "人");
                mAdapter.notifyDataSetChanged();
                mBtnSubmit.setEnabled(selectNum != 0);
                mTvSelectNum.setVisibility(selectNum == 0 ? View.GONE : View.VISIBLE);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen changes the selection.
        if (1028 == requestCode && RESULT_OK == resultCode) {
            mSelectData = (List<LkmListBean.DataBean>) data.getSerializableExtra("members");
            // Every tick is cleared first, so contacts dropped on the search screen end up
            // unticked.
            for (LkmListBean.DataBean da : mOriginalData) {
                da.setSelect(false);
            }
            selectNum = mSelectData.size();
            mTvSelectNum.setText("已选择：" + selectNum + "人");
            mBtnSubmit.setEnabled(selectNum != 0);
            mTvSelectNum.setVisibility(selectNum == 0 ? View.GONE : View.VISIBLE);
            // Returned contacts are matched to rows by lkmId, not by reference.
            for (LkmListBean.DataBean dp : mSelectData) {
                for (LkmListBean.DataBean da : mOriginalData) {
                    if (da.getLkmId().equals(dp.getLkmId())) {
                        da.setSelect(true);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        // After the add screen closes, the old rows are cleared and the empty view hidden before
        // initData fetches the list again.
        if (requestCode == 1){
            mOriginalData.clear();
            mAdapter.setDatas(mOriginalData);
            dismissEmpty(mRecyView);
            initData();
        }
    }

    @Override
    public void initData() {

        // Fresh lists and a fresh filter are built on every load. mSelectData is only created when
        // null, so ticked contacts survive a reload and are re-ticked in onHttpSuccess.
        mOriginalData = new ArrayList<>();
        mFilterData = new ArrayList<>();
        if (mSelectData == null) mSelectData = new ArrayList<>();
        mEvent = new LinkMenTypeEvent();
        // The reply arrives in onHttpSuccess with what == 80, and failures arrive in onHttpError.
        new CommonProtocol().getLkmList(this);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        if (what == 80) {
            LkmListBean bean = (LkmListBean) msg.obj;
            // A null bean shows the empty view and stops. An empty list shows the empty view but
            // carries on, so the header reads "共0人" and the adapter gets the empty list.
            if (bean == null || bean.getData().size() == 0) {
                showEmpty(mRecyView, "暂无外部联系人");
                if (bean == null) {
                    return;
                }
            }
            mOriginalData = bean.getData();
            mTvHowManyPeople.setText("共" + mOriginalData.size() + "人");
            // Ticks are restored by lkmId from mSelectData. A selected contact with a null lkmId
            // never matches.
            for (LkmListBean.DataBean dp : mSelectData) {
                String lkmId = dp.getLkmId();
                for (LkmListBean.DataBean da : mOriginalData) {
                    if (lkmId != null && lkmId.equals(da.getLkmId())) {
                        da.setSelect(true);
                    }
                }
            }
            mAdapter.setDatas(mOriginalData);
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        // Failures only raise a toast, and the shown list and selection stay as they were.
        showErrorToast(error);
    }

    /**
     * Runs on the main thread because it updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LinkMenTypeEvent event) {
        mEvent = event;

        // The filter is rebuilt from mOriginalData each time, so successive events replace the
        // filter rather than narrowing it further.
        mFilterData.clear();
        for (LkmListBean.DataBean dp : mOriginalData) {
            //满足过滤的
            int tagLevel = dp.getLkmTagLevel();
            int tagStatus = dp.getLkmTagStatus();
            int tagType = dp.getLkmTagType();

            // Example: with tagStatus 0, tagLevel 2 and tagType 0, f1 and f3 are true for every
            // contact, so only contacts whose level is 2 are kept.
            boolean f1 = mEvent.tagStatus == 0 || mEvent.tagStatus == tagStatus;
            boolean f2 = mEvent.tagLevel == 0 || mEvent.tagLevel == tagLevel;
            boolean f3 = mEvent.tagType == 0 || mEvent.tagType == tagType;

            if (f1 && f2 && f3) {
                mFilterData.add(dp);
            }

        }
        mAdapter.setDatas(mFilterData);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_find_link_men;
    }
}
