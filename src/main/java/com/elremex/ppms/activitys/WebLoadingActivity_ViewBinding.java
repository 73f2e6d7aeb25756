/*
 * Connects the views of the web page layout to the view fields of a WebLoadingActivity, then
 * clears them again. The constructor finds each id under the source view with ButterKnife's
 * Utils.findRequiredViewAsType and writes the result into the target's fields. unbind() nulls
 * those fields and the stored target.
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
import com.tencent.smtt.sdk.WebView;

@SuppressWarnings("unchecked")
public class WebLoadingActivity_ViewBinding<T extends WebLoadingActivity> implements Unbinder {
    /**
     * The bound activity. It is nulled on unbind, and that null makes a repeated unbind throw.
     */
    protected T target;

    public WebLoadingActivity_ViewBinding(T target, View source) {
        this.target = target;

        // mEdtSearch is bound as a required EditText, so the layout must contain edt_search even
        // though the activity does not use it.
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
        target.mTitlebarTvBackUp = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_back_up, "field 'mTitlebarTvBackUp'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitleText'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'mRlTitlebar'", RelativeLayout.class);
        // The WebView is looked up as the com.tencent.smtt class, so the layout must use that view
        // type under web_view.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() call throws IllegalStateException instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field from the constructor is cleared, including mWebView, so the activity no
        // longer holds the views.
        target.mEdtSearch = null;
        target.mTitlebarTvBackUp = null;
        target.mIvLeft = null;
        target.mTvTitleText = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mRlTitlebar = null;
        target.mWebView = null;
    }
}
