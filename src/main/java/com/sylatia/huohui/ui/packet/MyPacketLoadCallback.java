package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Passes each load-more response unfiltered to loadMoreCallbackResolve. Kept apart from the
 * refresh callback so each result reaches its own handler.
 */
final class MyPacketLoadCallback implements ApiClient.Callback {
    private final MyPacketActivity activity;

    private MyPacketLoadCallback(MyPacketActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(MyPacketActivity activity) {
        return new MyPacketLoadCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        activity.loadMoreCallbackResolve(ret);
    }
}
