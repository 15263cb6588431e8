package com.sylatia.huohui.ui.user;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes a result to LoginActivity.handleLoginFailure. LoginSuccessListener handles the other
 * outcome separately.
 */
final class LoginFailureListener implements ApiClient.Callback {
	private final LoginActivity activity;

	private LoginFailureListener(LoginActivity activity) {
		this.activity = activity;
	}

	public static ApiClient.Callback create(LoginActivity activity) {
		return new LoginFailureListener(activity);
	}

	@Override
	public void onResult(ApiResult result) {
		LoginActivity.handleLoginFailure(activity, result);
	}
}
