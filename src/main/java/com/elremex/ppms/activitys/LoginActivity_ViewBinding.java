/*
 * Connects the views of LoginActivity's layout to that activity's fields and later clears them.
 * The constructor resolves each resource id under source and casts it to the declared type;
 * ButterKnife's findRequiredViewAsType throws when a view is missing or of another type, naming
 * the field from the description string. unbind nulls every field and then the stored target, so
 * calling it again throws IllegalStateException. Like LoginActivity_New, the phone field is bound
 * from edt_user_name, and the help, clear and visibility views share ids with that layout.
 */
package com.elremex.ppms.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'mEdtUserPhone'", EditText.class);
    target.mEdtUserPwd = Utils.findRequiredViewAsType(source, R.id.edt_user_pwd, "field 'mEdtUserPwd'", EditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    target.mLlLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'mLlLine1'", LinearLayout.class);
    target.mLlLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'mLlLine2'", LinearLayout.class);
    target.mLlLoginHeader = Utils.findRequiredViewAsType(source, R.id.ll_login_header, "field 'mLlLoginHeader'", LinearLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // mBtnGetCode is bound as a TextView, so the view with id btn_get_code must be a TextView or a
    // subclass of it, such as Button.
    target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
    target.mTvGetLogin = Utils.findRequiredViewAsType(source, R.id.tv_get_login, "field 'mTvGetLogin'", TextView.class);
    target.mTvGetLoginHelp = Utils.findRequiredViewAsType(source, R.id.tv_get_login_help, "field 'mTvGetLoginHelp'", TextView.class);
    target.mClGetLoginHelp = Utils.findRequiredViewAsType(source, R.id.cl_get_login_help, "field 'mClGetLoginHelp'", ConstraintLayout.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    target.mLlLine4 = Utils.findRequiredViewAsType(source, R.id.ll_line4, "field 'mLlLine4'", LinearLayout.class);
    target.mTvHaveAccount = Utils.findRequiredViewAsType(source, R.id.tv_have_account, "field 'mTvHaveAccount'", TextView.class);
    target.mClHaveAccount = Utils.findRequiredViewAsType(source, R.id.cl_have_account, "field 'mClHaveAccount'", ConstraintLayout.class);
    target.mIvCleanText = Utils.findRequiredViewAsType(source, R.id.iv_clean_text, "field 'mIvCleanText'", ImageView.class);
    // All eighteen lookups are required; any id absent from the inflated layout makes construction
    // fail before the remaining fields are set.
    target.mIvPwdVis = Utils.findRequiredViewAsType(source, R.id.iv_pwd_vis, "field 'mIvPwdVis'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call reaches this check with a null target and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtUserPhone = null;
    target.mEdtUserPwd = null;
    target.mBtnLogin = null;
    target.mTvRegister = null;
    target.mLlLine1 = null;
    target.mLlLine2 = null;
    target.mLlLoginHeader = null;
    target.mTvPhone = null;
    target.mBtnGetCode = null;
    target.mTvGetLogin = null;
    target.mTvGetLoginHelp = null;
    target.mClGetLoginHelp = null;
    target.mTextView3 = null;
    target.mLlLine4 = null;
    target.mTvHaveAccount = null;
    target.mClHaveAccount = null;
    target.mIvCleanText = null;
    target.mIvPwdVis = null;

    // Releases the activity reference after all its view fields are cleared, leaving the binding
    // unusable.
    this.target = null;
  }
}
