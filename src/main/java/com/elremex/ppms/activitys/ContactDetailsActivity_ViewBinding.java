/*
 * Binds every view field of ContactDetailsActivity from a root view, with no click listeners. The
 * activity attaches its own listeners in initListener, which is why only field assignments appear
 * here. Each lookup must succeed: the layout needs every listed id with a matching view type, or
 * construction throws at the first missing one. unbind nulls all the fields and the target, and a
 * second call throws.
 */
package com.elremex.ppms.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class ContactDetailsActivity_ViewBinding<T extends ContactDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Must finish before initListener and initView run, because both dereference these fields
   * straight away.
   */
  public ContactDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // The title bar's measured height is the divisor for the scroll-based title alpha in the
    // activity.
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'mTvPhoneTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The phone-toggle text and the call icon receive their click listeners in the activity, not
    // here.
    target.mTvPhoneStateChange = Utils.findRequiredViewAsType(source, R.id.tv_phone_state_change, "field 'mTvPhoneStateChange'", TextView.class);
    target.mTvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'mTvDeptName'", TextView.class);
    target.mTvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'mTvOffice'", TextView.class);
    target.mTvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_work_num, "field 'mTvWorkNum'", TextView.class);
    target.mTvCompanyEmail = Utils.findRequiredViewAsType(source, R.id.tv_company_email, "field 'mTvCompanyEmail'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'mTvUserEmail'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mIvCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'mIvCallPhone'", ImageView.class);
    target.mTvUserNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_name_title, "field 'mTvUserNameTitle'", TextView.class);
    // The scroll view must be bound, because on API 23 and above the activity registers its scroll
    // listener on it.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means an earlier unbind; throwing here makes a double release visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvCompanyName = null;
    target.mTvName = null;
    target.mTvPhoneTitle = null;
    target.mTvPhone = null;
    target.mTvPhoneStateChange = null;
    target.mTvDeptName = null;
    target.mTvOffice = null;
    target.mTvWorkNum = null;
    target.mTvCompanyEmail = null;
    target.mTvUserName = null;
    target.mTvUserEmail = null;
    target.mTvSex = null;
    target.mIvCallPhone = null;
    target.mTvUserNameTitle = null;
    target.mScrollView = null;

    // Clearing the reference last lets the guard above catch any later unbind call.
    this.target = null;
  }
}
