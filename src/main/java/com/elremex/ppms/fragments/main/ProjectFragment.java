/*
 * Builds the project screen: a tab strip over a swipeable pager of project lists, plus a search
 * box that only acts as a button. initData reads the start tab and the user's main role, then
 * creates one PullListFragment per list kind, passing each its kind through the LISTTYPE argument.
 * initView relies on mFragments and mRole already being set: it hands them to the pager adapter
 * and links the tabs. When no user is logged in, initData opens the login screen and finishes the
 * host activity instead.
 */
package com.elremex.ppms.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.LoginActivity;
import com.elremex.ppms.activitys.SearchMemberActivity;
import com.elremex.ppms.adapter.VpProjectAdapter;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.BaseView;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.fragments.PullListFragment;
import com.elremex.ppms.presenter.CommonPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProjectFragment extends BaseFragment implements BaseView {


    TabLayout mTabLayout;
    EditText mEdtSearch;
    ViewPager mVpProject;
    List<Fragment> mFragments;
    private CommonPresenter mCommonPresenter;
    /**
     * Pager index to show first, read from the "type" argument; which list it points at depends on
     * how many tabs mRole added.
     */
    private int mType;
    private PullListFragment mDeptFragment;
    private PullListFragment mCompanyFragment;
    private PullListFragment mOutsourcedFragment;
    private PullListFragment mOwnFragment;
    private PullListFragment mJoinedFragment;
    private int mRole;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_project;
    }

    @Override
    public void initView() {
        VpProjectAdapter adapter = new VpProjectAdapter(getFragmentManager(), mFragments, mRole);
        mVpProject.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one, so with at most four lists no
        // list fragment is torn down while swiping.
        mVpProject.setOffscreenPageLimit(3);
        // false jumps straight to the start tab without the slide animation.
        mVpProject.setCurrentItem(mType, false);
        mTabLayout.setupWithViewPager(mVpProject);
    }

    @Override
    public void initListener() {
        // TYPE_NULL keeps the soft keyboard from opening, since the field only serves as a tap
        // target.
        mEdtSearch.setInputType(InputType.TYPE_NULL);
        mEdtSearch.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the finger-up event opens the search screen and is consumed; down and move
                // events return false so normal touch handling still runs.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(getActivity(), SearchMemberActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Bundle.getInt yields 0 when "type" is absent, which opens the first tab.
        mType = getArguments().getInt("type");
         if (PPMSApplication.mUser == null ) {
            showToast("登陆状态有误，请重新登陆");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
            return;
        }
        String mainRole = PPMSApplication.mUser.getData().getMainRole();
        // An empty role counts as role 1; a non-numeric value makes parseInt throw
        // NumberFormatException.
        mRole = Integer.parseInt(TextUtils.isEmpty(mainRole) ? "1" : mainRole);


        mFragments  = new ArrayList<>();
        PullListFragment pullListFragment = new PullListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LISTTYPE", "master");
        pullListFragment.setArguments(bundle);
        mFragments.add(pullListFragment);



        PullListFragment joinListFragment = new PullListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("LISTTYPE", "join");
        joinListFragment.setArguments(bundle2);
        mFragments.add(joinListFragment);

        PullListFragment outsourceFragment = new PullListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("LISTTYPE", "outsource");
        outsourceFragment.setArguments(bundle3);
        mFragments.add(outsourceFragment);

        // These roles add one extra list at index 0, shifting the others right. For role 3 the
        // order becomes company, master, join, outsource. Any other role keeps only the three base
        // lists.
        if (mRole == 1) {
            PullListFragment deptFragment = new PullListFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("LISTTYPE", "dept");
            deptFragment.setArguments(bundle1);
            mFragments.add(0, deptFragment);
        } else if (mRole == 2 || mRole == 3 || mRole == 4) {
            PullListFragment deptFragment = new PullListFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("LISTTYPE", "company");
            deptFragment.setArguments(bundle1);
            mFragments.add(0, deptFragment);
        }

    }

    @Override
    public void onHttpSuccess(int taskId, Message info) {
    }

    @Override
    public void onHttpError(int taskId, String msg) {

    }
}
