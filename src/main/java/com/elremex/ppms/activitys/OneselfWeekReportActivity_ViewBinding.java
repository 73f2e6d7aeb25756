/*
 * Connects OneselfWeekReportActivity's view fields to the views under a given root. The
 * constructor finds each view by resource ID and casts it to the field's type. unbind clears every
 * field and then drops the target, so each binding can be undone only once.
 */
package com.elremex.ppms.activitys;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class OneselfWeekReportActivity_ViewBinding<T extends OneselfWeekReportActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws IllegalStateException if the ID is absent from source or the view has
   * another type. The quoted field name goes into that error message.
   */
  public OneselfWeekReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
    target.mEdtWorkLastWeek = Utils.findRequiredViewAsType(source, R.id.edt_work_last_week, "field 'mEdtWorkLastWeek'", EditText.class);
    target.mTvYearDate = Utils.findRequiredViewAsType(source, R.id.tv_year_date, "field 'mTvYearDate'", TextView.class);
    target.mTvWeekDate = Utils.findRequiredViewAsType(source, R.id.tv_week_date, "field 'mTvWeekDate'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field stops the activity from holding views after unbinding. Any field added
    // to the constructor needs a matching line here.
    target.mViewPager = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvTitle1 = null;
    target.mEdtWorkLastWeek = null;
    target.mTvYearDate = null;
    target.mTvWeekDate = null;
    target.mTabLayout = null;
    target.mScrollView = null;

    this.target = null;
  }
}
