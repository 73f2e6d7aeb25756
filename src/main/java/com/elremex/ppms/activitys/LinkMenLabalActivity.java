/*
 * Lets the user choose at most one tag per tag group for an external contact and sends the choice
 * back through EventBus. initData builds the groups from an inline JSON list and checks the
 * options that match the codes in the incoming event; initView gives that same list to the
 * adapter. Tapping an option toggles it and clears its siblings in place, and the confirm button
 * turns each checked option into a 1-based code for its group, posts a new LinkMenTypeEvent and
 * closes the page. The group index alone decides the event field: 0 is tagType, 1 tagLevel, 2
 * tagStatus, 3 tagHr.
 */
package com.elremex.ppms.activitys;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elremex.ppms.R;
import com.elremex.ppms.adapter.LinkMenLabalAdapter;
import com.elremex.ppms.bean.LinkMenTypeBean;
import com.elremex.ppms.bean.LinkMenTypeEvent;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.holder.LinkMenLabalHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LinkMenLabalActivity extends BaseActivity {


    RelativeLayout mRlTitlebar;
    TextView mTitlebarTvBackUp;
    TextView mTvTitleText;
    ImageView mIvRight, mIvLeft;
    TextView mTvRight;
    RecyclerView mRecyView;
    Button mBtnFix;
    private LinkMenTypeBean mLinkMenTypeBean;
    /**
     * Groups of options shared by reference with the adapter; the check flags are changed directly
     * on these objects.
     */
    List<LinkMenTypeBean.DataBean> mData;
    private LinkMenLabalAdapter mLinkMenLabalAdapter;
    /**
     * Event passed in by the caller, holding the codes to preselect; it is only read, and a new
     * event is built for the reply.
     */
    private LinkMenTypeEvent mEvent;


    @Override
    public void initView() {
        setPageTitle("选择标签");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mRecyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLinkMenLabalAdapter = new LinkMenLabalAdapter(this, mData);
        mRecyView.setAdapter(mLinkMenLabalAdapter);
        mRecyView.addItemDecoration(new SpacesItemDecoration(1, 1));
    }

    @Override
    public void initListener() {
        mLinkMenLabalAdapter.setOnClickListener(new LinkMenLabalHolder.OnClickListener() {
            @Override
            public void onClick(View v, int groupPosition, int childPosition) {
                // For example, in the level group (一般, 重要, 核心), tapping index 1 while it is
                // unchecked checks it and unchecks 0 and 2; tapping it again unchecks it, leaving
                // the group with no choice.
                List<LinkMenTypeBean.DataBean.TypeBean> type = mData.get(groupPosition).getType();
                for (int i = 0; i < type.size(); i++) {
                    LinkMenTypeBean.DataBean.TypeBean typeBean = type.get(i);
                    if (childPosition == i && !typeBean.isCheck()) {
                        typeBean.setCheck(true);
                    } else if (childPosition == i && typeBean.isCheck()) {
                        typeBean.setCheck(false);
                    } else {
                        typeBean.setCheck(false);
                    }
                }
                // The adapter gets the same list again after the flags change, so the rows redraw
                // with the new checks.
                mLinkMenLabalAdapter.setDatas(mData);
            }
        });
        mBtnFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh event is built, so a group with nothing checked keeps the event's
                // default instead of the incoming code.
                LinkMenTypeEvent linkMenTypeEvent = new LinkMenTypeEvent();
                for (int i = 0; i < mData.size(); i++) {
                    for (int j = 0; j < mData.get(i).getType().size(); j++) {
                        if (mData.get(i).getType().get(j).isCheck()) {
                            switch (i) {
                                case 3:
                                    // Codes are 1-based: option j becomes j + 1, so 重要 at index 1
                                    // of group 1 gives tagLevel 2.
                                    linkMenTypeEvent.tagHr = (byte) (j + 1);
                                    break;
                                case 2:
                                    linkMenTypeEvent.tagStatus = (byte) (j + 1);
                                    break;
                                case 1:
                                    linkMenTypeEvent.tagLevel = (byte) (j + 1);
                                    break;
                                case 0:
                                    linkMenTypeEvent.tagType = (byte) (j + 1);
                                    break;
                            }
                        }
                    }
                }
                // The event is posted before finish, so subscribers receive the codes while this
                // page is closing.
                EventBus.getDefault().post(linkMenTypeEvent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Gson gson = new Gson();
        // The incoming event is read with getSerializableExtra and is used for every group in the
        // loop below.
        mEvent = (LinkMenTypeEvent) getIntent().getSerializableExtra("event");
        // Three groups in fixed order: contact type (6 options), level (3 options) and status (5
        // options); changing this order changes which event field each group fills.
        String json = "{\"data\":[{\"type\":[{\"name\":\"业主\"},{\"name\":\"渠道商\"},{\"name\":\"供应商\"},{\"name\":\"合作伙伴\"},{\"name\":\"面试人员\"},{\"name\":\"其他类型\"}]},{\"type\":[{\"name\":\"一般\"},{\"name\":\"重要\"},{\"name\":\"核心\"}]},{\"type\":[{\"name\":\"潜在\"},{\"name\":\"意向\"},{\"name\":\"洽谈\"},{\"name\":\"成交\"},{\"name\":\"流失\"}]}]}";
        mLinkMenTypeBean = gson.fromJson(json, LinkMenTypeBean.class);
        mData = mLinkMenTypeBean.getData();
        for (int i = 0; i < mData.size(); i++) {
            switch (i) {
                case 3:
                    for (int j = 0; j < mData.get(i).getType().size(); j++) {
                        // An option is checked only when its 1-based position equals the code, so
                        // a code of 0 or one above the group size leaves the group unchecked.
                        if (j + 1 == mEvent.tagHr) {
                            mData.get(i).getType().get(j).setCheck(true);
                        }
                    }
                    break;
                case 2:
                    for (int j = 0; j < mData.get(i).getType().size(); j++) {
                        if (j + 1 == mEvent.tagStatus) {
                            mData.get(i).getType().get(j).setCheck(true);
                        }
                    }
                    break;
                case 1:
                    for (int j = 0; j < mData.get(i).getType().size(); j++) {
                        if (j + 1 == mEvent.tagLevel) {
                            mData.get(i).getType().get(j).setCheck(true);
                        }
                    }
                    break;
                case 0:
                    for (int j = 0; j < mData.get(i).getType().size(); j++) {
                        if (j + 1 == mEvent.tagType) {
                            mData.get(i).getType().get(j).setCheck(true);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * This page sends no requests, so neither HTTP callback has any work to do.
     */
    @Override
    public void onHttpSuccess(int what, Message message) {

    }

    @Override
    public void onHttpError(int what, String error) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_link_men_labal;
    }
}
