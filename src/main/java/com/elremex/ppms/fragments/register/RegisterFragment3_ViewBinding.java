/*
 * Copies five views from an inflated layout into the fields of a RegisterFragment3 and clears them
 * again on unbind. The constructor looks each view up by its resource id through ButterKnife's
 * required-view lookup, which fails for an absent view or a view of the wrong type. The target
 * kept here is what unbind later resets.
 */
package com.elremex.ppms.fragments.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class RegisterFragment3_ViewBinding<T extends RegisterFragment3> implements Unbinder {
    protected T target;

    public RegisterFragment3_ViewBinding(T target, View source) {
        this.target = target;

        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mLlLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'mLlLine1'", LinearLayout.class);
        target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
        target.mLlLine3 = Utils.findRequiredViewAsType(source, R.id.ll_line3, "field 'mLlLine3'", LinearLayout.class);
        target.mBtnRegisterOver = Utils.findRequiredViewAsType(source, R.id.btn_register_over, "field 'mBtnRegisterOver'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once. The target's fields are nulled before the reference itself is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEdtName = null;
        target.mLlLine1 = null;
        target.mEdtEmail = null;
        target.mLlLine3 = null;
        target.mBtnRegisterOver = null;

        this.target = null;
    }
}
