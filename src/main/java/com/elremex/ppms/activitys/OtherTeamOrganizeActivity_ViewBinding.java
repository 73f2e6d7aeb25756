/*
 * Implements ButterKnife's Unbinder for OtherTeamOrganizeActivity across thirteen view fields. The
 * constructor resolves each id under source and assigns the view to the same-named field of
 * target. unbind nulls every one of those fields and then drops target itself. Each lookup is
 * required, so a layout that lacks any of these ids, or holds one with a different view class,
 * makes construction throw. The quoted field name identifies which binding failed.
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

public class OtherTeamOrganizeActivity_ViewBinding<T extends OtherTeamOrganizeActivity> implements Unbinder {
  protected T target;

  public OtherTeamOrganizeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The title bar ids here are the same set bound for OtherTeamActivity, so both screens expect
    // the same title bar views in their layouts.
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    // mLine is declared as a plain View, so findRequiredView is used with no type check or cast.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'mTvArrow'", TextView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    target.mClRegister = Utils.findRequiredViewAsType(source, R.id.cl_register, "field 'mClRegister'", ConstraintLayout.class);
    target.mRvTeamMember = Utils.findRequiredViewAsType(source, R.id.rv_team_member, "field 'mRvTeamMember'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were assigned, so adding a view means changing
    // both the constructor and this list.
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
    target.mTvRegister = null;
    target.mClRegister = null;
    target.mRvTeamMember = null;

    // Once this is null, the binding holds no reference to the activity.
    this.target = null;
  }
}
