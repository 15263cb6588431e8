/*
 * Routes the ApiClient result of a bank request back to PacketWithdrawActivity, together with the
 * bankId fixed when the callback was created. loadBankResultResolve therefore receives both the id
 * and the result, and no code check is done here.
 */
package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

final class PacketWithdrawBankCallback implements ApiClient.Callback {
    private final PacketWithdrawActivity activity;
    private final String bankId;

    private PacketWithdrawBankCallback(PacketWithdrawActivity activity, String bankId) {
        this.activity = activity;
        this.bankId = bankId;
    }

    public static ApiClient.Callback create(PacketWithdrawActivity activity, String bankId) {
        return new PacketWithdrawBankCallback(activity, bankId);
    }

    @Override
    public void onResult(ApiResult ret) {
        activity.loadBankResultResolve(bankId, ret);
    }
}
