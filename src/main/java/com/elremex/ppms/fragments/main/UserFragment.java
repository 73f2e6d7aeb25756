/*
 * Shows the signed-in user's name and company and routes taps on the profile entries to other
 * screens, with three of the entries opening the settings screen under different type codes.
 */
package com.elremex.ppms.fragments.main;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.activitys.MyDynamicActivity;
import com.elremex.ppms.activitys.SettingActivity;
import com.elremex.ppms.common.base.BaseFragment;
import com.elremex.ppms.common.base.PPMSApplication;

/**
 * 个人主页面的Fragment
 */

public class UserFragment extends BaseFragment {
	
	boolean mEnabled = true;
	@Override
	public void initView() {
		((TextView) findView(R.id.tv_from_name)).setText(PPMSApplication.getUser_2().getData().getName());
		((TextView) findView(R.id.tv_company_name)).setText(PPMSApplication.getUser_2().getData().getCompanyName());
	}
	@Override
	public void initListener() {
	}
	
	@Override
	public void initData() {
	}
	
	@Override
	public int getLayoutRes() {
		return R.layout.fragment_user;
	}
	
	@Override
	public void onHttpSuccess(int requestCode, Message message) {
	}
	
	@Override
	public void onHttpError(int requestCode, String error) {
	}
	
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The QR-code tap is wired by the binding but does nothing here.
			case R.id.iv_qr_code:
				break;
			
			case R.id.cl_my_dynamic:
				startActivity(new Intent(getActivity(),MyDynamicActivity.class));
				break;
			
			case R.id.cl_account:
				startActivitiy(1);
				break;
			
			case R.id.cl_help:
				startActivitiy(2);
				break;
			
			case R.id.cl_setting:
				startActivitiy(3);
				break;
		}
	}
	
	/**
	 * Puts style under the "SETTING-TYPE" extra: 1 for account, 2 for help, 3 for setting, as
	 * chosen in onViewClicked.
	 */
	private void startActivitiy(int style) {
		Intent intent = new Intent( getActivity(),SettingActivity.class );
		intent.putExtra( "SETTING-TYPE",style );
		startActivity( intent );
	}
	
}
