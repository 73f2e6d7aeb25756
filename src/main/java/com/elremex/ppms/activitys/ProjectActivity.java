/*
 * Shows the user's project lists as tabs over a ViewPager, with one PullListFragment per list
 * type. initData reads the requested page and the user's main role, then builds the fragment list:
 * three base lists, plus a leading department or company list for some roles. initView needs
 * mFragments, mRole and mType from initData to build the pager adapter and select the starting
 * page. setTabWidth then resizes each tab to its text width once layout has run.
 */
package com.elremex.ppms.activitys;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.VpProjectAdapter;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.fragments.PullListFragment;
import com.elremex.ppms.presenter.CommonPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ProjectActivity extends BaseActivity {
    private CommonPresenter mCommonPresenter;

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
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_project)
    ViewPager mVpProject;
    /**
     * Parsed from the user's main role, falling back to 1 when that value is empty.
     */
    private int mRole;
    /**
     * Index of the starting page, taken from the "type" extra with 0 as the default. It may be
     * decremented in initData for some roles.
     */
    private int mType;



    @Override
    public int getLayoutRes() {
        return R.layout.fragment_project;
    }

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("");
        setPageTitle("项目列表");
        // Depends on mFragments and mRole already being set by initData.
        VpProjectAdapter vpProjectAdapter = new VpProjectAdapter(getSupportFragmentManager(), mFragments, mRole);
        mVpProject.setAdapter(vpProjectAdapter);
        // Retains up to three pages on each side of the current one. Since at most four lists are
        // built, every page stays alive while the user switches tabs.
        mVpProject.setOffscreenPageLimit(3);
        mVpProject.setCurrentItem(mType,false);
        mTabLayout.setupWithViewPager(mVpProject);
        setTabWidth(mTabLayout, Global.dp2px(10));

    }


    /**
     * Posted to the TabLayout so it runs after layout, when widths are known. It treats the
     * TabLayout's first child as the tab strip and reads each tab view's private mTextView field
     * by reflection. Each tab's width is set to its text width, with padding as its left and right
     * margin. If the field is missing, the stack trace is printed and the remaining tabs are left
     * unchanged.
     */
    public static void setTabWidth(final TabLayout tabLayout, final int padding) {
        //拿到tabLayout的mTabStrip属性
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp = padding;

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A width of 0 means the text view has not been laid out yet. Measuring it
                        // with unspecified specs (0) gives its natural text width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距  注意这里不能使用Padding 因为源码中线上tab的宽度为wrap_content而tab内容的宽度是match_parent,这里如果简单的用setPadding得到的线就不是想要的那样长
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp;
                        params.rightMargin = dp;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void initListener() {
        mTitlebarTvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        mType = getIntent().getIntExtra("type", 0);
        // Sets result code 1285 up front, so the caller receives it whichever way this screen is
        // closed.
        setResult(1285);
        String mainRole = PPMSApplication.mUser.getData().getMainRole();
        // Defaults to role 1 when the main role is empty. A non-numeric value would make parseInt
        // throw a NumberFormatException.
        mRole = Integer.parseInt(TextUtils.isEmpty(mainRole) ? "1" : mainRole);
        mFragments = new ArrayList<>();
        // The three base lists are always added, in the order master, join, outsource.
        PullListFragment ownFragment = new PullListFragment();
        Bundle ownBundle = new Bundle();
        ownBundle.putString("LISTTYPE", "master");
        ownFragment.setArguments(ownBundle);
        mFragments.add(ownFragment);
        PullListFragment joinedFragment = new PullListFragment();
        Bundle joinBundle = new Bundle();
        joinBundle.putString("LISTTYPE", "join");
        joinedFragment.setArguments(joinBundle);
        mFragments.add(joinedFragment);


        PullListFragment outsourcedFragment = new PullListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LISTTYPE", "outsource");
        outsourcedFragment.setArguments(bundle);
        mFragments.add(outsourcedFragment);

        // Role 1 prepends a dept list, and roles 2, 3 and 4 prepend a company list. Role 9 adds
        // nothing. Every other role adds nothing and moves the starting page back by one, so for
        // example type 2 opens index 1.
        if (mRole == 1) {
            PullListFragment deptFragment = new PullListFragment();
            Bundle bundleD = new Bundle();
            bundleD.putString("LISTTYPE", "dept");
            deptFragment.setArguments(bundleD);
            mFragments.add(0, deptFragment);
        } else if (mRole == 2 || mRole == 3 || mRole == 4) {
            PullListFragment companyFragment = new PullListFragment();
            Bundle bundleC = new Bundle();
            bundleC.putString("LISTTYPE", "company");
            companyFragment.setArguments(bundleC);
            mFragments.add(0, companyFragment);
        }else if(mRole == 9){
            //不追加列表，也不调整当前页
        } else {
            if (mType != 0) {
                mType--;
            }

        }


    }


    @Override
    public void onHttpSuccess(int what, Message msg) {


    }


    @Override
    public void onHttpError(int what, String error) {

    }


    /**
     * Pages for the ViewPager. It is null until initData builds it.
     */
    List<Fragment> mFragments;


}
