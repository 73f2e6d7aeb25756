/*
 * Wires the three views ProjectFragment needs into its fields by id and clears them again on
 * unbind. The constructor fails if any id is missing from the view or has another type. unbind may
 * run only once: a second call finds target null and throws.
 */
package com.elremex.ppms.fragments.main;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class ProjectFragment_ViewBinding<T extends ProjectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVpProject = Utils.findRequiredViewAsType(source, R.id.vp_project, "field 'mVpProject'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mTabLayout = null;
    target.mVpProject = null;
  }
}
