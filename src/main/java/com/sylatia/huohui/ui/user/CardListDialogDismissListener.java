/*
 * Stateless dialog-button callback that passes the dialog and the pressed action to
 * CardListActivity.dismissDialog.
 */
package com.sylatia.huohui.ui.user;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class CardListDialogDismissListener implements MaterialDialog.SingleButtonCallback {
	/**
	 * One eagerly built instance serves every caller because the class keeps no state; the private
	 * constructor stops others.
	 */
	private static final CardListDialogDismissListener INSTANCE = new CardListDialogDismissListener();
	private CardListDialogDismissListener() {}

	public static MaterialDialog.SingleButtonCallback getInstance() {
		return INSTANCE;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		CardListActivity.dismissDialog(dialog, which);
	}
}
