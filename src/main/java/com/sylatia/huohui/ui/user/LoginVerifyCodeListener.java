package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes the answer to a verify-code request to LoginActivity.handleVerifyCodeResult.
 * LoginResultListener handles the login itself.
 */
final class LoginVerifyCodeListener implements ApiClient.Callback {
	private final LoginActivity activity;

	private LoginVerifyCodeListener(LoginActivity activity) {
		this.activity = activity;
	}

	public static ApiClient.Callback create(LoginActivity activity) {
		return new LoginVerifyCodeListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		LoginActivity.handleVerifyCodeResult(activity, result);
	}
}
