/*
 * Home screen fragment that builds a layout by user role, an auto-rotating banner, a paged grid of
 * project categories and one or three short project lists. initView sizes the banner, arranges the
 * sections for the main role, requests the banners and creates the list adapters. initListener
 * then starts the banner loop and wires the click handlers, and it needs those adapters to exist
 * already. initData resets the lists and sends the requests for the role, and onHttpSuccess routes
 * each reply by its what code to the part it fills. EventBus update events, and results for
 * request 1028, run initData again.
 */
package com.elremex.ppms.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.elremex.ppms.R;
import com.elremex.ppms.activitys.ListTypeActivity;
import com.elremex.ppms.activitys.ProjectActivity;
import com.elremex.ppms.activitys.ProjectOverviewActivity;
import com.elremex.ppms.activitys.WebLoadingActivity;
import com.elremex.ppms.adapter.HomeNewPrjAdapter;
import com.elremex.ppms.adapter.PrjCteAdapter;
import com.elremex.ppms.bean.BannerListBean;
import com.elremex.ppms.bean.HomePrjCraItemBean;
import com.elremex.ppms.bean.HomeViewFactory;
import com.elremex.ppms.bean.ProjectListBean;
import com.elremex.ppms.bean.ProjectOverviewBean;
import com.elremex.ppms.bean.ProjectTypeBean;
import com.elremex.ppms.bean.TypeBean;
import com.elremex.ppms.bean.UpdataEvent;
import com.elremex.ppms.bean.UpdateTeamBean;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.Const;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.BaseProtocol;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.GlideRoundTransform;
import com.elremex.ppms.common.util.SpUtil;
import com.google.gson.Gson;
import com.elremex.ppms.holder.PrjUpMsgHolder;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment implements BaseProtocol.HttpCallback {
    /**
     * Delay in milliseconds between automatic banner page changes. It is also used as the first
     * delay set in initListener.
     */
    private static final int TIME = 5000;
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_prj_list_1)
    ImageView mIvPrjList1;
    @BindView(R.id.tv_prj_list_title_1)
    TextView mTvPrjListTitle1;
    @BindView(R.id.tv_prj_list_caption_1)
    TextView mTvPrjListCaption1;
    @BindView(R.id.cl_project_list_1)
    ConstraintLayout mClProjectList1;
    @BindView(R.id.iv_prj_list_2)
    ImageView mIvPrjList2;
    TextView mTvPrjListTitle2;
    TextView mTvPrjListCaption2;
    @BindView(R.id.tv_prj_list_2)
    TextView mTvProjectList;
    @BindView(R.id.textView3)
    TextView mTextView2;
    @BindView(R.id.textView4)
    TextView mTextView3;
    @BindView(R.id.textView5)
    TextView mTextView4;
    @BindView(R.id.tv_prj_list_caption_4)
    TextView mTvPrjListCaption4;
    @BindView(R.id.tv_prj_list_title_4)
    TextView mTvPrjListTitle4;
    @BindView(R.id.iv_prj_list_4)
    ImageView mIvPrjList4;
    @BindView(R.id.cl_project_list_4)
    ConstraintLayout mClProjectList4;
    @BindView(R.id.iv_prj_list_3)
    ImageView mIvPrjList3;
    @BindView(R.id.tv_prj_list_caption_3)
    TextView mTvPrjListCaption3;
    @BindView(R.id.tv_prj_list_title_3)
    TextView mTvPrjListTitle3;
    @BindView(R.id.cl_project_list_3)
    ConstraintLayout mClProjectList3;
    @BindView(R.id.tv_project_categroy)
    TextView mTvProjectCategroy;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    @BindView(R.id.ll_2)
    LinearLayout mLl2;
    @BindView(R.id.ll_3)
    LinearLayout mLl3;
    @BindView(R.id.ll_4)
    LinearLayout mLl4;
    @BindView(R.id.ll_5)
    LinearLayout mLl5;
    @BindView(R.id.tv_all)
    TextView mTvMore;
    @BindView(R.id.cl_prj_list_big)
    ConstraintLayout mClPrjListBig;
    @BindView(R.id.iv_prj_list_big)
    ImageView mIvPrjListBig;
    @BindView(R.id.tv_prj_list_big_title_4)
    TextView mTvPrjListTitleBig;
    @BindView(R.id.tv_prj_list_big_caption_4)
    TextView mTvPrjListCaptionBig;
    @BindView(R.id.cl_prj_list_2)
    ConstraintLayout mClPrjList2;
    @BindView(R.id.iv_prj_list_2_empty)
    ImageView mIvEmpty2;
    @BindView(R.id.tv_prj_list_2_empty)
    TextView mTvEmptyText2;
    @BindView(R.id.iv_prj_list_empty)
    ImageView mIvEmpty3;
    @BindView(R.id.tv_prj_list_empty)
    TextView mTvEmptyText3;
    @BindView(R.id.tv_other_all2)
    TextView mTvOtherMore2;
    @BindView(R.id.cl_prj_list_3)
    ConstraintLayout mClProjectList;
    @BindView(R.id.iv_prj_list_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_prj_list_empty)
    TextView mTvEmptyText;
    @BindView(R.id.guideline)
    Guideline mGlLine;
    @BindView(R.id.rv_project_msg)
    RecyclerView mRecyclerViewProjectMsg2;
    @BindView(R.id.cl_recyclerview_project_msg2)
    ConstraintLayout mClRecyclerViewProjectMsg2;
    @BindView(R.id.cl_recyclerview_project_msg3)
    ConstraintLayout mClRecyclerViewProjectMsg3;
    @BindView(R.id.rv_project_msg2)
    RecyclerView mRecyclerViewProjectMsg3;
    @BindView(R.id.tv_other_all3)
    TextView mTvOtherMore3;
    @BindView(R.id.vp_home)
    ViewPager mVpHome;
    @BindView(R.id.indicator)
    ViewPagerIndicator mIndicatorHome;
    @BindView(R.id.vp_project_category)
    ViewPager mRecyclerViewProjectCategory;
    @BindView(R.id.indicator2)
    ViewPagerIndicator mIndicatorLine;
    @BindView(R.id.cl_project_categroy)
    ConstraintLayout mClProjectCategroy;
    @BindView(R.id.sr_home)
    SwipeRefreshLayout mPullRefreshLayout;
    @BindView(R.id.sv_home_main)
    NestedScrollView mSv;
    @BindView(R.id.tv_more_msg)
    TextView mTvMorePrjMsg;
    @BindView(R.id.cl_recyclerview_project_msg)
    ConstraintLayout mClRecyclerViewProjectMsg;
    @BindView(R.id.rv_project_msg_team)
    RecyclerView mRecyclerViewProjectMsg;
    @BindView(R.id.cl_empty_list)
    ConstraintLayout mClEmptyList;
    @BindView(R.id.cl_empty_list_2)
    ConstraintLayout mClEmptyList2;
    @BindView(R.id.cl_empty_list_3)
    ConstraintLayout mClEmptyList3;
    /**
     * Backing lists for the three project RecyclerViews. initData replaces them with new lists,
     * success branches append to them, and click handlers read them by adapter position.
     */
    private List<ProjectListBean.DataBean> mDataBeans;
    private List<ProjectListBean.DataBean> mDataBeans2;
    private List<ProjectListBean.DataBean> mDataBeans3;
    /**
     * Id of the project last clicked in any list. The what == 84 branch also sends it with the
     * overview it opens.
     */
    private long mId;
    private List mData;
    private HomePrjCraItemBean mHomePrjCraItemBean;
    /**
     * True only while a refresh spinner started by this fragment (a pull or a 1028/1285 result) is
     * waiting to be stopped.
     */
    private boolean isRefresh = false;
    /**
     * Gates the category request in initData. It is cleared when that request is sent and set
     * again by an update event with msg 5.
     */
    public boolean isTypeRefresh = true;
    private TypeBean mTypeBean;
    private HomeViewFactory mHomeViewFactory;
    private PrjCteAdapter mPrjCteAdapter;
    private HomeNewPrjAdapter mPrjUpMsgAdapter;
    private HomeNewPrjAdapter mPrjUpMsgAdapter2;
    private HomeNewPrjAdapter mPrjUpMsgAdapter3;
    /**
     * Category page being filled by getHomeTypePager. It is kept between calls and reset to null
     * by an update event with msg 5.
     */
    private LinearLayout mPagers;
    private List<View> mPagerList;
    private List<BannerListBean.DataBean> mVpData;
    private int mSize;
    private Handler mHandler = new Handler();
    /**
     * Counter the banner runnable increments on each tick. The page shown is itemPosition %
     * mCount.
     */
    private int itemPosition;
    private int mCount = 3; //循环播放的图片数量

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mHomeViewFactory = new HomeViewFactory();
        // The banner is the screen width minus 20dp, with a height of 7/16 of that width. With a
        // 1080 px screen at density 3: 1080 - 60 = 1020 px wide, 1020 / 16 * 7 = 446.25, so 446 px
        // high.
        ViewGroup.LayoutParams lp = mVpHome.getLayoutParams();
        float ns = Global.mScreenWidth - Global.dp2px(20);
        lp.width = (int) ns;
        lp.height = (int) (ns / 16f * 7);

        // With no stored user, the case goes to onHttpSpecialCase with code -1, and no role layout
        // is applied.
        if (PPMSApplication.getUser_2() == null) {
            onHttpSpecialCase(-1, "");
        } else {
            // The role is stored as a string, and parseInt throws NumberFormatException if it is
            // not numeric. A role other than 0, 1, 2 or 9 leaves the inflated layout as it is.
            int mainRole = Integer.parseInt(PPMSApplication.getUser_2().getData().getMainRole());
            switch (mainRole) {
                // Role 0 hides the first two small cards and uses the large card in their place.
                // Roles 1 and 2 keep all four small cards and differ only in the first argument
                // given for the first card (2 against 1).
                case 0:
                    mClProjectList1.setVisibility(View.GONE);
                    mClPrjList2.setVisibility(View.GONE);
                    mHomeViewFactory.layoutAttach(mClPrjListBig, 3, 0, HomeFragment.this);
                    mHomeViewFactory.layoutAttach(mClProjectList3, 4, 2, this);
                    mHomeViewFactory.layoutAttach(mClProjectList4, 5, 3, this);
                    break;
                case 1:

                    mClPrjListBig.setVisibility(View.GONE);
                    mHomeViewFactory.layoutAttach(mClProjectList1, 2, 0, this);
                    mHomeViewFactory.layoutAttach(mClPrjList2, 3, 1, this);
                    mHomeViewFactory.layoutAttach(mClProjectList3, 4, 2, this);
                    mHomeViewFactory.layoutAttach(mClProjectList4, 5, 3, this);
                    break;
                case 2:
                    mClPrjListBig.setVisibility(View.GONE);
                    mHomeViewFactory.layoutAttach(mClProjectList1, 1, 0, this);
                    mHomeViewFactory.layoutAttach(mClPrjList2, 3, 1, this);
                    mHomeViewFactory.layoutAttach(mClProjectList3, 4, 2, this);
                    mHomeViewFactory.layoutAttach(mClProjectList4, 5, 3, this);
                    break;
                // Role 9 hides the category section and one list section, shows the second and
                // third list sections, and makes the three "more" buttons open ProjectActivity
                // with type 2, 1 and 0. Each one starts for result with request 1028, so a 1285
                // result reloads the page in onActivityResult.
                case 9://外委角色
                    mClProjectCategroy.setVisibility(View.GONE);
                    mClProjectList.setVisibility(View.GONE);
                    mTextView2.setText("我外委的项目");
                    mTvMore.setVisibility(View.VISIBLE);
                    mClRecyclerViewProjectMsg2.setVisibility(View.VISIBLE);
                    mClRecyclerViewProjectMsg3.setVisibility(View.VISIBLE);
                    mTvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), ProjectActivity.class);
                            intent.putExtra("type", 2);
                            startActivityForResult(intent, 1028);
                        }
                    });
                    mTvOtherMore2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), ProjectActivity.class);
                            intent.putExtra("type", 1);
                            startActivityForResult(intent, 1028);

                        }
                    });
                    mTvOtherMore3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), ProjectActivity.class);
                            intent.putExtra("type", 0);
                            startActivityForResult(intent, 1028);

                        }
                    });
                    break;
            }
        }
        // The banner list is requested here and not in initData, so pull-to-refresh and update
        // events do not reload the banners.
        mPullRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        new CommonProtocol().getPicList(HomeFragment.this);
        // Derived from screen width minus four 70dp slots, divided by 8. At 1080 px and density 3:
        // 70dp = 210 px, 1080 - 840 = 240, and 240 / 8 = 30 px.
        mSize = (int) ((Global.mScreenWidth - (Global.dp2px(70) * 4)) / 8f);


        // The adapters get whatever lists the fields hold at this point. Each success branch later
        // passes the current list through setDatas, so the lists from initData reach them there.
        mPrjUpMsgAdapter = new HomeNewPrjAdapter(getContext(), mDataBeans);
        mRecyclerViewProjectMsg.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewProjectMsg.setAdapter(mPrjUpMsgAdapter);
        mPrjUpMsgAdapter2 = new HomeNewPrjAdapter(getContext(), mDataBeans2);
        mRecyclerViewProjectMsg2.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewProjectMsg2.setAdapter(mPrjUpMsgAdapter2);
        mPrjUpMsgAdapter3 = new HomeNewPrjAdapter(getContext(), mDataBeans3);
        mRecyclerViewProjectMsg3.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewProjectMsg3.setAdapter(mPrjUpMsgAdapter3);

    }


    /**
     * 工程分类
     */
    private HomeTypePager getHomeTypePager(List<ProjectTypeBean.DataBean> data) {
        // The views are packed into pages of at most four. Starting from a null mPagers, 10
        // categories give pages of 4, 4 and 2. A page is added to mPagerList only when it is
        // created.
        mPagerList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (mPagers == null || mPagers.getChildCount() == 4) {//每页4个，满了需要新建一页
                mPagers = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.pager_home_type_item, null);
                mPagerList.add(mPagers);
            }

            final ProjectTypeBean.DataBean dataBean = data.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.recycle_item_home_project_categroy, mPagers, false);
            mPagers.addView(view);
            LinearLayout.LayoutParams llLp = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Each item is a quarter of the banner width: (1080 - 60) / 4 = 255 px on a 1080 px
            // screen at density 3.
            llLp.width = (int) ((Global.mScreenWidth - Global.dp2px(20)) / 4f);
            view.setLayoutParams(llLp);
            ImageView ivPrjCra = (ImageView) view.findViewById(R.id.iv_prj_cra);
            TextView tvPrjCra = (TextView) view.findViewById(R.id.tv_prj_cra);
            // The dataBean is captured as final, so each item opens ListTypeActivity with its own
            // category id and name.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ListTypeActivity.class);
                    intent.putExtra("typeNum", dataBean.getId());
                    intent.putExtra("typeName", dataBean.getName());
                    startActivity(intent);
                }
            });
            // The icon is center-cropped, then corners are rounded with a radius argument of 7.
            Glide.with(this).load(dataBean.getIconUrl()).
                    transform(new CenterCrop(), new GlideRoundTransform(getContext(), 7)).into(ivPrjCra);
            tvPrjCra.setText(dataBean.getName());
        }


        return new HomeTypePager(mPagerList);
    }


    @Override
    public void initListener() {
        // Starts the banner loop after one TIME delay. onDestroyView removes it, so it stops
        // touching the pager once the view is gone.
        mHandler.postDelayed(runnableForViewPager, TIME);
        mPullRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Set before reloading so that the latest-list success or any error stops
                        // the spinner.
                        isRefresh = true;
                        initData();
                    }
                });
        mPrjUpMsgAdapter.setOnClickListener(new PrjUpMsgHolder.PrjOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The click position indexes mDataBeans, the list last passed to this adapter. The
                // id is kept in mId before the overview opens for result 1028.
                ProjectListBean.DataBean dataBean = mDataBeans.get(position);
                mId = dataBean.getId();
                Intent intent = new Intent(getActivity(), ProjectOverviewActivity.class);
                intent.putExtra("projectId", mId);
                startActivityForResult(intent, 1028);
            }
        });

        mPrjUpMsgAdapter2.setOnClickListener(new PrjUpMsgHolder.PrjOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                ProjectListBean.DataBean dataBean = mDataBeans2.get(position);
                mId = dataBean.getId();
                Intent intent = new Intent(getActivity(), ProjectOverviewActivity.class);
                intent.putExtra("projectId", mId);
                startActivityForResult(intent, 1028);
            }
        });
        mPrjUpMsgAdapter3.setOnClickListener(new PrjUpMsgHolder.PrjOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                ProjectListBean.DataBean dataBean = mDataBeans3.get(position);
                mId = dataBean.getId();
                Intent intent = new Intent(getActivity(), ProjectOverviewActivity.class);
                intent.putExtra("projectId", mId);
                startActivityForResult(intent, 1028);
            }
        });
        mTvMorePrjMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ListTypeActivity.class);
                // Opens ListTypeActivity with the fixed type value "1000" and an empty name,
                // rather than an id from a category.
                intent.putExtra("typeNum", "1000");
                intent.putExtra("typeName", "");
                startActivity(intent);
            }
        });
    }

    /**
     * Auto-scroll task for the banner. It re-posts itself every TIME (5000 ms) before moving the
     * pager, so an exception in setCurrentItem is logged and the loop keeps running. Position
     * wraps at mCount, the number of banners shown: with 3 banners an itemPosition of 4 shows page 1.
     */
    Runnable runnableForViewPager = new Runnable() {
        @Override
        public void run() {
            try {
                itemPosition++;
                mHandler.postDelayed(this, TIME);
                if (mVpHome != null) {
                    mVpHome.setCurrentItem(itemPosition % mCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    @Override
    public void initData() {
        // Fresh lists each call, so appending replies after a reload does not repeat earlier
        // items.
        mDataBeans = new ArrayList<>();
        mDataBeans2 = new ArrayList<>();
        mDataBeans3 = new ArrayList<>();
        // Fresh holder that homeTypes fills and saves when the categories arrive.
        mHomePrjCraItemBean = new HomePrjCraItemBean();
        mData = new ArrayList();
        CommonProtocol protocol = new CommonProtocol();

        int mainRole = Integer.parseInt(PPMSApplication.getUser_2().getData().getMainRole());
        // Role 9 requests three separate lists ("outsource", "join", "master"), each with
        // arguments 1 and 3. It requests no categories and no latest list.
        if (mainRole == 9) {//外委角色
            protocol.getProjectList(this, "outsource", 1, 3);
            protocol.getProjectList2(this, "join", 1, 3);
            protocol.getProjectList3(this, "master", 1, 3);
        } else {
            // Categories are requested once until an update event with msg 5 sets the flag again.
            // A pull-to-refresh therefore reloads only the latest project list.
            if (isTypeRefresh) {//避免重复刷新
                isTypeRefresh = false;
                protocol.getProjectTypes(this);
            }
            protocol.getProjectListLatest(this);
        }

    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // Dismissed for every reply code before the branches below run.
        dismissProgressDialog();
        //广告
        if (what == 140) {
            mVpData = ((BannerListBean) msg.obj).getData();
            // A null or empty banner list falls back to three bundled images. mCount is set to 3
            // so the auto-scroll wraps over them, and the method returns here.
            if (mVpData == null || mVpData.size() == 0) {//后台没有返回，使用本地的
                mCount = 3;
                mVpHome.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return 3;
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;
                    }

                    @NonNull
                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        ImageView iv = new ImageView(getContext());
                        switch (position) {
                            case 0:
                                Glide.with(getContext())
                                        .load(R.drawable.follow_banner_01)
                                        .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 5))
                                        .skipMemoryCache(true)
                                        .into(iv);
                                break;
                            case 1:
                                Glide.with(getContext())
                                        .load(R.drawable.follow_banner_02)
                                        .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 5))
                                        .skipMemoryCache(true)
                                        .into(iv);
                                break;
                            case 2:
                                Glide.with(getContext())
                                        .load(R.drawable.follow_banner_03)
                                        .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 5))
                                        .skipMemoryCache(true)
                                        .into(iv);
                                break;
                        }

                        container.addView(iv);
                        return iv;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                });
                mIndicatorHome.setViewPager(mVpHome);
                return;
            }
            // mCount follows the server list so the loop wraps over every banner. With 5 banners
            // and itemPosition starting at 0, the ticks show pages 1, 2, 3, 4, 0, 1 and so on.
            mCount = mVpData.size();
            mVpHome.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return mVpData.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ImageView iv = new ImageView(getContext());
                    BannerListBean.DataBean imgData = mVpData.get(position);
                    String accessoryUrl = imgData.getBannerUrl();

                    int cmd = imgData.getCmd();
                    final String content = imgData.getContent();

                    // A banner is clickable only when cmd is 1 and content is non-null. Its
                    // content is then opened in WebLoadingActivity as the URL to load.
                    if (cmd == 1 && content != null) {
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), WebLoadingActivity.class);
                                intent.putExtra("load_url", content);
                                startActivity(intent);
                            }
                        });

                    }


                    // The image comes from the banner URL, center-cropped, rounded with radius 5,
                    // and not kept in the memory cache.
                    Glide.with(getContext()).load(accessoryUrl)
                            .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 5))
                            .skipMemoryCache(true)
                            .into(iv);
                    container.addView(iv);
                    return iv;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            mIndicatorHome.setViewPager(mVpHome);
        }
        if (what == 132) {
            //工程分类
             ProjectTypeBean mProjectTypeBean = (ProjectTypeBean) msg.obj;
            // The server categories pass through homeTypes, so only the saved and checked ones
            // plus any new ones are paged, in the saved order.
            HomeTypePager mPrjTypePager = getHomeTypePager(homeTypes(mProjectTypeBean.getData()));
            mRecyclerViewProjectCategory.setAdapter(mPrjTypePager);
            mIndicatorLine.setViewPager(mRecyclerViewProjectCategory);

            //设置默认名称
            if (!mProjectTypeBean.getData().isEmpty()) {
                // The default type comes from the first category in the unfiltered server list,
                // not from the first one shown.
                ProjectTypeBean.DataBean dataBean = mProjectTypeBean.getData().get(0);
                Const.setDefultType(dataBean.getId(), dataBean.getName());
            }
        }
        if (what == 84){
            // Opens the overview with the fetched bean and the id last stored in mId, for request
            // 1028.
            ProjectOverviewBean projectOverviewBean = (ProjectOverviewBean) msg.obj;
            Intent intent = new Intent(getActivity(), ProjectOverviewActivity.class);
            intent.putExtra("projectOverview",projectOverviewBean);
            intent.putExtra("projectId",mId);
            startActivityForResult(intent, 1028);
        }

        if (what == 28) {
            mTypeBean = (TypeBean) msg.obj;
        }

        // Codes 102 and 83 are the only success branches that end the pull-to-refresh spinner, and only
        // when this fragment started it.
        if (what == 102||what==83) {
            ProjectListBean projectListBean = (ProjectListBean) msg.obj;
            // Appends to the list created by the last initData, then toggles between the empty
            // placeholder and the RecyclerView by whether the list is empty.
            mDataBeans.addAll(projectListBean.getData());
            mClEmptyList.setVisibility(mDataBeans.size() == 0 ? View.VISIBLE : View.GONE);
            mRecyclerViewProjectMsg.setVisibility(mDataBeans.size() == 0 ? View.GONE : View.VISIBLE);
            mPrjUpMsgAdapter.setDatas(mDataBeans);
            if (isRefresh) {
                mPullRefreshLayout.setRefreshing(false);
                isRefresh = false;
            }
        }

        if (what == 1330){
            ProjectListBean projectListBean = (ProjectListBean) msg.obj;
            // Same handling for the second list. This branch leaves any refresh spinner running.
            mDataBeans2.addAll(projectListBean.getData());
            mClEmptyList2.setVisibility(mDataBeans2.size() == 0 ? View.VISIBLE : View.GONE);
            mRecyclerViewProjectMsg2.setVisibility(mDataBeans2.size() == 0 ? View.GONE : View.VISIBLE);
            mPrjUpMsgAdapter2.setDatas(mDataBeans2);
        }
        if (what == 1331){
            ProjectListBean projectListBean = (ProjectListBean) msg.obj;
            // Same handling for the third list, with its own placeholder and adapter.
            mDataBeans3.addAll(projectListBean.getData());
            mClEmptyList3.setVisibility(mDataBeans3.size() == 0 ? View.VISIBLE : View.GONE);
            mRecyclerViewProjectMsg3.setVisibility(mDataBeans3.size() == 0 ? View.GONE : View.VISIBLE);
            mPrjUpMsgAdapter3.setDatas(mDataBeans3);
        }

    }

    @Override
    public void onHttpError(int what, String error) {
        // The error is shown before the progress dialog is dismissed. A refresh spinner started by
        // this fragment is stopped.
        mActivity.showErrorToast(error);
        dismissProgressDialog();
        if (isRefresh) {
            mPullRefreshLayout.setRefreshing(false);
            isRefresh = false;
        }
    }

    /**
     * Adapter over page views that are built in advance. The same View objects are added and
     * removed again, so each page keeps its children and click listeners between visits.
     */
    class HomeTypePager extends PagerAdapter {
        private List<View> mList;

        public HomeTypePager(List<View> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page view itself is returned as the key, which is why isViewFromObject can
            // compare by identity.
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(mList.get((position)));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view is bound and the fragment registered for events once per created view.
        // onDestroyView reverses both, and EventBus rejects a second registration of the same
        // subscriber.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /** A new project (msg 0) reloads the lists; saved home categories (msg 5) reload them too. */
    @Subscribe
    public void onUpdata(UpdataEvent event) {
        // Msg 5 re-enables the category request and drops the partly filled page, so
        // getHomeTypePager starts the pager from new pages.
        if (event.getMsg() == 5) {
            isTypeRefresh = true;
            mPagers = null;
        }
        if (event.getMsg() == 0 || event.getMsg() == 5) initData();
    }

    /** The categories in the order and choice saved by HomeTypeManagerActivity, which edits what is saved here first. */
    private List<ProjectTypeBean.DataBean> homeTypes(List<ProjectTypeBean.DataBean> data) {
        // The saved choice is JSON under the key "PROJECT-TYPE". An empty value means nothing has
        // been saved yet and gives an empty list.
        String saved = SpUtil.get(getContext(), "PROJECT-TYPE", "");
        List<HomePrjCraItemBean.DataBean> items = TextUtils.isEmpty(saved) ? new ArrayList<HomePrjCraItemBean.DataBean>()
                : new Gson().fromJson(saved, HomePrjCraItemBean.class).getDataBeans();
        int[] icons = {R.mipmap.item1, R.mipmap.item2, R.mipmap.item3, R.mipmap.item4, R.mipmap.item5, R.mipmap.item6, R.mipmap.item7, R.mipmap.item8};
        List<ProjectTypeBean.DataBean> out = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Saved items keep their saved order. Each checked item adds every server category with
        // the same name, and an unchecked item adds nothing.
        for (HomePrjCraItemBean.DataBean item : items) {
            names.add(item.getName());
            for (ProjectTypeBean.DataBean t : data) if (item.isCheck() && t.getName().equals(item.getName())) out.add(t);
        }
        // Server categories with no saved entry are appended to both the output and the saved
        // list, with an icon chosen by index modulo 8. Example: saved [B checked, A unchecked] and
        // server [A, B, C] give output [B, C], and C is saved with icons[2] = item3.
        for (ProjectTypeBean.DataBean t : data) {
            if (names.contains(t.getName())) continue;
            items.add(new HomePrjCraItemBean.DataBean(t.getName(), icons[data.indexOf(t) % icons.length]));
            out.add(t);
        }
        mHomePrjCraItemBean.setDataBeans(items);
        // The merged list is saved back, so later calls treat the new categories as saved entries.
        // Saved entries missing from the server list are kept.
        SpUtil.put(getContext(), "PROJECT-TYPE", new Gson().toJson(mHomePrjCraItemBean));
        return out;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner runnable before the binding is released, so a pending tick does not run
        // against an unbound view.
        mHandler.removeCallbacks(runnableForViewPager);
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1028 with result 1285 reloads. It shows the spinner, marks it as owned so a
        // reply or an error stops it, reloads the lists and posts UpdateTeamBean for other
        // subscribers.
        if (requestCode == 1028 && resultCode == 1285) {
            mPullRefreshLayout.setRefreshing(true);
            isRefresh = true;
            initData();
            EventBus.getDefault().post(new UpdateTeamBean());
        }
    }

}
