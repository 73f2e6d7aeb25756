/*
 * Connects WorkMemberActivity to its layout. The constructor looks up fourteen views by id under
 * the given root view, casts each one to its expected type and assigns it to the matching field of
 * the target. unbind sets those same fields to null and then drops the target.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

/**
 * The type parameter lets the same binder serve WorkMemberActivity or any subclass of it.
 */
public class WorkMemberActivity_ViewBinding<T extends WorkMemberActivity> implements Unbinder {

    protected T target;

    /**
     * Every lookup is required: if an id is missing or the view has another type, Utils throws,
     * and the quoted field name in the description shows which binding failed.
     */
    public WorkMemberActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(view, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(view, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mTvWorkName = Utils.findRequiredViewAsType(view, R.id.tv_work_name, "field 'mTvWorkName'", TextView.class);
        target.mTv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'mTv'", TextView.class);
        target.mLlRoot = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mRlTitlebar = Utils.findRequiredViewAsType(view, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
        target.mGuideline2 = Utils.findRequiredViewAsType(view, R.id.guideline2, "field 'mGuideline2'", Guideline.class);
        target.mTvError = Utils.findRequiredViewAsType(view, R.id.tv_error, "field 'mTvError'", TextView.class);
        target.mIvNullProjectType = Utils.findRequiredViewAsType(view, R.id.iv_null_project_type, "field 'mIvNullProjectType'", ImageView.class);
        target.mBtnRefresh = Utils.findRequiredViewAsType(view, R.id.btn_refresh, "field 'mBtnRefresh'", Button.class);
        target.mClNotSetMember = Utils.findRequiredViewAsType(view, R.id.cl_not_set_member, "field 'mClNotSetMember'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or one made after the target was cleared, throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the fields to null lets the activity drop its references to the view tree.
        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mTvWorkName = null;
        target.mTv = null;
        target.mLlRoot = null;
        target.mRlTitlebar = null;
        target.mGuideline2 = null;
        target.mTvError = null;
        target.mIvNullProjectType = null;
        target.mBtnRefresh = null;
        target.mClNotSetMember = null;

        // Clearing target is what makes the check above fail on a repeated call.
        this.target = null;
    }
}
