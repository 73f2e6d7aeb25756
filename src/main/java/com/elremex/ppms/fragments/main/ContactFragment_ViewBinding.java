/*
 * Assigns all eighteen @BindView fields of ContactFragment from the given view and clears them in
 * unbind(). It writes the fields directly, so they must stay non-private and in this package. Each
 * lookup names its field in the error raised when the id is missing, so a layout that loses one of
 * these ids fails at binding time rather than later, when the field would be used. unbind() drops
 * both the view references and its own link to the fragment.
 */
package com.elremex.ppms.fragments.main;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class ContactFragment_ViewBinding<T extends ContactFragment> implements Unbinder {
	/**
	 * Null after unbind(), which is how a repeated unbind() is detected.
	 */
	protected T target;

	public ContactFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
		// The line divider is declared as a plain View, so the lookup needs no cast and uses the
		// untyped form.
		target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
		target.mIvCompanyName = Utils.findRequiredViewAsType(source, R.id.iv_company_name, "field 'mIvCompanyName'", ImageView.class);
		target.mClCompanyName = Utils.findRequiredViewAsType(source, R.id.cl_company_name, "field 'mClCompanyName'", ConstraintLayout.class);
		target.mIvOrganizationArchitecture = Utils.findRequiredViewAsType(source, R.id.iv_organization_architecture, "field 'mIvOrganizationArchitecture'", ImageView.class);
		target.mClOrganizationArchitecture = Utils.findRequiredViewAsType(source, R.id.cl_organization_architecture, "field 'mClOrganizationArchitecture'", ConstraintLayout.class);
		target.mIvRockSurvey = Utils.findRequiredViewAsType(source, R.id.iv_rock_survey, "field 'mIvRockSurvey'", ImageView.class);
		target.mClRockSurvey = Utils.findRequiredViewAsType(source, R.id.cl_rock_survey, "field 'mClRockSurvey'", ConstraintLayout.class);
		target.mIvExternalCompany = Utils.findRequiredViewAsType(source, R.id.iv_external_company, "field 'mIvExternalCompany'", ImageView.class);
		target.mClExternalCompany = Utils.findRequiredViewAsType(source, R.id.cl_external_company, "field 'mClExternalCompany'", ConstraintLayout.class);
		target.mIvExternalContack = Utils.findRequiredViewAsType(source, R.id.iv_external_contack, "field 'mIvExternalContack'", ImageView.class);
		target.mClExternalContack = Utils.findRequiredViewAsType(source, R.id.cl_external_contack, "field 'mClExternalContack'", ConstraintLayout.class);
		target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
		target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
		target.mClCreateNewGroup = Utils.findRequiredViewAsType(source, R.id.cl_create_new_group, "field 'mClCreateNewGroup'", ConstraintLayout.class);
		target.mIvCreateNewGroup = Utils.findRequiredViewAsType(source, R.id.iv_create_new_group, "field 'mIvCreateNewGroup'", ImageView.class);
		target.mIvOtherTeam = Utils.findRequiredViewAsType(source, R.id.iv_other_team, "field 'mIvOtherTeam'", ImageView.class);
		target.mClOtherTeam = Utils.findRequiredViewAsType(source, R.id.cl_other_team, "field 'mClOtherTeam'", ConstraintLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind() throws rather than running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling every field stops the fragment from holding on to views after its layout is
		// gone; any listener code that runs later would meet null fields.
		target.mEdtSearch = null;
		target.mLine = null;
		target.mIvCompanyName = null;
		target.mClCompanyName = null;
		target.mIvOrganizationArchitecture = null;
		target.mClOrganizationArchitecture = null;
		target.mIvRockSurvey = null;
		target.mClRockSurvey = null;
		target.mIvExternalCompany = null;
		target.mClExternalCompany = null;
		target.mIvExternalContack = null;
		target.mClExternalContack = null;
		target.mTvCompanyName = null;
		target.mTvDept = null;
		target.mClCreateNewGroup = null;
		target.mIvCreateNewGroup = null;
		target.mIvOtherTeam = null;
		target.mClOtherTeam = null;

		// Cleared last, after all fields are nulled, so the guard above catches any later call.
		this.target = null;
	}
}
