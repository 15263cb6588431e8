package com.sylatia.huohui.ui.main;

import android.widget.PopupWindow;

/**
 * Runs MainActivity.onPopupDelay with the activity, popup and position it was created with. It
 * keeps no state between runs.
 */
final class PopupDelayRunnable implements Runnable {
    private final MainActivity activity;
    private final PopupWindow popup;
    private final int position;

    private PopupDelayRunnable(MainActivity activity, PopupWindow popup, int position) {
        this.activity = activity;
        this.popup = popup;
        this.position = position;
    }

    public static Runnable create(MainActivity activity, PopupWindow popup, int position) {
        return new PopupDelayRunnable(activity, popup, position);
    }

    @Override
    public void run() {
        MainActivity.onPopupDelay(activity, popup, position);
    }
}
