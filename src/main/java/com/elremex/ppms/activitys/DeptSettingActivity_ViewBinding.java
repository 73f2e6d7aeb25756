/*
 * Binds DeptSettingActivity's view fields. The constructor looks up each view by its id in the
 * given root and assigns it to the target's package-visible field, and the lookup fails if a view
 * is missing or has the wrong type. unbind sets every bound field back to null and drops the
 * target, so a second call throws.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.elremex.ppms.view.SettingItemView;

public class DeptSettingActivity_ViewBinding<T extends DeptSettingActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect that the bindings were
   * already cleared.
   */
  protected T target;

  public DeptSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mSivDeptName = Utils.findRequiredViewAsType(source, R.id.siv_dept_name, "field 'mSivDeptName'", SettingItemView.class);
    target.mSivDeptManager = Utils.findRequiredViewAsType(source, R.id.siv_dept_manager, "field 'mSivDeptManager'", SettingItemView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    // The delete row field is bound from the view with id cl_delete_staff.
    target.mClDeleteDept = Utils.findRequiredViewAsType(source, R.id.cl_delete_staff, "field 'mClDeleteDept'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mSivDeptName = null;
    target.mSivDeptManager = null;
    target.mTvAdd = null;
    target.mClDeleteDept = null;

    // Clearing the target last makes any later unbind call throw.
    this.target = null;
  }
}
