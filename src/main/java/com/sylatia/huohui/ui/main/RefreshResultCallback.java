/*
 * API callback bound to one MainActivity that passes each result, with that activity, to the
 * static MainActivity.onRefreshResult, so the handler knows which screen the reply belongs to.
 */
package com.sylatia.huohui.ui.main;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

final class RefreshResultCallback implements ApiClient.Callback {
    private final MainActivity activity;

    private RefreshResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(MainActivity activity) {
        return new RefreshResultCallback(activity);
    }

    @Override
    public void onResult(ApiResult result) {
        MainActivity.onRefreshResult(activity, result);
    }
}
