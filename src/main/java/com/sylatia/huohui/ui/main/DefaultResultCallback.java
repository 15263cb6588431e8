/*
 * Stateless API callback shared as one eagerly created instance; every result it receives goes to
 * MainActivityResultHandler.handleDefaultResult, with no activity reference kept.
 */
package com.sylatia.huohui.ui.main;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

final class DefaultResultCallback implements ApiClient.Callback {
    private static final DefaultResultCallback INSTANCE = new DefaultResultCallback();

    private DefaultResultCallback() {
    }

    public static ApiClient.Callback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(ApiResult result) {
        MainActivityResultHandler.handleDefaultResult(result);
    }
}
