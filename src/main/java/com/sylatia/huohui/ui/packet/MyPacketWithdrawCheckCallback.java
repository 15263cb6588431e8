package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Passes each response of today's withdrawal check unfiltered to withdrawCheckCallbackResolve.
 * Kept apart from the balance callback so each result reaches its own handler.
 */
final class MyPacketWithdrawCheckCallback implements ApiClient.Callback {
    private final MyPacketActivity activity;

    private MyPacketWithdrawCheckCallback(MyPacketActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(MyPacketActivity activity) {
        return new MyPacketWithdrawCheckCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        activity.withdrawCheckCallbackResolve(ret);
    }
}
