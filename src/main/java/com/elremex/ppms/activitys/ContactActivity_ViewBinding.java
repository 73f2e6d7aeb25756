/*
 * Binds ContactActivity's view fields from a root view and routes clicks on the back text and the
 * right text to onViewClicked. Each click listener is a DebouncingOnClickListener, which drops
 * extra clicks that arrive in quick succession. Because of this, a double tap on "确定" does not
 * call setResult and finish twice. The two clickable views are kept in their own fields so that
 * unbind can detach their listeners after nulling the target's fields.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public class ContactActivity_ViewBinding<T extends ContactActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  protected T target;

  /**
   * Held only so unbind can remove the back-text listener.
   */
  private View titlebarTvBackUpView;

  private View tvRightView;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public ContactActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view's error shows what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp' and method 'onViewClicked'");
    target.mTitlebarTvBackUp = Utils.castView(view, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    titlebarTvBackUpView = view;
    // Each tap is forwarded with the tapped view; onViewClicked tells the two views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    // The RecyclerView and PullRefreshLayout must be bound here, before initPullLoadMoreRecy runs,
    // or that method dereferences null.
    target.mRecyclerPullLoadMore = Utils.findRequiredViewAsType(source, R.id.recycler_pull_load_more, "field 'mRecyclerPullLoadMore'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Prevents a second unbind, which would otherwise fail on the nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mEdtSearch = null;
    target.mLine = null;
    target.mRecyclerPullLoadMore = null;
    target.mPullRefreshLayout = null;
    target.mContainer = null;

    // Removing the listeners stops the views from holding the anonymous classes, and through them
    // the activity, after unbinding.
    titlebarTvBackUpView.setOnClickListener(null);
    titlebarTvBackUpView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
