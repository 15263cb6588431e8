package com.sylatia.huohui.ui.main;

import com.sylatia.common.ApiResult;

/**
 * Results that MainActivity leaves unhandled, such as the device/update answer.
 */
final class MainActivityResultHandler {

    static void handleDefaultResult(ApiResult result) {
    }
}
