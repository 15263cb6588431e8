/*
 * Adapts an ApiClient callback to GetPacketActivity. The result of a request goes unchanged to
 * getPacketResultResolve, and no code check happens here, so failed results reach the activity as
 * well.
 */
package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

final class GetPacketResultCallback implements ApiClient.Callback {
    private final GetPacketActivity activity;

    private GetPacketResultCallback(GetPacketActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(GetPacketActivity activity) {
        return new GetPacketResultCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        activity.getPacketResultResolve(ret);
    }
}
