/*
 * Connects the views of the subitem member layout to the view fields of a WorkEditMemberActivity,
 * then clears them again. The constructor finds each id under the source view with ButterKnife's
 * Utils.findRequiredViewAsType and writes the result into the target's fields. unbind() nulls
 * those fields and the stored target.
 */
package com.elremex.ppms.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.elremex.ppms.view.WorkMemberListView;

@SuppressWarnings("unchecked")
public class WorkEditMemberActivity_ViewBinding<T extends WorkEditMemberActivity> implements Unbinder {
    protected T target;

    public WorkEditMemberActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mTvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'mTvWorkName'", TextView.class);
        // mTv is bound from the bare id tv.
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        // The member list must be a WorkMemberListView, or the typed lookup fails.
        target.mWmlv = Utils.findRequiredViewAsType(source, R.id.wmlv, "field 'mWmlv'", WorkMemberListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is cleared here. The two lists must stay matched.
        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mTvWorkName = null;
        target.mTv = null;
        target.mWmlv = null;
    }
}
