package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Captures the telephone at creation, so handleSubmitResult gets that value along with the
 * later result.
 */
final class AddCardSubmitListener implements ApiClient.Callback {
	private final AddCardActivity activity;
	private final String telephone;

	private AddCardSubmitListener(AddCardActivity activity, String telephone) {
		this.activity = activity;
		this.telephone = telephone;
	}

	public static ApiClient.Callback create(AddCardActivity activity, String telephone) {
		return new AddCardSubmitListener(activity, telephone);
	}

	@Override
	public void onResult(ApiResult result) {
		AddCardActivity.handleSubmitResult(activity, telephone, result);
	}
}
