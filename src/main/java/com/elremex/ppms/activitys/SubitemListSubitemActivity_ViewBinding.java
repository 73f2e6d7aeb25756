/*
 * Looks up every view the subitem list screen needs from the inflated layout and stores each one
 * in a field of the target activity, following ButterKnife's Unbinder contract. The constructor
 * does all lookups at once, so the layout must contain every listed id with a matching view class,
 * or construction fails. Two of the views, the right title-bar text and the importance row, also
 * get click listeners that forward to the activity's single onViewClicked method. Their references
 * are kept so unbind can detach those listeners. After unbind the target is cleared and the
 * binding cannot be used again.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.elremex.ppms.view.FourSelectText;
import com.elremex.ppms.view.SeekBarControlButton;

/**
 * Generic over the activity type, so any subclass of SubitemListSubitemActivity can be bound.
 * target is non-null only between construction and unbind.
 */
public class SubitemListSubitemActivity_ViewBinding<T extends SubitemListSubitemActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_right view so unbind can remove its click listener, which captures target; set
   * once in the constructor.
   */
  private View view2131297363;

  /**
   * Same role as the field above, for the cl_subitem_importance view.
   */
  private View view2131296495;

  /**
   * Each findRequiredViewAsType call throws an IllegalStateException when the id is absent or the
   * view has another class; the quoted field text is used only in that message. Lookups run in
   * order, so a missing view stops binding partway through, with the earlier fields already
   * assigned.
   */
  public SubitemListSubitemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for the two views that need both a field and a listener.
    View view;
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    // Found as a plain View first so that one object can be cast for the field, kept in
    // view2131297363 and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131297363 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a fast double tap reaches onViewClicked once. Both listeners call the same
    // method, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvSubitemName = Utils.findRequiredViewAsType(source, R.id.tv_subitem_name, "field 'mTvSubitemName'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mClSubitemName = Utils.findRequiredViewAsType(source, R.id.cl_subitem_name, "field 'mClSubitemName'", ConstraintLayout.class);
    target.mTvSubitemList = Utils.findRequiredViewAsType(source, R.id.tv_subitem_list, "field 'mTvSubitemList'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mClSubitemList = Utils.findRequiredViewAsType(source, R.id.cl_subitem_list, "field 'mClSubitemList'", ConstraintLayout.class);
    target.mClProjectDetail = Utils.findRequiredViewAsType(source, R.id.cl_project_detail, "field 'mClProjectDetail'", ConstraintLayout.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    target.mTvPrjectClient = Utils.findRequiredViewAsType(source, R.id.tv_prject_client, "field 'mTvPrjectClient'", TextView.class);
    target.mTvSubitemProgress = Utils.findRequiredViewAsType(source, R.id.tv_subitem_progress, "field 'mTvSubitemProgress'", TextView.class);
    target.mClPrjectClient = Utils.findRequiredViewAsType(source, R.id.cl_prject_client, "field 'mClPrjectClient'", ConstraintLayout.class);
    target.mTvSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.tv_subitem_progress_type, "field 'mTvSubitemProgressType'", TextView.class);
    // FourSelectText here and SeekBarControlButton further down are app views; the class check
    // works the same as for platform widgets.
    target.mFstSubitemProgressType = Utils.findRequiredViewAsType(source, R.id.fst_subitem_progress_type, "field 'mFstSubitemProgressType'", FourSelectText.class);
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
    target.mClProgressType2 = Utils.findRequiredViewAsType(source, R.id.cl_progress_type_2, "field 'mClProgressType2'", ConstraintLayout.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mSb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'mSb'", SeekBar.class);
    target.mGlSb = Utils.findRequiredViewAsType(source, R.id.gl_sb, "field 'mGlSb'", Guideline.class);
    target.mClProgressType3 = Utils.findRequiredViewAsType(source, R.id.cl_progress_type_3, "field 'mClProgressType3'", ConstraintLayout.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    target.mTvSubitemImportanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_subitem_importance_title, "field 'mTvSubitemImportanceTitle'", TextView.class);
    target.mTvImportanceStar = Utils.findRequiredViewAsType(source, R.id.tv_importance_star, "field 'mTvImportanceStar'", TextView.class);
    target.mTvSubitemImportance = Utils.findRequiredViewAsType(source, R.id.tv_subitem_importance, "field 'mTvSubitemImportance'", TextView.class);
    // Second clickable view. Its message names both the field and the method, so a failed lookup
    // shows which binding broke.
    view = Utils.findRequiredView(source, R.id.cl_subitem_importance, "field 'mClSubitemImportance' and method 'onViewClicked'");
    target.mClSubitemImportance = Utils.castView(view, R.id.cl_subitem_importance, "field 'mClSubitemImportance'", ConstraintLayout.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mClSubitemDetail = Utils.findRequiredViewAsType(source, R.id.cl_subitem_detail, "field 'mClSubitemDetail'", ConstraintLayout.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mTvAddChild = Utils.findRequiredViewAsType(source, R.id.tv_add_child, "field 'mTvAddChild'", TextView.class);
    target.mBtnAddChild = Utils.findRequiredViewAsType(source, R.id.btn_add_child, "field 'mBtnAddChild'", Button.class);
    target.mClEmptyList = Utils.findRequiredViewAsType(source, R.id.cl_empty_list, "field 'mClEmptyList'", ConstraintLayout.class);
    target.mTvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_title, "field 'mTvProgressTitle'", TextView.class);
    target.mSeekBarControlButton = Utils.findRequiredViewAsType(source, R.id.seekBarControlButton, "field 'mSeekBarControlButton'", SeekBarControlButton.class);
    target.mTvSubitemProgressTypeNotEdit = Utils.findRequiredViewAsType(source, R.id.tv_subitem_progress_type_not_edit, "field 'mTvSubitemProgressTypeNotEdit'", TextView.class);
    target.mTvIsDone = Utils.findRequiredViewAsType(source, R.id.tv_is_done, "field 'mTvIsDone'", TextView.class);
    target.mTvSubitemProgressTypeStar = Utils.findRequiredViewAsType(source, R.id.tv_subitem_progress_type_star, "field 'mTvSubitemProgressTypeStar'", TextView.class);
  }

  /**
   * Nulls every field the constructor set, so the activity no longer holds the view tree. It then
   * detaches both listeners, whose anonymous classes capture target. A second call finds target
   * null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvSubitemName = null;
    target.mTvDetail = null;
    target.mClSubitemName = null;
    target.mTvSubitemList = null;
    target.mRv = null;
    target.mClSubitemList = null;
    target.mClProjectDetail = null;
    target.mLl1 = null;
    target.mTvPrjectClient = null;
    target.mTvSubitemProgress = null;
    target.mClPrjectClient = null;
    target.mTvSubitemProgressType = null;
    target.mFstSubitemProgressType = null;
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
    target.mClProgressType2 = null;
    target.mTvProgress = null;
    target.mSb = null;
    target.mGlSb = null;
    target.mClProgressType3 = null;
    target.mLl2 = null;
    target.mTvSubitemImportanceTitle = null;
    target.mTvImportanceStar = null;
    target.mTvSubitemImportance = null;
    target.mClSubitemImportance = null;
    target.mLl3 = null;
    target.mBtnSave = null;
    target.mClSubitemDetail = null;
    target.mIvEmpty = null;
    target.mTvEmptyText = null;
    target.mTvAddChild = null;
    target.mBtnAddChild = null;
    target.mClEmptyList = null;
    target.mTvProgressTitle = null;
    target.mSeekBarControlButton = null;
    target.mTvSubitemProgressTypeNotEdit = null;
    target.mTvIsDone = null;
    target.mTvSubitemProgressTypeStar = null;

    // The listeners are cleared before the references are dropped; otherwise the views would keep
    // the activity reachable through the listener objects.
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;

    // Marks the binding as spent; the null check at the top of unbind relies on this.
    this.target = null;
  }
}
