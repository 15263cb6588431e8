/*
 * Hands the ApiClient result of a load request unchanged to
 * PacketWithdrawActivity.loadResultResolve. No result code is checked here, so success and failure
 * take the same path.
 */
package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

final class PacketWithdrawLoadCallback implements ApiClient.Callback {
    private final PacketWithdrawActivity activity;

    private PacketWithdrawLoadCallback(PacketWithdrawActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(PacketWithdrawActivity activity) {
        return new PacketWithdrawLoadCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        activity.loadResultResolve(ret);
    }
}
