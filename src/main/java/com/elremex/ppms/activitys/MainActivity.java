/*
 * Runs the app's main screen: a ViewPager of six fragments switched from a bottom navigation bar,
 * plus a left and a right drawer that each show a paged, single-select project list loaded from
 * the server. initData must run before initView, because initView fills the fragment list and
 * adapters that initData creates, and initListener wires the buttons, drawers and navigation.
 * Server replies come back through onHttpSuccess and onHttpError and are told apart by code: 111
 * for the task-creation check, 1873 for the left list and 110 for the right list. A project
 * confirmed in the right drawer is written into the TaskListQoVo handed to rightMenuOpen and
 * submitted to TaskFragment. A project confirmed in the left drawer goes to MsgFragment.screenDy.
 */
package com.elremex.ppms.activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.ProjectSelectAdapter;
import com.elremex.ppms.bean.CanCreateTaskBean;
import com.elremex.ppms.bean.IdNameOutVo;
import com.elremex.ppms.bean.TaskListQoVo;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Const;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.BottomNavigationViewHelper;
import com.elremex.ppms.controls.TitleBarControl;
import com.elremex.ppms.fragments.HomeCategroyItemFragment;
import com.elremex.ppms.fragments.main.ContactFragment;
import com.elremex.ppms.fragments.main.HomeFragment;
import com.elremex.ppms.fragments.main.MsgFragment;
import com.elremex.ppms.fragments.main.ProjectFragment;
import com.elremex.ppms.fragments.main.TaskFragment;
import com.elremex.ppms.fragments.main.UserFragment;
import com.elremex.ppms.fragments.main.WorkFragment;
import com.elremex.ppms.view.footerView.SimpleFooterView;
import com.elremex.ppms.view.footerView.SimpleHeaderView;
import com.pgyersdk.update.PgyUpdateManager;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;

/**
 * Shared state lives in fields: page counters and pending project ids for each drawer, the two
 * backing lists, the filter object from rightMenuOpen, and the back-press toast flag.
 */
public class MainActivity extends BaseActivity {


    public ConstraintLayout mContainer;
    public BottomNavigationView mNavigation;
    NavigationView mNavigationLeft;
    NavigationView mNavigationRight;
    public RelativeLayout mRlTitlebar;
    public ImageView mIvLeft;
    public TextView mTitlebarTvBackUp;
    public EditText mEdtSearch;
    public LinearLayout mLlTaskStatus;
    public TextView mTitlebarTvTitleText;
    public TextView mTitlebarTvConfirm;
    public ImageView mTitlebarIvEdit;
    public ViewPager mVpHome;
    private FragmentManager mFragmentManager;
    public int typeNum;
    /**
     * Page order fixes the ViewPager indexes the navigation listener uses: 0 MsgFragment, 1
     * TaskFragment, 2 HomeFragment, 3 WorkFragment, 4 UserFragment, 5 HomeCategroyItemFragment.
     */
    public ArrayList<Fragment> mFragmentList;
    private int REQUEST_CODE_CHOOSE = 555;
    public DrawerLayout mDl;
    /**
     * Backing lists for the two drawer adapters; page 1 of a reply replaces the list object, later
     * pages append to it.
     */
    private ArrayList<IdNameOutVo.DataBean> mLeftDataBeans;
    private ArrayList<IdNameOutVo.DataBean> mRightDataBeans;
    /**
     * Same object the caller passed to rightMenuOpen, so setProjectId on it also changes the
     * caller's instance; stays null until rightMenuOpen runs.
     */
    private TaskListQoVo mTaskListQoVo;

    /**
     * Uses request code 1, which onRequestPermissionsResult answers by starting the update check
     * when granted.
     */
    private void requestWritePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    private void requestReadPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    public TextView mTvTaskStatusTitle, mTvOver, mTvOngoing, mTvNotStart;
    TextView mTvLeftTitle;
    public TextView mTvRightTitle, mTvProjectList;
    TextView mTvProjectListCircle;
    PullRefreshLayout mPullRefreshLayout_Right, mPullRefreshLayout_Left;
    RecyclerView mRecyView_Right;
    RecyclerView mRecyViewCircleProject;
    private ProjectSelectAdapter mAdapter_Left;
    private ProjectSelectAdapter mAdapter_Right;
    public Button mBtnReset_Right, mBtnConfirm_Right;
    Button mBtnResetCircle, mBtnConfirmCircle;
    private ProjectFragment mProjectFragment;
    private TaskFragment mTaskFragment;
    private HomeFragment mHomeFragment;
    private UserFragment mUserFragment;
    private WorkFragment mWorkFragment;
    private MsgFragment mMsgFragment;
    private ContactFragment mContactFragment;

    /**
     * Asks for one storage permission on API 23+, locks the drawers shut, builds the pages in
     * fixed order, shows the add button unless the main role is 9, and sets up both drawer lists.
     * mFragmentList and mFragmentManager must already exist, so initData has to come first.
     */
    @Override
    public void initView() {//通过 PackageManager 来检查权限
        PackageManager pm = this.getPackageManager();
        boolean permission_WriteSdcard = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", this.getPackageName()));//有没有写sdcard的权限
        boolean permission_ReadSdcard = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", this.getPackageName()));//有没有读sdcard的权限
        //为了兼容 android 6.0的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only one permission is asked per call: while write is missing, read is not requested
            // here.
            if (!permission_WriteSdcard) {//检查写的权限
                requestWritePermission();
            } else if (!permission_ReadSdcard) {//检查读的权限
                requestReadPermission();
            }
        }
        // Drawers cannot be swiped open; only leftMenuOpen and rightMenuOpen open them, and the
        // drawer listener unlocks them while they are open.
        mDl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Integer.parseInt throws NumberFormatException if the stored role string is not a plain
        // integer.
        int mainRole = Integer.parseInt(PPMSApplication.getUser_2().getData().getMainRole());
        findViewById(R.id.iv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, New_CreateNewProjectActivity.class);
                startActivity(intent);

            }
        });
        // The order of the adds below must match the indexes used in
        // mOnNavigationItemSelectedListener.
        mHomeFragment = new HomeFragment();
        mWorkFragment = new WorkFragment();
        mMsgFragment = new MsgFragment();
        mTaskFragment = new TaskFragment();
        mUserFragment = new UserFragment();
        HomeCategroyItemFragment mFragment6 = new HomeCategroyItemFragment();
        mFragmentList.add(mMsgFragment);

        mFragmentList.add(mTaskFragment);
        mFragmentList.add(mHomeFragment);
        mFragmentList.add(mWorkFragment);
        mFragmentList.add(mUserFragment);
        mFragmentList.add(mFragment6);
        // The adapter reads mFragmentList on demand, so the list has to be complete before this
        // call.
        mVpHome.setAdapter(new MainPagerAdapter(mFragmentManager));
        adjustNavigationIcoSize(mNavigation);
        EditText edtSearch = (EditText) findViewById(R.id.edt_search);
        edtSearch.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) edtSearch.getLayoutParams();
        layoutParams.leftMargin = Global.dp2px(10);
        //没有就不显示添加
        ImageView ivRight = (ImageView) findViewById(R.id.iv_right);
        // For role 9 the icon keeps whatever visibility the layout gives it.
        if (mainRole != 9) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.ic_add_white_24dp);
        }

        // Page 2 is HomeFragment, which matches the navigation_follow item selected below.
        mVpHome.setCurrentItem(2, false);
        // With six pages, a limit of 6 keeps every page attached, so switching tabs never
        // recreates a page's views.
        mVpHome.setOffscreenPageLimit(6);
        mNavigation.setSelectedItemId(R.id.navigation_follow);
        //筛选列表
        initRightPullLoadMoreRecy();
        //左边的列表
        initLeftPullLoadMoreRecy();
    }


    @Override
    public void initListener() {
        // Clears every mark, TaskFragment's status filter, the pending id and the id in the filter
        // object; nothing is resubmitted and the drawer stays open.
        mBtnReset_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                for (IdNameOutVo.DataBean bean : mRightDataBeans) {
                    bean.setSelect(false);
                }
                mAdapter_Right.setDatas(mRightDataBeans);
                mTaskFragment.mTaskStatus = null;
                mTaskFragment.changeTaskStatus(null);
                projectIdRight = null;
                mTaskListQoVo.setProjectId(null);
            }
        });
        // Copies the pending id, or null for no project, into the filter, submits it to
        // TaskFragment, then closes the drawer.
        mBtnConfirm_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mTaskListQoVo.setProjectId(projectIdRight);
                mTaskFragment.screenSubmit(mTaskListQoVo);
                mDl.closeDrawer(Gravity.RIGHT);
            }
        });

        // Applies the pending left selection, where null means no project filter.
        mBtnConfirmCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mMsgFragment.screenDy(projectIdLeft);
                mDl.closeDrawer(Gravity.LEFT);
            }
        });
        // Unlike the right reset, this applies the unfiltered state to MsgFragment at once.
        mBtnResetCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                for (IdNameOutVo.DataBean bean : mLeftDataBeans) {
                    bean.setSelect(false);
                }
                mAdapter_Left.setDatas(mLeftDataBeans);
                projectIdLeft = null;
                mMsgFragment.screenDy(null);
            }
        });

        // 监听抽屉的开关事件
        mDl.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                //在手指点击滑动面板时触发，会触发多次
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                //滑动的时候触发，会触发多次
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                //抽屉打开时触发
                mDl.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                //抽屉关闭时触发
                mDl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
        // Turns off shift mode before the listener is attached, so every item keeps a fixed
        // layout.
        BottomNavigationViewHelper.disableShiftMode(mNavigation);
        mNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    /**
     * On API 23+, if the app may not modify system settings, asks the user; confirming opens that
     * settings page for this package only, and cancelling just closes the dialog.
     */
    private void applyWriteSettingPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean b = Settings.System.canWrite(this);
            if (!b) {
                showDialog("提示", "Follow Pro为用户提供了项目更新实时推送功能，需要您在设置中为Follow Pro打开允许修改系统设置的功能，如不打开可能会出现预料之外的错误，是否现在跳转至设置界面开启权限？", new OnDialogClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        // NEW_TASK makes the settings screen start in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });

            }
        }
    }

    /**
     * Creates the collections and fragment manager that initView and the list setup rely on, then
     * checks permissions.
     */
    @Override
    public void initData() {
        mFragmentList = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();
        mRightDataBeans = new ArrayList<>();
        mLeftDataBeans = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // When both storage permissions are already held, this request with code 1 comes
            // straight back as granted, and onRequestPermissionsResult then starts the update
            // check.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        applyWriteSettingPermission();
    }



    /**
     * Every reply first dismisses the progress dialog, including the one shown by leftMenuOpen and
     * rightMenuOpen, and is then handled by its code.
     */
    @Override
    public void onHttpSuccess(int what, Message msg) {
        dismissProgressDialog();
        // true opens AddTaskActivity under request 1028, whose RESULT_OK refreshes the task list
        // in onActivityResult.
        if (what == 111) {
            CanCreateTaskBean isTypeBean = (CanCreateTaskBean) msg.obj;
            if (isTypeBean.isData()) {
                startActivityForResult(new Intent(MainActivity.this, AddTaskActivity.class), 1028);
            } else {
                showErrorToast("暂无创建任务权限");
            }
        }
        // Left drawer page. An empty page after the first steps the counter back and flags the
        // footer: with pagerNumLeft 3 and no data it drops to 2, so the next pull-up asks for page
        // 3 again. Both spinners are stopped before returning.
        if (what == 1873) {
            IdNameOutVo outVo = (IdNameOutVo) msg.obj;
            if (outVo.getData().size() == 0) {
                if (pagerNumLeft != 1) {
                    pagerNumLeft--;
                    mSimpleFooterView_Left.nullData = true;
                }
                mPullRefreshLayout_Left.loadMoreComplete();
                mPullRefreshLayout_Left.refreshComplete();
                return;
            }
            mPullRefreshLayout_Left.loadMoreComplete();
            mPullRefreshLayout_Left.refreshComplete();
            if (pagerNumLeft == 1) {
                // The cast throws ClassCastException if getData returns a List that is not an
                // ArrayList.
                mLeftDataBeans = (ArrayList<IdNameOutVo.DataBean>) outVo.getData();

            } else {
                mLeftDataBeans.addAll(outVo.getData());
            }
            // Re-marks the pending left selection on every item, including earlier pages, and sets
            // isLeftMenu to 1 on each.
            for (IdNameOutVo.DataBean dataBean : mLeftDataBeans) {
                if (projectIdLeft != null && projectIdLeft.longValue() == dataBean.getId()) {
                    dataBean.setSelect(true);
                }
                dataBean.setIsLeftMenu(1);
            }
            mAdapter_Left.setDatas(mLeftDataBeans);
        }
        // Right drawer page, handled like the left one except for which id is marked.
        if (what == 110) {
            IdNameOutVo outVo = (IdNameOutVo) msg.obj;
            if (outVo.getData().size() == 0) {
                if (pagerNumRight != 1) {
                    pagerNumRight--;
                    mSimpleFooterView_Right.nullData = true;
                }

                mPullRefreshLayout_Right.loadMoreComplete();
                mPullRefreshLayout_Right.refreshComplete();
                return;
            }


            mPullRefreshLayout_Right.loadMoreComplete();
            mPullRefreshLayout_Right.refreshComplete();
            if (pagerNumRight == 1) {
                mRightDataBeans = (ArrayList<IdNameOutVo.DataBean>) outVo.getData();

            } else {
                mRightDataBeans.addAll(outVo.getData());
            }
            // The mark comes from the project id last confirmed into mTaskListQoVo, not from
            // projectIdRight, so an unconfirmed tap is not marked again after a refresh.
            for (IdNameOutVo.DataBean dataBean : mRightDataBeans) {
                if (mTaskListQoVo != null && mTaskListQoVo.getProjectId() != null && mTaskListQoVo.getProjectId().longValue() == dataBean.getId()) {
                    dataBean.setSelect(true);
                }
                dataBean.setIsLeftMenu(1);
            }
            mAdapter_Right.setDatas(mRightDataBeans);
        }
    }

    /**
     * On failure the page counter is rolled back as for an empty page, but the footer is not
     * flagged; the message is shown for every code.
     */
    @Override
    public void onHttpError(int what, String msg) {
        dismissProgressDialog();
        if (what == 1873) {
            if (pagerNumLeft != 1) {
                pagerNumLeft--;
            }
            mPullRefreshLayout_Left.loadMoreComplete();
            mPullRefreshLayout_Left.refreshComplete();
        }
        if (what == 110) {
            if (pagerNumRight != 1) {
                pagerNumRight--;
            }
            mPullRefreshLayout_Right.loadMoreComplete();
            mPullRefreshLayout_Right.refreshComplete();
        }
        showErrorToast(msg);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    /**
     * When the "press again" toast leaves the screen, isClose drops back to false, so the second
     * press must come while the toast is visible. The listener then removes itself.
     */
    private View.OnAttachStateChangeListener mOnAttachStateChangeListener = new View.OnAttachStateChangeListener() {

        @Override
        public void onViewDetachedFromWindow(View v) {
            isClose = !isClose;
            mToast.getView().removeOnAttachStateChangeListener(mOnAttachStateChangeListener);
        }

        @Override
        public void onViewAttachedToWindow(View arg0) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    /**
     * Reaches into the bottom bar's internal views: child 0 must be a BottomNavigationMenuView
     * with an item at index 2, or a cast or null error follows. That item's tint is cleared so the
     * drawable shows its own colors, and its icon is made 40dp square.
     */
    private void adjustNavigationIcoSize(BottomNavigationView
                                                 mNavigation) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) mNavigation.getChildAt(0);

        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(2);
        itemView.setIconTintList(null);
        itemView.setShifting(false);
        View icon = itemView.findViewById(R.id.icon);
        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
        layoutParams.height = Global.dp2px(40);
        layoutParams.width = Global.dp2px(40);
        icon.setLayoutParams(layoutParams);

    }

    /**
     * Maps each item to a page index and a title bar mode and swaps the add button's click
     * handler. Unknown ids return false, so the item is not selected. The user and work tabs leave
     * the previous tab's add handler in place.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            mFragmentManager.beginTransaction();
            TitleBarControl control = new TitleBarControl().setView((View) mTitlebarIvEdit.getParent());
            switch (item.getItemId()) {
                case R.id.navigation_user:
                    control.setViewType(4);
                    mVpHome.setCurrentItem(4, false);
                    break;
                case R.id.navigation_work:
                    control.setViewType(3);
                    mVpHome.setCurrentItem(3, false);
                    break;
                case R.id.navigation_follow:
                    control.setViewType(2);
                    mVpHome.setCurrentItem(2, false);
                    ((EditText) findViewById(R.id.edt_search)).setInputType(InputType.TYPE_NULL);
                    // Role 9 hides the add button here, matching initView, which shows it only for
                    // other roles.
                    if (Integer.parseInt(PPMSApplication.getUser_2().getData().getMainRole()) == 9) {
                        findViewById(R.id.iv_right).setVisibility(View.GONE);
                    }
                    findViewById(R.id.iv_right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, New_CreateNewProjectActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case R.id.navigation_task:
                    control.setViewType(1);
                    mVpHome.setCurrentItem(1, false);
                    findViewById(R.id.iv_right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks the server whether the user may create tasks; the answer is
                            // handled under code 111.
                            new CommonProtocol().getCanCreateTask(MainActivity.this);
                        }
                    });
                    break;
                case R.id.navigation_action:
                    // Page 0 is MsgFragment. Its add button opens CreateCircleActivity under 1028,
                    // where result 1285 refreshes MsgFragment, and the back-up text opens the left
                    // drawer.
                    mVpHome.setCurrentItem(0, false);
                    control.setViewType(0);
                    findViewById(R.id.iv_right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivityForResult(new Intent(MainActivity.this, CreateCircleActivity.class), 1028);
                        }
                    });
                    findViewById(R.id.titlebar_tv_back_up).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            leftMenuOpen();
                        }
                    });

                    break;
                default:
                    return false;
            }

            return true;
        }
    };

    /**
     * FragmentPagerAdapter calls getItem only for positions it has not added yet, so the instances
     * in mFragmentList are the ones shown.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    /**
     * Single-select list: tapping the selected project clears every mark and sets projectIdRight
     * to null, and tapping another marks only that one. With projectIdRight 7, tapping id 7 gives
     * null and tapping id 9 gives 9. The choice stays pending until confirm, and pull down reloads
     * page 1 while pull up asks for the next page of 10.
     */
    private void initRightPullLoadMoreRecy() {
        mRecyView_Right.setLayoutManager(new LinearLayoutManager(this));

        mAdapter_Right = new ProjectSelectAdapter(this, mRightDataBeans);
        mAdapter_Right.setOnClickListener(new ProjectSelectAdapter.OnClickListener() {
            @Override
            public void OnClick(int position, View view, int propertyValue) {
                if (projectIdRight != null && projectIdRight.longValue() == mRightDataBeans.get(position).getId()) {
                    projectIdRight = null;
                    for (IdNameOutVo.DataBean bean : mRightDataBeans) {
                        bean.setSelect(false);
                    }
                } else {
                    projectIdRight = mRightDataBeans.get(position).getId();
                    for (IdNameOutVo.DataBean bean : mRightDataBeans) {
                        bean.setSelect(false);
                    }
                    mRightDataBeans.get(position).setSelect(true);
                }
                mAdapter_Right.setDatas(mRightDataBeans);
            }
        });
        mRecyView_Right.setAdapter(mAdapter_Right);
        mSimpleFooterView_Right = new SimpleFooterView(this);
        mSimpleHeaderView_Right = new SimpleHeaderView(this);
        mPullRefreshLayout_Right.setFooterView(mSimpleFooterView_Right);
        mPullRefreshLayout_Right.setHeaderView(mSimpleHeaderView_Right);
        mPullRefreshLayout_Right.setRefreshShowGravity(1, 1);
        mPullRefreshLayout_Right.setLoadMoreEnable(true);
        mPullRefreshLayout_Right.setRefreshEnable(true);
        // 刷新和加载更多监听
        mPullRefreshLayout_Right.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                pagerNumRight = 1;
                requestFilterData();
            }

            /**
             * 加载下一页
             */
            @Override
            public void onLoading() {
                // Incremented before the request; an empty or failed reply steps it back.
                pagerNumRight++;
                requestFilterData();

            }
        });
    }

    /**
     * Same single-select and paging behavior as the right list, kept in projectIdLeft and fetched
     * through the dynamic filter request.
     */
    private void initLeftPullLoadMoreRecy() {
        mRecyViewCircleProject.setLayoutManager(new LinearLayoutManager(this));

        mAdapter_Left = new ProjectSelectAdapter(this, mLeftDataBeans);
        mAdapter_Left.setOnClickListener(new ProjectSelectAdapter.OnClickListener() {
            @Override
            public void OnClick(int position, View view, int propertyValue) {
                if (projectIdLeft != null && projectIdLeft.longValue() == mLeftDataBeans.get(position).getId()) {
                    projectIdLeft = null;
                    for (IdNameOutVo.DataBean bean : mLeftDataBeans) {
                        bean.setSelect(false);
                    }
                } else {
                    projectIdLeft = mLeftDataBeans.get(position).getId();
                    for (IdNameOutVo.DataBean bean : mLeftDataBeans) {
                        bean.setSelect(false);
                    }
                    mLeftDataBeans.get(position).setSelect(true);
                }
                mAdapter_Left.setDatas(mLeftDataBeans);
            }
        });
        mRecyViewCircleProject.setAdapter(mAdapter_Left);
        mSimpleFooterView_Left = new SimpleFooterView(this);
        mSimpleHeaderView_Left = new SimpleHeaderView(this);

        mPullRefreshLayout_Left.setFooterView(mSimpleFooterView_Left);
        mPullRefreshLayout_Left.setHeaderView(mSimpleHeaderView_Left);
        mPullRefreshLayout_Left.setRefreshShowGravity(1, 1);
        mPullRefreshLayout_Left.setLoadMoreEnable(true);
        mPullRefreshLayout_Left.setRefreshEnable(true);
        // 刷新和加载更多监听
        mPullRefreshLayout_Left.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pagerNumLeft = 1;
                requestDynamicFilterData();
            }

            /**
             * 加载下一页
             */
            @Override
            public void onLoading() {
                pagerNumLeft++;
                requestDynamicFilterData();

            }
        });
    }

    int pagerNumRight = 1;

    /**
     * Fetches page pagerNumRight with 10 items per page.
     */
    private void requestFilterData() {
        CommonProtocol mProtocol = new CommonProtocol();
        mProtocol.getProjectListForFilter(this, pagerNumRight, 10);
    }

    /**
     * Takes the caller's filter object, empties the list, restarts at page 1, opens the drawer and
     * fetches. projectIdRight is not cleared, so an earlier pending pick survives.
     */
    public void rightMenuOpen(TaskListQoVo qoVo) {
        showProgressDialog("请稍等……");

        mTaskListQoVo = qoVo;
        mRightDataBeans = new ArrayList<>();
        mAdapter_Right.setDatas(mRightDataBeans);
        pagerNumRight = 1;
        mDl.openDrawer(Gravity.RIGHT);
        requestFilterData();
    }

    int pagerNumLeft = 1;

    /**
     * Empties the list and restarts at page 1; projectIdLeft is kept, so the matching project is
     * marked again when the page arrives.
     */
    public void leftMenuOpen() {
        showProgressDialog("请稍等……");

        mDl.openDrawer(Gravity.LEFT);

        mLeftDataBeans = new ArrayList<>();
        mAdapter_Left.setDatas(mLeftDataBeans);
        pagerNumLeft = 1;

        requestDynamicFilterData();
    }

    private SimpleFooterView mSimpleFooterView_Right, mSimpleFooterView_Left;
    private SimpleHeaderView mSimpleHeaderView_Right, mSimpleHeaderView_Left;
    /**
     * Pending drawer picks, with null meaning no project; the right one reaches the filter only on
     * confirm.
     */
    private Long projectIdRight = null;
    private Long projectIdLeft = null;

    private void requestDynamicFilterData() {
        CommonProtocol mProtocol = new CommonProtocol();
        mProtocol.getProjectListForDynamicFilter(this, pagerNumLeft, 10);
    }

    /**
     * Request 1028 is shared by AddTaskActivity and CreateCircleActivity: RESULT_OK auto-refreshes
     * the task list and 1285 refreshes MsgFragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1028 && resultCode == RESULT_OK) {
            mTaskFragment.mPullRefreshLayout.autoRefresh(true);
        }
        if (requestCode == 1028 && resultCode == 1285) {
            mMsgFragment.refresh();
        }
    }

    private Toast mToast;
    /**
     * True while the exit toast is showing, and the next back press then quits.
     */
    boolean isClose = false;

    /**
     * The first press shows the toast and sets isClose. The second quits through Const.isQuit and
     * PPMSApplication.exit, and super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        if (!isClose) {
            isClose = !isClose;
            mToast = Toast.makeText(this, "再按一次退出Follow Pro", Toast.LENGTH_LONG);
            mToast.getView().addOnAttachStateChangeListener(mOnAttachStateChangeListener);
            mToast.show();
        } else {
            if (mToast != null) {
                // The listener is removed before cancel so the detach caused by cancel does not
                // flip isClose again.
                mToast.getView().removeOnAttachStateChangeListener(mOnAttachStateChangeListener);
                mToast.cancel();
            }
            Const.isQuit = true;
            PPMSApplication.exit();
        }
    }


    /**
     * Runs only from onRequestPermissionsResult once request 1 reports its first permission
     * granted.
     */
    private void initAppUpdate() {
        new PgyUpdateManager.Builder()
                .setForced(false)                //设置是否强制更新
                .setUserCanRetry(true)         //失败后是否提示重新下载
                .setDeleteHistroyApk(true)     // 检查更新前是否删除本地历史 Apk
                .register();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only the first result is checked; every request made here asks for a single
            // permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initAppUpdate();
            } else {
                showToast("获取权限失败");
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
