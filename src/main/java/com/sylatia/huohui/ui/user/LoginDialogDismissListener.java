/*
 * Stateless dialog-button callback that passes the dialog and pressed action to
 * LoginActivity.dismissDialog.
 */
package com.sylatia.huohui.ui.user;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class LoginDialogDismissListener implements MaterialDialog.SingleButtonCallback {
	/**
	 * One shared instance serves every dialog because the class keeps no state; the private
	 * constructor stops others.
	 */
	private static final LoginDialogDismissListener INSTANCE = new LoginDialogDismissListener();
	private LoginDialogDismissListener() {}

	public static MaterialDialog.SingleButtonCallback getInstance() {
		return INSTANCE;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		LoginActivity.dismissDialog(dialog, which);
	}
}
