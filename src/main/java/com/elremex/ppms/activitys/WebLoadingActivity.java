/*
 * Shows a web page in the com.tencent.smtt WebView. initData reads the address from the load_url
 * extra, and initView configures the WebView and loads that address. The title bar starts with a
 * fixed text. Once the page reports its own title, that title replaces it, with a fixed fallback
 * when the reported title is empty.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebLoadingActivity extends BaseActivity {


    EditText mEdtSearch;
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;

    RelativeLayout mRlTitlebar;
    WebView mWebView;
    private String mUrl;

    @Override
    public void initView() {
        // Resize the window rather than pan it when the keyboard opens, and keep the keyboard
        // hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        setPageTitle("Follow pro");
        WebSettings webSettings = mWebView.getSettings();
        // Enables JavaScript, so pages that run scripts work inside this view.
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty or null title falls back to the fixed text instead of clearing the
                // title bar.
                if (!TextUtils.isEmpty(title)) {
                    setPageTitle(title);
                } else {
                    setPageTitle("Follow Pro");
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient());
        // mUrl is set only in initData, so that method must run before this one; a missing extra
        // leaves mUrl null.
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("load_url");
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_web_load;
    }

    @Override
    public void onHttpSuccess(int url, Message msg) {

    }

    @Override
    public void onHttpError(int url, String msg) {

    }

    @Override
    public void initListener() {

    }
}
