/*
 * Lists the departments of a company and opens StaffsInDeptActivity for the one tapped. initData
 * reads a mode from the intent, which decides what extra data and controls the screen gets. Modes
 * 0 and 1 carry a member list to pass on. Mode 3 adds a menu to make the company the main team or
 * leave it, and mode 4 adds buttons to add staff or departments. Each mode ends by requesting the
 * company's departments, and the reply fills the adapter. Other replies restart the app or reload
 * the list, and EventBus member events can close the screen.
 */
package com.elremex.ppms.activitys;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.elremex.ppms.R;
import com.elremex.ppms.adapter.DeptsAdapter;
import com.elremex.ppms.bean.ContactBean;
import com.elremex.ppms.bean.DeptsInCompanyBean;
import com.elremex.ppms.bean.MemberListEvent;
import com.elremex.ppms.bean.SubitemMemberBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.Utils;
import com.elremex.ppms.dialog.AddMemberDialog;
import com.elremex.ppms.holder.DeptsHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeptsInCompanyActivity extends BaseActivity {
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    TextView mTitlebarTvBackUp;
    RelativeLayout mRlTitlebar;
    ImageView mIvNullProjectType;
    TextView mTvError;
    ConstraintLayout mEmpty;
    RecyclerView mRecyView;
    Guideline mGuideline;
    private DeptsAdapter mDeptsAdapter;
    private List<DeptsInCompanyBean.DataBean> mData;
    /**
     * Mode from the intent, 1 if absent. Modes 0 and 1 bring members along, 3 adds the team menu,
     * and 4 adds the add buttons.
     */
    private int mType;
    /**
     * Members handed on to StaffsInDeptActivity; stays null for modes other than 0 and 1.
     */
    private List<ContactBean.DataBean> mDataBeans;
    private int mCompanyCode;
    private String mCompanyName;
    private CustomPopWindow mCustomPopWindow;
    ConstraintLayout mClSearchLayout;
    TextView mTvHaveAccount;
    TextView mTvRegister;
    ConstraintLayout mClRegister;
    Button mBtnRefresh;
    TextView mTvCancel;
    EditText mEdtSearch;
    View mLine;
    Button mBtnAddEmployees;
    Button mBtnAddDept;
    LinearLayout mLlAddDeptOrEmployees;
    /**
     * Labels for the add-employees selector; index 0 is the manual-entry choice.
     */
    private String[] addStaffItem = {"手动输入添加", "邀请同事加入本部门"};

    @Override
    public void initView() {
        // Both branches set the same title; the mode only decides whether the register row is
        // shown.
        if (mType == 0 || mType == 1) {
            setPageTitle("组织架构");
            mClRegister.setVisibility(View.VISIBLE);
        } else {
            setPageTitle("组织架构");
            mClRegister.setVisibility(View.GONE);
        }
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mRecyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with mData as it is now; later lists arrive through setDatas.
        mDeptsAdapter = new DeptsAdapter(this, mData);
        mRecyView.setAdapter(mDeptsAdapter);
    }

    @Override
    public void initListener() {
        mTvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeptsInCompanyActivity.this, AddNewMemberActivity.class));
            }
        });
        // mData is read when the row is tapped, so after a reply replaces the list, the position
        // still indexes the list the adapter shows.
        mDeptsAdapter.setOnClickListener(new DeptsHolder.PrjOnClickListener() {
            @Override
            public void onClick(View v, int position) {
                Intent intent = new Intent(DeptsInCompanyActivity.this, StaffsInDeptActivity.class);
                int deptCode = mData.get(position).getDeptCode();
                String deptName = mData.get(position).getDeptName();
                intent.putExtra("deptCode", deptCode);
                intent.putExtra("deptName", deptName);
                intent.putExtra("companyCode", mCompanyCode);
                intent.putExtra("companyName", mCompanyName);
                intent.putExtra("type", mType);
                // The member list is attached only when one exists, which means in modes 0 and 1.
                if (mDataBeans != null) {
                    intent.putExtra("databeans", (Serializable) mDataBeans);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        mData = new ArrayList<>();
        mType = getIntent().getIntExtra("type", 1);
        if (mType == 1) {
            // Mode 1 carries SubitemMemberBean entries. Each is copied into a ContactBean entry
            // with only its id and name, so StaffsInDeptActivity receives one list type in both
            // modes.
            List<SubitemMemberBean.DataBean> dataBeans = (List<SubitemMemberBean.DataBean>) getIntent().getSerializableExtra("databeans");
            mDataBeans = new ArrayList<>();
            for (SubitemMemberBean.DataBean dataBean : dataBeans) {
                ContactBean.DataBean dataBean1 = new ContactBean.DataBean();
                dataBean1.setId(dataBean.getId());
                dataBean1.setName(dataBean.getName());
                mDataBeans.add(dataBean1);
            }
        } else if (mType == 0) {
            // Mode 0 already carries ContactBean entries and is passed through unchanged.
            mDataBeans = (List<ContactBean.DataBean>) getIntent().getSerializableExtra("databeans");
        }
        // Mode 3 reads the company, titles the page with its name and shows a more button that
        // opens a popup with set-main-team and quit-team entries.
        if (mType == 3) {
            mCompanyCode = getIntent().getIntExtra("companyCode", 0);
            mCompanyName = getIntent().getStringExtra("companyName");
            setPageTitle(mCompanyName);
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(R.drawable.ic_more_horiz_white_24dp);
            mIvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each press re-attaches both popup listeners, replacing the earlier ones, so
                    // they always use the current company code and name.
                    mCustomPopWindow.showAsDropDown(mIvRight, 0, 10);
                    mCustomPopWindow.getPopupWindow().getContentView().findViewById(R.id.tv_set_main_team).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCustomPopWindow.dissmiss();
                            showDialog("设为主团队", "是否要将" + mCompanyName + "设为主要团队？", new OnDialogClickListener() {
                                @Override
                                public void onConfirm(DialogInterface dialog) {
                                    CommonProtocol commonProtocol = new CommonProtocol();
                                    commonProtocol.changeCompany(DeptsInCompanyActivity.this, mCompanyCode);
                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });

                    mCustomPopWindow.getPopupWindow().getContentView().findViewById(R.id.tv_quit_team).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCustomPopWindow.dissmiss();
                            showDialog("退出团队", "是否退出" + mCompanyName + "？", new OnDialogClickListener() {
                                @Override
                                public void onConfirm(DialogInterface dialog) {
                                    CommonProtocol commonProtocol = new CommonProtocol();
                                    commonProtocol.quitCompany(DeptsInCompanyActivity.this, mCompanyCode);
                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }
            });
            // The popup is built after its opening listener is registered. This works because the
            // listener uses the popup only when the button is pressed.
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(R.layout.pop_layout1)
                    .create();

        }

        if (mType == 4) {
            // Mode 4 reads the company and shows the add-employees and add-department buttons.
            mCompanyCode = getIntent().getIntExtra("companyCode", 0);
            mCompanyName = getIntent().getStringExtra("companyName");
            mLlAddDeptOrEmployees.setVisibility(View.VISIBLE);
            mBtnAddEmployees.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showSelecterDialog(DeptsInCompanyActivity.this, "请选择添加方式", addStaffItem, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Choosing the first item opens the manual staff-add screen for this
                            // company.
                            if (position == 0) {
                                Intent intent = new Intent(DeptsInCompanyActivity.this, AddCompanyStaffActivity.class);
                                intent.putExtra("companyCode", mCompanyCode);
                                intent.putExtra("companyName", mCompanyName);
                                startActivity(intent);
                            }
                        }
                    });

                }
            });
            mBtnAddDept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AddMemberDialog adddeptDialog = new AddMemberDialog(DeptsInCompanyActivity.this, R.style.dialog, "", new AddMemberDialog.OnCreateListener() {
                        @Override
                        public void onClick(Dialog dialog, String deptName) {
                            // A null name is rejected with a toast and the dialog stays open.
                            // Otherwise addDept is sent and the dialog closes.
                            if (deptName == null) {
                                showToast("部门名称不能为空");
                                return;
                            }
                            //发送请求
                            CommonProtocol commonProtocol = new CommonProtocol();
                            commonProtocol.addDept(DeptsInCompanyActivity.this, mCompanyCode, deptName);
                            dialog.dismiss();

                        }
                    });
                    adddeptDialog.show();
                    adddeptDialog.setHide(" ", "确定");
                    adddeptDialog.setTitle("请输入部门名称");
                }
            });
        }


        // Departments are requested for mCompanyCode in every mode. Modes 0 and 1 never set it
        // here, so it keeps its current value, which is 0 on a first run.
        CommonProtocol commonProtocol = new CommonProtocol();
        commonProtocol.getFindDeptsInCompany(this, mCompanyCode);

    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // departments of the company loaded
        if (what == 52) {
            DeptsInCompanyBean deptsInCompanyBean = (DeptsInCompanyBean) msg.obj;
            // Replacing the field keeps the row-click listener and the adapter on the same list.
            mData = deptsInCompanyBean.getData();
            mDeptsAdapter.setDatas(mData);
        }
        // left the team: restart the app
        if (what == 64 || what == 65) {
            startActivity(new Intent(DeptsInCompanyActivity.this, SplashActivity.class));
            PPMSApplication.exit();
        }
        if (what == 67) {
            // Reruns initData. mData becomes a new empty list, the listeners and popup are set up
            // again, and the department list is fetched anew. The adapter is given the same empty
            // list until the 52 reply arrives.
            initData();
            mDeptsAdapter.setDatas(mData);
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        // Errors are shown only as a toast; this screen opens no progress dialog.
        showErrorToast(error);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_depts_in_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to this activity's
        // lifetime.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberEvent(MemberListEvent event) {
        // Member-list events with message 0 or 1 close this screen; they are delivered on the main
        // thread.
        if (event.getMsg() == 0 || event.getMsg() == 1) {
            finish();
        }

    }


}
