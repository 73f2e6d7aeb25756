/*
 * Connects the views of an inflated layout to the view fields of an UpdateTeamActivity, then
 * clears them again. The constructor looks up each id in the source view with ButterKnife's
 * Utils.findRequiredViewAsType and stores the result straight into the matching field of the
 * target. That call fails if a view is missing or has the wrong class. unbind() nulls the same
 * fields, so the activity stops holding the views. The target reference is the only state: the
 * constructor sets it, and unbind() may run once.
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

@SuppressWarnings("unchecked")
public class UpdateTeamActivity_ViewBinding<T extends UpdateTeamActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets this to null, and that null is how a
     * second unbind() call is detected.
     */
    protected T target;

    /**
     * source is the root view to search. Each quoted "field '...'" string is used only in the
     * lookup's error message, so it should name the field that line assigns.
     */
    public UpdateTeamActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The title bar views come first: back text, left icon, title, right icon, right text and
        // their RelativeLayout. WebLoadingActivity_ViewBinding, WorkEditMemberActivity_ViewBinding
        // and UserMsgActivity_ViewBinding also look up the same title bar ids.
        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
        // The team name row is a label, the EditText mEdtTem and the ConstraintLayout that holds
        // them.
        target.mTvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'mTvTeamName'", TextView.class);
        target.mEdtTem = Utils.findRequiredViewAsType(source, R.id.edt_tem, "field 'mEdtTem'", EditText.class);
        target.mClTeamName = Utils.findRequiredViewAsType(source, R.id.cl_team_name, "field 'mClTeamName'", ConstraintLayout.class);
        // The staff size, area and my-task rows each follow the same pattern: text, icon, then the
        // ConstraintLayout container.
        target.mTvStaffSize = Utils.findRequiredViewAsType(source, R.id.tv_staff_size, "field 'mTvStaffSize'", TextView.class);
        target.mIvStaffSize = Utils.findRequiredViewAsType(source, R.id.iv_staff_size, "field 'mIvStaffSize'", ImageView.class);
        target.mClStaffSize = Utils.findRequiredViewAsType(source, R.id.cl_staff_size, "field 'mClStaffSize'", ConstraintLayout.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mIvArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'mIvArea'", ImageView.class);
        target.mClArea = Utils.findRequiredViewAsType(source, R.id.cl_area, "field 'mClArea'", ConstraintLayout.class);
        target.mTvMyTask = Utils.findRequiredViewAsType(source, R.id.tv_my_task, "field 'mTvMyTask'", TextView.class);
        target.mIvMyTask = Utils.findRequiredViewAsType(source, R.id.iv_my_task, "field 'mIvMyTask'", ImageView.class);
        target.mClMyTask = Utils.findRequiredViewAsType(source, R.id.cl_my_task, "field 'mClMyTask'", ConstraintLayout.class);
        target.mLlBottomLine = Utils.findRequiredViewAsType(source, R.id.ll_bottom_line, "field 'mLlBottomLine'", LinearLayout.class);
        target.mBtnCreateTeam = Utils.findRequiredViewAsType(source, R.id.btn_create_team, "field 'mBtnCreateTeam'", Button.class);
        target.mClCreate = Utils.findRequiredViewAsType(source, R.id.cl_create, "field 'mClCreate'", ConstraintLayout.class);
        // mContainer is bound from the id container, the outer ConstraintLayout of the layout.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local so it can be cleared first, while the local is still used
        // to null the view fields.
        T target = this.target;
        // A second unbind() finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here. A field added to one list must be
        // added to the other, or the activity keeps that view after unbind.
        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mRlTitlebar = null;
        target.mTvTeamName = null;
        target.mEdtTem = null;
        target.mClTeamName = null;
        target.mTvStaffSize = null;
        target.mIvStaffSize = null;
        target.mClStaffSize = null;
        target.mTvAddress = null;
        target.mIvArea = null;
        target.mClArea = null;
        target.mTvMyTask = null;
        target.mIvMyTask = null;
        target.mClMyTask = null;
        target.mLlBottomLine = null;
        target.mBtnCreateTeam = null;
        target.mClCreate = null;
        target.mContainer = null;
    }
}
