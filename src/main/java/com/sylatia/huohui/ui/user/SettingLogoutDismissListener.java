/*
 * Negative-button callback for the logout dialog; it keeps no state, so one shared instance serves
 * every dialog and forwards to SettingActivity.dismissLogoutDialog.
 */
package com.sylatia.huohui.ui.user;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SettingLogoutDismissListener implements MaterialDialog.SingleButtonCallback {
	/**
	 * Eagerly built single instance; the private constructor stops others.
	 */
	private static final SettingLogoutDismissListener INSTANCE = new SettingLogoutDismissListener();
	private SettingLogoutDismissListener() {}

	public static MaterialDialog.SingleButtonCallback getInstance() {
		return INSTANCE;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {

		SettingActivity.dismissLogoutDialog(dialog, which);
	}
}
