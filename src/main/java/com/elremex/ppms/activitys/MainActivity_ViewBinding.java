/*
 * Binds MainActivity's view fields to the views in a source hierarchy and later releases them. The
 * constructor looks up each of the thirty views by resource id with ButterKnife's
 * Utils.findRequiredViewAsType. It stores each result straight into the activity's field, so those
 * fields must be reachable from this package. unbind is the only other step. It nulls every one of
 * those fields and then its own target reference, so it may run only once per binding.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

/**
 * Typed on T so the same binding also serves subclasses of MainActivity; it holds the activity
 * only until unbind.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign of a second
     * call.
     */
    protected T target;

    /**
     * Each lookup throws IllegalStateException naming the quoted field if the id is absent from
     * source, and fails if the view found is not of the requested class. The layout passed as
     * source must therefore contain all thirty ids with matching view types.
     */
    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The first four lookups use the title bar ids that the other title-bar screens here also
        // bind, so the source layout must include that title bar.
        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mTitlebarTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitlebarTvTitleText'", TextView.class);
        target.mTitlebarIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mTitlebarIvEdit'", ImageView.class);
        target.mTitlebarTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTitlebarTvConfirm'", TextView.class);
        target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigation'", BottomNavigationView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
        target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", ViewPager.class);
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
        target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
        target.mTvTaskStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_status_title, "field 'mTvTaskStatusTitle'", TextView.class);
        target.mTvNotStart = Utils.findRequiredViewAsType(source, R.id.tv_not_start, "field 'mTvNotStart'", TextView.class);
        target.mTvOngoing = Utils.findRequiredViewAsType(source, R.id.tv_ongoing, "field 'mTvOngoing'", TextView.class);
        target.mTvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'mTvOver'", TextView.class);
        target.mLlTaskStatus = Utils.findRequiredViewAsType(source, R.id.ll_task_status, "field 'mLlTaskStatus'", LinearLayout.class);
        target.mTvProjectList = Utils.findRequiredViewAsType(source, R.id.tv_project_list, "field 'mTvProjectList'", TextView.class);
        // The two button pairs, the two RecyclerView and PullRefreshLayout sets and the two
        // NavigationView fields each come from distinct ids, so the _Right fields and the _Left or
        // Circle fields always refer to different views.
        target.mBtnReset_Right = Utils.findRequiredViewAsType(source, R.id.btn_Reset, "field 'mBtnReset_Right'", Button.class);
        target.mBtnConfirm_Right = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm_Right'", Button.class);
        target.mDl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'mDl'", DrawerLayout.class);
        target.mRecyView_Right = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView_Right'", RecyclerView.class);
        target.mPullRefreshLayout_Right = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout_Right'", PullRefreshLayout.class);
        target.mNavigationRight = Utils.findRequiredViewAsType(source, R.id.navigation_right, "field 'mNavigationRight'", NavigationView.class);
        target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
        target.mTvProjectListCircle = Utils.findRequiredViewAsType(source, R.id.tv_project_list_circle, "field 'mTvProjectListCircle'", TextView.class);
        target.mRecyViewCircleProject = Utils.findRequiredViewAsType(source, R.id.recy_view_circle_project, "field 'mRecyViewCircleProject'", RecyclerView.class);
        target.mPullRefreshLayout_Left = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout_circle_project, "field 'mPullRefreshLayout_Left'", PullRefreshLayout.class);
        target.mBtnResetCircle = Utils.findRequiredViewAsType(source, R.id.btn_reset_circle, "field 'mBtnResetCircle'", Button.class);
        target.mBtnConfirmCircle = Utils.findRequiredViewAsType(source, R.id.btn_confirm_circle, "field 'mBtnConfirmCircle'", Button.class);
        target.mNavigationLeft = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationLeft'", NavigationView.class);
    }

    /**
     * Nulls the fields in the same order they were set, so the activity keeps no view references
     * after teardown.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // Reading the field into a local first lets a repeated call fail fast with this message
        // instead of dereferencing null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.mTitlebarTvBackUp = null;
        target.mTitlebarTvTitleText = null;
        target.mTitlebarIvEdit = null;
        target.mTitlebarTvConfirm = null;
        target.mNavigation = null;
        target.mContainer = null;
        target.mVpHome = null;
        target.mEdtSearch = null;
        target.mIvLeft = null;
        target.mRlTitlebar = null;
        target.mTvRightTitle = null;
        target.mTvTaskStatusTitle = null;
        target.mTvNotStart = null;
        target.mTvOngoing = null;
        target.mTvOver = null;
        target.mLlTaskStatus = null;
        target.mTvProjectList = null;
        target.mBtnReset_Right = null;
        target.mBtnConfirm_Right = null;
        target.mDl = null;
        target.mRecyView_Right = null;
        target.mPullRefreshLayout_Right = null;
        target.mNavigationRight = null;
        target.mTvLeftTitle = null;
        target.mTvProjectListCircle = null;
        target.mRecyViewCircleProject = null;
        target.mPullRefreshLayout_Left = null;
        target.mBtnResetCircle = null;
        target.mBtnConfirmCircle = null;
        target.mNavigationLeft = null;

        // Clearing the reference last drops the hold on the activity and arms the check above for
        // any later call.
        this.target = null;
    }
}
