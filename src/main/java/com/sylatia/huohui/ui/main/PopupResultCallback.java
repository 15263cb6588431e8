package com.sylatia.huohui.ui.main;

import android.widget.PopupWindow;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Pairs each API result with the popup and position given at creation, so the reply reaches
 * MainActivity.onPopupResult for that popup.
 */
final class PopupResultCallback implements ApiClient.Callback {
    private final MainActivity activity;
    private final PopupWindow popup;
    private final int position;

    private PopupResultCallback(MainActivity activity, PopupWindow popup, int position) {
        this.activity = activity;
        this.popup = popup;
        this.position = position;
    }

    public static ApiClient.Callback create(MainActivity activity, PopupWindow popup, int position) {
        return new PopupResultCallback(activity, popup, position);
    }

    @Override
    public void onResult(ApiResult result) {
        MainActivity.onPopupResult(activity, popup, position, result);
    }
}
