/*
 * Binds the eight view fields of a HomeTypeManagerActivity to views found by id under a root view,
 * and clears them again on unbind. The constructor looks up each view with ButterKnife's
 * Utils.findRequiredViewAsType, which fails at once if an id is absent or the view has a different
 * type. unbind nulls the same fields and then the held target, so one binding can be released only
 * once.
 */
package com.elremex.ppms.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class HomeTypeManagerActivity_ViewBinding<T extends HomeTypeManagerActivity> implements Unbinder {
  protected T target;

  public HomeTypeManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // after nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTv = null;
    target.mRecyView = null;

    this.target = null;
  }
}
