package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes the submit answer to RealNameAuthActivity.handleSubmit. The loaded details go
 * through RealNameAuthLoadListener instead.
 */
final class RealNameAuthSubmitListener implements ApiClient.Callback {
	private final RealNameAuthActivity activity;

	private RealNameAuthSubmitListener(RealNameAuthActivity activity) {
		this.activity = activity;
	}

	public static ApiClient.Callback create(RealNameAuthActivity activity) {
		return new RealNameAuthSubmitListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		RealNameAuthActivity.handleSubmit(activity, result);
	}
}
