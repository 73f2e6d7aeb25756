/*
 * Implements ButterKnife's Unbinder for AddDiscussionActivity. The constructor finds nine views in
 * a source view and stores them in the activity's fields. unbind sets those fields to null again
 * and can only be called once.
 */
package com.elremex.ppms.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class AddDiscussionActivity_ViewBinding<T extends AddDiscussionActivity> implements Unbinder {
  /**
   * This holds the activity between binding and unbinding. When it is null, the bindings have
   * already been cleared.
   */
  protected T target;

  /**
   * Each lookup finds a view by id and checks its type. The quoted field name is used in
   * ButterKnife's error message if the layout lacks that id.
   */
  public AddDiscussionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mEdtProjectName = Utils.findRequiredViewAsType(source, R.id.edt_project_name, "field 'mEdtProjectName'", EditText.class);
    target.mTvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'mTvSet'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind call sets target to null, so a second call fails here and does not touch
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mEdtProjectName = null;
    target.mTvSet = null;

    // Clearing the reference lets go of the activity and makes later unbind calls fail.
    this.target = null;
  }
}
