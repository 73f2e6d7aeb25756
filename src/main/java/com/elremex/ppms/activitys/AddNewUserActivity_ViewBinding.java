/*
 * Binds the add-options screen's views into the target activity's fields and nulls them again in
 * unbind. Besides the shared title-bar views, the screen has six option rows, and each row's
 * ConstraintLayout and icon ImageView are bound here. Three plain TextViews, a QR label and a
 * container layout are bound as well. The constructor has to finish before the activity's initView
 * and initListener read mTitlebarTvBackUp, mClCreateNewGroup and mClAddExternalContact. unbind can
 * succeed only once; a second call throws IllegalStateException because target is already null.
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

public class AddNewUserActivity_ViewBinding<T extends AddNewUserActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: if the layout lacks any of these ids, or a view has a different
   * class than the one given, Utils.findRequiredViewAsType throws. The exception carries that
   * field's description string and stops the rest of the binding.
   */
  public AddNewUserActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    // Rows are bound in pairs of icon and clickable ConstraintLayout. Only the create-group and
    // add-external-contact layouts get listeners in the activity, but every row's ids still have
    // to exist for binding to succeed.
    target.mIvCreateNewGroup = Utils.findRequiredViewAsType(source, R.id.iv_create_new_group, "field 'mIvCreateNewGroup'", ImageView.class);
    target.mClCreateNewGroup = Utils.findRequiredViewAsType(source, R.id.cl_create_new_group, "field 'mClCreateNewGroup'", ConstraintLayout.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mIvSearchPhone = Utils.findRequiredViewAsType(source, R.id.iv_search_phone, "field 'mIvSearchPhone'", ImageView.class);
    target.mClSearchPhone = Utils.findRequiredViewAsType(source, R.id.cl_search_phone, "field 'mClSearchPhone'", ConstraintLayout.class);
    target.mIvScanAdd = Utils.findRequiredViewAsType(source, R.id.iv_scan_add, "field 'mIvScanAdd'", ImageView.class);
    target.mClScanAdd = Utils.findRequiredViewAsType(source, R.id.cl_scan_add, "field 'mClScanAdd'", ConstraintLayout.class);
    target.mTvMyQr = Utils.findRequiredViewAsType(source, R.id.tv_my_qr, "field 'mTvMyQr'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mClMyQr = Utils.findRequiredViewAsType(source, R.id.cl_my_qr, "field 'mClMyQr'", ConstraintLayout.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mIvInviteColleague = Utils.findRequiredViewAsType(source, R.id.iv_invite_colleague, "field 'mIvInviteColleague'", ImageView.class);
    target.mClInviteColleague = Utils.findRequiredViewAsType(source, R.id.cl_invite_colleague, "field 'mClInviteColleague'", ConstraintLayout.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mIvAddExternalContact = Utils.findRequiredViewAsType(source, R.id.iv_add_external_contact, "field 'mIvAddExternalContact'", ImageView.class);
    target.mClAddExternalContact = Utils.findRequiredViewAsType(source, R.id.cl_add_external_contact, "field 'mClAddExternalContact'", ConstraintLayout.class);
    // mContainer is the outer layout of the option rows and is not touched in the activity's own
    // code.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy first lets a repeated unbind be caught by the null check rather than
    // nulling fields on a cleared binding.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mIvCreateNewGroup = null;
    target.mClCreateNewGroup = null;
    target.mTv1 = null;
    target.mIvSearchPhone = null;
    target.mClSearchPhone = null;
    target.mIvScanAdd = null;
    target.mClScanAdd = null;
    target.mTvMyQr = null;
    target.mIvQrCode = null;
    target.mClMyQr = null;
    target.mTv2 = null;
    target.mIvInviteColleague = null;
    target.mClInviteColleague = null;
    target.mTv3 = null;
    target.mIvAddExternalContact = null;
    target.mClAddExternalContact = null;
    target.mContainer = null;

    // Dropping the reference to the activity last keeps the binding from holding it, and it is
    // what makes a later unbind throw.
    this.target = null;
  }
}
