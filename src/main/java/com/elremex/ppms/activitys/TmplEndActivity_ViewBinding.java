/*
 * Binds each view field of a TmplEndActivity to its view in a layout root, and clears those fields
 * again on unbind. The constructor looks up each id in the given source view, checks the view's
 * type and writes it into the target's field. unbind nulls the same set of fields and then drops
 * the target, so a binding object can be cleared only once.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.elremex.ppms.view.FourSelectText;
import com.elremex.ppms.view.SeekBarControlButton;

/**
 * The bound T extends TmplEndActivity, so an instance of any subclass can be passed as the target.
 */
public class TmplEndActivity_ViewBinding<T extends TmplEndActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * source is the root that is searched. Every lookup is required, so a missing id or a view of
   * another class throws IllegalStateException with the quoted field description, and the activity
   * is left partly bound.
   */
  public TmplEndActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.tv_subitem_progress_type, "field 'mTvSubitemProgressType'", TextView.class);
    // FourSelectText and SeekBarControlButton are the app's own view classes, and the same
    // required type check applies to them as to platform widgets.
    target.mFstSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.fst_subitem_progress_type, "field 'mFstSubitemProgressType'", FourSelectText.class);
    target.mTvSubitemProgressVal = Utils.findRequiredViewAsType(source, R.id.tv_subitem_progress_val, "field 'mTvSubitemProgressVal'", TextView.class);
    target.mClSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.cl_subitem_progress_type, "field 'mClSubitemProgressType'", ConstraintLayout.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mEdtUnit = Utils.findRequiredViewAsType(source, R.id.edt_unit, "field 'mEdtUnit'", EditText.class);
    target.mClUnit = Utils.findRequiredViewAsType(source, R.id.cl_unit, "field 'mClUnit'", ConstraintLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mEdtTotal = Utils.findRequiredViewAsType(source, R.id.edt_total, "field 'mEdtTotal'", EditText.class);
    target.mClTotal = Utils.findRequiredViewAsType(source, R.id.cl_total, "field 'mClTotal'", ConstraintLayout.class);
    target.mTvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
    target.mEdtDone = Utils.findRequiredViewAsType(source, R.id.edt_done, "field 'mEdtDone'", EditText.class);
    target.mClDone = Utils.findRequiredViewAsType(source, R.id.cl_done, "field 'mClDone'", ConstraintLayout.class);
    target.mLlProgressType1 = Utils.findRequiredViewAsType(source, R.id.ll_progress_type_1, "field 'mLlProgressType1'", LinearLayout.class);
    target.mSwDone = Utils.findRequiredViewAsType(source, R.id.sw_done, "field 'mSwDone'", Switch.class);
    target.mTvIsComplete = Utils.findRequiredViewAsType(source, R.id.tv_is_complete, "field 'mTvIsComplete'", TextView.class);
    target.mClProgressType2 = Utils.findRequiredViewAsType(source, R.id.cl_progress_type_2, "field 'mClProgressType2'", ConstraintLayout.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_title, "field 'mTvProgressTitle'", TextView.class);
    target.mSeekBarControlButton = Utils.findRequiredViewAsType(source, R.id.seekBarControlButton, "field 'mSeekBarControlButton'", SeekBarControlButton.class);
    // A Guideline is a ConstraintLayout helper that draws nothing, but it is still bound as a
    // required field, so the layout must contain it.
    target.mGlSb = Utils.findRequiredViewAsType(source, R.id.gl_sb, "field 'mGlSb'", Guideline.class);
    target.mSb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'mSb'", SeekBar.class);
    target.mClProgressType3 = Utils.findRequiredViewAsType(source, R.id.cl_progress_type_3, "field 'mClProgressType3'", ConstraintLayout.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    target.mTvSubitemImportanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_subitem_importance_title, "field 'mTvSubitemImportanceTitle'", TextView.class);
    target.mTvImportanceStar = Utils.findRequiredViewAsType(source, R.id.tv_importance_star, "field 'mTvImportanceStar'", TextView.class);
    target.mTvSubitemImportance = Utils.findRequiredViewAsType(source, R.id.tv_subitem_importance, "field 'mTvSubitemImportance'", TextView.class);
    target.mClSubitemImportance = Utils.findRequiredViewAsType(source, R.id.cl_subitem_importance, "field 'mClSubitemImportance'", ConstraintLayout.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so that the null check and every field write below act on the same
    // reference.
    T target = this.target;
    // A second call to unbind lands here and fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field leaves the activity with no references into the old view tree. This list
    // must name the same fields the constructor sets, or a stale view stays referenced.
    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvSubitemProgressType = null;
    target.mFstSubitemProgressType = null;
    target.mTvSubitemProgressVal = null;
    target.mClSubitemProgressType = null;
    target.mTvUnit = null;
    target.mEdtUnit = null;
    target.mClUnit = null;
    target.mTvTotal = null;
    target.mEdtTotal = null;
    target.mClTotal = null;
    target.mTvDone = null;
    target.mEdtDone = null;
    target.mClDone = null;
    target.mLlProgressType1 = null;
    target.mSwDone = null;
    target.mTvIsComplete = null;
    target.mClProgressType2 = null;
    target.mTvProgress = null;
    target.mTvProgressTitle = null;
    target.mSeekBarControlButton = null;
    target.mGlSb = null;
    target.mSb = null;
    target.mClProgressType3 = null;
    target.mLl2 = null;
    target.mTvSubitemImportanceTitle = null;
    target.mTvImportanceStar = null;
    target.mTvSubitemImportance = null;
    target.mClSubitemImportance = null;
    target.mLl3 = null;

    // Clearing the target is what makes any later unbind call throw.
    this.target = null;
  }
}
