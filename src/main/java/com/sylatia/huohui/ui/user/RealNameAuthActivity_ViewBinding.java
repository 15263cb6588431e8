/*
 * Connects a RealNameAuthActivity to its layout: the constructor looks up each required view under
 * the source view, stores typed references in the activity's fields, and attaches debounced click
 * listeners that call back() and submit(). unbind reverses this by clearing the activity's fields
 * and both listeners, and it can run only once per binding because it clears target at the end.
 */
package com.sylatia.huohui.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatia.huohui.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; the check in unbind uses this to reject a second call.
	 */
	private RealNameAuthActivity target;

	private View backView;

	private View submitView;

	@UiThread
	public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
		this.target = target;

		View view;
		// Fails with the quoted description if the layout lacks this id, so a renamed id breaks at
		// bind time instead of later.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		// Kept so unbind can still remove the listener after the activity's field is cleared.
		backView = view;
		// Debounced, so rapid repeated taps do not run back() several times over.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.back();
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
		target.etIdCardNo = Utils.findRequiredViewAsType(source, R.id.et_id_card_no, "field 'etIdCardNo'", EditText.class);
		// The submit button, like the back icon, is both stored in a field and wired to a method.
		view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
		target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
		submitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.submit();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		RealNameAuthActivity target = this.target;
		if(target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivBack = null;
		target.tvTitle = null;
		target.etName = null;
		target.etIdCardNo = null;
		target.btnSubmit = null;

		// Removing listeners drops the activity reference captured by each anonymous listener.
		backView.setOnClickListener(null);
		backView = null;
		submitView.setOnClickListener(null);
		submitView = null;

		// Cleared last so any later unbind call throws at the null check.
		this.target = null;
	}
}
