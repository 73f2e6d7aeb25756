/*
 * Connects an EditPrjInfoActivity to its layout: the constructor finds eight views by id in source
 * and stores them in the activity's fields, three of them the clickable rows. unbind nulls those
 * fields and the activity reference.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class EditPrjInfoActivity_ViewBinding<T extends EditPrjInfoActivity> implements Unbinder {
  /**
   * Null once unbound.
   */
  protected T target;

  public EditPrjInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // The three row layouts receive the click listeners that open the project, stage and member
    // screens.
    target.mClPrjInfo = Utils.findRequiredViewAsType(source, R.id.cl_prj_info, "field 'mClPrjInfo'", ConstraintLayout.class);
    target.mClPrjStage = Utils.findRequiredViewAsType(source, R.id.cl_prj_stage, "field 'mClPrjStage'", ConstraintLayout.class);
    target.mClPrjMember = Utils.findRequiredViewAsType(source, R.id.cl_prj_member, "field 'mClPrjMember'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mClPrjInfo = null;
    target.mClPrjStage = null;
    target.mClPrjMember = null;

    this.target = null;
  }
}
