/*
 * Looks up the eight views of a ReadOfficeActivity layout by id and stores them in the activity's
 * fields, then clears the same fields on unbind. The constructor needs a source view whose layout
 * already holds these ids, and unbind works only once.
 */
package com.elremex.ppms.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class ReadOfficeActivity_ViewBinding<T extends ReadOfficeActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes the Butter Knife
   * helper throw, naming the field in its message.
   */
  public ReadOfficeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mLlRoot = null;

    this.target = null;
  }
}
