/*
 * Binds the ten @BindView fields of MsgFragment to views looked up by id in the inflated layout,
 * and clears them again. The constructor finds each id under source and casts it to the field's
 * type, throwing when a view is missing or of the wrong type. unbind nulls every field and then
 * the target, so a second call throws IllegalStateException.
 */
package com.elremex.ppms.fragments.main;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public class MsgFragment_ViewBinding<T extends MsgFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; it also serves as the flag that unbind has not yet run.
   */
  protected T target;

  @UiThread
  public MsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'editText'", EditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
    target.edittextbody = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'edittextbody'", ConstraintLayout.class);
    target.mFabCreateMsg = Utils.findRequiredViewAsType(source, R.id.fab_create_msg, "field 'mFabCreateMsg'", FloatingActionButton.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mClEmptyList = Utils.findRequiredViewAsType(source, R.id.cl_empty_list, "field 'mClEmptyList'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyView = null;
    target.mPullRefreshLayout = null;
    target.editText = null;
    target.sendIv = null;
    target.edittextbody = null;
    target.mFabCreateMsg = null;
    target.mClRoot = null;
    target.mIvEmpty = null;
    target.mTvEmptyText = null;
    target.mClEmptyList = null;

    // Dropping the reference releases the fragment and marks the bindings as cleared.
    this.target = null;
  }
}
