/*
 * Looks up the views of a TaskDamActivity layout by resource id, stores each in the matching field
 * of the activity, and later clears them. The constructor does all the lookups at once against one
 * root view. unbind nulls every field the constructor set, so the activity must not touch these
 * views after unbind. One instance serves one target, and a second unbind call fails rather than
 * passing silently.
 */
package com.elremex.ppms.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.elremex.ppms.view.CreateTaskMemberListView;

/**
 * Implements the Butterknife Unbinder contract, so whoever creates this object keeps it and calls
 * unbind when the views go away.
 */
public class TaskDamActivity_ViewBinding<T extends TaskDamActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup searches source for the id and checks it against the
   * listed class. If the id is absent or the view has another type, the library throws with the
   * quoted field name in the message, so a layout change shows up here rather than as a null
   * later. The three member list fields are bound as CreateTaskMemberListView.
   */
  @UiThread
  public TaskDamActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvAddRoleRound = Utils.findRequiredViewAsType(source, R.id.tv_add_role_round, "field 'mTvAddRoleRound'", ImageView.class);
    target.mTvAddRole = Utils.findRequiredViewAsType(source, R.id.tv_add_role, "field 'mTvAddRole'", TextView.class);
    target.mClAddRole = Utils.findRequiredViewAsType(source, R.id.cl_add_role, "field 'mClAddRole'", ConstraintLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    target.mLlRoleList = Utils.findRequiredViewAsType(source, R.id.ll_role_list, "field 'mLlRoleList'", LinearLayout.class);
    target.mCpmlv1 = Utils.findRequiredViewAsType(source, R.id.cpmlv_1, "field 'mCpmlv1'", CreateTaskMemberListView.class);
    target.mCpmlv2 = Utils.findRequiredViewAsType(source, R.id.cpmlv_2, "field 'mCpmlv2'", CreateTaskMemberListView.class);
    target.mCpmlv3 = Utils.findRequiredViewAsType(source, R.id.cpmlv_3, "field 'mCpmlv3'", CreateTaskMemberListView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.mClBottomView = Utils.findRequiredViewAsType(source, R.id.cl_bottom_view, "field 'mClBottomView'", ConstraintLayout.class);
    target.mIvDeleteMember = Utils.findRequiredViewAsType(source, R.id.iv_delete_member, "field 'mIvDeleteMember'", ImageView.class);
    target.mTvDeleteMember = Utils.findRequiredViewAsType(source, R.id.tv_delete_member, "field 'mTvDeleteMember'", TextView.class);
    target.mClDeleteMember = Utils.findRequiredViewAsType(source, R.id.cl_delete_member, "field 'mClDeleteMember'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind, so a second call is treated as a caller error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Clearing the target last makes any later unbind reach the check above.
    this.target = null;
  }
}
