/*
 * Butter Knife binding for AddCompanyStaffActivity. The constructor looks up each of the
 * activity's view fields by resource id in the given root view and assigns it, and unbind clears
 * them again. The activity's view fields are package-private so that this class, in the same
 * package, can set them directly.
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

public class AddCompanyStaffActivity_ViewBinding<T extends AddCompanyStaffActivity> implements Unbinder {
  /**
   * Kept until unbind, where it is set to null to mark the binding as cleared.
   */
  protected T target;

  public AddCompanyStaffActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or has a different view type. A layout change that drops or retypes any of these ids
    // therefore fails when binding.
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mSivName = Utils.findRequiredViewAsType(source, R.id.siv_name, "field 'mSivName'", SettingItemView.class);
    target.mSivPhone = Utils.findRequiredViewAsType(source, R.id.siv_phone, "field 'mSivPhone'", SettingItemView.class);
    target.mSivCareer = Utils.findRequiredViewAsType(source, R.id.siv_career, "field 'mSivCareer'", SettingItemView.class);
    target.mSivEmail = Utils.findRequiredViewAsType(source, R.id.siv_email, "field 'mSivEmail'", SettingItemView.class);
    target.mSivLabel = Utils.findRequiredViewAsType(source, R.id.siv_label, "field 'mSivLabel'", SettingItemView.class);
    target.mSivWorkNum = Utils.findRequiredViewAsType(source, R.id.siv_work_num, "field 'mSivWorkNum'", SettingItemView.class);
    target.mSivTask = Utils.findRequiredViewAsType(source, R.id.siv_task, "field 'mSivTask'", SettingItemView.class);
    target.mSivIsManager = Utils.findRequiredViewAsType(source, R.id.siv_is_manager, "field 'mSivIsManager'", SettingItemView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mClDeleteStaff = Utils.findRequiredViewAsType(source, R.id.cl_delete_staff, "field 'mClDeleteStaff'", ConstraintLayout.class);
    target.mSivIsDeptManager = Utils.findRequiredViewAsType(source, R.id.siv_is_dept_manager, "field 'mSivIsDeptManager'", SettingItemView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the references lets the views be collected once the layout is gone, so the activity
    // must not use these fields after unbind.
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mSivName = null;
    target.mSivPhone = null;
    target.mSivCareer = null;
    target.mSivEmail = null;
    target.mSivLabel = null;
    target.mSivWorkNum = null;
    target.mSivTask = null;
    target.mSivIsManager = null;
    target.mTvAdd = null;
    target.mClDeleteStaff = null;
    target.mSivIsDeptManager = null;

    this.target = null;
  }
}
