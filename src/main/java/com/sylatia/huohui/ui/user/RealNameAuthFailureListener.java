package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes a result to RealNameAuthActivity.handleFailure. Successes go through
 * RealNameAuthSuccessListener instead.
 */
final class RealNameAuthFailureListener implements ApiClient.Callback {
	private final RealNameAuthActivity activity;

	private RealNameAuthFailureListener(RealNameAuthActivity activity) {
		this.activity = activity;
	}

	public static ApiClient.Callback create(RealNameAuthActivity activity) {
		return new RealNameAuthFailureListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		RealNameAuthActivity.handleFailure(activity, result);
	}
}
