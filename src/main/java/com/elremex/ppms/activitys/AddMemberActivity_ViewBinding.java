/*
 * Finds the add-member screen's title bar, setting item, three member list views, member-list
 * label and linear layout in a view tree, and writes them into the target activity's fields.
 * unbind later sets those same fields back to null. The constructor has to run before the activity
 * reads any of these fields. unbind works only once per binding: a second call finds target null
 * and throws IllegalStateException.
 */
package com.elremex.ppms.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;
import com.elremex.ppms.view.MemberListView;
import com.elremex.ppms.view.SettingItemView;

public class AddMemberActivity_ViewBinding<T extends AddMemberActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType. It throws when the id is missing from source or
   * the view has another type, and the quoted field string names the culprit. A layout lacking any
   * one of these ids therefore stops binding at that field.
   */
  public AddMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mSivCreatePrjTim = Utils.findRequiredViewAsType(source, R.id.siv_create_prj_tim, "field 'mSivCreatePrjTim'", SettingItemView.class);
    target.mMlvPrjBoss = Utils.findRequiredViewAsType(source, R.id.mlv_prj_boss, "field 'mMlvPrjBoss'", MemberListView.class);
    target.mMlvFatherFather = Utils.findRequiredViewAsType(source, R.id.mlv_father_father, "field 'mMlvFatherFather'", MemberListView.class);
    target.mMlvBusinessManager = Utils.findRequiredViewAsType(source, R.id.mlv_business_manager, "field 'mMlvBusinessManager'", MemberListView.class);
    target.mTvCrjMemberList = Utils.findRequiredViewAsType(source, R.id.tv_crj_member_list, "field 'mTvCrjMemberList'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the null check catch a repeated unbind. Nulling
    // this.target at the end is what marks the binding as cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mSivCreatePrjTim = null;
    target.mMlvPrjBoss = null;
    target.mMlvFatherFather = null;
    target.mMlvBusinessManager = null;
    target.mTvCrjMemberList = null;
    target.mLl = null;

    this.target = null;
  }
}
