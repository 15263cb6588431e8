/*
 * Handles the tip/detail response for StorePacketActivity. On a nonzero code only a toast with the
 * server message appears, so bindTipDetail is skipped and the company/detail request it would
 * issue is never sent.
 */
package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;

final class StorePacketTipCallback implements ApiClient.Callback {
    private final StorePacketActivity activity;

    private StorePacketTipCallback(StorePacketActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(StorePacketActivity activity) {
        return new StorePacketTipCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        if (ret.code != 0) {
            UiUtil.showToast(activity.activity, ret.message);
        } else {
            activity.bindTipDetail(ret);
        }
    }
}
