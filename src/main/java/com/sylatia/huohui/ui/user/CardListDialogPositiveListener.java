/*
 * Dialog-button callback that carries a CardListActivity and an ApiResult captured at creation,
 * and hands both, with the dialog and pressed action, to CardListActivity.handleDialogPositive.
 */
package com.sylatia.huohui.ui.user;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylatia.common.ApiResult;

final class CardListDialogPositiveListener implements MaterialDialog.SingleButtonCallback {
	private final CardListActivity activity;
	/**
	 * Result fixed when the listener is built, so the click acts on that result and not on one
	 * that arrives later.
	 */
	private final ApiResult result;

	private CardListDialogPositiveListener(CardListActivity activity, ApiResult result) {
		this.activity = activity;
		this.result = result;
	}

	public static MaterialDialog.SingleButtonCallback create(CardListActivity activity, ApiResult result) {
		return new CardListDialogPositiveListener(activity, result);
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		CardListActivity.handleDialogPositive(activity, result, dialog, which);
	}
}
