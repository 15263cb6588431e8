package com.sylatia.huohui.ui.user;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Implements MaterialDialog.ListCallbackSingleChoice and returns the boolean from LoginActivity.handleItemLongClick
 * unchanged.
 */
final class LoginItemLongClickListener implements MaterialDialog.ListCallbackSingleChoice {
	private final LoginActivity activity;

	private LoginItemLongClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public static MaterialDialog.ListCallbackSingleChoice create(LoginActivity activity) {
		return new LoginItemLongClickListener(activity);
	}

	@Override
	public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
		return LoginActivity.handleItemLongClick(activity, dialog, itemView, which, text);
	}
}
