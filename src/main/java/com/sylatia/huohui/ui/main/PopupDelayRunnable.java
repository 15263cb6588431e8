package com.sylatia.huohui.ui.main;

import android.widget.PopupWindow;

/**
 * Runs MainActivity.onPopupDelay with the activity, popup and tip id it was created with. It keeps
 * no state between runs.
 */
final class PopupDelayRunnable implements Runnable {
    private final MainActivity activity;
    private final PopupWindow popup;
    private final int id;

    private PopupDelayRunnable(MainActivity activity, PopupWindow popup, int id) {
        this.activity = activity;
        this.popup = popup;
        this.id = id;
    }

    public static Runnable create(MainActivity activity, PopupWindow popup, int id) {
        return new PopupDelayRunnable(activity, popup, id);
    }

    @Override
    public void run() {
        MainActivity.onPopupDelay(activity, popup, id);
    }
}
