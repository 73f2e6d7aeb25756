/*
 * Binds the nine views of the company contacts screen, the title bar and the three menu rows, to
 * CompanyContactActivity's fields and clears them on unbind(), following ButterKnife's Unbinder
 * contract.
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

public class CompanyContactActivity_ViewBinding<T extends CompanyContactActivity> implements Unbinder {
  protected T target;

  public CompanyContactActivity_ViewBinding(T target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a view of another class throws an
    // IllegalStateException that names the field from the quoted text.
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mClEmployeesDeptManager = Utils.findRequiredViewAsType(source, R.id.cl_employees_dept_manager, "field 'mClEmployeesDeptManager'", ConstraintLayout.class);
    // The ids of the invite and activate rows begin with a capital letter and must match the
    // layout exactly, since resource ids are case-sensitive.
    target.mClInviteEmployees = Utils.findRequiredViewAsType(source, R.id.cl_Invite_employees, "field 'mClInviteEmployees'", ConstraintLayout.class);
    target.mClActivateEmployees = Utils.findRequiredViewAsType(source, R.id.cl_Activate_employees, "field 'mClActivateEmployees'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mClEmployeesDeptManager = null;
    target.mClInviteEmployees = null;
    target.mClActivateEmployees = null;

    // Clearing target after the fields is what makes a repeated call fail.
    this.target = null;
  }
}
