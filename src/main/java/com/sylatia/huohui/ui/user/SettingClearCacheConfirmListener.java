/*
 * Positive-button callback for the clear-cache dialog: it keeps the SettingActivity it was created
 * for and passes it, with the dialog and pressed action, to SettingActivity.confirmClearCache.
 */
package com.sylatia.huohui.ui.user;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SettingClearCacheConfirmListener implements MaterialDialog.SingleButtonCallback {
	/**
	 * Per-activity state, so create returns a new listener each call instead of a shared one.
	 */
	private final SettingActivity activity;

	private SettingClearCacheConfirmListener(SettingActivity activity) {
		this.activity = activity;
	}

	public static MaterialDialog.SingleButtonCallback create(SettingActivity activity) {
		return new SettingClearCacheConfirmListener(activity);
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {

		SettingActivity.confirmClearCache(activity, dialog, which);
	}

}
