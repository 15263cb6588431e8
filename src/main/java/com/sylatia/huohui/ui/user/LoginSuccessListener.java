package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes a result to LoginActivity.handleLoginSuccess. LoginFailureListener handles the other
 * outcome separately.
 */
final class LoginSuccessListener implements ApiClient.Callback {
	private final LoginActivity activity;

	private LoginSuccessListener(LoginActivity activity) {
		this.activity = activity;
	}

	public static ApiClient.Callback create(LoginActivity activity) {
		return new LoginSuccessListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		LoginActivity.handleLoginSuccess(activity, result);
	}
}
