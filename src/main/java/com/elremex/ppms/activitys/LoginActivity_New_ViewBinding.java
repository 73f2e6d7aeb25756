/*
 * Connects LoginActivity_New's layout views to the activity's package-visible fields and later
 * clears them. The constructor looks up each resource id under source and casts the view to the
 * field's type; ButterKnife's findRequiredViewAsType throws when a view is missing or of another
 * type, naming the field from the description string. unbind nulls every field and then the stored
 * target. The stored target is what tells unbind whether the bindings are still live, so a second
 * unbind call throws.
 */
package com.elremex.ppms.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class LoginActivity_New_ViewBinding<T extends LoginActivity_New> implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null as its already-cleared marker.
   */
  protected T target;

  @UiThread
  public LoginActivity_New_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mEdtKey = Utils.findRequiredViewAsType(source, R.id.edt_key, "field 'mEdtKey'", EditText.class);
    target.mBtnKeySubmit = Utils.findRequiredViewAsType(source, R.id.btn_key_submit, "field 'mBtnKeySubmit'", Button.class);
    // The phone field is bound from the id edt_user_name, so the layout must keep that id for this
    // lookup to succeed.
    target.mEdtUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'mEdtUserPhone'", EditText.class);
    target.mIvCleanText = Utils.findRequiredViewAsType(source, R.id.iv_clean_text, "field 'mIvCleanText'", ImageView.class);
    target.mEdtUserPwd = Utils.findRequiredViewAsType(source, R.id.edt_user_pwd, "field 'mEdtUserPwd'", EditText.class);
    target.mIvPwdVis = Utils.findRequiredViewAsType(source, R.id.iv_pwd_vis, "field 'mIvPwdVis'", ImageView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mTvGetLoginHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_login_help, "field 'mTvGetLoginHelp'", TextView.class);
    target.mCbReadProtocol = Utils.findRequiredViewAsType(source, R.id.cb_read_protocol, "field 'mCbReadProtocol'", CheckBox.class);
    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
    target.mTvUserProtocol = Utils.findRequiredViewAsType(source, R.id.tv_user_protocol, "field 'mTvUserProtocol'", TextView.class);
    target.mTvAnd = Utils.findRequiredViewAsType(source, R.id.tv_and, "field 'mTvAnd'", TextView.class);
    target.mTvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
    // mClReadProtocol is the last of the eighteen required lookups; a layout without any one of
    // these ids fails the whole binding.
    target.mClReadProtocol = Utils.findRequiredViewAsType(source, R.id.cl_read_protocol, "field 'mClReadProtocol'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call: after the first unbind the target is null, and this throws
    // instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLogo = null;
    target.mTvRegister = null;
    target.mTvFollow = null;
    target.mTvKey = null;
    target.mEdtKey = null;
    target.mBtnKeySubmit = null;
    target.mEdtUserPhone = null;
    target.mIvCleanText = null;
    target.mEdtUserPwd = null;
    target.mIvPwdVis = null;
    target.mBtnLogin = null;
    target.mTvGetLoginHelp = null;
    target.mCbReadProtocol = null;
    target.mTvRead = null;
    target.mTvUserProtocol = null;
    target.mTvAnd = null;
    target.mTvPrivacy = null;
    target.mClReadProtocol = null;

    // Dropping the activity reference here lets it be collected and arms the guard above.
    this.target = null;
  }
}
