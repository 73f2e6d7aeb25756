/*
 * Connects the department list screen's title bar views, search box, search layout and list to the
 * target activity's fields by resource id under the given root view, failing through
 * Utils.findRequiredViewAsType if any id is missing or of the wrong class. unbind nulls those
 * fields and the stored target, so a second unbind throws.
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

public class New_DeptListActivity_ViewBinding<T extends New_DeptListActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards signals that the bindings are gone.
   */
  protected T target;

  public New_DeptListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    // Looked up as EditText here, matching the field's declared type in New_DeptListActivity.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mClSearchLayout = Utils.findRequiredViewAsType(source, R.id.cl_search_layout, "field 'mClSearchLayout'", ConstraintLayout.class);
    // The list must be bound before the activity's initView runs, because initView sets its layout
    // manager and adapter at once.
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mEdtSearch = null;
    target.mClSearchLayout = null;
    target.mRecyView = null;

    // Cleared last, after every view field has been released.
    this.target = null;
  }
}
