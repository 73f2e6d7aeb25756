/*
 * Abstract base for the app's screens. onCreate inflates the layout from getLayoutRes, locks
 * portrait, binds ButterKnife views, registers the activity with PPMSApplication and wires an
 * optional back view to finish. It then calls the subclass hooks initData, initView and
 * initListener in that order. The rest is shared UI: tip toasts, wait dialogs, input, selection
 * and message dialogs built with the kongzue dialog library in its iOS style, and empty-state
 * toggling. getResources pins font scale to the default, and onHttpSpecialCase handles two kinds
 * of HTTP callback code, one of which leads to logout.
 */
package com.elremex.ppms.common.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.SplashActivity;
import com.elremex.ppms.common.util.SpUtil;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.HashSet;

/**
 * Activity基类:
 * 1. 初始化原生View内部控件
 * 2. 初始化数据内容
 * 3. 获取当前类的布局ID静态变量
 * 4. 重写部分原生Activity方法
 * 这里不要把子类核心代码放进来
 */
@SuppressWarnings("unused")
public abstract class BaseActivity extends AppCompatActivity implements IUIOperation, BaseView {

    private ProgressDialog mPDialog;
    private View mRootView;
    /**
     * Set in onCreate to the android.R.id.content frame, which holds the inflated layout; it is
     * null before onCreate runs.
     */
    public View mRoot;
    /**
     * Read only at the end of onCreate, after the three init hooks. Changing it later has no
     * effect on the soft input mode.
     */
    private boolean softInputHide = true;

    static {
        // Runs once when the class loads and enables AppCompat vector drawables from resources for
        // the whole process, not just this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

    /**
     * To take effect, call this before super.onCreate in a subclass or from initData, initView or
     * initListener, because onCreate checks the flag only after those hooks.
     */
    public void setSoftInputHide(boolean softInputHide) {
        this.softInputHide = softInputHide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and findViewById, since both look up
        // views in the inflated hierarchy.
        setContentView(getLayoutRes());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        mRoot = findViewById(android.R.id.content);
        // Registers this activity with the application; logout later calls PPMSApplication.exit.
        PPMSApplication.addActivity(BaseActivity.this);

        // Layouts without titlebar_tv_back_up get null here, so no back handler is attached to
        // them.
        View titlebar_tv_back_up = findView(R.id.titlebar_tv_back_up);
        if (titlebar_tv_back_up != null) {
            titlebar_tv_back_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();

                }
            });
        }

        // The hooks run after binding, so bound fields are already filled. initView can use data
        // loaded in initData, and listeners are attached last.
        initData();
        initView();
        initListener();
        // Checked after the hooks so that a hook can turn this off for screens that want the
        // keyboard shown.
        if (softInputHide) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

    }

    /**
     * Unchecked cast to whatever type the caller assigns to. A wrong type fails with
     * ClassCastException at the call site, and an id absent from the layout yields null.
     */
    public <T> T findView(int id) {

        return (T) findViewById(id);
    }


    public void showToast(String text) {
        // A WARNING TipDialog shown for 1000 ms; the error and success variants below differ only
        // in the tip type.
        TipDialog.show(this, text, TipDialog.TYPE.WARNING).setTipTime(1000);
    }

    public void showErrorToast(String text) {
        TipDialog.show(this, text, TipDialog.TYPE.ERROR).setTipTime(1000);
    }

    public void showSuccessToast(String text) {
        TipDialog.show(this, text, TipDialog.TYPE.SUCCESS).setTipTime(1000);

    }

    public void showProgressDialog(String msg) {
        // A null or empty message falls back to the default waiting text.
        if (TextUtils.isEmpty(msg)) msg = "请稍等……";
        final String fMsg = msg;
        // Posted to the UI thread so this can be called from a network callback thread. The
        // finishing check skips showing a window on an activity that is closing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    WaitDialog.show(BaseActivity.this, fMsg);
                }
            }
        });

    }

    public void showProgressDialog() {
        // Passing an empty string makes the overload pick the default waiting text.
        showProgressDialog("");
    }

    public void dismissProgressDialog() {
        // Uses the library's static dismiss; unlike show, this is not posted to the UI thread and
        // has no finishing check.
        WaitDialog.dismiss();
    }

    public void setPageTitle(String title) {
        TextView tvTitle = findView(R.id.tv_title_text);
        // Layouts without tv_title_text are left unchanged.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 显示输入dialog
     *
     * @param msgStr
     */
    public void showInputDialog(final String titlestr, final String msgStr, final OnInputDialogButtonClickListener onInputDialogButtonClickListener) {
        // titlestr becomes the dialog message under the fixed title, and msgStr is only the input
        // hint. The styles are a bold 14 title, a 13 message, and 14 buttons whose positive style
        // uses colorRed. The OK listener receives the typed text from the library.
        if (!isFinishing()) {
            //自定义消息对话框的风格示例
            TextInfo title = new TextInfo();
            title.setFontSize(14);
            title.setBold(true);
            title.setGravity(Gravity.CENTER);
            title.setFontColor(getResources().getColor(R.color.new_text_color));

            TextInfo title2 = new TextInfo();
            title2.setFontSize(13);
            title2.setBold(false);
            title2.setGravity(Gravity.CENTER);
            title2.setFontColor(getResources().getColor(R.color.title_text_color));

            TextInfo button = new TextInfo();
            button.setFontSize(14);
            button.setBold(false);
            button.setGravity(Gravity.CENTER);
            button.setFontColor(getResources().getColor(com.elremex.ppms.R.color.colorPrimary));

            TextInfo button2 = new TextInfo();
            button2.setFontSize(14);
            button2.setBold(false);
            button2.setGravity(Gravity.CENTER);
            button2.setFontColor(getResources().getColor(R.color.colorRed));

            InputDialog.build(this)
                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                    .setBackgroundColor(Color.WHITE)
                    .setTitle("提示")
                    .setTitleTextInfo(title)
                    .setMessage(titlestr)
                    .setMessageTextInfo(title2)
                    .setOnOkButtonClickListener(onInputDialogButtonClickListener)
                    .setButtonTextInfo(button)
                    .setButtonPositiveTextInfo(button2)
                    .setHintText(msgStr)
                    .setOkButton("确定")
                    .setCancelButton("取消")
                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // Returning false leaves the library's default handling of the cancel
                            // click in place.
                            return false;
                        }
                    })
                    .show();
        }
    }

    /**
     * 显示输入dialog
     *
     * @param msgStr
     */
    public void showInputDialog(final String titlestr, final String msgStr, final String inputText, final OnInputDialogButtonClickListener onInputDialogButtonClickListener) {
        // Same as the overload above, but the input field starts filled with inputText.
        if (!isFinishing()) {
            //自定义消息对话框的风格示例
            TextInfo title = new TextInfo();
            title.setFontSize(14);
            title.setBold(true);
            title.setGravity(Gravity.CENTER);
            title.setFontColor(getResources().getColor(R.color.new_text_color));

            TextInfo title2 = new TextInfo();
            title2.setFontSize(13);
            title2.setBold(false);
            title2.setGravity(Gravity.CENTER);
            title2.setFontColor(getResources().getColor(R.color.title_text_color));

            TextInfo button = new TextInfo();
            button.setFontSize(14);
            button.setBold(false);
            button.setGravity(Gravity.CENTER);
            button.setFontColor(getResources().getColor(com.elremex.ppms.R.color.colorPrimary));

            TextInfo button2 = new TextInfo();
            button2.setFontSize(14);
            button2.setBold(false);
            button2.setGravity(Gravity.CENTER);
            button2.setFontColor(getResources().getColor(R.color.colorRed));

            InputDialog.build(this)
                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                    .setBackgroundColor(Color.WHITE)
                    .setTitle("提示")
                    .setTitleTextInfo(title)
                    .setMessage(titlestr)
                    .setInputText(inputText)
                    .setMessageTextInfo(title2)
                    .setOnOkButtonClickListener(onInputDialogButtonClickListener)
                    .setButtonTextInfo(button)
                    .setButtonPositiveTextInfo(button2)
                    .setHintText(msgStr)
                    .setOkButton("确定")
                    .setCancelButton("取消")
                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    })
                    .show();
        }
    }

    /**
     * Adapts BottomMenu's (text, index) callback to AdapterView.OnItemClickListener, passing null
     * parent and view and id 0, so only the position is meaningful. For example, tapping the third
     * entry calls onItemClick(null, null, 2, 0). The listener must be non-null, and there is no
     * finishing check here.
     */
    public void showSelectionDialog(String[] arr, String title, final AdapterView.OnItemClickListener onItemClickListener) {
        //选择列表对话框的风格示例
        TextInfo menuInfo = new TextInfo();
        menuInfo.setFontColor(getResources().getColor(com.elremex.ppms.R.color.colorPrimary));
        menuInfo.setFontSize(17);

        TextInfo buttonblack = new TextInfo();
        buttonblack.setFontColor(getResources().getColor(R.color.colorPrimary));
        buttonblack.setFontSize(17);

        TextInfo classicMenuTitle = new TextInfo();
        classicMenuTitle.setFontColor(0xFFA2A2A2);
        classicMenuTitle.setFontSize(12);

        BottomMenu.build(this)
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setMenuTextList(arr)
                .setOnMenuItemClickListener(new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // Dereferenced at click time, so a null listener fails only when an item
                        // is tapped.
                        onItemClickListener.onItemClick(null, null, index, 0);
                    }
                })
                .setShowCancelButton(true)
                .setCancelButtonText("取消")
                .setCancelButtonTextInfo(buttonblack)
                .setTitle(title)
                .setMenuTextInfo(menuInfo)
                .setMenuTitleTextInfo(classicMenuTitle)
                .show();
    }

    /**
     * Uses a native AlertDialog, so the listener gets the real dialog and the clicked index;
     * checkedItem -1 selects nothing. Single-choice clicks do not close the dialog, so the
     * listener must dismiss it.
     */
    public void showChoiceDialog(String[] arr, int checkedItem, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(arr, checkedItem, listener);
        builder.create().show();
    }

    /**
     * The current layout must contain R.id.empty, otherwise this throws NullPointerException.
     */
    public void showEmpty(View view) {
        view.setVisibility(View.GONE);
        findViewById(R.id.empty).setVisibility(View.VISIBLE);
    }

    /**
     * 自定义空白页面
     *
     * @param view
     * @param text
     */
    public void showEmpty(View view, String text) {
        // Also needs R.id.tv_error in the layout to set the message.
        view.setVisibility(View.GONE);
        findViewById(R.id.empty).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_error)).setText(text);
    }

    /**
     * Reverses showEmpty: the content view comes back and the empty view is hidden.
     */
    public void dismissEmpty(View view) {
        view.setVisibility(View.VISIBLE);
        findViewById(R.id.empty).setVisibility(View.GONE);
    }

    public static class fakeDialog implements DialogInterface {

        @Override
        public void cancel() {

        }

        @Override
        public void dismiss() {

        }
    }

    /**
     * Confirm and cancel callbacks for the styled showDialog overload. Each call gets a
     * fakeDialog, not the real dialog.
     */
    public interface OnDialogClickListener {
        void onConfirm(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }

    /**
     * 显示对话框
     *
     * @param titleStr    标题
     * @param contentStr  内容
     * @param clickListen
     */
    public void showDialog(final String titleStr, final String contentStr, final OnDialogClickListener clickListen) {
        // clickListen must be non-null, because both buttons call it. Nothing is shown when the
        // activity is finishing.
        if (!isFinishing()) {
            //自定义消息对话框的风格示例
            TextInfo title = new TextInfo();
            title.setFontSize(14);
            title.setBold(true);
            title.setGravity(Gravity.CENTER);
            title.setFontColor(getResources().getColor(R.color.new_text_color));

            TextInfo title2 = new TextInfo();
            title2.setFontSize(13);
            title2.setBold(false);
            title2.setGravity(Gravity.CENTER);
            title2.setFontColor(getResources().getColor(R.color.title_text_color));

            TextInfo button = new TextInfo();
            button.setFontSize(14);
            button.setBold(false);
            button.setGravity(Gravity.CENTER);
            button.setFontColor(getResources().getColor(com.elremex.ppms.R.color.colorPrimary));

            TextInfo button2 = new TextInfo();
            button2.setFontSize(14);
            button2.setBold(false);
            button2.setGravity(Gravity.CENTER);
            button2.setFontColor(getResources().getColor(R.color.colorRed));

            MessageDialog.build(this)
                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                    .setBackgroundColor(Color.WHITE)
                    .setTitle(titleStr)
                    .setTitleTextInfo(title)
                    .setMessage(contentStr)
                    .setMessageTextInfo(title2)
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // Called with a new fakeDialog on each click, then false is returned
                            // so the library keeps its default handling.
                            clickListen.onConfirm(new fakeDialog());
                            return false;
                        }
                    })
                    .setButtonTextInfo(button)
                    .setButtonPositiveTextInfo(button2)
                    .setOkButton("确定")
                    .setCancelButton("取消")
                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            clickListen.onCancel(new fakeDialog());
                            return false;
                        }
                    })
                    .show();
        }
    }

    /**
     * 显示对话框
     *
     * @param titlestr   标题
     * @param contentStr 内容
     */
    public void showDialog(final String titlestr, final String contentStr) {
        // Only an OK button with no callback and default text styles, and no finishing check.
        MessageDialog.build(this)
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setTitle(titlestr)
                .setMessage(contentStr)
                .setOkButton("确定")
                .show();
    }

    /**
     * 显示对话框
     *
     * @param titlestr   标题
     * @param contentStr 内容
     */
    public void showDialog(final String titlestr, final String contentStr, final OnDialogButtonClickListener okAction) {

        //自定义消息对话框的风格示例
        TextInfo button = new TextInfo();
        // Colors the buttons red; okAction may return true or false to drive the library's click
        // handling.
        button.setFontSize(14);
        button.setBold(false);
        button.setGravity(Gravity.CENTER);
        button.setFontColor(getResources().getColor(R.color.colorRed));

        MessageDialog.build(this)
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setTitle(titlestr)
                .setMessage(contentStr)
                .setOkButton("确定")
                .setButtonTextInfo(button)
                .setOnOkButtonClickListener(okAction)
                .show();
    }

    /**
     * 显示对话框
     *
     * @param contentStr 内容
     */
    public void showDialog(final String contentStr) {
        // Sets only a fixed title and the message; any buttons come from the library defaults.
        MessageDialog.build(this)
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setTitle("提示")
                .setMessage(contentStr)
                .show();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called for its side effect of resetting the configuration, and its
        // return value is discarded.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Called for every resource lookup. When the system font scale is not 1 (for example
        // 1.15), the resources are updated to a default Configuration, so sp text keeps its normal
        // size.
        Resources res = super.getResources();
        //app字体大小不会随手机字体大小的变化而变化
        if (res.getConfiguration().fontScale != 1) {
            //非默认值
            Configuration newConfig = new Configuration();
            // setToDefaults resets every field of this new configuration, not only fontScale, and
            // all of them are applied by updateConfiguration.
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onHttpSpecialCase(int code, String reason) {

        // Code -2 shows a fixed notice whose OK button runs logout. 404 and 505 show the reason in
        // a plain dialog, and any other code is ignored here.
        if (code == -2) {
            //自定义消息对话框的风格示例
            TextInfo button = new TextInfo();
            button.setFontColor(getResources().getColor(R.color.colorRed));

            MessageDialog.build(BaseActivity.this)
                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                    .setTitle("帐号可能在别处登陆")
                    .setMessage("请确认帐号安全后重新登陆。如非本人操作，请立即修改密码或联系客服")
                    .setButtonTextInfo(button)
                    .setOkButton("确定", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            logout();
                            return false;
                        }
                    }).show();

        } else if (code == 404 || code == 505) {
            // The OK callback does nothing extra and returns false, leaving the dialog's default
            // handling.
            showDialog("提示", reason, new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            });
        }
    }

    /**
     * Order: start the splash screen, clear the stored token, drop the JPush alias and company
     * tag, then exit the tracked activities.
     */
    public void logout() {
        startActivity(new Intent(BaseActivity.this, SplashActivity.class));
        // The token key is overwritten with an empty string rather than removed.
        SpUtil.put(BaseActivity.this, "USER-TOKEN", "");
        HashSet<String> set = new HashSet<>();
        // Requires PPMSApplication.getUser_2() and its getData() to be non-null at logout time, or
        // this throws NullPointerException.
        set.add(PPMSApplication.getUser_2().getData().getCompanyId());
        // The same value is passed as the JPush sequence argument to both delete calls.
        JPushInterface.deleteAlias(BaseActivity.this, 10010);
        JPushInterface.deleteTags(BaseActivity.this, 10010, set);
        PPMSApplication.exit();
    }
}
