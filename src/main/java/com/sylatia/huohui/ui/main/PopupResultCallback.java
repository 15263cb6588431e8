package com.sylatia.huohui.ui.main;

import android.widget.PopupWindow;

import com.sylatia.common.ApiResult;
import com.sylatia.huohui.util.ApiClient;

/**
 * Pairs each API result with the popup and tip id given at creation, so the reply reaches
 * MainActivity.onPopupResult for that popup.
 */
final class PopupResultCallback implements ApiClient.Callback {
    private final MainActivity activity;
    private final PopupWindow popup;
    private final int id;

    private PopupResultCallback(MainActivity activity, PopupWindow popup, int id) {
        this.activity = activity;
        this.popup = popup;
        this.id = id;
    }

    public static ApiClient.Callback create(MainActivity activity, PopupWindow popup, int id) {
        return new PopupResultCallback(activity, popup, id);
    }

    @Override
    public void onResult(ApiResult result) {
        MainActivity.onPopupResult(activity, popup, id, result);
    }
}
