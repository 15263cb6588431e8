/*
 * Handles the company/detail response for StorePacketActivity. A nonzero code shows the server
 * message as a toast and leaves the views untouched, while code 0 passes the result to
 * bindCompanyDetail.
 */
package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;

final class StorePacketCompanyCallback implements ApiClient.Callback {
    private final StorePacketActivity activity;

    private StorePacketCompanyCallback(StorePacketActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(StorePacketActivity activity) {
        return new StorePacketCompanyCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        if (ret.code != 0) {
            UiUtil.showToast(activity.activity, ret.message);
        } else {
            activity.bindCompanyDetail(ret);
        }
    }
}
