/*
 * Connects SearchMemberActivity's fields to the views in its layout and clears them again. The
 * constructor finds each id under source with ButterKnife's Utils, which fails when a view is
 * missing or has the wrong type. unbind nulls every field and then the stored target, so a second
 * call throws IllegalStateException.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class SearchMemberActivity_ViewBinding<T extends SearchMemberActivity> implements Unbinder {
  protected T target;

  public SearchMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error raised if edt_search is absent or not an EditText.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    // mLine is a plain View, so it is found without a type check.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mClSearchLayout = Utils.findRequiredViewAsType(source, R.id.cl_search_layout, "field 'mClSearchLayout'", ConstraintLayout.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyView'", RecyclerView.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mClBottomView = Utils.findRequiredViewAsType(source, R.id.cl_bottom_view, "field 'mClBottomView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to these views after unbind.
    target.mEdtSearch = null;
    target.mTvCancel = null;
    target.mLine = null;
    target.mClSearchLayout = null;
    target.mRecyView = null;
    target.mTvSelectNum = null;
    target.mBtnSubmit = null;
    target.mClBottomView = null;

    this.target = null;
  }
}
