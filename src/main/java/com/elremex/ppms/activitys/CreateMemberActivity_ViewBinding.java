/*
 * Binds the views of the member screen to the fields of a CreateMemberActivity. The constructor
 * finds each of twenty-two views by id in the given root view and assigns it to the target, and
 * unbind nulls those fields and its own target reference. Only lookups happen here; this class
 * attaches no listeners and changes no visibility. It should be created once after the layout
 * exists and unbound once.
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
import com.elremex.ppms.view.CreatePrjMemberListView;

public class CreateMemberActivity_ViewBinding<T extends CreateMemberActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws with the quoted field name when the id is absent or the view has a
   * different class, so a layout that drops or retypes one of these views fails as soon as binding
   * runs.
   */
  public CreateMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    // mTvAddRoleRound is looked up as an ImageView, so the activity's field must accept an
    // ImageView for the assignment to compile.
    target.mTvAddRoleRound = Utils.findRequiredViewAsType(source, R.id.tv_add_role_round, "field 'mTvAddRoleRound'", ImageView.class);
    target.mTvAddRole = Utils.findRequiredViewAsType(source, R.id.tv_add_role, "field 'mTvAddRole'", TextView.class);
    target.mClAddRole = Utils.findRequiredViewAsType(source, R.id.cl_add_role, "field 'mClAddRole'", ConstraintLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    target.mLlRoleList = Utils.findRequiredViewAsType(source, R.id.ll_role_list, "field 'mLlRoleList'", LinearLayout.class);
    // Three CreatePrjMemberListView instances from the app's own view package are bound separately
    // under ids cpmlv_1, cpmlv_2 and cpmlv_3.
    target.mCpmlv1 = Utils.findRequiredViewAsType(source, R.id.cpmlv_1, "field 'mCpmlv1'", CreatePrjMemberListView.class);
    target.mCpmlv2 = Utils.findRequiredViewAsType(source, R.id.cpmlv_2, "field 'mCpmlv2'", CreatePrjMemberListView.class);
    target.mCpmlv3 = Utils.findRequiredViewAsType(source, R.id.cpmlv_3, "field 'mCpmlv3'", CreatePrjMemberListView.class);
    // The save and delete buttons, the bottom bar, the selection count and the delete-member row
    // are bound like the rest; this class sets neither their visibility nor their handlers.
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.mClBottomView = Utils.findRequiredViewAsType(source, R.id.cl_bottom_view, "field 'mClBottomView'", ConstraintLayout.class);
    target.mIvDeleteMember = Utils.findRequiredViewAsType(source, R.id.iv_delete_member, "field 'mIvDeleteMember'", ImageView.class);
    target.mTvDeleteMember = Utils.findRequiredViewAsType(source, R.id.tv_delete_member, "field 'mTvDeleteMember'", TextView.class);
    target.mClDeleteMember = Utils.findRequiredViewAsType(source, R.id.cl_delete_member, "field 'mClDeleteMember'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is nulled here, in the same order, so no view reference
    // held through the activity outlives the binding.
    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvAddRoleRound = null;
    target.mTvAddRole = null;
    target.mClAddRole = null;
    target.mContainer = null;
    target.mLlRoleList = null;
    target.mCpmlv1 = null;
    target.mCpmlv2 = null;
    target.mCpmlv3 = null;
    target.mBtnSave = null;
    target.mTvSelectNum = null;
    target.mBtnDelete = null;
    target.mClBottomView = null;
    target.mIvDeleteMember = null;
    target.mTvDeleteMember = null;
    target.mClDeleteMember = null;

    this.target = null;
  }
}
