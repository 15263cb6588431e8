package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes the loaded details to RealNameAuthActivity.handleLoad. The submit answer goes
 * through RealNameAuthSubmitListener instead.
 */
final class RealNameAuthLoadListener implements ApiClient.Callback {
	private final RealNameAuthActivity activity;

	private RealNameAuthLoadListener(RealNameAuthActivity activity) {
		this.activity = activity;
	}

	public static ApiClient.Callback create(RealNameAuthActivity activity) {
		return new RealNameAuthLoadListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		RealNameAuthActivity.handleLoad(activity, result);
	}
}
