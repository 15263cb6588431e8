package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes the login (code check) answer to LoginActivity.handleLoginResult.
 * LoginVerifyCodeListener handles the verify-code request.
 */
final class LoginResultListener implements ApiClient.Callback {
	private final LoginActivity activity;

	private LoginResultListener(LoginActivity activity) {
		this.activity = activity;
	}

	public static ApiClient.Callback create(LoginActivity activity) {
		return new LoginResultListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		LoginActivity.handleLoginResult(activity, result);
	}
}
