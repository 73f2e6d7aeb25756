/*
 * Binds ManagementCompanyActivity's thirteen view fields from a source view and clears them again.
 * The constructor resolves each id with Utils.findRequiredViewAsType and writes the result into
 * the activity. unbind reverses this and then drops the activity reference, so each binding can be
 * unbound once.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class ManagementCompanyActivity_ViewBinding<T extends ManagementCompanyActivity> implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null afterwards marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * A missing id, or a view of another class under that id, makes construction fail with an
     * IllegalStateException naming the quoted field. The layout passed as source must therefore
     * supply every id listed here.
     */
    public ManagementCompanyActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
        // The activity sets click listeners on mTvSetMainTeam, mClCompanyContact and
        // mClMoreSetting, which would throw NullPointerException if these lookups had not run
        // first.
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvSetMainTeam = Utils.findRequiredViewAsType(source, R.id.tv_set_main_team, "field 'mTvSetMainTeam'", TextView.class);
        target.mClCompanyName = Utils.findRequiredViewAsType(source, R.id.cl_company_name, "field 'mClCompanyName'", ConstraintLayout.class);
        target.mClCompanyContact = Utils.findRequiredViewAsType(source, R.id.cl_company_contact, "field 'mClCompanyContact'", ConstraintLayout.class);
        target.mClGroupChatSetting = Utils.findRequiredViewAsType(source, R.id.cl_group_chat_setting, "field 'mClGroupChatSetting'", ConstraintLayout.class);
        target.mClManagerSetting = Utils.findRequiredViewAsType(source, R.id.cl_manager_setting, "field 'mClManagerSetting'", ConstraintLayout.class);
        target.mClMoreSetting = Utils.findRequiredViewAsType(source, R.id.cl_more_setting, "field 'mClMoreSetting'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding throws here rather than touching a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mRlTitlebar = null;
        target.mTvCompanyName = null;
        target.mTvSetMainTeam = null;
        target.mClCompanyName = null;
        target.mClCompanyContact = null;
        target.mClGroupChatSetting = null;
        target.mClManagerSetting = null;
        target.mClMoreSetting = null;

        // Released last so the fields above are cleared through a still-valid reference.
        this.target = null;
    }
}
