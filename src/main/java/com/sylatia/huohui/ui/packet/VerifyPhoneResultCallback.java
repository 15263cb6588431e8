/*
 * Ends the verification flow after the bank card update. A nonzero code shows the message and
 * keeps the screen open; otherwise the activity is replaced by the next screen, chosen from
 * requestCode.
 */
package com.sylatia.huohui.ui.packet;

import android.os.Bundle;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.ui.user.CardListActivity;
import com.sylatia.huohui.util.ApiClient;
import com.sylatia.huohui.util.UiUtil;

final class VerifyPhoneResultCallback implements ApiClient.Callback {
    private final VerifyPhoneActivity activity;

    private VerifyPhoneResultCallback(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    public static ApiClient.Callback create(VerifyPhoneActivity activity) {
        return new VerifyPhoneResultCallback(activity);
    }

    @Override
    public void onResult(ApiResult ret) {
        if (ret.code != 0) {
            UiUtil.showToast(activity.activity, ret.message);
        } else {
            // With requestCode 2, the card id from results>id goes to PacketWithdrawActivity as
            // key_bank_id. Any other value, including the default 0, opens CardListActivity with
            // no extras.
            if (activity.requestCode == 2) {
                String id = ret.getString("results>id");
                Bundle bundle = new Bundle();
                bundle.putString("key_bank_id", id);
                UiUtil.startActivity(activity.activity, PacketWithdrawActivity.class, bundle);
                activity.finish();
            } else {
                UiUtil.startActivity(activity.activity, CardListActivity.class, null);
                activity.finish();
            }
        }
    }
}
