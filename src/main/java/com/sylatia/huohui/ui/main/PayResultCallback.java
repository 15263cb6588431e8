package com.sylatia.huohui.ui.main;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient2;

/**
 * Routes the pay API result to MainActivity.onPayResult for the activity captured at creation.
 */
final class PayResultCallback implements ApiClient2.Callback {
    private final MainActivity activity;

    private PayResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static ApiClient2.Callback create(MainActivity activity) {
        return new PayResultCallback(activity);
    }

    @Override
    public void onResult(ApiResult result) {
        MainActivity.onPayResult(activity, result);
    }
}
