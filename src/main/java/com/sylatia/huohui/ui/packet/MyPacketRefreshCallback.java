package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Passes each refresh response unfiltered to refreshCallbackResolve. Kept apart from the load-more
 * callback so each result reaches its own handler.
 */
final class MyPacketRefreshCallback implements ApiClient.Callback {
    private final MyPacketActivity activity;

    private MyPacketRefreshCallback(MyPacketActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(MyPacketActivity activity) {
        return new MyPacketRefreshCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        activity.refreshCallbackResolve(ret);
    }
}
