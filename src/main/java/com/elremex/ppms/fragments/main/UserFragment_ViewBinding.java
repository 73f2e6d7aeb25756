/*
 * Connects the five tappable entries of UserFragment's layout to its onViewClicked through
 * debounced click listeners, and keeps each view so unbind can remove its listener. No fragment
 * fields are filled, because only a click method is bound. unbind clears the listeners and the
 * target, and throws IllegalStateException if it is called again.
 */
package com.elremex.ppms.fragments.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elremex.ppms.R;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
	protected T target;

	private View mViewQrCode;

	private View mViewAccount;

	private View mViewHelp;

	private View mViewSetting;

	private View mViewMyDynamic;

	public UserFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The description names only the method because no field is bound; if the id is missing
		// under source, findRequiredView throws with this text.
		view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onViewClicked'");
		mViewQrCode = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.cl_account, "method 'onViewClicked'");
		mViewAccount = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.cl_help, "method 'onViewClicked'");
		mViewHelp = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.cl_setting, "method 'onViewClicked'");
		mViewSetting = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.cl_my_dynamic, "method 'onViewClicked'");
		mViewMyDynamic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// Checks the field directly rather than through a local copy, since there are no target
		// fields to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		mViewQrCode.setOnClickListener(null);
		mViewQrCode = null;
		mViewAccount.setOnClickListener(null);
		mViewAccount = null;
		mViewHelp.setOnClickListener(null);
		mViewHelp = null;
		mViewSetting.setOnClickListener(null);
		mViewSetting = null;
		mViewMyDynamic.setOnClickListener(null);
		mViewMyDynamic = null;

		// Cleared last so that a repeated call fails the check above.
		target = null;
	}
}
