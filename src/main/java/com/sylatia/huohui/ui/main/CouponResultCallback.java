package com.sylatia.huohui.ui.main;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes the coupon API result to MainActivity.onCouponResult for the activity captured at
 * creation.
 */
final class CouponResultCallback implements ApiClient.Callback {
    private final MainActivity activity;

    private CouponResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(MainActivity activity) {
        return new CouponResultCallback(activity);
    }

    @Override
    public void onResult(ApiResult result) {
        MainActivity.onCouponResult(activity, result);
    }
}
