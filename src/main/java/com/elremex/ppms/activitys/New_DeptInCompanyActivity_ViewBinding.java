/*
 * Connects the department-in-company screen's title bar, search box, register row, list, selection
 * counter and submit button to fields of the target activity, looked up by resource id under the
 * given root view. Each lookup goes through Butter Knife's Utils.findRequiredViewAsType, which
 * fails when the id is missing or the view is not of the requested class, and the error text names
 * the field. unbind clears each field and then the stored target, so views can only be released
 * once.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class New_DeptInCompanyActivity_ViewBinding<T extends New_DeptInCompanyActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays set until unbind runs, and null afterwards
   * marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each field is looked up on its own, so the order of the assignments does not matter, but every
   * listed id must exist under source or construction fails partway.
   */
  public New_DeptInCompanyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    // The class passed as the last argument decides the cast, so it has to be assignable to the
    // type declared for the matching field in the activity.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", TextView.class);
    target.mClSearchLayout = Utils.findRequiredViewAsType(source, R.id.cl_search_layout, "field 'mClSearchLayout'", ConstraintLayout.class);
    target.mTvHaveAccount = Utils.findRequiredViewAsType(source, R.id.tv_have_account, "field 'mTvHaveAccount'", TextView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    target.mClRegister = Utils.findRequiredViewAsType(source, R.id.cl_register, "field 'mClRegister'", ConstraintLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mClBottomView = Utils.findRequiredViewAsType(source, R.id.cl_bottom_view, "field 'mClBottomView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Read once into a local so the null check and every clearing step below act on the same
    // reference.
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws here and leaves the activity's
    // fields unchanged.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mEdtSearch = null;
    target.mClSearchLayout = null;
    target.mTvHaveAccount = null;
    target.mTvRegister = null;
    target.mClRegister = null;
    target.mRecyView = null;
    target.mTvSelectNum = null;
    target.mBtnSubmit = null;
    target.mClBottomView = null;

    // Cleared only after every view field is nulled, so a failure in the steps above leaves the
    // binding able to be unbound again.
    this.target = null;
  }
}
