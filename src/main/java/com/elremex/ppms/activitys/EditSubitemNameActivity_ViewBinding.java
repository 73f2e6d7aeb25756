/*
 * Connects the nine views that EditSubitemNameActivity declares, including the shared project-name
 * edit field and counter, to that activity's fields from an inflated layout. It undoes the
 * connection in unbind. The target is kept in a field between the two calls, and unbind clears it
 * last, so the binding can be undone only once.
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

public class EditSubitemNameActivity_ViewBinding<T extends EditSubitemNameActivity> implements Unbinder {
  protected T target;

  public EditSubitemNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is absent under source or has the wrong view class, the lookup throws and names
    // the field. Because the activity reuses the project-name layout, every id here must exist in
    // that layout.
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
    // A repeated call finds the target already null and throws instead of clearing again.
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

    // Dropping the reference marks this binding as spent and stops it from keeping the activity
    // reachable.
    this.target = null;
  }
}
