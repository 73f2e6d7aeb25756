/*
 * Shows one person's weekly report. initData builds the report object in code and checks the
 * audio-recording permission. initView writes the year, week and summary into the header and lays
 * the seven daily plans out as cards in a swipeable pager with tabs. initListener opens an edit
 * dialog at the tapped card. The init methods share state through fields, so initData must run
 * before initView, which reads mData, and initView must run before initListener, which uses the
 * adapter that initView creates.
 */
package com.elremex.ppms.activitys;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.CardItem;
import com.elremex.ppms.adapter.CardPagerAdapter;
import com.elremex.ppms.bean.SelfWeekReportBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.util.ShadowTransformer;
import com.elremex.ppms.dialog.EditWeekReprotDialog;

import java.util.ArrayList;
import java.util.List;

public class OneselfWeekReportActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_oneself_week_reprot;
    }

    /**
     * These view fields have package access so OneselfWeekReportActivity_ViewBinding, in the same
     * package, can assign them; making them private would break that class.
     */
    ViewPager mViewPager;
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    TextView mTvTitle1;
    TextView mTvYearDate;
    TextView mTvWeekDate;
    EditText mEdtWorkLastWeek;
    TabLayout mTabLayout;
    NestedScrollView mScrollView;
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;

    @Override
    public void initView() {
        setPageTitle("个人周报");
        // The year and week are shown with Chinese units appended, so a week number of 5 reads
        // 第5周.
        mTvYearDate.setText(mData.getYearNum() + "年");
        mTvWeekDate.setText("第" + mData.getWeekNum() + "周");
        mEdtWorkLastWeek.setText(mData.getSummary());
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        // mItems gets its own CardItem objects, separate from the adapter's, in the same
        // Monday-to-Sunday order. A pager position therefore means the same day in both lists:
        // position 0 is Monday and 6 is Sunday. mItems is the list handed to the edit dialog.
        mItems = new ArrayList<>();
        mItems.add(new CardItem(mData.getMonPlan()));
        mItems.add(new CardItem(mData.getTuePlan()));
        mItems.add(new CardItem(mData.getWedPlan()));
        mItems.add(new CardItem(mData.getThuPlan()));
        mItems.add(new CardItem(mData.getFriPlan()));
        mItems.add(new CardItem(mData.getSatPlan()));
        mItems.add(new CardItem(mData.getSunPlan()));
        mCardAdapter = new CardPagerAdapter();
        mCardAdapter.addCardItem(new CardItem(mData.getMonPlan()));
        mCardAdapter.addCardItem(new CardItem(mData.getTuePlan()));
        mCardAdapter.addCardItem(new CardItem(mData.getWedPlan()));
        mCardAdapter.addCardItem(new CardItem(mData.getThuPlan()));
        mCardAdapter.addCardItem(new CardItem(mData.getFriPlan()));
        mCardAdapter.addCardItem(new CardItem(mData.getSatPlan()));
        mCardAdapter.addCardItem(new CardItem(mData.getSunPlan()));
        mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to three pages on each side of the current one alive. From position 3
        // (Thursday) that covers indexes 0 to 6, so all seven cards stay built.
        mViewPager.setOffscreenPageLimit(3);
        // Must come after setAdapter, because the TabLayout takes its tabs from the pager's
        // adapter and then keeps the selected tab and page in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private List<CardItem> mItems;
    /**
     * Built on the first card click and reused after that, so it receives mItems only once.
     */
    private EditWeekReprotDialog mEditWeekReprotDialog;

    @Override
    public void initListener() {
        mCardAdapter.setCardOnClickListener(new CardPagerAdapter.CardOnClickListener() {
            @Override
            public void onClick(int position) {
                if (mEditWeekReprotDialog == null) {
                    mEditWeekReprotDialog = new EditWeekReprotDialog(OneselfWeekReportActivity.this, mItems);
                    mEditWeekReprotDialog.setCanceledOnTouchOutside(true);
                }
                mEditWeekReprotDialog.show();
                // This runs on every click after show(), so each opening lands on the tapped day
                // rather than on the page left last time. Passing false skips the scroll
                // animation.
                mEditWeekReprotDialog.mViewPager.setCurrentItem(position, false);
            }
        });
    }

    /**
     * Assigned in initData and read by initView for the header text and the cards.
     */
    private SelfWeekReportBean.DataBean mData;

    @Override
    public void initData() {
        SelfWeekReportBean selfWeekReportBean = new SelfWeekReportBean();
        SelfWeekReportBean.DataBean data = new SelfWeekReportBean.DataBean();
        selfWeekReportBean.setData(data);
        mData = data;
        data.setYearNum(2019);
        data.setWeekNum(12);
        data.setWeekStartDate("2019-03-25");
        data.setWeekEndDate("2019-03-31");
        data.setSummary("1.设计接口测试用例并执行：Follow后端-项目模块24个接口，发现4处bug。\n" +
                "2.设计接口测试用例并执行：Follow后端-首页模块2个接口，未发现新bug。\n" +
                "3.在有增删减的情况下备份Follow的正式数据库及测试数据库；\n" +
                "4.完成肇庆无人机项目-上传飞行日志文件接口测试及压力测试。\n" +
                "5.江门无人机巡视数据分析系统-上传视频功能测试，发现1处bug，bug修复后通过测试。发现1处可优化，待开发人员优化\n" +
                "6.参加星河仪器设备管理系统正式上线会议，演示系统操作，收集意见，联系第三方开发商开始优化。");
        data.setMonPlan("1.Follow后端-项目模块剩下待测20个接口，设计测试用例并执行；\n" +
                "2.同时进行Follow App端-项目模块功能回归测试。\n" +
                "3.Follow App端-联系人模块新增功能测试，及已修复bug功能回归测试；\n");
        data.setTuePlan("1.Follow后端-项目模块剩下待测20个接口，设计测试用例并执行；\n" +
                "2.同时进行Follow App端-项目模块功能回归测试。\n" +
                "3.Follow App端-联系人模块新增功能测试，及已修复bug功能回归测试；\n");
        data.setWedPlan("1.完成Follow后端-项目模块剩下待测20个接口回归测试；\n" +
                "2.完成Follow App端-项目模块功能回归测试。\n" +
                "3.Follow App端-联系人模块新增功能测试，及已修复bug功能回归测试；\n");
        data.setThuPlan("1.Follow App端-联系人模块新增功能测试，及已修复bug功能回归测试；\n" +
                "2.在有增删减的情况下备份Follow的正式数据库及测试数据库。\n" +
                "3.更新仪器设备管理系统仪器台账数据。\n");
        data.setFriPlan("1.Follow App端-联系人模块新增功能测试，及已修复bug功能回归测试；\n" +
                "2.在有增删减的情况下备份Follow的正式数据库及测试数据库。\n" +
                "3.跟进仪器设备管理系统功能优化进度。\n");
        data.setSatPlan("无");
        data.setSunPlan("无");
        data.setHelpStr("需要协调内容");
        data.setOtherStr("其他内容");
        data.setCommentStr("");
        data.setCreateTime("2019-03-22 18:09:15");
        data.setUpdateTime("2019-03-22 18:09:15");
        // 检查录音权限
        int permissionCheck = getPackageManager().checkPermission("android.permission.RECORD_AUDIO", getPackageName());
        // requesetPermission is true when RECORD_AUDIO is already granted.
        boolean requesetPermission = permissionCheck == PackageManager.PERMISSION_GRANTED;
        // Runtime permission requests exist only from API 23. Below that the permission is granted
        // at install, so only newer devices that lack it are asked.
        if (Build.VERSION.SDK_INT >= 23 && !requesetPermission) {
            // Code for >= 23 version
            requestPermission();
        }

    }

    /**
     * The user's answer arrives later, asynchronously, in the activity's permission-result
     * callback, tagged with request code 1.
     */
    private void requestPermission() {
        // 第二个参数是一个字符串数组，里面是你需要申请的权限 可以设置申请多个权限
        // 最后一个参数是标志你这个请求的id，根据这个id可以在回调的时候判断是哪个请求
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 1);
    }

    @Override
    public void onHttpSuccess(int type, Message msg) {

    }

    @Override
    public void onHttpError(int type, String msg) {

    }

}
