/*
 * Binds CreatePrjActivity's view fields to layout ids, wires its two click handlers, and later
 * undoes both. The constructor looks up each field from the source view and attaches a debouncing
 * listener to the submit button and to the edit label; both listeners forward to onViewClicked,
 * which tells them apart by view id. unbind nulls every field the constructor set, detaches both
 * click listeners and clears its target, so it can run only once.
 */
package com.elremex.ppms.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.elremex.ppms.view.FourSelectText;

public class CreatePrjActivity_ViewBinding<T extends CreatePrjActivity> implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners installed here.
   */
  private View submitView;
  private View tvEditView;

  public CreatePrjActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the string names the field in that error.
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvProjectStencil = Utils.findRequiredViewAsType(source, R.id.iv_project_stencil, "field 'mIvProjectStencil'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mEdtPrjName = Utils.findRequiredViewAsType(source, R.id.edt_prj_name, "field 'mEdtPrjName'", EditText.class);
    target.mSpPrjSort = Utils.findRequiredViewAsType(source, R.id.edt_prj_sort, "field 'mSpPrjSort'", Spinner.class);
    target.mEdtPrjStartTime = Utils.findRequiredViewAsType(source, R.id.edt_prj_start_time, "field 'mEdtPrjStartTime'", EditText.class);
    target.mEdtPrjOverTime = Utils.findRequiredViewAsType(source, R.id.edt_prj_over_time, "field 'mEdtPrjOverTime'", EditText.class);
    target.mEdtFather = Utils.findRequiredViewAsType(source, R.id.edt_father, "field 'mEdtFather'", EditText.class);
    target.mEdtPrjSynopsis = Utils.findRequiredViewAsType(source, R.id.edt_prj_synopsis, "field 'mEdtPrjSynopsis'", EditText.class);
    target.mSwPrjStage = Utils.findRequiredViewAsType(source, R.id.sw_prj_stage, "field 'mSwPrjStage'", Switch.class);
    target.mSpPrjWorkSelect = Utils.findRequiredViewAsType(source, R.id.sp_prj_work_select, "field 'mSpPrjWorkSelect'", Spinner.class);
    target.mSwUpdata = Utils.findRequiredViewAsType(source, R.id.sw_updata, "field 'mSwUpdata'", Switch.class);
    target.mFourSt = Utils.findRequiredViewAsType(source, R.id.four_st, "field 'mFourSt'", FourSelectText.class);
    target.mEdtUnit = Utils.findRequiredViewAsType(source, R.id.edt_unit, "field 'mEdtUnit'", EditText.class);
    target.mSpUnit = Utils.findRequiredViewAsType(source, R.id.sp_unit, "field 'mSpUnit'", Spinner.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    // Looked up untyped first, so the same reference can both be cast into the field and receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener suppresses clicks that come too soon after one already handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvStart2 = Utils.findRequiredViewAsType(source, R.id.tv_start2, "field 'mTvStart2'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mTvStart3 = Utils.findRequiredViewAsType(source, R.id.tv_start3, "field 'mTvStart3'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mTv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'mTv10'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'mTv5'", TextView.class);
    target.mTv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'mTv7'", TextView.class);
    target.mTvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'mTvArrow'", TextView.class);
    target.mTv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'mTv8'", TextView.class);
    // Same pattern as submit; both clicks go to one method, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvStart5 = Utils.findRequiredViewAsType(source, R.id.tv_start5, "field 'mTvStart5'", TextView.class);
    target.mTv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'mTv9'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from referencing the views after unbinding.
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvProjectStencil = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mTvStart = null;
    target.mEdtPrjName = null;
    target.mSpPrjSort = null;
    target.mEdtPrjStartTime = null;
    target.mEdtPrjOverTime = null;
    target.mEdtFather = null;
    target.mEdtPrjSynopsis = null;
    target.mSwPrjStage = null;
    target.mSpPrjWorkSelect = null;
    target.mSwUpdata = null;
    target.mFourSt = null;
    target.mEdtUnit = null;
    target.mSpUnit = null;
    target.mLl = null;
    target.mSubmit = null;
    target.mRlTitlebar = null;
    target.mTvDay = null;
    target.mTvStart2 = null;
    target.mTv2 = null;
    target.mTvStart3 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv10 = null;
    target.mTv5 = null;
    target.mTv7 = null;
    target.mTvArrow = null;
    target.mTv8 = null;
    target.mTvEdit = null;
    target.mTvStart5 = null;
    target.mTv9 = null;

    // The anonymous listeners capture target, so removing them drops that reference from the
    // views.
    submitView.setOnClickListener(null);
    submitView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;

    // Marks the binding as released; a later unbind call hits the check above.
    this.target = null;
  }
}
