/*
 * Shows the list of external contacts and filters it by tag. initData resets the lists and
 * requests the contacts, and onHttpSuccess handles response code 55 by storing them, showing the
 * count and feeding the adapter. A LinkMenTypeEvent received over EventBus between onStart and
 * onStop rebuilds mFilterData from the full list and shows it instead. The add button opens
 * AddLinkMenActivity with request code 1, and any return from it clears the list and reloads it.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.LinkMenAdapter;
import com.elremex.ppms.bean.LinkMenBean;
import com.elremex.ppms.bean.LkmListBean;
import com.elremex.ppms.bean.LinkMenTypeEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.holder.LinkMenHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindLinkMenActivity extends BaseActivity {

    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    ConstraintLayout mClSearch;
    TextView mTvHowManyPeople;
    TextView mTvSearch;
    ConstraintLayout mClFilter;
    TextView mTvFilter;
    LinearLayout mLlLine;
    RecyclerView mRecyView;
    Guideline mGuideline;
    TextView mTvError;
    Button mBtnRefresh;
    ImageView mIvNullProjectType;
    ConstraintLayout mEmpty;

    private LinkMenAdapter mAdapter;
    /**
     * Replaced by the server's list on each successful load; it is the source that every filter
     * pass reads from.
     */
    private List<LinkMenBean.DataBean> mOriginalData; // 原始数据
    /**
     * Cleared and refilled on every event, so results from an earlier filter never carry over.
     */
    private List<LinkMenBean.DataBean> mFilterData; // 过滤后的数据
    /**
     * Starts as a default LinkMenTypeEvent and is replaced by each received event, so the filter
     * screen opens with the criteria applied last.
     */
    private LinkMenTypeEvent mEvent;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_find_link_men;
    }

    @Override
    public void initView() {
        setPageTitle("外部联系人");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("添加");
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LinkMenAdapter(this, mOriginalData);
        mRecyView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

        mClFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FindLinkMenActivity.this, LinkMenLabalActivity.class);
                intent.putExtra("event",mEvent);
                startActivity(intent);
            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(FindLinkMenActivity.this, AddLinkMenActivity.class), 1);
            }
        });

        mAdapter.setOnClickListener(new LinkMenHolder.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                String lkmId = ((LkmListBean.DataBean) mAdapter.getItem(position)).getLkmId();
                LinkMenInfoActivity.startLinkMenInfoActivity(FindLinkMenActivity.this, lkmId);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on request code 1 whatever the resultCode is, so even a cancelled add refreshes
        // the list; the empty view is hidden first so the reload starts from a blank list.
        if (requestCode == 1) {
            mOriginalData.clear();
            mAdapter.setDatas(mOriginalData);
            dismissEmpty(mRecyView);
            initData();
        }
    }

    @Override
    public void initData() {
        mOriginalData = new ArrayList<>();
        mFilterData = new ArrayList<>();
        mEvent =new LinkMenTypeEvent();

        CommonProtocol protocol = new CommonProtocol();
        protocol.getFindLinkMen(this);
    }

    @Override
    public void onHttpSuccess(int i, Message message) {
        if (i == 55) {
            LinkMenBean bean = (LinkMenBean) message.obj;
            // A null bean shows the empty view and stops, while an empty list shows it and still
            // continues, so the count reads "共0人" and the adapter gets the empty list.
            if (bean == null || bean.getData().size() == 0) {
                showEmpty(mRecyView, "还没有外部联系人");
                if (bean == null) {
                    return;
                }
            }
            // The server's list takes the place of the ArrayList made in initData, so a later
            // clear in onActivityResult empties this list.
            mOriginalData = bean.getData();
            mTvHowManyPeople.setText("共" + mOriginalData.size() + "人");
            mAdapter.setDatas(mOriginalData);
        }
    }

    @Override
    public void onHttpError(int i, String s) {

    }

    /**
     * Delivered on the main thread so the adapter can be updated directly; without sticky=true, an
     * event posted while the activity is not registered is not delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LinkMenTypeEvent event){
        mEvent =event;
        mFilterData.clear();
        for (LinkMenBean.DataBean data : mOriginalData) {
            int tagLevel = data.getLkmTagLevel();
            int tagStatus = data.getLkmTagStatus();
            int tagType = data.getLkmTagType();
            // A contact matches if any non-zero criterion equals its tag, and a zero criterion is
            // ignored. With status 2, level 0 and type 3, a contact with status 2 and type 1
            // passes, and so does one with status 1 and type 3. If all three criteria are 0, no
            // contact matches and the list shows empty.
            if ((mEvent.tagStatus!=0 && mEvent.tagStatus == tagStatus)||(mEvent.tagLevel!=0 && mEvent.tagLevel == tagLevel)||(mEvent.tagType!=0 && mEvent.tagType == tagType)) {
                mFilterData.add(data);
            }
        }
        // Filtering always starts from mOriginalData, so picking new criteria replaces the
        // previous filter instead of narrowing it.
        mAdapter.setDatas(mFilterData);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pairs the two calls, so EventBus
        // never registers this activity twice or keeps it registered once it is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
