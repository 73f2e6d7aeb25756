/*
 * Fills the view fields of a ClientMsgActivity from an inflated layout and empties them again on
 * request, following ButterKnife's Unbinder contract. The constructor looks up each field by
 * resource id under the given root view, and unbind() reverses that work. The two must run in that
 * order, and unbind() may run only once.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.elremex.ppms.view.CreatePrjMemberListView;

public class ClientMsgActivity_ViewBinding<T extends ClientMsgActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Every lookup is required: findRequiredViewAsType throws an IllegalStateException naming the
   * field from the quoted text if the id is absent under source or the view is not of the
   * requested class. A layout change that drops or retypes any of these fifteen ids therefore
   * fails at bind time.
   */
  public ClientMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvClientUnit = Utils.findRequiredViewAsType(source, R.id.tv_client_unit, "field 'mTvClientUnit'", TextView.class);
    target.mEdtClientUnit = Utils.findRequiredViewAsType(source, R.id.edt_client_unit, "field 'mEdtClientUnit'", EditText.class);
    target.mClClientUnit = Utils.findRequiredViewAsType(source, R.id.cl_client_unit, "field 'mClClientUnit'", ConstraintLayout.class);
    target.mCpmlv = Utils.findRequiredViewAsType(source, R.id.cpmlv, "field 'mCpmlv'", CreatePrjMemberListView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.mClBottomView = Utils.findRequiredViewAsType(source, R.id.cl_bottom_view, "field 'mClBottomView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvClientUnit = null;
    target.mEdtClientUnit = null;
    target.mClClientUnit = null;
    target.mCpmlv = null;
    target.mBtnSubmit = null;
    target.mTvSelectNum = null;
    target.mBtnDelete = null;
    target.mClBottomView = null;

    // Clearing target last is what arms the double-unbind check above.
    this.target = null;
  }
}
