/*
 * Bridges ApiClient's callback to a static MainActivity method: create wraps the activity, and
 * every result given to onResult is passed with it to onAvailablePacketsResult.
 */
package com.sylatia.huohui.ui.main;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Routes the available-tip list result to MainActivity.onAvailablePacketsResult for the activity
 * captured at creation.
 */
final class AvailablePacketsResultCallback implements ApiClient.Callback {
    /**
     * The activity stays referenced for as long as this callback is.
     */
    private final MainActivity activity;

    private AvailablePacketsResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(MainActivity activity) {
        return new AvailablePacketsResultCallback(activity);
    }

    @Override
    public void onResult(ApiResult result) {
        MainActivity.onAvailablePacketsResult(activity, result);
    }
}
