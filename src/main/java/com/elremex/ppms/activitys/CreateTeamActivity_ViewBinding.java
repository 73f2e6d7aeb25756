/*
 * Puts the views of a team-creation layout into the matching fields of a CreateTeamActivity, and
 * later clears them. The constructor finds each view by its resource id inside the given root view
 * and assigns it to the target. unbind undoes this by nulling the same fields and dropping the
 * target. The calls must happen in that order, and unbind works only once: a second call finds no
 * target and throws.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

/**
 * T is generic, so the same binding also serves subclasses of CreateTeamActivity. It writes the
 * activity's fields directly from another class in the same package, so those fields cannot be
 * private.
 */
public class CreateTeamActivity_ViewBinding<T extends CreateTeamActivity> implements Unbinder {
    /**
     * Set by the constructor and kept until unbind. A null value means the bindings were already
     * cleared.
     */
    protected T target;

    /**
     * Every lookup is required. If an id is missing from source, or the view is not of the given
     * class, ButterKnife throws and puts the quoted field name in the message. A layout change
     * that drops or retypes one of these views therefore fails here, at bind time, instead of
     * later as a null field.
     */
    public CreateTeamActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
        target.mTvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'mTvTeamName'", TextView.class);
        target.mEdtTem = Utils.findRequiredViewAsType(source, R.id.edt_tem, "field 'mEdtTem'", EditText.class);
        target.mClTeamName = Utils.findRequiredViewAsType(source, R.id.cl_team_name, "field 'mClTeamName'", ConstraintLayout.class);
        target.mIvStaffSize = Utils.findRequiredViewAsType(source, R.id.iv_staff_size, "field 'mIvStaffSize'", ImageView.class);
        target.mClStaffSize = Utils.findRequiredViewAsType(source, R.id.cl_staff_size, "field 'mClStaffSize'", ConstraintLayout.class);
        target.mIvArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'mIvArea'", ImageView.class);
        target.mClArea = Utils.findRequiredViewAsType(source, R.id.cl_area, "field 'mClArea'", ConstraintLayout.class);
        target.mIvMyTask = Utils.findRequiredViewAsType(source, R.id.iv_my_task, "field 'mIvMyTask'", ImageView.class);
        target.mClMyTask = Utils.findRequiredViewAsType(source, R.id.cl_my_task, "field 'mClMyTask'", ConstraintLayout.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        target.mIvAddTeamManager = Utils.findRequiredViewAsType(source, R.id.iv_add_team_manager, "field 'mIvAddTeamManager'", ImageView.class);
        target.mClAddTeamManager = Utils.findRequiredViewAsType(source, R.id.cl_add_team_manager, "field 'mClAddTeamManager'", ConstraintLayout.class);
        target.mIvAddTeamMember = Utils.findRequiredViewAsType(source, R.id.iv_add_team_member, "field 'mIvAddTeamMember'", ImageView.class);
        target.mClAddTeamMember = Utils.findRequiredViewAsType(source, R.id.cl_add_team_member, "field 'mClAddTeamMember'", ConstraintLayout.class);
        target.mLlBottomLine = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'mLlBottomLine'", LinearLayout.class);
        target.mBtnCreateTeam = Utils.findRequiredViewAsType(source, R.id.btn_create_team, "field 'mBtnCreateTeam'", Button.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
        target.mTvStaffSize = Utils.findRequiredViewAsType(source, R.id.tv_staff_size, "field 'mTvStaffSize'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvMyTask = Utils.findRequiredViewAsType(source, R.id.tv_my_task, "field 'mTvMyTask'", TextView.class);
        target.mLlMangerList = Utils.findRequiredViewAsType(source, R.id.ll_manger_list, "field 'mLlMangerList'", LinearLayout.class);
        target.mLlMemberList = Utils.findRequiredViewAsType(source, R.id.ll_member_list, "field 'mLlMemberList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local so the null check and every clear below use the same
        // reference.
        T target = this.target;
        // Guards against a second unbind. Once target has been nulled at the end of this method,
        // any further call fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each bound field stops the activity object from keeping the views and their
        // layout reachable. Any later read of these fields by the activity then fails with a
        // NullPointerException.
        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mRlTitlebar = null;
        target.mTvTeamName = null;
        target.mEdtTem = null;
        target.mClTeamName = null;
        target.mIvStaffSize = null;
        target.mClStaffSize = null;
        target.mIvArea = null;
        target.mClArea = null;
        target.mIvMyTask = null;
        target.mClMyTask = null;
        target.mTv2 = null;
        target.mIvAddTeamManager = null;
        target.mClAddTeamManager = null;
        target.mIvAddTeamMember = null;
        target.mClAddTeamMember = null;
        target.mLlBottomLine = null;
        target.mBtnCreateTeam = null;
        target.mContainer = null;
        target.mTvStaffSize = null;
        target.mTvAddress = null;
        target.mTvMyTask = null;
        target.mLlMangerList = null;
        target.mLlMemberList = null;

        // Cleared last, after the fields, so the check above reports the bindings as cleared only
        // once the whole unbind has run.
        this.target = null;
    }
}
