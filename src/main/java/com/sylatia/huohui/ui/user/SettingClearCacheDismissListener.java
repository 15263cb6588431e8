/*
 * Negative-button callback for the clear-cache dialog; it keeps no state, so one shared instance
 * serves every dialog and forwards to SettingActivity.dismissClearCacheDialog.
 */
package com.sylatia.huohui.ui.user;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SettingClearCacheDismissListener implements MaterialDialog.SingleButtonCallback {
	/**
	 * Eagerly built single instance; the private constructor stops others.
	 */
	private static final SettingClearCacheDismissListener INSTANCE = new SettingClearCacheDismissListener();
	private SettingClearCacheDismissListener() {}

	public static MaterialDialog.SingleButtonCallback getInstance() {
		return INSTANCE;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {

		SettingActivity.dismissClearCacheDialog(dialog, which);
	}
}
