/*
 * Looks up fourteen views inside the given source view by resource id and stores each one in the
 * matching field of the target activity, then sets all those fields back to null in unbind. The
 * constructor must run before unbind, and unbind can succeed only once: its last step clears the
 * stored target, so a second call throws.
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

public class StaffsInDeptActivity_ViewBinding<T extends StaffsInDeptActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses ButterKnife's required variant, which throws IllegalStateException naming
     * the quoted field when the id is absent from source. The typed variants also cast the view to
     * the given class, while mLine is kept as a plain View.
     */
    public StaffsInDeptActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mClSearchLayout = Utils.findRequiredViewAsType(source, R.id.cl_search_layout, "field 'mClSearchLayout'", ConstraintLayout.class);
        target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
        target.mTvHaveAccount = Utils.findRequiredViewAsType(source, R.id.tv_have_account, "field 'mTvHaveAccount'", TextView.class);
        target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        target.mClRegister = Utils.findRequiredViewAsType(source, R.id.cl_register, "field 'mClRegister'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, because the final step below clears it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling every bound field stops the activity from keeping references to views after
        // unbinding.
        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mRlTitlebar = null;
        target.mEdtSearch = null;
        target.mTvCancel = null;
        target.mLine = null;
        target.mClSearchLayout = null;
        target.mRecyView = null;
        target.mTvHaveAccount = null;
        target.mTvRegister = null;
        target.mClRegister = null;
        this.target = null;
    }
}
