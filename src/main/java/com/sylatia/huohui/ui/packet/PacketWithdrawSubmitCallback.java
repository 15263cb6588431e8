package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient2;

/**
 * Delivers the submit response to submitResultResolve without checking its code. That method must
 * handle failures.
 */
final class PacketWithdrawSubmitCallback implements ApiClient2.Callback {
    private final PacketWithdrawActivity activity;

    private PacketWithdrawSubmitCallback(PacketWithdrawActivity activity) {
        this.activity = activity;
    }

    public static ApiClient2.Callback create(PacketWithdrawActivity activity) {
        return new PacketWithdrawSubmitCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        activity.submitResultResolve(ret);
    }
}
