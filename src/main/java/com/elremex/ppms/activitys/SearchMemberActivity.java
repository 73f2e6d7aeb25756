/*
 * Lets the user search their own company's staff by keyword and tick people to add to a selection
 * that arrives and leaves in the "members" extra. Pressing the keyboard search action clears the
 * rows and calls searchStaffInOwnCompany. Response 136 turns each hit into a UcSimpleOutVosBean
 * and pre-ticks any whose id is already in mMembers. Checkbox changes keep memberNum, mMembers,
 * the counter and the submit button in step, and submit returns mMembers with RESULT_OK. In type
 * 202 the bottom bar is hidden, and rows open contact details or request a phone number (response
 * 115) that is opened in the dialer.
 */
package com.elremex.ppms.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.DeptAdapter_New;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.bean.PhoneBean;
import com.elremex.ppms.bean.SearchMemberBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加参与人员搜索
 */
public class SearchMemberActivity extends BaseActivity implements TextView.OnEditorActionListener {
    EditText mEdtSearch;
    TextView mTvCancel;
    View mLine;
    ConstraintLayout mClSearchLayout;
    RecyclerView mRecyView;
    TextView mTvSelectNum;
    Button mBtnSubmit;
    ConstraintLayout mClBottomView;
    /**
     * 搜索后的数据
     */
    private List<SearchMemberBean.DataBean> mData;
    /**
     * 关键词
     */
    private String mKeyword;
    private CommonProtocol mCommonProtocol;
    /**
     * 符合传值给适配器的接口类型数据
     */
    private List<DeptsAndStaffBean.DataBean.UcSimpleOutVosBean> mDeptsAndStaffData;
    /**
     * Adapter over mDeptsAndStaffData; each search result list is pushed to it with setDatas.
     */
    private DeptAdapter_New mDeptsAdapter;

    /**
     * Count of ticked people. It starts as the size of the passed-in list and moves by one per
     * checkbox change; it decides the counter text and whether submit is enabled.
     */
    private int memberNum;
    /**
     * Selection shared with the caller. It is read from the "members" extra, or is an empty list
     * if that extra is absent. Only UcSimpleOutVosBean entries are matched by id here; any other
     * objects stay in the list unchanged.
     */
    private List<Object> mMembers;
    /**
     * Mode from the "type" extra, -1 when missing; 202 turns the screen into a contact lookup with
     * detail and phone actions and no submit bar.
     */
    private int mType;
    private static final int RESULT_NOT_OK = 0x0012;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_prj;
    }

    @Override
    public void initView() {
        mRecyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDeptsAdapter = new DeptAdapter_New(this, mDeptsAndStaffData);
        mRecyView.setAdapter(mDeptsAdapter);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(1, 1);
        mRecyView.addItemDecoration(itemDecoration);
        // With nothing preselected, the counter is hidden and submit is disabled; with three
        // passed-in members it shows "已选择：3人" and submit is enabled.
        if (memberNum == 0) {
            mTvSelectNum.setVisibility(View.GONE);
            mBtnSubmit.setEnabled(false);
        } else {
            mTvSelectNum.setVisibility(View.VISIBLE);
            mTvSelectNum.setText("已选择：" + memberNum + "人");
            mBtnSubmit.setEnabled(true);
        }
        getWindow() //进入页面时弹出软键盘
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setSoftInputHide(false);
        if (202 == mType) {
            mClBottomView.setVisibility(View.GONE);
        }
    }


    @Override
    public void initListener() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchMemberActivity.this.overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                finish();
            }
        });
        mEdtSearch.setOnEditorActionListener(this);
        if (202 == mType) {
            // mData and mDeptsAndStaffData are filled in the same order by the search response, so
            // a row position indexes both lists.
            mDeptsAdapter.setOnClickListener(new DeptAdapter_New.OnClickListener() {
                @Override
                public void onClick(int position, View view, int itemType) {
                    ContactDetailsActivity.startContactDetailActivity(SearchMemberActivity.this,mData.get(position).getId());
                }
            });
        }

        if (202 == mType) {
            mDeptsAdapter.setOnCallListener(new DeptAdapter_New.OnCallListener() {
                @Override
                public void onCall(int position) {
                    // The dialog is closed in onHttpSuccess or onHttpError when the phone request
                    // answers.
                    showProgressDialog("");
                    DeptsAndStaffBean.DataBean.UcSimpleOutVosBean member = mDeptsAndStaffData.get(position);
                    CommonProtocol mCommonProtocol = new CommonProtocol();
                    mCommonProtocol.getPhoneNum(SearchMemberActivity.this, member.getId());
                }
            });
        }
        mDeptsAdapter.setOnChangeListener(new DeptAdapter_New.OnChangeListener() {
            @Override
            public void onChange(int position, View view, boolean isChecked) {
                // Unticking removes the first mMembers entry with the same id; the loop breaks
                // right after remove, so the list is not iterated after it changes.
                if (!isChecked) {
                    memberNum--;
                    DeptsAndStaffBean.DataBean.UcSimpleOutVosBean m = mDeptsAndStaffData.get(position);
                    m.setSelectCheck(isChecked);
                    for (Object o : mMembers) {
                        if (o instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                            DeptsAndStaffBean.DataBean.UcSimpleOutVosBean d = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) o;
                            if (d.getId() == m.getId()) {
                                mMembers.remove(o);
                                break;
                            }
                        }
                    }
                    // At zero the counter is hidden and submit disabled, while the text is still
                    // refreshed below.
                    if (memberNum == 0) {
                        mTvSelectNum.setVisibility(View.GONE);
                        mBtnSubmit.setEnabled(false);
                    }
                } else {
                    // The row bean itself is added, so a later untick finds it again by id.
                    memberNum++;
                    mTvSelectNum.setVisibility(View.VISIBLE);
                    mBtnSubmit.setEnabled(true);
                    DeptsAndStaffBean.DataBean.UcSimpleOutVosBean d = mDeptsAndStaffData.get(position);
                    d.setSelectCheck(isChecked);
                    mMembers.add(d);
                }
                mTvSelectNum.setText("已选择：" + memberNum + "人");

            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The selection goes back under the same "members" key it was read from.
                intent.putExtra("members", (Serializable) mMembers);
                setResult(RESULT_OK, intent);
                SearchMemberActivity.this.overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                finish();
            }
        });

    }


    @Override
    public void initData() {
        mDeptsAndStaffData = new ArrayList<>();
        mCommonProtocol = new CommonProtocol();
        // This is null when the caller passed no "members" extra, which the next check handles.
        mMembers = (List<Object>) getIntent().getSerializableExtra("members");
        if (mMembers == null) {
            mMembers = new ArrayList<>();
        }
        mType = getIntent().getIntExtra("type", -1);
        memberNum = mMembers.size();

    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        dismissProgressDialog();
        // Response 115 carries a PhoneBean; ACTION_DIAL with a "tel:" URI opens the dialer filled
        // in rather than placing the call.
        if (115 == what) {
            PhoneBean phoneBean = (PhoneBean) msg.obj;
            String phone = phoneBean.getData();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
        // Response 136 is a search result. A null bean or null data is treated as an empty list,
        // and an empty result shows a message quoting mKeyword.
        if (136 == what) {
            SearchMemberBean userBean = (SearchMemberBean) msg.obj;
            mData = userBean == null ? null : userBean.getData();
            if (mData == null) {
                mData = new ArrayList<>();
            }
            if (mData.size() == 0) {
                showEmpty(mRecyView, "找不到关于 ' " + mKeyword + " ' 的联系人");
            } else {
                dismissEmpty(mRecyView);
            }
            // Hits are appended to mDeptsAndStaffData, which onEditorAction clears before each
            // request, so results do not pile up across searches.
            for (SearchMemberBean.DataBean datum : mData) {
                DeptsAndStaffBean.DataBean.UcSimpleOutVosBean ucBean = new DeptsAndStaffBean.DataBean.UcSimpleOutVosBean();
                long id = datum.getId();
                String ucName = datum.getUcName();
                boolean activated = datum.isActivated();
                ucBean.setId(id);
                ucBean.setUcName(ucName);
                ucBean.setActivated(activated);
                if (202 == mType) {
                    ucBean.setPhone(true);
                }
                mDeptsAndStaffData.add(ucBean);
            }
            // A hit is ticked when any UcSimpleOutVosBean in mMembers has its id. For example, if
            // mMembers holds id 7 and the search returns ids 5 and 7, only 7 starts checked.
            for (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean member : mDeptsAndStaffData) {
                for (Object m : mMembers) {
                    if (m instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
                        DeptsAndStaffBean.DataBean.UcSimpleOutVosBean uc = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) m;
                        if (member.getId() == uc.getId()) {
                            member.setSelectCheck(true);
                        }
                    }
                }
            }
            mDeptsAdapter.setDatas(mDeptsAndStaffData);
        }
    }

    @Override
    public void onHttpError(int what, String msg) {
        dismissProgressDialog();
        showErrorToast(msg);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action is handled; returning false for other actions leaves them to the
        // default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            //关闭系统软键盘
            InputMethodManager imm = (InputMethodManager) mEdtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // Blank input closes the keyboard but sends no request; returning true still consumes
            // the action.
            if (TextUtils.isEmpty(mEdtSearch.getText())) {
                return true;
            }
            mKeyword = mEdtSearch.getText().toString();
            // The list is emptied before the request so stale hits vanish while the new search is
            // pending.
            mDeptsAndStaffData.clear();
            mDeptsAdapter.setDatas(mDeptsAndStaffData);
            mCommonProtocol.searchStaffInOwnCompany(SearchMemberActivity.this, mKeyword);
            showProgressDialog("请稍等…");
            overridePendingTransition(0, 0);
            return true;
        }
        return false;
    }
}
