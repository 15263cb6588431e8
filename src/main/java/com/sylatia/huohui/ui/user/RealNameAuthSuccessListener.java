package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes a result to RealNameAuthActivity.handleSuccess. Failures go through
 * RealNameAuthFailureListener instead.
 */
final class RealNameAuthSuccessListener implements ApiClient.Callback {
	private final RealNameAuthActivity activity;

	private RealNameAuthSuccessListener(RealNameAuthActivity activity) {
		this.activity = activity;
	}

	public static ApiClient.Callback create(RealNameAuthActivity activity) {
		return new RealNameAuthSuccessListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		RealNameAuthActivity.handleSuccess(activity, result);
	}
}
