/*
 * Contact tab that shows the signed-in user's company and department names, read from
 * PPMSApplication.getUser_2(). It sends row taps to separate screens: organization structure,
 * external companies, external contacts, creating a team and other teams. The HTTP callbacks are
 * empty, so no network reply changes this screen. Some bound views, such as the search field and
 * the rock survey and company name rows, get no listener here.
 */
package com.elremex.ppms.fragments.main;

import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.CreateTeamActivity;
import com.elremex.ppms.activitys.DeptsInCompanyActivity;
import com.elremex.ppms.activitys.LkmListActivity;
import com.elremex.ppms.activitys.OtherCompaniesActivity;
import com.elremex.ppms.activitys.OtherTeamActivity;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.PPMSApplication;
import com.elremex.ppms.common.protocol.BaseProtocol;

public class ContactFragment extends BaseFragment implements BaseProtocol.HttpCallback {
	@BindView(R.id.edt_search)
	EditText mEdtSearch;
	@BindView(R.id.line)
	View mLine;
	@BindView(R.id.iv_company_name)
	ImageView mIvCompanyName;
	@BindView(R.id.cl_company_name)
	ConstraintLayout mClCompanyName;
	@BindView(R.id.iv_organization_architecture)
	ImageView mIvOrganizationArchitecture;
	@BindView(R.id.cl_organization_architecture)
	ConstraintLayout mClOrganizationArchitecture;
	@BindView(R.id.iv_rock_survey)
	ImageView mIvRockSurvey;
	@BindView(R.id.cl_rock_survey)
	ConstraintLayout mClRockSurvey;
	@BindView(R.id.iv_external_company)
	ImageView mIvExternalCompany;
	@BindView(R.id.cl_external_company)
	ConstraintLayout mClExternalCompany;
	@BindView(R.id.iv_external_contack)
	ImageView mIvExternalContack;
	@BindView(R.id.cl_external_contack)
	ConstraintLayout mClExternalContack;
	@BindView(R.id.tv_company_name)
	TextView mTvCompanyName;
	@BindView(R.id.tv_dept)
	TextView mTvDept;
	@BindView(R.id.cl_create_new_group)
	ConstraintLayout mClCreateNewGroup;
	@BindView(R.id.iv_create_new_group)
	ImageView mIvCreateNewGroup;
	@BindView(R.id.iv_other_team)
	ImageView mIvOtherTeam;
	@BindView(R.id.cl_other_team)
	ConstraintLayout mClOtherTeam;

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_contact;
	}

	@Override
	public void initView() {
		// getUser_2() and its getData() must already be non-null when the view is set up, or this
		// line throws.
		mTvCompanyName.setText(PPMSApplication.getUser_2().getData().getCompanyName());
		mTvDept.setText(PPMSApplication.getUser_2().getData().getDeptName());
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		// Listeners go on the ConstraintLayout rows, so a tap anywhere on a row opens its screen,
		// not just a tap on the icon.
		mClOrganizationArchitecture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), DeptsInCompanyActivity.class);
				// The "type" value 2 is passed on for DeptsInCompanyActivity to read.
				intent.putExtra("type",2);
				startActivity(intent);
			}
		});
		mClExternalCompany.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), OtherCompaniesActivity.class);
				startActivity(intent);
			}
		});
		mClExternalContack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), LkmListActivity.class);
				startActivity(intent);
			}
		});
		mClCreateNewGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), CreateTeamActivity.class);
				startActivity(intent);
			}
		});
		mClOtherTeam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), OtherTeamActivity.class);
				startActivity(intent);
			}
		});
	}


	/**
	 * Both callbacks are left empty, so a result routed here is dropped without effect.
	 */
	@Override
	public void onHttpSuccess(int what, Message msg) {

	}

	@Override
	public void onHttpError(int what, String error) {

	}
}
