/*
 * Connects the view fields of a CompanyDeptActivity to the views in a given root and later
 * releases them. The constructor looks up each id under the source view and stores it in the
 * matching field on the target. Utils.findRequiredViewAsType throws if an id is missing or its
 * view has the wrong type. unbind nulls every field and then the target reference, so it works
 * once per binding and throws on a second call.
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

/**
 * Typed on T rather than CompanyDeptActivity so that a subclass of the activity can be bound and
 * its fields written directly.
 */
public class CompanyDeptActivity_ViewBinding<T extends CompanyDeptActivity> implements Unbinder {
  protected T target;

  /**
   * The source layout must contain every id listed below, or construction stops at the first
   * missing one. No click listeners are attached here, so unbind has no listeners to remove.
   */
  public CompanyDeptActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    // This is the only lookup without a type argument, because the line is used as a plain View.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'mTvArrow'", TextView.class);
    target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
    target.mClRegister = Utils.findRequiredViewAsType(source, R.id.cl_register, "field 'mClRegister'", ConstraintLayout.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mClAdd = Utils.findRequiredViewAsType(source, R.id.cl_add, "field 'mClAdd'", ConstraintLayout.class);
    target.mRvTeamMember = Utils.findRequiredViewAsType(source, R.id.rv_team_member, "field 'mRvTeamMember'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as a "still bound" flag, so a second unbind fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mEdtSearch = null;
    target.mLine = null;
    target.mTvContact = null;
    target.mTvArrow = null;
    target.mTvDept = null;
    target.mClRegister = null;
    target.mTvAdd = null;
    target.mClAdd = null;
    target.mRvTeamMember = null;

    // Clearing target last is what makes a repeated unbind hit the guard above.
    this.target = null;
  }
}
