package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Passes each balance (user detail) response unfiltered to balanceCallbackResolve. Kept apart
 * from the withdrawal check so each result reaches its own handler.
 */
final class MyPacketBalanceCallback implements ApiClient.Callback {
    private final MyPacketActivity activity;

    private MyPacketBalanceCallback(MyPacketActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(MyPacketActivity activity) {
        return new MyPacketBalanceCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        activity.balanceCallbackResolve(ret);
    }
}
