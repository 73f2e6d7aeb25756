/*
 * Connects the view fields of a HomeFragment to the views in its inflated layout, and later lets
 * them go. The constructor looks up each resource id under the given root view and writes the
 * typed view straight into the matching field of the fragment. unbind sets the same fields back to
 * null and then drops its own reference to the fragment. The calls must come in that order and
 * unbind may run only once, since a second call finds no target and throws. Between the two calls
 * the fragment reads its views from these fields, and after unbind they read as null.
 */
package com.elremex.ppms.fragments.main;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

/**
 * The type parameter lets the same binder fill a HomeFragment or any subclass of it. The fields it
 * writes must be visible from this package, because it assigns them directly instead of going
 * through setters.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value marks the bindings as already
   * cleared, and unbind relies on that to refuse a second call.
   */
  protected T target;

  /**
   * The source must be the root of the layout that holds every id listed below. The lookups are
   * not optional, so one missing or mistyped view ends construction with an exception. In that
   * case the fields assigned before it stay set and the fields after it are never touched.
   */
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id, casts it to the class given and throws
    // IllegalStateException if the view is missing or of another class. The quoted field name is
    // used only in that exception's message. For example, if vp_home were absent from the layout,
    // the error would name field 'mVpHome'.
    target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", ViewPager.class);
    target.mIndicatorHome = Utils.findRequiredViewAsType(source, R.id.indicator_home, "field 'mIndicatorHome'", ViewPagerIndicator.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    target.mTvProjectCategroy = Utils.findRequiredViewAsType(source, R.id.tv_project_categroy, "field 'mTvProjectCategroy'", TextView.class);
    // This id is bound as a ViewPager, whatever its name says. The layout must therefore declare a
    // ViewPager here, and the fragment's field must have a type that a ViewPager can be assigned
    // to.
    target.mRecyclerViewProjectCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_project_category, "field 'mRecyclerViewProjectCategory'", ViewPager.class);
    // A second pager indicator, separate from the one for vp_home. It is only fetched here; any
    // link between it and a pager is made by the fragment.
    target.mIndicatorLine = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'mIndicatorLine'", ViewPagerIndicator.class);
    target.mClProjectCategroy = Utils.findRequiredViewAsType(source, R.id.cl_project_categroy, "field 'mClProjectCategroy'", ConstraintLayout.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    target.mTvProjectList = Utils.findRequiredViewAsType(source, R.id.tv_project_list, "field 'mTvProjectList'", TextView.class);
    target.mTvPrjListTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_prj_list_title_1, "field 'mTvPrjListTitle1'", TextView.class);
    target.mTvPrjListCaption1 = Utils.findRequiredViewAsType(source, R.id.tv_prj_list_caption_1, "field 'mTvPrjListCaption1'", TextView.class);
    target.mIvPrjList1 = Utils.findRequiredViewAsType(source, R.id.iv_prj_list_1, "field 'mIvPrjList1'", ImageView.class);
    target.mClProjectList1 = Utils.findRequiredViewAsType(source, R.id.cl_project_list_1, "field 'mClProjectList1'", ConstraintLayout.class);
    // A Guideline draws nothing, but it is still a View in the hierarchy, so the same lookup can
    // reach it.
    target.mGlLine = Utils.findRequiredViewAsType(source, R.id.gl_line, "field 'mGlLine'", Guideline.class);
    target.mTvPrjListTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_prj_list_title_2, "field 'mTvPrjListTitle2'", TextView.class);
    target.mTvPrjListCaption2 = Utils.findRequiredViewAsType(source, R.id.tv_prj_list_caption_2, "field 'mTvPrjListCaption2'", TextView.class);
    target.mIvPrjList2 = Utils.findRequiredViewAsType(source, R.id.iv_prj_list_2, "field 'mIvPrjList2'", ImageView.class);
    target.mClPrjList2 = Utils.findRequiredViewAsType(source, R.id.cl_prj_list_2, "field 'mClPrjList2'", ConstraintLayout.class);
    target.mTvPrjListTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_prj_list_title_3, "field 'mTvPrjListTitle3'", TextView.class);
    target.mTvPrjListCaption3 = Utils.findRequiredViewAsType(source, R.id.tv_prj_list_caption_3, "field 'mTvPrjListCaption3'", TextView.class);
    target.mIvPrjList3 = Utils.findRequiredViewAsType(source, R.id.iv_prj_list_3, "field 'mIvPrjList3'", ImageView.class);
    target.mClProjectList3 = Utils.findRequiredViewAsType(source, R.id.cl_project_list_3, "field 'mClProjectList3'", ConstraintLayout.class);
    target.mTvPrjListTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_prj_list_title_4, "field 'mTvPrjListTitle4'", TextView.class);
    target.mTvPrjListCaption4 = Utils.findRequiredViewAsType(source, R.id.tv_prj_list_caption_4, "field 'mTvPrjListCaption4'", TextView.class);
    target.mIvPrjList4 = Utils.findRequiredViewAsType(source, R.id.iv_prj_list_4, "field 'mIvPrjList4'", ImageView.class);
    target.mClProjectList4 = Utils.findRequiredViewAsType(source, R.id.cl_project_list_4, "field 'mClProjectList4'", ConstraintLayout.class);
    // The one large project tile is bound apart from the four numbered tiles, with the same title,
    // caption, image and container set of views.
    target.mTvPrjListTitleBig = Utils.findRequiredViewAsType(source, R.id.tv_prj_list_title_big, "field 'mTvPrjListTitleBig'", TextView.class);
    target.mTvPrjListCaptionBig = Utils.findRequiredViewAsType(source, R.id.tv_prj_list_caption_big, "field 'mTvPrjListCaptionBig'", TextView.class);
    target.mIvPrjListBig = Utils.findRequiredViewAsType(source, R.id.iv_prj_list_big, "field 'mIvPrjListBig'", ImageView.class);
    target.mClPrjListBig = Utils.findRequiredViewAsType(source, R.id.cl_prj_list_big, "field 'mClPrjListBig'", ConstraintLayout.class);
    target.mClProjectList = Utils.findRequiredViewAsType(source, R.id.cl_project_list, "field 'mClProjectList'", ConstraintLayout.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mTvMorePrjMsg = Utils.findRequiredViewAsType(source, R.id.tv_more_prj_msg, "field 'mTvMorePrjMsg'", TextView.class);
    target.mRecyclerViewProjectMsg = Utils.findRequiredViewAsType(source, R.id.recycler_view_project_msg, "field 'mRecyclerViewProjectMsg'", RecyclerView.class);
    // The first of three empty-state groups, each an image, a text and a container, alongside the
    // three message lists. How an empty group is swapped with its list is left to the fragment.
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mClEmptyList = Utils.findRequiredViewAsType(source, R.id.cl_empty_list, "field 'mClEmptyList'", ConstraintLayout.class);
    target.mClRecyclerViewProjectMsg = Utils.findRequiredViewAsType(source, R.id.cl_recycler_view_project_msg, "field 'mClRecyclerViewProjectMsg'", ConstraintLayout.class);
    // The scroll view and the refresh layout are bound like any other view, so they must sit
    // inside the same source root as the content they wrap.
    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSv'", NestedScrollView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mPullRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mLl4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'mLl4'", LinearLayout.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    target.mTvOtherMore2 = Utils.findRequiredViewAsType(source, R.id.tv_other_more_2, "field 'mTvOtherMore2'", TextView.class);
    target.mRecyclerViewProjectMsg2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_project_msg_2, "field 'mRecyclerViewProjectMsg2'", RecyclerView.class);
    target.mClRecyclerViewProjectMsg2 = Utils.findRequiredViewAsType(source, R.id.cl_recycler_view_project_msg_2, "field 'mClRecyclerViewProjectMsg2'", ConstraintLayout.class);
    target.mLl5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'mLl5'", LinearLayout.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
    target.mTvOtherMore3 = Utils.findRequiredViewAsType(source, R.id.tv_other_more_3, "field 'mTvOtherMore3'", TextView.class);
    target.mRecyclerViewProjectMsg3 = Utils.findRequiredViewAsType(source, R.id.recycler_view_project_msg_3, "field 'mRecyclerViewProjectMsg3'", RecyclerView.class);
    target.mClRecyclerViewProjectMsg3 = Utils.findRequiredViewAsType(source, R.id.cl_recycler_view_project_msg_3, "field 'mClRecyclerViewProjectMsg3'", ConstraintLayout.class);
    target.mIvEmpty2 = Utils.findRequiredViewAsType(source, R.id.iv_empty_2, "field 'mIvEmpty2'", ImageView.class);
    target.mTvEmptyText2 = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_2, "field 'mTvEmptyText2'", TextView.class);
    target.mClEmptyList2 = Utils.findRequiredViewAsType(source, R.id.cl_empty_list_2, "field 'mClEmptyList2'", ConstraintLayout.class);
    target.mIvEmpty3 = Utils.findRequiredViewAsType(source, R.id.iv_empty_3, "field 'mIvEmpty3'", ImageView.class);
    target.mTvEmptyText3 = Utils.findRequiredViewAsType(source, R.id.tv_empty_text_3, "field 'mTvEmptyText3'", TextView.class);
    target.mClEmptyList3 = Utils.findRequiredViewAsType(source, R.id.cl_empty_list_3, "field 'mClEmptyList3'", ConstraintLayout.class);
  }

  /**
   * Undoes the constructor so the fragment keeps no views once its view hierarchy is gone. Any
   * fragment code that runs after this must treat every one of these fields as possibly null.
   */
  @Override
  public void unbind() {
    // Copies the field into a local first, so the check and all the assignments below act on one
    // snapshot of it.
    T target = this.target;
    // A repeated call fails loudly here rather than quietly doing nothing. The target is cleared
    // only at the end, so a call that got past this check has already cleared every field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in the same order the constructor set them. Because every lookup is
    // required, each field cleared here was set during construction, unless construction threw
    // partway through.
    target.mVpHome = null;
    target.mIndicatorHome = null;
    target.mLl1 = null;
    target.mTvProjectCategroy = null;
    target.mRecyclerViewProjectCategory = null;
    target.mIndicatorLine = null;
    target.mClProjectCategroy = null;
    target.mLl2 = null;
    target.mTvProjectList = null;
    target.mTvPrjListTitle1 = null;
    target.mTvPrjListCaption1 = null;
    target.mIvPrjList1 = null;
    target.mClProjectList1 = null;
    target.mGlLine = null;
    target.mTvPrjListTitle2 = null;
    target.mTvPrjListCaption2 = null;
    target.mIvPrjList2 = null;
    target.mClPrjList2 = null;
    target.mTvPrjListTitle3 = null;
    target.mTvPrjListCaption3 = null;
    target.mIvPrjList3 = null;
    target.mClProjectList3 = null;
    target.mTvPrjListTitle4 = null;
    target.mTvPrjListCaption4 = null;
    target.mIvPrjList4 = null;
    target.mClProjectList4 = null;
    target.mTvPrjListTitleBig = null;
    target.mTvPrjListCaptionBig = null;
    target.mIvPrjListBig = null;
    target.mClPrjListBig = null;
    target.mClProjectList = null;
    target.mLl3 = null;
    target.mTextView2 = null;
    target.mTvMorePrjMsg = null;
    target.mRecyclerViewProjectMsg = null;
    target.mIvEmpty = null;
    target.mTvEmptyText = null;
    target.mClEmptyList = null;
    target.mClRecyclerViewProjectMsg = null;
    target.mSv = null;
    target.mPullRefreshLayout = null;
    target.mTvMore = null;
    target.mLl4 = null;
    target.mTextView3 = null;
    target.mTvOtherMore2 = null;
    target.mRecyclerViewProjectMsg2 = null;
    target.mClRecyclerViewProjectMsg2 = null;
    target.mLl5 = null;
    target.mTextView4 = null;
    target.mTvOtherMore3 = null;
    target.mRecyclerViewProjectMsg3 = null;
    target.mClRecyclerViewProjectMsg3 = null;
    target.mIvEmpty2 = null;
    target.mTvEmptyText2 = null;
    target.mClEmptyList2 = null;
    target.mIvEmpty3 = null;
    target.mTvEmptyText3 = null;
    target.mClEmptyList3 = null;

    // Cleared last, after every view field, so that the null check above marks the end of a
    // finished unbind and not a partly finished one.
    this.target = null;
  }
}
