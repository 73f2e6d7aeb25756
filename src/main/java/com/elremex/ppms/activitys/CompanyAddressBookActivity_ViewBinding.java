/*
 * Binds nine views of the address book screen from its layout to CompanyAddressBookActivity's
 * fields and clears them on unbind(), under ButterKnife's Unbinder contract. unbind() may run only
 * once after construction.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class CompanyAddressBookActivity_ViewBinding<T extends CompanyAddressBookActivity> implements Unbinder {
  protected T target;

  public CompanyAddressBookActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and throws an IllegalStateException naming the field if the id is
    // missing or the view is of another class.
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    target.mClSearchLayout = Utils.findRequiredViewAsType(source, R.id.cl_search_layout, "field 'mClSearchLayout'", ConstraintLayout.class);
    // edt_search is requested as a TextView, so either a TextView or an EditText in the layout
    // satisfies it, since EditText extends TextView.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so a repeated call is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mRecyView = null;
    target.mClSearchLayout = null;
    target.mEdtSearch = null;

    // Clearing target after the fields is what makes a later call fail the check above.
    this.target = null;
  }
}
