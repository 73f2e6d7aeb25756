/*
 * Connects an EditPrjActivity to its layout: the constructor finds twenty-three views by resource
 * id inside source and assigns each to the activity field with the quoted name. unbind sets every
 * one of those fields back to null and drops the activity reference. The field names and types
 * here must match the @BindView fields in EditPrjActivity, and unbind may run only once.
 */
package com.elremex.ppms.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.elremex.ppms.view.FourSelectText;

public class EditPrjActivity_ViewBinding<T extends EditPrjActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which marks the binding as already cleared.
   */
  protected T target;

  /**
   * source is the root view searched. Every id must be present in it, or construction stops with
   * an IllegalStateException that includes the quoted field description.
   */
  public EditPrjActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mEdtPrjName = Utils.findRequiredViewAsType(source, R.id.edt_prj_name, "field 'mEdtPrjName'", EditText.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mEdtPrjSort = Utils.findRequiredViewAsType(source, R.id.edt_prj_sort, "field 'mEdtPrjSort'", EditText.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mEdtPrjStartTime = Utils.findRequiredViewAsType(source, R.id.edt_prj_start_time, "field 'mEdtPrjStartTime'", EditText.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mEdtPrjOverTime = Utils.findRequiredViewAsType(source, R.id.edt_prj_over_time, "field 'mEdtPrjOverTime'", EditText.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'mTv6'", TextView.class);
    target.mEdtFatherName = Utils.findRequiredViewAsType(source, R.id.edt_father_name, "field 'mEdtFatherName'", EditText.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'mTv5'", TextView.class);
    target.mEdtPrjSynopsis = Utils.findRequiredViewAsType(source, R.id.edt_prj_synopsis, "field 'mEdtPrjSynopsis'", EditText.class);
    target.mTv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'mTv9'", TextView.class);
    // The reminder selector, custom number field, unit spinner, row and switch bound here drive
    // the reminder-day logic, so their ids and classes must stay in step with that layout.
    target.mFourSt = Utils.findRequiredViewAsType(source, R.id.four_st, "field 'mFourSt'", FourSelectText.class);
    target.mEdtUnit = Utils.findRequiredViewAsType(source, R.id.edt_unit, "field 'mEdtUnit'", EditText.class);
    // Bound as Spinner. EditPrjActivity reads its selected position 0, 1 or 2 as days, weeks or
    // months.
    target.mSpUnit = Utils.findRequiredViewAsType(source, R.id.sp_unit, "field 'mSpUnit'", Spinner.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.mSwUpdata = Utils.findRequiredViewAsType(source, R.id.sw_updata, "field 'mSwUpdata'", Switch.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mTvDay = null;
    target.mEdtPrjName = null;
    target.mTv2 = null;
    target.mEdtPrjSort = null;
    target.mTv3 = null;
    target.mEdtPrjStartTime = null;
    target.mTv4 = null;
    target.mEdtPrjOverTime = null;
    target.mTv6 = null;
    target.mEdtFatherName = null;
    target.mTv5 = null;
    target.mEdtPrjSynopsis = null;
    target.mTv9 = null;
    target.mFourSt = null;
    target.mEdtUnit = null;
    target.mSpUnit = null;
    target.mLl = null;
    target.mSwUpdata = null;

    // Dropping the reference means this binding object no longer keeps the activity reachable,
    // even if the binding itself is kept.
    this.target = null;
  }
}
