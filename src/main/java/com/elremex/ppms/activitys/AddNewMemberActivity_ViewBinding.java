/*
 * Binds the add-new-member screen's title bar, name and phone labels and edit fields, and two
 * constraint layouts from a view tree into the target activity's fields, and unbind clears them
 * again. The activity's click handler reads mEdtName and mEdtPhone, and initView sets mTvRight and
 * mTitlebarTvBackUp, so this binding must be done before either runs.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class AddNewMemberActivity_ViewBinding<T extends AddNewMemberActivity> implements Unbinder {
  protected T target;

  /**
   * Any missing id or mismatched view type makes Utils.findRequiredViewAsType throw at that field,
   * so the layout must contain all twelve ids.
   */
  public AddNewMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mClPercent = Utils.findRequiredViewAsType(source, R.id.cl_percent, "field 'mClPercent'", ConstraintLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mClContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mClContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy and null check turn a second unbind into an IllegalStateException. Fields on
    // the activity are null afterwards, so using them then fails.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvName = null;
    target.mEdtName = null;
    target.mClPercent = null;
    target.mTvPhone = null;
    target.mEdtPhone = null;
    target.mClContent = null;

    this.target = null;
  }
}
