/*
 * Hands each API result to AddCardActivity.fillCardholderName together with the activity that was
 * bound when create built this callback.
 */
package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Holds no logic of its own; the static method on the activity does the work.
 */
final class AddCardResultListener implements ApiClient.Callback {
	private final AddCardActivity activity;

	private AddCardResultListener(AddCardActivity activity) {
		this.activity = activity;
	}

	public static ApiClient.Callback create(AddCardActivity activity) {
		return new AddCardResultListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		AddCardActivity.fillCardholderName(activity, result);
	}
}
