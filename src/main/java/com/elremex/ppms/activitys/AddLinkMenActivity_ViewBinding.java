/*
 * Implements ButterKnife's Unbinder for AddLinkMenActivity. The constructor finds seventeen views
 * in a source view and stores them in the activity's fields: title-bar parts, the contact item
 * rows, and a TextView. unbind sets those same fields to null and then drops the activity. The
 * activity's setup code expects these fields to be filled before it runs.
 */
package com.elremex.ppms.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.elremex.ppms.view.SettingItemView;

public class AddLinkMenActivity_ViewBinding<T extends AddLinkMenActivity> implements Unbinder {
  /**
   * This holds the activity while bound. It is set to null by unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Each field is found by id and checked against the expected class. A missing id makes
   * ButterKnife fail with a message naming the quoted field.
   */
  public AddLinkMenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    // The contact form rows are all SettingItemView instances. The activity reads their text when
    // saving and fills them in edit mode.
    target.mSivName = Utils.findRequiredViewAsType(source, R.id.siv_name, "field 'mSivName'", SettingItemView.class);
    target.mSivPhone = Utils.findRequiredViewAsType(source, R.id.siv_phone, "field 'mSivPhone'", SettingItemView.class);
    target.mSivCompany = Utils.findRequiredViewAsType(source, R.id.siv_company, "field 'mSivCompany'", SettingItemView.class);
    target.mSivCareer = Utils.findRequiredViewAsType(source, R.id.siv_career, "field 'mSivCareer'", SettingItemView.class);
    target.mSivAddress = Utils.findRequiredViewAsType(source, R.id.siv_address, "field 'mSivAddress'", SettingItemView.class);
    target.mSivEmail = Utils.findRequiredViewAsType(source, R.id.siv_email, "field 'mSivEmail'", SettingItemView.class);
    target.mSivRemark = Utils.findRequiredViewAsType(source, R.id.siv_remark, "field 'mSivRemark'", SettingItemView.class);
    target.mSivLabel = Utils.findRequiredViewAsType(source, R.id.siv_label, "field 'mSivLabel'", SettingItemView.class);
    target.mSivInvitationReg = Utils.findRequiredViewAsType(source, R.id.siv_Invitation_reg, "field 'mSivInvitationReg'", SettingItemView.class);
    target.mTvUnreg = Utils.findRequiredViewAsType(source, R.id.tv_unreg, "field 'mTvUnreg'", TextView.class);
    target.mSivSynSave = Utils.findRequiredViewAsType(source, R.id.siv_syn_save, "field 'mSivSynSave'", SettingItemView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This stops a second unbind call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in the same order they were bound, so no view reference is left in
    // the activity after unbinding.
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mSivName = null;
    target.mSivPhone = null;
    target.mSivCompany = null;
    target.mSivCareer = null;
    target.mSivAddress = null;
    target.mSivEmail = null;
    target.mSivRemark = null;
    target.mSivLabel = null;
    target.mSivInvitationReg = null;
    target.mTvUnreg = null;
    target.mSivSynSave = null;

    // Dropping the activity reference releases it and makes any later unbind call throw.
    this.target = null;
  }
}
