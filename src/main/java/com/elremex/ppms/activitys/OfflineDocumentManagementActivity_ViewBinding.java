/*
 * Connects the offline document screen's search box, title bar views, list, pull-to-refresh
 * container, empty-state views and root layout to the target activity's fields by resource id
 * under the given root view. Utils.findRequiredViewAsType fails when any id is missing or the view
 * is not of the requested class, naming the field in its error text. The activity relies on these
 * bindings: initView sets up mRecyView and the title bar, and initData toggles mPullRefreshLayout
 * and mClEmptyList. unbind nulls every bound field and then the stored target, so a second unbind
 * throws.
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

public class OfflineDocumentManagementActivity_ViewBinding<T extends OfflineDocumentManagementActivity> implements Unbinder {
  /**
   * The activity being filled in; non-null until unbind clears it.
   */
  protected T target;

  public OfflineDocumentManagementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    // The pull-to-refresh container comes from the com.yan.pullrefreshlayout library, so the
    // layout must declare that class at this id for the cast to succeed.
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    // The empty-state container initData shows when the local directory holds no files.
    target.mClEmptyList = Utils.findRequiredViewAsType(source, R.id.cl_empty_list, "field 'mClEmptyList'", ConstraintLayout.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mRecyView = null;
    target.mPullRefreshLayout = null;
    target.mIvEmpty = null;
    target.mTvEmptyText = null;
    target.mClEmptyList = null;
    target.mClRoot = null;

    // Cleared last, so the guard above rejects any further unbind.
    this.target = null;
  }
}
