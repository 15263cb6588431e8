/*
 * A thin adapter: create stores the LoginActivity, and each single-choice selection is passed with
 * all its arguments to the static handleEnvChoice.
 */
package com.sylatia.huohui.ui.user;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Implements MaterialDialog.ListCallbackSingleChoice for the environment dialog and returns
 * the boolean from LoginActivity.handleEnvChoice unchanged.
 */
final class LoginEnvChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
	private final LoginActivity activity;

	private LoginEnvChoiceListener(LoginActivity activity) {
		this.activity = activity;
	}

	public static MaterialDialog.ListCallbackSingleChoice create(LoginActivity activity) {
		return new LoginEnvChoiceListener(activity);
	}

	@Override
	public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
		// In MaterialDialog's single-choice callback, returning true lets the tapped item become
		// checked, so the handler decides that.
		return LoginActivity.handleEnvChoice(activity, dialog, itemView, which, text);
	}
}
