/*
 * Copies the password page's two fields, their underline layouts and the next-step button from the
 * inflated layout into the fragment, and nulls them on unbind. Lookups are required, so a missing
 * id or a wrong view type fails at bind time.
 */
package com.elremex.ppms.fragments.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class RegisterFragment2_ViewBinding<T extends RegisterFragment2> implements Unbinder {
  protected T target;

  public RegisterFragment2_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    target.mLlLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'mLlLine1'", LinearLayout.class);
    target.mEdtCheckPwd = Utils.findRequiredViewAsType(source, R.id.edt_check_pwd, "field 'mEdtCheckPwd'", EditText.class);
    target.mLlLine3 = Utils.findRequiredViewAsType(source, R.id.ll_line3, "field 'mLlLine3'", LinearLayout.class);
    target.mBtnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'mBtnNextStep'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtPwd = null;
    target.mLlLine1 = null;
    target.mEdtCheckPwd = null;
    target.mLlLine3 = null;
    target.mBtnNextStep = null;

    this.target = null;
  }
}
