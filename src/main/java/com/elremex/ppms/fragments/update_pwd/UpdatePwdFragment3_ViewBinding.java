/*
 * Fills the six view fields of UpdatePwdFragment3 from the inflated layout and nulls them on
 * unbind. ButterKnife.bind creates this class for the fragment, which keeps it as its Unbinder.
 */
package com.elremex.ppms.fragments.update_pwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class UpdatePwdFragment3_ViewBinding<T extends UpdatePwdFragment3> implements Unbinder {
    protected T target;

    public UpdatePwdFragment3_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvRegisterPage = Utils.findRequiredViewAsType(source, R.id.tv_register_page, "field 'mTvRegisterPage'", TextView.class);
        target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
        // edt_phone is bound to mEdtPhone, which the fragment reads the password from, so the id
        // must stay in step with the layout.
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mLlLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'mLlLine2'", LinearLayout.class);
        target.mTvPwdClaim = Utils.findRequiredViewAsType(source, R.id.tv_pwd_claim, "field 'mTvPwdClaim'", TextView.class);
        target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws if the bindings were already cleared, so calling unbind twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvRegisterPage = null;
        target.mTvCountry = null;
        target.mEdtPhone = null;
        target.mLlLine2 = null;
        target.mTvPwdClaim = null;
        target.mBtnRegister = null;

        // Dropping the target marks this binding as used up and stops it from holding on to the
        // fragment.
        this.target = null;
    }
}
