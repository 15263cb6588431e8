/*
 * Binds a SettingActivity to its layout: ivBack, tvTitle and tvCacheSize are stored in the
 * activity, and five views get debounced click listeners calling back, logout, clearCache,
 * agreement and about. Views bound only to a method get no activity field but are kept here so
 * unbind can remove their listeners. unbind nulls the activity's fields, detaches all five
 * listeners and clears target, so a second call throws.
 */
package com.sylatia.huohui.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.R;

public class SettingActivity_ViewBinding implements Unbinder {
	/**
	 * Null after unbind; that null marks the binding as already cleared.
	 */
	private SettingActivity target;

	private View backView;

	/**
	 * Only this binding holds the logout button; the activity has no field for it.
	 */
	private View logoutView;

	private View clearCacheView;

	private View agreementView;

	private View aboutView;

	@UiThread
	public SettingActivity_ViewBinding(final SettingActivity target, View source) {
		this.target = target;

		View view;
		// A missing required id fails here with the quoted description naming the field and
		// method.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.back();
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
		// Method-only binding: the view is found and given a listener, but no activity field is
		// set.
		view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
		logoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.logout();
			}
		});
		// The clear-cache row is method-only too; clearCache opens the confirmation dialog.
		view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'clearCache'");
		clearCacheView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clearCache();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'agreement'");
		agreementView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.agreement();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_about, "method 'about'");
		aboutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.about();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SettingActivity target = this.target;
		// Guards against unbinding twice.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivBack = null;
		target.tvTitle = null;
		target.tvCacheSize = null;

		// Removing each listener drops the activity reference captured by the anonymous listener.
		backView.setOnClickListener(null);
		backView = null;
		logoutView.setOnClickListener(null);
		logoutView = null;
		clearCacheView.setOnClickListener(null);
		clearCacheView = null;
		agreementView.setOnClickListener(null);
		agreementView = null;
		aboutView.setOnClickListener(null);
		aboutView = null;

		// Cleared last so the guard above rejects any later call.
		this.target = null;
	}
}
