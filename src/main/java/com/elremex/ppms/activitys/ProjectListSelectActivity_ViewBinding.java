/*
 * Connects ProjectListSelectActivity's view fields to the inflated layout using ButterKnife. The
 * constructor looks up each view by resource id in the given root and assigns it to the matching
 * field, and unbind later sets the same fields back to null. findRequiredViewAsType throws if a
 * view is missing or has a different type, and the description string names the field in that
 * error. unbind may run only once per binding.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public class ProjectListSelectActivity_ViewBinding<T extends ProjectListSelectActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, and a second unbind checks for that.
     */
    protected T target;

    public ProjectListSelectActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup assigns straight into a package-private field of the activity, which is why
        // both classes are in the same package.
        target.mRecyclerPullLoadMore = Utils.findRequiredViewAsType(source, R.id.recycler_pull_load_more, "field 'mRecyclerPullLoadMore'", RecyclerView.class);
        target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
        target.mClEmptyList = Utils.findRequiredViewAsType(source, R.id.cl_empty_list, "field 'mClEmptyList'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerPullLoadMore = null;
        target.mPullRefreshLayout = null;
        target.mEdtSearch = null;
        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mRlTitlebar = null;
        target.mIvEmpty = null;
        target.mTvEmptyText = null;
        target.mClEmptyList = null;

        // Dropping the reference marks this binding as cleared, so a repeat call throws above.
        this.target = null;
    }
}
