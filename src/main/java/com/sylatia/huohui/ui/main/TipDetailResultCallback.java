/*
 * Turns a static MainActivity handler into an ApiClient.Callback: the activity given to create is
 * kept, and onResult hands it and each result to onTipDetailResult.
 */
package com.sylatia.huohui.ui.main;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes the tip/detail result to MainActivity.onTipDetailResult for the activity captured at
 * creation.
 */
final class TipDetailResultCallback implements ApiClient.Callback {
    private final MainActivity activity;

    private TipDetailResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static ApiClient.Callback create(MainActivity activity) {
        return new TipDetailResultCallback(activity);
    }

    @Override
    public void onResult(ApiResult result) {
        MainActivity.onTipDetailResult(activity, result);
    }
}
