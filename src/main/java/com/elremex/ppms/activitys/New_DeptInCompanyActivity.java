/*
 * Lets the user pick staff members by walking a company's department tree, with one instance of
 * this activity per department level. initData reads the current selection from the "members"
 * extra and requests the department's staff and sub-departments, and onHttpSuccess lists staff
 * first, ticking those already selected, then departments. Tapping a department starts another
 * instance for it, passing the selection down. The child hands the updated selection back through
 * onActivityResult, where RESULT_OK closes each level in turn and RESULT_NOT_OK only syncs the
 * parent. mMembers and memberNum are the shared selection state read and updated by the checkbox
 * listener, the result handlers and the submit button.
 */
package com.elremex.ppms.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.DeptAdapter_New;
import com.elremex.ppms.bean.DeptsAndStaffBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.elremex.ppms.common.util.SpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class New_DeptInCompanyActivity extends BaseActivity {


	@BindView(R.id.titlebar_tv_back_up)
	TextView mTitlebarTvBackUp;
	@BindView(R.id.edt_search)
	TextView mEdtSearch;
	@BindView(R.id.cl_search_layout)
	ConstraintLayout mClSearchLayout;
	@BindView(R.id.recy_view)
	RecyclerView mRecyView;
	@BindView(R.id.tv_select_num)
	TextView mTvSelectNum;
	@BindView(R.id.btn_submit)
	Button mBtnSubmit;
	@BindView(R.id.cl_bottom_view)
	ConstraintLayout mClBottomView;
	@BindView(R.id.rl_titlebar)
	RelativeLayout mRlTitlebar;
	@BindView(R.id.iv_left)
	ImageView mIvLeft;
	@BindView(R.id.tv_title_text)
	TextView mTvTitleText;
	@BindView(R.id.iv_right)
	ImageView mIvRight;
	@BindView(R.id.tv_right)
	TextView mTvRight;
	@BindView(R.id.tv_register)
	TextView mTvRegister;
	@BindView(R.id.tv_have_account)
	TextView mTvHaveAccount;
	@BindView(R.id.cl_register)
	ConstraintLayout mClRegister;

	private CommonProtocol mCommonProtocol;
	/**
	 * Mixed list backing the adapter, holding staff entries followed by department entries;
	 * positions from adapter callbacks index into it.
	 */
	private List<Object> mDeptsAndStaffData;
	private DeptAdapter_New mDeptsAdapter;
	/**
	 * Drives the "selected" label and whether submit is enabled; it is reset from mMembers.size()
	 * on load and on child results, then moved by one per checkbox change.
	 */
	private int memberNum = 0;

	private static final int REQUEST_CODE = 100;
	/**
	 * Custom result code meaning a child level was left with back rather than submit; the parent
	 * adopts the selection but stays open.
	 */
	private static final int RESULT_NOT_OK = 18;

	/**
	 * Request code for LkmListActivity, whose result is acted on only when it comes back with
	 * result code 200.
	 */
	private static final int REQUEST_CODE_LKM = 101;

	/**
	 * Current selection, passed down to each child level and back up; items are typed Object, so
	 * every id match first checks instanceof UcSimpleOutVosBean.
	 */
	private List<Object> mMembers;
	private DeptsAndStaffBean.DataBean mData;
	/**
	 * "0" marks the top level: it is the id requested there, and back navigation sets no result
	 * when it is still "0".
	 */
	String mDeptId = "0";
	String mDeptName = "0";
	boolean isClientSelect =false;  //判断当前是否是查询客户信息：900



	@Override
	public int getLayoutRes() {
		return R.layout.activity_depts_in_company_new;
	}

	@Override
	public void initView() {
		//设置LayoutManager为LinearLayoutManager
		mRecyView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

		//创建适配器，并且设置
		mDeptsAdapter = new DeptAdapter_New(this, mDeptsAndStaffData);
		mRecyView.setAdapter(mDeptsAdapter);

		// Title name defaults to the logged-in user's company name; initData replaces it when a
		// deptName extra is present.
		mDeptName = PPMSApplication.getUser_2().getData().getCompanyName();

		mTitlebarTvBackUp.setText("");
		mTitlebarTvBackUp.setVisibility(View.VISIBLE);
	}

	@Override
	public void initListener() {
		mClSearchLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The search screen receives the selection and reports back under REQUEST_CODE, so
				// its result goes through the same branches as a child department level.
				Intent intent = new Intent(New_DeptInCompanyActivity.this, SearchMemberActivity.class);
				intent.putExtra("members", (Serializable) mMembers);
				startActivityForResult(intent, REQUEST_CODE);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});

		mTitlebarTvBackUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only a nested level reports its selection back with RESULT_NOT_OK; the top level
				// just closes without setting a result.
				if (!"0".equals(mDeptId)) {
					Intent intent = new Intent();
					intent.putExtra("members", (Serializable) mMembers);
					setResult(RESULT_NOT_OK, intent);
				}
				finish();
			}
		});

		mTvRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(New_DeptInCompanyActivity.this, LkmListActivity.class);
				startActivityForResult(intent, REQUEST_CODE_LKM);
			}
		});

		// Confirms with RESULT_OK; each parent level that receives it re-sends the list with
		// RESULT_OK and finishes, so the whole chain of levels closes.
		mBtnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.putExtra("members", (Serializable) mMembers);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		//适配器点击事件监听
		mDeptsAdapter.setOnClickListener(new DeptAdapter_New.OnClickListener() {
			@Override
			public void onClick(int position, View view, int type) {
				// Only type 1 marks a department row, and the cast of that position to
				// CompanyDeptOutVosBean relies on it.
				if (type == 1) {
					//type==1 表示用户点击了部门选项
					Intent intent = new Intent(New_DeptInCompanyActivity.this, New_DeptInCompanyActivity.class);
					DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean item = (DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean) mDeptsAndStaffData.get(position);
					intent.putExtra("deptId", item.getId());
					intent.putExtra("deptName", item.getName());
					intent.putExtra("members", (Serializable) mMembers);
					startActivityForResult(intent, REQUEST_CODE);
				}
			}
		});

		mDeptsAdapter.setOnChangeListener(new DeptAdapter_New.OnChangeListener() {
			@Override
			public void onChange(int position, View view, boolean isChecked) {
				// Unchecking removes the first selected entry with the same id; the break stops
				// after one removal and also avoids the ConcurrentModificationException that
				// continuing a for-each after remove would raise.
				if (!isChecked) {
					memberNum--;
					DeptsAndStaffBean.DataBean.UcSimpleOutVosBean item = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) mDeptsAndStaffData.get(position);
					item.setSelectCheck(isChecked);
					for (Object obj : mMembers) {
						if (obj instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
							if (((DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) obj).getId() == item.getId()) {
								mMembers.remove(obj);
								break;
							}
						}
					}
					// At zero the label is hidden and submit disabled, though the label text is
					// still updated below.
					if (memberNum == 0) {
						mTvSelectNum.setVisibility(View.GONE);
						mBtnSubmit.setEnabled(false);
					}
				} else {
					// Checking adds the adapter's own item object, so its selectCheck flag travels
					// with the selection to other levels.
					memberNum++;
					mTvSelectNum.setVisibility(View.VISIBLE);
					mBtnSubmit.setEnabled(true);
					DeptsAndStaffBean.DataBean.UcSimpleOutVosBean item = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) mDeptsAndStaffData.get(position);
					item.setSelectCheck(isChecked);
					mMembers.add(item);
				}
				mTvSelectNum.setText("已选择：" + memberNum + "人");

			}
		});
	}

	@Override
	public void initData() {


		String deptId = getIntent().getStringExtra("deptId");
		String deptName = getIntent().getStringExtra("deptName");

		// Expects the caller to supply a members list, because its size is read with no null
		// check; the label and submit state are set from it before any data loads.
		mMembers = (List<Object>) getIntent().getSerializableExtra("members");
		memberNum = mMembers.size();
		if (memberNum == 0) {
			mTvSelectNum.setVisibility(View.GONE);
			mBtnSubmit.setEnabled(false);
		} else {
			mTvSelectNum.setVisibility(View.VISIBLE);
			mTvSelectNum.setText("已选择：" + memberNum + "人");
			mBtnSubmit.setEnabled(true);
		}
		if (!TextUtils.isEmpty(deptId)) {
			// "900" sets the client-select flag and leaves mDeptId at "0", so the request below is
			// made for the top level.
			if("900".equals(deptId)){
				isClientSelect = true;
			}else {
				mDeptId = deptId;
			}

		}
		if (!TextUtils.isEmpty(deptName)) {
			mDeptName = deptName;
			setPageTitle(deptName);
		}

		// The list is recreated here and filled only when the response reaches onHttpSuccess.
		mDeptsAndStaffData = new ArrayList<>();
		mCommonProtocol = new CommonProtocol();

		mCommonProtocol.getDeptsAndStaff(this, mDeptId);
	}

	@Override
	public void onBackPressed() {
		// Same rule as the title-bar back button; finish is called before super, so the result set
		// here is the one the caller gets.
		if (!"0".equals(mDeptId)) {
			Intent intent = new Intent();
			intent.putExtra("members", (Serializable) mMembers);
			setResult(RESULT_NOT_OK, intent);
		}

		finish();
		super.onBackPressed();
	}

	@Override
	public void onHttpSuccess(int what, Message msg) {
		switch (what) {
			// Staff come first: each is matched by id against the current selection and takes over
			// its selectCheck flag, so ticks made on other levels appear here too.
			case 79: {
				DeptsAndStaffBean deptsAndStaffBean = (DeptsAndStaffBean) msg.obj;
				mData = deptsAndStaffBean.getData();
				if (mData.getUcSimpleOutVos() != null) {
					for (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean item : mData.getUcSimpleOutVos()) {
						for (Object object : mMembers) {
							if (object instanceof DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) {
								DeptsAndStaffBean.DataBean.UcSimpleOutVosBean temp = (DeptsAndStaffBean.DataBean.UcSimpleOutVosBean) object;
								if (temp.getId() == item.getId()) {
									item.setSelectCheck(temp.isSelectCheck());
								}
							}
						}
						mDeptsAndStaffData.add(item);
					}
				}
				// Departments are appended after all staff, which is what the index search below
				// relies on.
				if (mData.getCompanyDeptOutVos() != null) {
					for (DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean item : mData.getCompanyDeptOutVos()) {
						mDeptsAndStaffData.add(item);
					}
				}
				// index of the first department entry, used by the item decoration
				int index = 0;
				// For example, 3 staff and 2 departments give index 3 and a last index of 4; with
				// no departments index stays 0.
				for (int i = 0; i < mDeptsAndStaffData.size(); i++) {
					if (mDeptsAndStaffData.get(i) instanceof DeptsAndStaffBean.DataBean.CompanyDeptOutVosBean) {
						index = i;
						break;
					}
				}
				// A new decoration is added on every successful load of this response.
				mRecyView.addItemDecoration(new SpacesItemDecoration(1, 4, index, mDeptsAndStaffData.size() - 1));

				mDeptsAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public void onHttpError(int what, String errorMsg) {
		showErrorToast(errorMsg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results without data are ignored entirely, and super is not called for them.
		if ( data == null ) {
			return;
		}

		// A child level submitted: take its selection, refresh the label, then pass the list up
		// with RESULT_OK and finish this level as well.
		if (REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
			mMembers = (List<Object>) data.getSerializableExtra("members");
			memberNum = mMembers.size();
			if (memberNum == 0) {
				mTvSelectNum.setVisibility(View.GONE);
				mBtnSubmit.setEnabled(false);
			} else {
				mTvSelectNum.setVisibility(View.VISIBLE);
				mTvSelectNum.setText("已选择：" + memberNum + "人");
				mBtnSubmit.setEnabled(true);
			}

			Intent intent = new Intent();
			intent.putExtra("members", (Serializable) mMembers);
			setResult(RESULT_OK, intent);
			this.finish();
		}

		// A child level was left with back: adopt its selection and refresh the label, but keep
		// this level open.
		if (REQUEST_CODE == requestCode && RESULT_NOT_OK == resultCode) {
			mMembers = (List<Object>) data.getSerializableExtra("members");
			memberNum = mMembers.size();
			if (memberNum == 0) {
				mTvSelectNum.setVisibility(View.GONE);
				mBtnSubmit.setEnabled(false);
			} else {
				mTvSelectNum.setVisibility(View.VISIBLE);
				mTvSelectNum.setText("已选择：" + memberNum + "人");
				mBtnSubmit.setEnabled(true);
			}
		}

		// LkmListActivity's members are appended without removing duplicates, then the whole list
		// is passed up with result code 200 and this level closes.
		if (REQUEST_CODE_LKM == requestCode && 200 == resultCode) {
			List<Object> mAllMembers = (List<Object>) data.getSerializableExtra("members");

			this.mMembers.addAll(mAllMembers);

			Intent intent = new Intent();
			intent.putExtra("members", (Serializable) mMembers);
			setResult(200, intent);
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

}
