/*
 * A ButterKnife binder for SubitemAcitivity. The constructor looks up each annotated view id under
 * a root view and assigns it to the activity's matching field, and unbind clears those fields.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, so the layout must
 * contain every one of these ids. Once unbind has run, target is null and a second call throws.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class SubitemAcitivity_ViewBinding<T extends SubitemAcitivity> implements Unbinder {
    /**
     * The activity whose fields this binder fills. It is set to null by unbind.
     */
    protected T target;

    /**
     * source is the root view the ids are searched under. The string passed with each lookup names
     * the field in any failure message.
     */
    public SubitemAcitivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mTvGroup'", TextView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mClGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'mClGroup'", ConstraintLayout.class);
        target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
        target.mTvPercentNum = Utils.findRequiredViewAsType(source, R.id.tv_percent_num, "field 'mTvPercentNum'", TextView.class);
        target.mTvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'mTvReduce'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
        target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        target.mClPercent = Utils.findRequiredViewAsType(source, R.id.cl_percent, "field 'mClPercent'", ConstraintLayout.class);
        target.mTvRename = Utils.findRequiredViewAsType(source, R.id.tv_rename, "field 'mTvRename'", TextView.class);
        target.mClRename = Utils.findRequiredViewAsType(source, R.id.cl_rename, "field 'mClRename'", ConstraintLayout.class);
        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);

    }

    /**
     * Each bound field is set back to null, then the binder drops its own reference to the
     * activity.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvGroup = null;
        target.mTvGroupName = null;
        target.mClGroup = null;
        target.mTvPercent = null;
        target.mTvPercentNum = null;
        target.mTvReduce = null;
        target.mSeekBar = null;
        target.mTvAdd = null;
        target.mClPercent = null;
        target.mTvRename = null;
        target.mClRename = null;
        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mRlTitlebar = null;

        // Clearing target makes any later unbind call throw IllegalStateException.
        this.target = null;
    }
}
