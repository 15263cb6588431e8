/*
 * Handles the send-code response. The server message is shown in both cases, but only on code 0
 * does the activity start its resend countdown, so a failed send starts no new countdown.
 */
package com.sylatia.huohui.ui.packet;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;

final class VerifyCodeSendCallback implements ApiClient.Callback {
    private final VerifyPhoneActivity activity;

    private VerifyCodeSendCallback(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(VerifyPhoneActivity activity) {
        return new VerifyCodeSendCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        if (ret.code != 0) {
            UiUtil.showToast(activity.activity, ret.message);
        } else {
            UiUtil.showToast(activity.activity, ret.message);
            activity.startCountdown();
        }
    }
}
