/*
 * Binds PrjStageEditActivity's view fields to views in the inflated layout by id, and clears them
 * again on unbind. The constructor looks up each id under source and casts it to the field's type;
 * findRequiredViewAsType fails when a required view is missing. unbind nulls every bound field and
 * drops the target, and calling it a second time throws.
 */
package com.elremex.ppms.activitys;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class PrjStageEditActivity_ViewBinding<T extends PrjStageEditActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PrjStageEditActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mClAdd = Utils.findRequiredViewAsType(source, R.id.cl_add, "field 'mClAdd'", ConstraintLayout.class);
        target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null on the first unbind, so a repeated call is caught here before any
        // fields are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mClAdd = null;
        target.mRecyView = null;
    }
}
