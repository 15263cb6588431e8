package com.sylatia.huohui.ui.main;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes the pay API result to MainActivity.onPayResult for the activity captured at creation.
 */
final class PayResultCallback implements ApiClient.Callback {
    private final MainActivity activity;

    private PayResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(MainActivity activity) {
        return new PayResultCallback(activity);
    }

    @Override
    public void onResult(ApiResult result) {
        MainActivity.onPayResult(activity, result);
    }
}
