/*
 * Binds the views of DeptsInCompanyActivity's layout into that activity's fields, and later clears
 * them. The constructor looks up each view by id under the given source view and stores it in the
 * matching field of the target. unbind sets each of those same fields to null and drops the
 * target, so a second unbind fails. A new bound field needs both a lookup in the constructor and a
 * matching null assignment in unbind.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class DeptsInCompanyActivity_ViewBinding<T extends DeptsInCompanyActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is held only between construction and unbind and is
   * null afterwards, which is how unbind detects a repeat call.
   */
  protected T target;

  /**
   * Each lookup is required: Butter Knife's Utils throws IllegalStateException naming the quoted
   * field if the id is absent under source or, for the typed lookups, if the view is not of the
   * given class. Lookups run in order, so a failure leaves the earlier fields already set.
   */
  public DeptsInCompanyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    // mLine is fetched as a plain View, so a widget of any type with this id is accepted.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mClSearchLayout = Utils.findRequiredViewAsType(source, R.id.cl_search_layout, "field 'mClSearchLayout'", ConstraintLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    target.mTvHaveAccount = Utils.findRequiredViewAsType(source, R.id.tv_have_account, "field 'mTvHaveAccount'", TextView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    target.mClRegister = Utils.findRequiredViewAsType(source, R.id.cl_register, "field 'mClRegister'", ConstraintLayout.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mIvNullProjectType = Utils.findRequiredViewAsType(source, R.id.iv_null_project_type, "field 'mIvNullProjectType'", ImageView.class);
    target.mBtnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'mBtnRefresh'", Button.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", ConstraintLayout.class);
    target.mBtnAddEmployees = Utils.findRequiredViewAsType(source, R.id.btn_add_employees, "field 'mBtnAddEmployees'", Button.class);
    target.mBtnAddDept = Utils.findRequiredViewAsType(source, R.id.btn_add_dept, "field 'mBtnAddDept'", Button.class);
    target.mLlAddDeptOrEmployees = Utils.findRequiredViewAsType(source, R.id.ll_add_dept_or_employees, "field 'mLlAddDeptOrEmployees'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Copying the field to a local and rejecting null makes a second unbind throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mEdtSearch = null;
    target.mTvCancel = null;
    target.mLine = null;
    target.mClSearchLayout = null;
    target.mRecyView = null;
    target.mTvHaveAccount = null;
    target.mTvRegister = null;
    target.mClRegister = null;
    target.mGuideline = null;
    target.mTvError = null;
    target.mIvNullProjectType = null;
    target.mBtnRefresh = null;
    target.mEmpty = null;
    target.mBtnAddEmployees = null;
    target.mBtnAddDept = null;
    target.mLlAddDeptOrEmployees = null;

    // Clearing the reference releases the activity and makes the null check above fire on any
    // later call.
    this.target = null;
  }
}
