/*
 * Keeps the MainActivity passed to create and, on each onResult, calls onUserInfoResult with it
 * and the result, adding no checks of its own.
 */
package com.sylatia.huohui.ui.main;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes the user-detail result to MainActivity.onUserInfoResult for the activity captured at
 * creation.
 */
final class UserInfoResultCallback implements ApiClient.Callback {
    /**
     * Referenced for the callback's whole life.
     */
    private final MainActivity activity;

    private UserInfoResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(MainActivity activity) {
        return new UserInfoResultCallback(activity);
    }

    @Override
    public void onResult(ApiResult result) {
        MainActivity.onUserInfoResult(activity, result);
    }
}
