/*
 * Drives a family of settings screens from one fragment class, picking the screen by an integer
 * "fragment_type" argument. onCreate maps that number to a layout, and initView then looks up that
 * layout's views and wires their clicks, often to startSetActivity, which reopens
 * SettingChildActivity with another type number. initListener adds the password-change submit
 * handler, which encrypts both passwords and posts them through CommonProtocol with this fragment
 * as the HttpCallback. onHttpSuccess and onHttpError then close that flow. The same type number
 * therefore has to agree across onCreate, initView and initListener.
 */
package com.elremex.ppms.fragments.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.elremex.ppms.R;
import com.elremex.ppms.activitys.FollowFeedbackActivity;
import com.elremex.ppms.activitys.HomeTypeManagerActivity;
import com.elremex.ppms.activitys.OfflineDocumentManagementActivity;
import com.elremex.ppms.activitys.SettingChildActivity;
import com.elremex.ppms.activitys.StencilSettingActivity;
import com.elremex.ppms.activitys.UpdatePwdActivity;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.BaseProtocol;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.AESCipher;
import com.elremex.ppms.common.util.AccountValidatorUtil;
import com.elremex.ppms.common.util.CacheDataManager;
import com.elremex.ppms.common.util.Utils;
import com.elremex.ppms.view.SettingItemView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.params.TitleParams;

public class SettingFragment extends BaseFragment implements BaseProtocol.HttpCallback {


    /**
     * Layout chosen in onCreate from the type; it keeps the int default 0 when the type has no
     * case there.
     */
    private int layoutRes;
    /**
     * Screen selector read from the "fragment_type" argument, on which onCreate, initView and
     * initListener each switch.
     */
    private int mFragment_type;

    EditText mEdtContent;

    AnimCheckBox mRb1;

    AnimCheckBox mRb2;

    AnimCheckBox mRb3;

    AnimCheckBox mRb4;

    LinearLayout mRg;


    TextView mTvTitle1;

    TextView mTvTitle2;

    TextView mTvTitle3;

    TextView mTvEngineeringNum;

    EditText mEdtEngineeringNum;

    TextView mTvTextNum;

    ConstraintLayout mClEngineeringNum;

    View.OnClickListener mOnClickListener;

    private SettingItemView mSivOldPwd;
    private SettingItemView mSivNewPwd;
    private SettingItemView mSivCheckPwd;
    private TextView mTvForgetPwd;
    private Button mBtnSubmit;
    private EditText mEdtFeedback;
    private SettingItemView mSivFeedbackPhone;
    private TextView mCache;
    ConstraintLayout mClBack1;
    ConstraintLayout mClBack2;
    ConstraintLayout mClBack3;
    ConstraintLayout mClBack4;

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void initView() {
        SettingItemView sv_about_gdi;
        SettingItemView sv_clean_aches;
        ConstraintLayout sv_log_out;
        switch (mFragment_type) {
            case 1://帐号设置
                // Account screen: shows the logged-in user's phone number and opens child screens
                // 4, 5 and 6 from its three items.
                SettingItemView phone = findView(R.id.siv_phone);
                phone.setRightItemText(PPMSApplication.getUser_2().getData().getPhoneNum());
                SettingItemView sivLoginPwd = findView(R.id.siv_login_pwd);
                SettingItemView siv_more_set = findView(R.id.siv_more_set);
                phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startSetActivity(4);
                    }
                });
                sivLoginPwd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startSetActivity(5);
                    }
                });
                siv_more_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startSetActivity(6);
                    }
                });
                break;
            case 2://帮助
                // Help screen: the procedures item gets the shared listener built in initData,
                // feedback opens FollowFeedbackActivity, and the manager item only shows a contact
                // dialog.
                SettingItemView sv_procedures = findView(R.id.siv_procedures);
                SettingItemView feedback = findView(R.id.siv_feedback);
                SettingItemView siv_call_manager=findView(R.id.siv_call_manager);
                sv_procedures.setOnClickListener(mOnClickListener);
                feedback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), FollowFeedbackActivity.class));
                    }
                });
                siv_call_manager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mActivity.showDialog("联系管理员","请通过电子邮件联系系统管理员：\nadmin@mail.example\n");
                    }
                });
                break;
            case 3://设置
                // Settings screen: four items open screens directly or via child types 17 and 18,
                // the font-size item gets the shared listener, and logout sits behind a
                // confirmation list.
                SettingItemView siv_font_size = findView(R.id.siv_font_size);
                SettingItemView siv_new_msg = findView(R.id.siv_new_msg);
                SettingItemView siv_stencil_manager = findView(R.id.siv_stencil_manager);
                SettingItemView siv_homepager_manager=findView(R.id.siv_homepager_manager);
                sv_about_gdi = findView(R.id.siv_about);
                sv_clean_aches = findView(R.id.siv_clean_cache);
                siv_font_size.setOnClickListener(mOnClickListener);
                siv_new_msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), OfflineDocumentManagementActivity.class));
                    }
                });
                siv_stencil_manager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(getActivity(), StencilSettingActivity.class);
                        startActivity(intent);
                    }
                });
                sv_about_gdi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startSetActivity(17);
                    }
                });
                sv_clean_aches.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startSetActivity(18);
                    }
                });
                siv_homepager_manager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getActivity(), HomeTypeManagerActivity.class);
                        startActivity(intent);
                    }
                });
                sv_log_out = findView(R.id.cl_log_out);
                sv_log_out.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list holds one item, so index 0 is the only choice that calls
                        // mActivity.logout; any other outcome leaves the session as it is.
                        showCloseDialog(getActivity(), "注销", new String[]{"退出登录"}, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                switch (i) {
                                    case 0:
                                        mActivity.logout();
                                        break;
                                }
                            }
                        });
                    }
                });

                break;
            // Phone screen only displays the current number after a label.
            case 4://设置-手机号
                ((TextView) findView(R.id.tv_phone)).setText("你的手机号：" + PPMSApplication.getUser_2().getData().getPhoneNum());

                break;
            case 5://设置-密码
                // These views are kept in fields because the submit handler in initListener reads
                // them later.
                mSivOldPwd = findView(R.id.siv_old_pwd);
                mSivNewPwd = findView(R.id.siv_new_pwd);
                mSivCheckPwd = findView(R.id.siv_check_pwd);
                mTvForgetPwd = findView(R.id.tv_forget_pwd);
                // Masks all three inputs as text passwords.
                mSivOldPwd.setEdtInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mSivNewPwd.setEdtInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mSivCheckPwd.setEdtInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 17://关于
                try {
                    TextView ppms = findView(R.id.tv_appname);
                    TextView copy = findView(R.id.tv_copy);
                    // The version name comes from the installed package. If the lookup throws
                    // NameNotFoundException, neither label is set and both keep their layout text.
                    String versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
                    ppms.setText("Follow Pro " + versionName);
                    copy.setText("Copyright©2019 Example&Sample. All Rights Reserved.");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                mCache = findView(R.id.tv_can_clean_cache);
                try {
                    // Shows the computed cache size, but when PPMSApplication.isClean is set, the
                    // label is overwritten with 0MB. An exception from the size lookup is printed
                    // and leaves the layout text.
                    String totalCacheSize = CacheDataManager.getTotalCacheSize(getActivity());
                    mCache.setText(totalCacheSize);
                    if (PPMSApplication.isClean) {
                        mCache.setText("0MB");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Button clean = findView(R.id.btn_clean);
                clean.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Handler is created inside onClick, which runs on the main thread, so
                        // the delayed runnable also runs there and may touch the views.
                        // clearAllCache is called directly, and the progress dialog stays up a
                        // fixed 2000 ms before the toast, the dismissal and the 0MB label.
                        Handler handler = new Handler();
                        mActivity.showProgressDialog("正在清理……");
                        CacheDataManager.clearAllCache(mActivity);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.showSuccessToast("清理完成");
                                mActivity.dismissProgressDialog();
                                mCache.setText("0MB");
                            }
                        }, 2000);
                    }


                });
                break;
            // the type may also be the view id of a setting item
            case R.id.siv_about:
                // Each of these forwards to child screen 17, 18 or 16 respectively.
                startSetActivity(17);
                break;
            case R.id.siv_clean_cache:
                startSetActivity(18);
                break;
            case R.id.siv_stencil_manager:
                startSetActivity(16);
                break;
        }
    }

    @Override
    public void initListener() {
        // Only type 5 adds listeners here, and it needs initView to have run first for the same
        // type, since it uses mTvForgetPwd and the three password fields. It also casts the host
        // to SettingChildActivity to use its mTvRight view as the submit button.
        switch (mFragment_type) {
            case 5: {
                //修改密码
                mTvForgetPwd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), UpdatePwdActivity.class));
                    }
                });
                ((SettingChildActivity) getActivity()).mTvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in a fixed order: a mismatch between the new password and its
                        // confirmation is reported before emptiness. For example, old "", new "",
                        // confirm "" passes the equality test and then gets the empty-input
                        // message.
                        String oldPwd = mSivOldPwd.getEdtText().trim();
                        String newPwd = mSivNewPwd.getEdtText().trim();
                        String checkPwd = mSivCheckPwd.getEdtText().trim();
                        if (newPwd.equals(checkPwd)) {
                            if (!(TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(checkPwd))) {
                                // All three strings must pass AccountValidatorUtil.isPassword;
                                // otherwise a toast is shown and no request is made.
                                if (AccountValidatorUtil.isPassword(oldPwd) && AccountValidatorUtil.isPassword(newPwd) && AccountValidatorUtil.isPassword(checkPwd)) {
                                    // The AES key is built from the bytes of the md5 string of the
                                    // trimmed phone number joined to a fixed suffix, so the key
                                    // changes with the logged-in user's phone number.
                                    String md5_key = Utils.md5(PPMSApplication.getUser_2().getData().getPhoneNum().trim() + ".vendor.example");
                                    AESCipher aesCipher = new AESCipher(md5_key.getBytes());

                                    String encryptOldPwd = aesCipher.getEncryptedMessage(oldPwd);
                                    // Newlines are stripped only when the encrypted text ends with
                                    // one, and then every newline goes. For example, "ab\ncd\n"
                                    // becomes "abcd", while "ab\ncd" is kept unchanged.
                                    oldPwd = encryptOldPwd.endsWith("\n") ? encryptOldPwd.replaceAll("\n", "") : encryptOldPwd;
                                    String encryptNewPwd = aesCipher.getEncryptedMessage(newPwd);
                                    newPwd = encryptNewPwd.endsWith("\n") ? encryptNewPwd.replaceAll("\n", "") : encryptNewPwd;

                                    // Passes this fragment as the callback, so the outcome arrives
                                    // in onHttpSuccess or onHttpError.
                                    new CommonProtocol().modifyPwd(SettingFragment.this, oldPwd, newPwd);
                                } else {
                                    showToast("请输入正确的账号和密码");
                                }
                            } else {//为空
                                showToast("帐号或密码不能为空");
                            }
                        } else {//不同
                            showToast("输入新密码与确认密码不同，请重新输入");
                        }
                    }
                });
                break;
            }
        }

    }

    @Override
    public void initData() {
        // Shared listener that initView attaches to the procedures and font-size items. It must
        // exist before initView runs for types 2 and 3, or those items receive a null listener.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The argument is stored as a Serializable and unboxed through the int cast, so a missing
        // "fragment_type" entry or a missing arguments bundle throws instead of defaulting.
        mFragment_type = (int) getArguments().getSerializable("fragment_type");
        switch (mFragment_type) {
            case 7://反馈
                layoutRes = R.layout.fragment_set_feedback;
                break;
            case 17://关于
                layoutRes = R.layout.fragment_set_about;
                break;
            case 18://清理缓存
                layoutRes = R.layout.fragment_set_clean_cache;
                break;
            case 1://帐号设置
                layoutRes = R.layout.fragment_set_account;
                break;
            case 2://帮助
                layoutRes = R.layout.fragment_set_help;
                break;
            case 3://设置
                layoutRes = R.layout.fragment_set_setting;
                break;
            case 4://手机号
                layoutRes = R.layout.fragment_set_phone;
                break;
            case 5://登录密码
                layoutRes = R.layout.fragment_set_login_pwd;
                break;
            case 6:
                layoutRes = R.layout.fragment_set_more_self_set;
                break;
            case 9://新消息通知
                layoutRes = R.layout.fragment_set_new_msg;
                break;
        }
        // super.onCreate runs only after layoutRes is set, so getLayoutRes already returns this
        // type's layout during and after the base class's onCreate.
        super.onCreate(savedInstanceState);
    }


    /**
     * Opens SettingChildActivity with the number under the "SETTING-TYPE" extra; the numbers
     * passed from this class are 4, 5, 6, 16, 17 and 18.
     */
    private void startSetActivity(int type) {
        Intent intent = new Intent(getActivity(), SettingChildActivity.class);
        intent.putExtra("SETTING-TYPE", type);
        startActivity(intent);
    }

    @Override
    public void onHttpSuccess(int type, Message result) {
        switch (type) {
            case 31: {
                mActivity.showDialog("提示", "修改成功！", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        getActivity().finish();
                        return false;
                    }
                });
                break;
            }
        }
        if (type == 128) {
            getActivity().finish();
        }
    }

    @Override
    public void onHttpError(int type, String message) {
        switch (type) {
            case 31: {
                mActivity.showErrorToast(message);
                break;
            }
        }
    }


    /**
     * Builds and shows a CircleDialog listing the items under a title, with a cancel button whose
     * own listener is empty. The context must be a FragmentActivity, or the cast throws
     * ClassCastException.
     */
    public void showCloseDialog(final Context context, String title, String[] items, AdapterView.OnItemClickListener onItemClickListener) {
        new CircleDialog.Builder((FragmentActivity) context).setItems(items, onItemClickListener).configItems(new ConfigItems() {
            @Override
            public void onConfig(ItemsParams params) {
                // Sizes and margins are raw numbers handed to the dialog library's params, and the
                // item text takes its color from R.color.colorRed.
                params.textSize = 51;
                params.textColor = context.getResources().getColor(R.color.colorRed);
                params.bottomMargin = 6;
                params.itemHeight = 150;
            }
        }).setRadius(15).setTitle(title).setTitleColor(0xffa2a2a2).configTitle(new ConfigTitle() {
            @Override
            public void onConfig(TitleParams params) {
                params.textSize = 39;
                params.height = 105;
            }
        }).setNegative("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).configNegative(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.textColor = 0xff1d78bf;
                params.textSize = 51;
                params.topMargin = 24;
                params.height = 150;
            }
        })
                .show();
    }
}
