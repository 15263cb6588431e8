package com.sylatia.huohui.ui.main;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes the login API result to MainActivity.onLoginResult for the activity captured at creation.
 */
final class LoginResultCallback implements ApiClient.Callback {
    private final MainActivity activity;

    private LoginResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(MainActivity activity) {
        return new LoginResultCallback(activity);
    }

    @Override
    public void onResult(ApiResult result) {
        MainActivity.onLoginResult(activity, result);
    }
}
