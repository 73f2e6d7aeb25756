/*
 * Hosts a three-step sign-up flow as three fragments in a NoScrollViewPager, with a back arrow
 * that steps back one page and a login link that closes the screen. initData must run before
 * initView, because it creates the fragment list and the fragment manager that initView fills and
 * hands to the pager adapter. initListener then wires the page and click handlers to views bound
 * from the layout. The footer line and the have-account area are shown only while the first page
 * is in view.
 */
package com.elremex.ppms.activitys;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.fragments.register.RegisterFragment1;
import com.elremex.ppms.fragments.register.RegisterFragment2;
import com.elremex.ppms.fragments.register.RegisterFragment3;
import com.elremex.ppms.view.NoScrollViewPager;

import java.util.ArrayList;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.iv_arrow_back)
    ImageView mIvArrowBack;
    @BindView(R.id.vp)
    public NoScrollViewPager mVp;

    @BindView(R.id.ll_line4)
    LinearLayout mLlLine4;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.cl_have_account)
    ConstraintLayout mClHaveAccount;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.textView3)
    TextView mTextView3;
    @BindView(R.id.tv_have_account)
    TextView mTvHaveAccount;



    /**
     * Holds the three step fragments in page order; the adapter reads its count and its pages
     * straight from this list.
     */
    private ArrayList<Fragment> mFragmentList;


    private FragmentManager mFragmentManager;

    public ArrayList<String> data;

    public boolean isRegister = false;



    @Override
    public void initView() {
        mTextView3.setText("2019 ©Example Co.");
        // Relies on initData having created mFragmentList and mFragmentManager; if this ran first,
        // the adds below would throw on a null list.
        RegisterFragment1 fragment1 = new RegisterFragment1();
        RegisterFragment2 fragment2 = new RegisterFragment2();
        RegisterFragment3 fragment3 = new RegisterFragment3();
        mFragmentList.add(fragment1);
        mFragmentList.add(fragment2);
        mFragmentList.add(fragment3);
        mVp.setAdapter(new MainPagerAdapter(mFragmentManager));
        mVp.setCurrentItem(0);
        // A limit of 3 covers both other pages from any position, since none is more than 2 away,
        // so no step fragment is torn down while moving between steps.
        mVp.setOffscreenPageLimit(3);

    }

    @Override
    public void initListener() {
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge while a swipe is in progress, so moving
                // from page 0 to page 1 keeps the footer visible until page 1 has fully arrived.
                switch (position) {
                    case 0:
                        mLlLine4.setVisibility(View.VISIBLE);
                        mClHaveAccount.setVisibility(View.VISIBLE);

                        break;
                    case 1:
                        mLlLine4.setVisibility(View.GONE);
                        mClHaveAccount.setVisibility(View.GONE);
                        break;
                    case 2:
                        mLlLine4.setVisibility(View.GONE);
                        mClHaveAccount.setVisibility(View.GONE);


                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.this.finish();
            }
        });
        mIvArrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 closes the screen; pages 1 and 2 share the fall-through branch and go
                // back one page, e.g. page 2 becomes page 1.
                switch (mVp.getCurrentItem()) {
                    case 0:
                        RegisterActivity.this.finish();
                        break;
                    case 1:

                    case 2:
                        mVp.setCurrentItem(mVp.getCurrentItem() - 1);
                        break;
                }
            }
        });
    }


    @Override
    public void onHttpSuccess(int code, Message msg) {
    }

    @Override
    public void onHttpError(int code, String error) {
    }

    @Override
    public void initData() {
        mFragmentList = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();
        data = new ArrayList<>();
    }


    /**
     * Returns the prebuilt fragments instead of creating new ones, so getItem hands back the same
     * instance for a position each time it is asked.
     */
    class MainPagerAdapter extends FragmentStatePagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override

        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_register;
    }




}
