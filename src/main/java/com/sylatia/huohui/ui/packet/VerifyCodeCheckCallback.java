/*
 * Second step of phone verification. When the server accepts the entered code (code 0),
 * VerifyPhoneActivity.updateBankCardStatus sends the bank card update; any other code only shows
 * the server message as a toast.
 */
package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;

final class VerifyCodeCheckCallback implements ApiClient.Callback {
    private final VerifyPhoneActivity activity;

    private VerifyCodeCheckCallback(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(VerifyPhoneActivity activity) {
        return new VerifyCodeCheckCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        if (ret.code != 0) {
            UiUtil.showToast(activity.activity, ret.message);
        } else {
            activity.updateBankCardStatus();
        }
    }
}
