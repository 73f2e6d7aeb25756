/*
 * Fragment counterpart of BaseActivity. The host is cast to BaseActivity, so every host must
 * extend it, and dialog helpers run against that host. onCreateView inflates getLayoutRes only
 * when no root is held, binds ButterKnife to it and runs initData, initView and initListener in
 * order. onDestroyView unbinds and clears the root, so a recreated view is inflated afresh. A call
 * while the root is still held detaches it from its old parent before returning it.
 */
package com.elremex.ppms.common.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.SplashActivity;
import com.elremex.ppms.common.util.SpUtil;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;

/**
 * Fragment基类:<br/>
 * 1. 初始化原生View内部控件<br/>
 * 2. 初始化数据内容<br/>
 * 3. 获取当前类的布局ID静态变量<br/>
 * 4. 实现部分网络回调和Loading动画<br/>
 * <p>
 * 这里不要把子类核心代码放进来
 */

@SuppressWarnings({"rawtypes", "unused"})
public abstract class BaseFragment extends Fragment implements IUIOperation, BaseView {
    public View mRoot;
    // Set in onCreate; hosting this fragment outside a BaseActivity throws ClassCastException.
    public BaseActivity mActivity;
    private Unbinder mUnbinder;

    private ProgressDialog mPDialog;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
    }

    /**
     * new出View并记录下,避免重新填充生成对象
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mRoot == null) {
            getLayoutRes();
            // Inflated without a parent, and the bind below must follow it so the hooks see the
            // bound fields.
            mRoot = inflater.inflate(getLayoutRes(), null);
            mUnbinder = ButterKnife.bind(this, mRoot);
            initData();
            initView();
            initListener();
        } else {
            // A view that still has a parent cannot be added to a new container, so the held root
            // is detached before it is returned.
            unbindWidthParent(mRoot);
        }
        return mRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set each time a root is inflated, so this clears the root whenever a
        // view was created.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
            mRoot = null;
        }
    }

    /**
     * 从父容器中卸载View
     *
     * @param view
     */
    public void unbindWidthParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
            parent.removeView(view);
    }

    public <T> T findView(int id) {
        // mRoot is null before onCreateView and after onDestroyView, so calls then throw
        // NullPointerException.
        return (T) mRoot.findViewById(id);
    }

    public void showToast(String text) {
        // Uses Global.showToast rather than the activity's TipDialog toast.
        Global.showToast(text);
    }

    public void showProgressDialog(String msg) {
        if (TextUtils.isEmpty(msg)) msg = "请稍等……";
        final String fMsg = msg;
        // getActivity() must be non-null, meaning the fragment is attached when this is called and
        // when the runnable runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!getActivity().isFinishing()) {
                    WaitDialog.show((AppCompatActivity) getActivity(), fMsg);
                }
            }
        });


    }

    public void dismissProgressDialog() {
        WaitDialog.dismiss();
    }

    // Empty here; subclasses override it to set their own titles.
    protected void setPageTitle(String title) {

    }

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

        // Built on the host activity.
        BottomMenu.build(mActivity)
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setMenuTextList(arr)
                .setOnMenuItemClickListener(new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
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

    @Override
    public void onHttpSpecialCase(int code, String reason) {

        // Same notice as BaseActivity for -2, but the OK handler starts the splash screen, clears
        // the token and exits without the JPush cleanup done in logout.
        if (code == -2) {
            //自定义消息对话框的风格示例
            TextInfo button = new TextInfo();
            button.setFontColor(getResources().getColor(R.color.colorRed));


            MessageDialog.build(mActivity)
                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                    .setTitle("帐号可能在别处登陆")
                    .setMessage("请确认帐号安全后重新登陆。如非本人操作，请立即修改密码或联系客服")
                    .setOkButton("确定", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            startActivity(new Intent(mActivity, SplashActivity.class));
                            SpUtil.put(mActivity, "USER-TOKEN", "");
                            PPMSApplication.exit();
                            return false;
                        }
                    })
                    .setButtonTextInfo(button)
                    .show();
        } else if (code == 404 || code == 505) {
            // Delegates to the host's red-button dialog with a no-op OK handler.
            mActivity.showDialog("提示", reason, new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            });
        }
    }
}
