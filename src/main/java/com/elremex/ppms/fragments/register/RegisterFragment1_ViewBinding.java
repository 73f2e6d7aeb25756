/*
 * Copies the first registration page's views from the inflated layout into the fragment's fields
 * and clears them again on unbind. Each lookup is required, so a missing id or a wrong view type
 * fails at bind time instead of leaving a null field.
 */
package com.elremex.ppms.fragments.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class RegisterFragment1_ViewBinding<T extends RegisterFragment1> implements Unbinder {
  protected T target;

  public RegisterFragment1_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCountrySave = Utils.findRequiredViewAsType(source, R.id.tv_country_save, "field 'mTvCountrySave'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mLlLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'mLlLine2'", LinearLayout.class);
    target.mEdtMsgCode = Utils.findRequiredViewAsType(source, R.id.edt_msg_code, "field 'mEdtMsgCode'", EditText.class);
    target.mLlLine3 = Utils.findRequiredViewAsType(source, R.id.ll_line3, "field 'mLlLine3'", LinearLayout.class);
    target.mCbReadProtocol = Utils.findRequiredViewAsType(source, R.id.cb_read_protocol, "field 'mCbReadProtocol'", CheckBox.class);
    target.mTvUserProtocol = Utils.findRequiredViewAsType(source, R.id.tv_user_protocol, "field 'mTvUserProtocol'", TextView.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    target.mBtnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws. The nulled fields are
    // what the fragment's null checks on mBtnGetCode and the underline layouts guard against.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCountrySave = null;
    target.mEdtPhone = null;
    target.mLlLine2 = null;
    target.mEdtMsgCode = null;
    target.mLlLine3 = null;
    target.mCbReadProtocol = null;
    target.mTvUserProtocol = null;
    target.mBtnRegister = null;
    target.mBtnGetCode = null;

    this.target = null;
  }
}
