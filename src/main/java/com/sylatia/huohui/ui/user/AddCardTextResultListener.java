package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Captures text at creation, so handleTextResult gets that value along with the later result.
 */
final class AddCardTextResultListener implements ApiClient.Callback {
	private final AddCardActivity activity;
	private final String text;

	private AddCardTextResultListener(AddCardActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	public static ApiClient.Callback create(AddCardActivity activity, String text) {
		return new AddCardTextResultListener(activity, text);
	}

	@Override
	public void onResult(ApiResult result) {
		AddCardActivity.handleTextResult(activity, text, result);
	}
}
