/*
 * Binds the nineteen views of a LkmDetailsActivity layout to that activity's fields and clears
 * them on unbind. These are the search field, the title bar, the contact labels, the phone row,
 * the call button and the scroll view. The activity's listeners use mIvCallPhone, mScrollView and
 * mRlTitlebar, so the constructor must have filled them before initListener runs. unbind nulls
 * every field and then the stored target, so it works once per binding.
 */
package com.elremex.ppms.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class LkmDetailsActivity_ViewBinding<T extends LkmDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Each required lookup finds the id under source and casts it to the given class. It throws,
   * naming the quoted field, if the view is missing or has another type.
   */
  public LkmDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
    // mTvUserNameTitle, mTvPhone and the three label views are the ones the activity fills from
    // the detail reply.
    target.mTvUserNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_name_title, "field 'mTvUserNameTitle'", TextView.class);
    target.mTvLkType = Utils.findRequiredViewAsType(source, R.id.tv_lk_type, "field 'mTvLkType'", TextView.class);
    target.mTvLkLevel = Utils.findRequiredViewAsType(source, R.id.tv_lk_level, "field 'mTvLkLevel'", TextView.class);
    target.mTvLkStatus = Utils.findRequiredViewAsType(source, R.id.tv_lk_status, "field 'mTvLkStatus'", TextView.class);
    target.mTvLkHr = Utils.findRequiredViewAsType(source, R.id.tv_lk_hr, "field 'mTvLkHr'", TextView.class);
    target.mLlLkmType = Utils.findRequiredViewAsType(source, R.id.ll_lkm_type, "field 'mLlLkmType'", LinearLayout.class);
    target.mTvLkmName = Utils.findRequiredViewAsType(source, R.id.tv_lkm_name, "field 'mTvLkmName'", TextView.class);
    target.mTvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'mTvPhoneTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPhoneStateChange = Utils.findRequiredViewAsType(source, R.id.tv_phone_state_change, "field 'mTvPhoneStateChange'", TextView.class);
    target.mIvCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'mIvCallPhone'", ImageView.class);
    // mScrollView is bound last, and its scroll offset drives the title fade.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtSearch = null;
    target.mTitlebarTvBackUp = null;
    target.mIvLeft = null;
    target.mTvTitleText = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mRlTitlebar = null;
    target.mTvUserNameTitle = null;
    target.mTvLkType = null;
    target.mTvLkLevel = null;
    target.mTvLkStatus = null;
    target.mTvLkHr = null;
    target.mLlLkmType = null;
    target.mTvLkmName = null;
    target.mTvPhoneTitle = null;
    target.mTvPhone = null;
    target.mTvPhoneStateChange = null;
    target.mIvCallPhone = null;
    target.mScrollView = null;

    // Releases the binding's reference to the activity once all of its view fields are cleared.
    this.target = null;
  }
}
