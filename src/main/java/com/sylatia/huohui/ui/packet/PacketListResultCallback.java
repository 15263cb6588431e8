/*
 * Forwards each ApiClient result to PacketListActivity.resultCallbackResolve as it arrives.
 * Nothing is checked or changed here, so the activity receives failure results as well as
 * successes.
 */
package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

final class PacketListResultCallback implements ApiClient.Callback {
    private final PacketListActivity activity;

    private PacketListResultCallback(PacketListActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(PacketListActivity activity) {
        return new PacketListResultCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        activity.resultCallbackResolve(ret);
    }
}
