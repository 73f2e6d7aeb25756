/*
 * Connects the views of the contact card layout to the view fields of a UserMsgActivity, then
 * clears them again. The constructor looks up each id in the source view with ButterKnife's
 * Utils.findRequiredViewAsType, which fails on a missing or wrongly typed view, and writes the
 * result into the matching field of the target. unbind() nulls the same fields, so the activity no
 * longer holds the views. The target reference is the only state: the constructor sets it, and
 * unbind() may run once.
 */
package com.elremex.ppms.activitys;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

@SuppressWarnings("unchecked")
public class UserMsgActivity_ViewBinding<T extends UserMsgActivity> implements Unbinder {
    /**
     * The activity being bound. It is nulled by unbind(), and that null marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * Every lookup runs here, in one pass, before the activity uses any of these fields.
     */
    public UserMsgActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The first five ids are the shared title bar: back text, left icon, title, right icon and
        // right text.
        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        // mTvComName is bound here with the title bar views. In the activity it receives the plain
        // company name when the contact reply arrives.
        target.mTvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'mTvComName'", TextView.class);
        target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
        // mTextView5 and mTvMember hold the full name and the shortened name that the activity
        // sets from the reply.
        target.mTextView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'mTextView5'", TextView.class);
        target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'mTvMember'", TextView.class);
        // The CardView and the rows after it make up the card: company name, then name,
        // department, phone and email lines with their labels mTv1 to mTv4.
        target.mCvCard = Utils.findRequiredViewAsType(source, R.id.cv_card, "field 'mCvCard'", CardView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
        target.mTvFromName = Utils.findRequiredViewAsType(source, R.id.tv_from_name, "field 'mTvFromName'", TextView.class);
        target.mLlNameLine = Utils.findRequiredViewAsType(source, R.id.ll_name_line, "field 'mLlNameLine'", LinearLayout.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        target.mTvFromDept = Utils.findRequiredViewAsType(source, R.id.tv_from_dept, "field 'mTvFromDept'", TextView.class);
        target.mLlLineEle = Utils.findRequiredViewAsType(source, R.id.ll_line_ele, "field 'mLlLineEle'", LinearLayout.class);
        target.mTvUserMsg = Utils.findRequiredViewAsType(source, R.id.tv_user_msg, "field 'mTvUserMsg'", TextView.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
        // mTvFromPhone both shows the number and carries the click listener that opens the dialer.
        target.mTvFromPhone = Utils.findRequiredViewAsType(source, R.id.tv_from_phone, "field 'mTvFromPhone'", TextView.class);
        target.mLlPhoneLine = Utils.findRequiredViewAsType(source, R.id.ll_phone_line, "field 'mLlPhoneLine'", LinearLayout.class);
        target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
        target.mTvFromEmail = Utils.findRequiredViewAsType(source, R.id.tv_from_email, "field 'mTvFromEmail'", TextView.class);
        // mContainer is the outer ConstraintLayout, found by the id container.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local so it can be cleared before the view fields are nulled
        // through the local.
        T target = this.target;
        // A second unbind() call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same fields as the constructor, in the same order. A field bound there but left out
        // here would keep its view alive after unbind.
        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mTvComName = null;
        target.mRlTitlebar = null;
        target.mTextView5 = null;
        target.mTvMember = null;
        target.mCvCard = null;
        target.mTvCompanyName = null;
        target.mTv1 = null;
        target.mTvFromName = null;
        target.mLlNameLine = null;
        target.mTv2 = null;
        target.mTvFromDept = null;
        target.mLlLineEle = null;
        target.mTvUserMsg = null;
        target.mTv3 = null;
        target.mTvFromPhone = null;
        target.mLlPhoneLine = null;
        target.mTv4 = null;
        target.mTvFromEmail = null;
        target.mContainer = null;
    }
}
