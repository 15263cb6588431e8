/*
 * Runnable posted by SplashActivity after its delay; running it calls SplashActivity.jumpToMain,
 * which starts MainActivity and finishes the splash screen.
 */
package com.sylatia.huohui.ui.main;

final class SplashJumpRunnable implements Runnable {
    private final SplashActivity activity;

    private SplashJumpRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SplashActivity activity) {
        return new SplashJumpRunnable(activity);
    }

    @Override
    public void run() {
        SplashActivity.jumpToMain(activity);
    }
}
