package com.sylatia.huohui.ui.main;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes the withdraw API result to MainActivity.onWithdrawResult for the activity captured at
 * creation.
 */
final class WithdrawResultCallback implements ApiClient.Callback {
    private final MainActivity activity;

    private WithdrawResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(MainActivity activity) {
        return new WithdrawResultCallback(activity);
    }

    @Override
    public void onResult(ApiResult result) {
        MainActivity.onWithdrawResult(activity, result);
    }
}
