/*
 * Wires the feedback screen's views into a FollowFeedbackActivity and releases them again. The
 * constructor resolves twenty-four ids under the root view and stores each one in the field of the
 * same name on the target. These include the four AnimCheckBox controls and the two text inputs
 * the activity reads when submitting. unbind sets those twenty-four fields back to null and
 * forgets the target, so the activity's listeners can only rely on these fields between
 * construction and unbind.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.elremex.ppms.R;

/**
 * The bound fields are written directly on the target, so they must stay accessible from this
 * package in the activity and in any subclass passed as T.
 */
public class FollowFeedbackActivity_ViewBinding<T extends FollowFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in the order the fields are declared. The first id that is missing under source,
   * or found with the wrong view type, makes Utils.findRequiredViewAsType throw an exception whose
   * message includes the quoted field description.
   */
  public FollowFeedbackActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
    // The four check boxes are looked up as AnimCheckBox. If the layout declares these ids with
    // another view class, binding fails here rather than at first use.
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRb1'", AnimCheckBox.class);
    target.mClBack1 = Utils.findRequiredViewAsType(source, R.id.cl_back_1, "field 'mClBack1'", ConstraintLayout.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRb2'", AnimCheckBox.class);
    target.mClBack2 = Utils.findRequiredViewAsType(source, R.id.cl_back_2, "field 'mClBack2'", ConstraintLayout.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'mRb3'", AnimCheckBox.class);
    target.mClBack3 = Utils.findRequiredViewAsType(source, R.id.cl_back_3, "field 'mClBack3'", ConstraintLayout.class);
    target.mRb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'mRb4'", AnimCheckBox.class);
    target.mClBack4 = Utils.findRequiredViewAsType(source, R.id.cl_back_4, "field 'mClBack4'", ConstraintLayout.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", LinearLayout.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mTvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'mTvTextNum'", TextView.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'mTvTitle3'", TextView.class);
    target.mTvEngineeringNum = Utils.findRequiredViewAsType(source, R.id.tv_engineering_num, "field 'mTvEngineeringNum'", TextView.class);
    target.mEdtEngineeringNum = Utils.findRequiredViewAsType(source, R.id.edt_engineering_num, "field 'mEdtEngineeringNum'", EditText.class);
    target.mClEngineeringNum = Utils.findRequiredViewAsType(source, R.id.cl_engineering_num, "field 'mClEngineeringNum'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the target field is null only after a completed
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvTitle1 = null;
    target.mRb1 = null;
    target.mClBack1 = null;
    target.mRb2 = null;
    target.mClBack2 = null;
    target.mRb3 = null;
    target.mClBack3 = null;
    target.mRb4 = null;
    target.mClBack4 = null;
    target.mRg = null;
    target.mTvTitle2 = null;
    target.mEdtContent = null;
    target.mTvTextNum = null;
    target.mTvTitle3 = null;
    target.mTvEngineeringNum = null;
    target.mEdtEngineeringNum = null;
    target.mClEngineeringNum = null;

    // After this, the object holds no reference to the activity, and any later unbind call throws
    // at the check above.
    this.target = null;
  }
}
