/*
 * Fills the five view fields of UpdatePwdFragment2, including the code input view, from the
 * inflated layout and nulls them on unbind. ButterKnife.bind creates this class, and the fragment
 * keeps it as its Unbinder.
 */
package com.elremex.ppms.fragments.update_pwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.elremex.ppms.view.VerificationCodeInputView;

public class UpdatePwdFragment2_ViewBinding<T extends UpdatePwdFragment2> implements Unbinder {
    protected T target;

    public UpdatePwdFragment2_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvRegisterPage = Utils.findRequiredViewAsType(source, R.id.tv_register_page, "field 'mTvRegisterPage'", TextView.class);
        target.mTvSendphone = Utils.findRequiredViewAsType(source, R.id.tv_sendphone, "field 'mTvSendphone'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        // v_code must be a VerificationCodeInputView; any other view type with that id makes the
        // lookup throw.
        target.mVCode = Utils.findRequiredViewAsType(source, R.id.v_code, "field 'mVCode'", VerificationCodeInputView.class);
        target.mTvReSendCode = Utils.findRequiredViewAsType(source, R.id.tv_re_send_code, "field 'mTvReSendCode'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvRegisterPage = null;
        target.mTvSendphone = null;
        target.mTvPhone = null;
        target.mVCode = null;
        target.mTvReSendCode = null;

        this.target = null;
    }
}
