package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient2;

/**
 * Delivers the load response to loadResultResolve without checking its code. That method must
 * handle failures.
 */
final class PacketWithdrawLoadCallback implements ApiClient2.Callback {
    private final PacketWithdrawActivity activity;

    private PacketWithdrawLoadCallback(PacketWithdrawActivity activity) {
        this.activity = activity;
    }

    public static ApiClient2.Callback create(PacketWithdrawActivity activity) {
        return new PacketWithdrawLoadCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        activity.loadResultResolve(ret);
    }
}
