/*
 * Lists the staff of one department, fetched by company and department code, and handles taps
 * according to the "type" intent extra. initData reads the extras and sends the request. initView
 * builds the list and, for type 4, a title-bar menu for adding staff or opening department
 * settings; initListener then attaches the tap and edit handlers. A function 53 reply replaces the
 * list. In picker mode a tapped member not already selected is posted as a MemberListEvent and the
 * screen closes; a received AddNewMemberEvent is forwarded the same way.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.elremex.ppms.R;
import com.elremex.ppms.adapter.StaffsInDeptAdapter;
import com.elremex.ppms.bean.AddNewMemberEvent;
import com.elremex.ppms.bean.ContactBean;
import com.elremex.ppms.bean.MemberListEvent;
import com.elremex.ppms.bean.StaffsInDeptBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;
import com.elremex.ppms.common.util.Utils;
import com.elremex.ppms.holder.StaffsInDeptHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaffsInDeptActivity extends BaseActivity {


    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    RecyclerView mRecyView;
    ConstraintLayout mClSearchLayout;
    ConstraintLayout mClRegister;
    EditText mEdtSearch;
    TextView mTvCancel;
    TextView mTvRegister;
    TextView mTvHaveAccount;
    View mLine;
    private String mDeptName;
    private StaffsInDeptAdapter mStaffsInDeptAdapter;
    /**
     * Screen mode from the "type" extra, default 1. Types 2 and 4 open member details on tap, and
     * 4 also allows editing and the title-bar menu. Any other value makes the list a single-member
     * picker.
     */
    private int mType;
    /**
     * Read from the intent only for types 3 and 4; otherwise it stays 0 and the staff request is
     * sent with 0.
     */
    private int mCompanyCode;
    private int mDeptCode;
    /**
     * Holds the same list object handed to the adapter, so adapter positions index straight into
     * it.
     */
    private List<StaffsInDeptBean.DataBean> mData;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Add-staff choices; only index 0, manual entry, is acted on in the dialog listener.
     */
    private String[] addStaffItem = {"手动输入添加", "邀请同事加入本部门"};
    private String mCompanyName;
    /**
     * Members already chosen by the caller, from the "databeans" extra. It is null when the extra
     * is absent, which skips the duplicate check.
     */
    private List<ContactBean.DataBean> mDataBeans;

    @Override
    public void initView() {
        // mDeptName, mType and mData are all set in initData, so initData must run before
        // initView.
        setPageTitle(mDeptName);
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        if (mType == 2) {
            mTitlebarTvBackUp.setText("联系人");
        } else {
            mTitlebarTvBackUp.setText("返回");
        }
        mClRegister.setVisibility(View.GONE);
        mRecyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts on the empty list from initData; the server response replaces it through
        // setDatas.
        mStaffsInDeptAdapter = new StaffsInDeptAdapter(this, mData);
        if (mType == 4) {
            mStaffsInDeptAdapter.setEditEnabled(true);
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(R.drawable.ic_more_horiz_white_24dp);
            mIvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is built further down in this same block, before any click can
                    // arrive, so it exists when this runs. Each opening re-attaches the two item
                    // listeners, replacing the previous ones.
                    mCustomPopWindow.showAsDropDown(mIvRight, 0, 10);
                    mCustomPopWindow.getPopupWindow().getContentView().findViewById(R.id.tv_set_main_team).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCustomPopWindow.dissmiss();
                            Utils.showSelecterDialog(StaffsInDeptActivity.this, "请选择添加方式", addStaffItem, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Index 1, the invitation item, starts nothing here.
                                    if (i == 0) {
                                        Intent intent = new Intent(StaffsInDeptActivity.this, AddCompanyStaffActivity.class);
                                        intent.putExtra("companyCode", mCompanyCode);
                                        intent.putExtra("companyName", mCompanyName);
                                        intent.putExtra("deptCode", mDeptCode);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    });
                    mCustomPopWindow.getPopupWindow().getContentView().findViewById(R.id.tv_quit_team).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCustomPopWindow.dissmiss();
                            // Department settings gets the same company and department extras as
                            // manual adding.
                            Intent intent = new Intent(StaffsInDeptActivity.this, DeptSettingActivity.class);
                            intent.putExtra("companyCode", mCompanyCode);
                            intent.putExtra("companyName", mCompanyName);
                            intent.putExtra("deptCode", mDeptCode);
                            startActivity(intent);
                        }
                    });
                }
            });

            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(StaffsInDeptActivity.this)
                    .setView(R.layout.pop_layout1)
                    .create();
            // Both items of the shared pop_layout1 are relabelled: the first to add staff, the
            // second to department settings.
            TextView textView = mCustomPopWindow.getPopupWindow().getContentView().findViewById(R.id.tv_set_main_team);
            textView.setText("添加员工");
            TextView tv_quit_team = mCustomPopWindow.getPopupWindow().getContentView().findViewById(R.id.tv_quit_team);
            tv_quit_team.setText("部门设置");
        }
        mRecyView.setAdapter(mStaffsInDeptAdapter);
        mRecyView.addItemDecoration(new SpacesItemDecoration(1, 0));
    }

    @Override
    public void initListener() {
        mTvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StaffsInDeptActivity.this, AddNewMemberActivity.class));
            }
        });
        // The adapter is created in initView, so initListener must run after it or this call hits
        // null.
        mStaffsInDeptAdapter.setOnClickListener(new StaffsInDeptHolder.ContactOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (mType == 2 || mType == 4) {
                    // getId returns an int here, widened to long for the detail page.
                    long userId = mData.get(position).getId();
                    UserMsgActivity.startUserMsgActivity(StaffsInDeptActivity.this, mCompanyCode, userId);
                } else {
                    int id = mData.get(position).getId();
                    //判断 是否已选择 不能重复添加
                    if (mDataBeans != null) {
                        for (ContactBean.DataBean dataBean : mDataBeans) {
                            if (dataBean.getId() == id) {
                                showToast("该用户已被选择");
                                return;
                            }
                        }
                    }
                    // Sends exactly one member, marked selected, with msg set to mType, then
                    // closes the screen.
                    MemberListEvent info = new MemberListEvent();
                    List<ContactBean.DataBean> members = new ArrayList<>();
                    info.setMembers(members);
                    ContactBean.DataBean dataBean = new ContactBean.DataBean();
                    members.add(dataBean);
                    dataBean.setId(mData.get(position).getId());
                    dataBean.setName(mData.get(position).getName());
                    dataBean.setSelect(true);
                    info.setMsg(mType);
                    EventBus.getDefault().post(info);
                    finish();
                }
            }

            @Override
            public void onEdit(View view, int position) {
                // Only type 4 opens editing. It passes the type and the member's user id, but no
                // department code.
                if (mType == 4) {
                    Intent intent = new Intent(StaffsInDeptActivity.this, AddCompanyStaffActivity.class);
                    intent.putExtra("type", mType);
                    intent.putExtra("userId", mData.get(position).getId());
                    intent.putExtra("companyCode", mCompanyCode);
                    intent.putExtra("companyName", mCompanyName);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        mData = new ArrayList<>();
        // Defaults to the logged-in user's company name; types 3 and 4 replace it with the
        // intent's value.
        mCompanyName = PPMSApplication.getUser_2().getData().getCompanyName();
        // A missing department code becomes -1 and is still sent in the request.
        mDeptCode = getIntent().getIntExtra("deptCode", -1);
        mDeptName = getIntent().getStringExtra("deptName");
        mType = getIntent().getIntExtra("type", 1);
        if (mType == 4 || mType == 3) {
            mCompanyCode = getIntent().getIntExtra("companyCode", 0);
            mCompanyName = getIntent().getStringExtra("companyName");
        }
        // Unchecked cast of a Serializable extra to the selected-member list.
        mDataBeans = (List<ContactBean.DataBean>) getIntent().getSerializableExtra("databeans");
        CommonProtocol protocol = new CommonProtocol();
        // onHttpSuccess treats function 53 as this list's reply.
        protocol.getFindStaffsInDept(this, mCompanyCode, mDeptCode);
    }

    @Override
    public void onHttpSuccess(int function, Message msg) {
        if (function == 53) {
            StaffsInDeptBean bean = (StaffsInDeptBean) msg.obj;
            List<StaffsInDeptBean.DataBean> data = bean.getData();
            // mData and the adapter now share the new list, which keeps tap positions in step with
            // the rows.
            mData = data;
            mStaffsInDeptAdapter.setDatas(data);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_depts_in_company;
    }

    @Override
    public void onHttpError(int function, String error) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate pairs with unregistering in onDestroy, so events are delivered
        // only while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收到分发过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberEvent(AddNewMemberEvent event) {
        // A member added elsewhere is forwarded as a MemberListEvent with msg mType and the screen
        // closes, for every type, not only picker mode.
        MemberListEvent info = new MemberListEvent();
        info.setMembers(event.getMembers());
        info.setMsg(mType);
        EventBus.getDefault().post(info);
        finish();
    }
}
