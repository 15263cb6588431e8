/*
 * Receives the result of a withdrawal submit request and passes it unchanged to
 * PacketWithdrawActivity.submitResultResolve. The result code is not inspected here, so failures
 * arrive there too.
 */
package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

final class PacketWithdrawSubmitCallback implements ApiClient.Callback {
    private final PacketWithdrawActivity activity;

    private PacketWithdrawSubmitCallback(PacketWithdrawActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(PacketWithdrawActivity activity) {
        return new PacketWithdrawSubmitCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        activity.submitResultResolve(ret);
    }
}
