/*
 * Connects WorkOrderEditActivity to its layout. The constructor finds fifteen views by id under
 * the given root, including a RecyclerView, a Switch and several ConstraintLayouts, and writes
 * each one into the target's matching field. unbind sets all fifteen fields to null and forgets
 * the target, so it can run only once.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

/**
 * The class is generic over T so the binder also accepts subclasses of WorkOrderEditActivity.
 */
public class WorkOrderEditActivity_ViewBinding<T extends WorkOrderEditActivity> implements Unbinder {

    protected T target;

    /**
     * Lookups happen in a fixed order and stop at the first failure: a missing id or a wrong view
     * type makes Utils throw with the quoted field name, and the later fields stay unset.
     */
    public WorkOrderEditActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(view, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(view, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        // This class only assigns the RecyclerView; it sets no adapter or layout manager on it.
        target.mRecyView = Utils.findRequiredViewAsType(view, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
        target.mTvStage = Utils.findRequiredViewAsType(view, R.id.tv_stage, "field 'mTvStage'", TextView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        target.mTvPercent = Utils.findRequiredViewAsType(view, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
        target.mClPercent = Utils.findRequiredViewAsType(view, R.id.cl_percent, "field 'mClPercent'", ConstraintLayout.class);
        target.mTvAdd = Utils.findRequiredViewAsType(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        target.mClAdd = Utils.findRequiredViewAsType(view, R.id.cl_add, "field 'mClAdd'", ConstraintLayout.class);
        target.mCledit = Utils.findRequiredViewAsType(view, R.id.cl_edit, "field 'mCledit'", ConstraintLayout.class);
        target.mRlTitlebar = Utils.findRequiredViewAsType(view, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
        target.mSwEdit = Utils.findRequiredViewAsType(view, R.id.sw_edit, "field 'mSwEdit'", Switch.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated call throws, because the last step of this method sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field assigned in the constructor is set to null here, so adding a view means
        // editing both methods.
        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mRecyView = null;
        target.mTvStage = null;
        target.mIvArrow = null;
        target.mTvPercent = null;
        target.mClPercent = null;
        target.mTvAdd = null;
        target.mClAdd = null;
        target.mCledit = null;
        target.mRlTitlebar = null;
        target.mSwEdit = null;

        this.target = null;
    }
}
