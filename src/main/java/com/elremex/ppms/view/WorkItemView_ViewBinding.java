/*
 * Binds and releases WorkItemView's view fields by resource id for ButterKnife. The constructor
 * looks up each id under source and writes it into the target's package-visible fields, and unbind
 * sets them back to null exactly once.
 */
package com.elremex.ppms.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class WorkItemView_ViewBinding<T extends WorkItemView> implements Unbinder {
  protected T target;

  public WorkItemView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has the wrong type, so every id here must exist under source.
    target.mLlTv1 = Utils.findRequiredViewAsType(source, R.id.ll_tv_1, "field 'mLlTv1'", LinearLayout.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
    target.mLlIv1 = Utils.findRequiredViewAsType(source, R.id.ll_iv_1, "field 'mLlIv1'", LinearLayout.class);
    target.mLlTv2 = Utils.findRequiredViewAsType(source, R.id.ll_tv_2, "field 'mLlTv2'", LinearLayout.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
    target.mLlIv2 = Utils.findRequiredViewAsType(source, R.id.ll_iv_2, "field 'mLlIv2'", LinearLayout.class);
    target.mLlTv3 = Utils.findRequiredViewAsType(source, R.id.ll_tv_3, "field 'mLlTv3'", LinearLayout.class);
    target.mLlRootview = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'mLlRootview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlTv1 = null;
    target.mIv1 = null;
    target.mLlIv1 = null;
    target.mLlTv2 = null;
    target.mIv2 = null;
    target.mLlIv2 = null;
    target.mLlTv3 = null;
    target.mLlRootview = null;

    this.target = null;
  }
}
