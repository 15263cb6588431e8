/*
 * Popup dismiss listener that forwards one animator, fixed at creation, to
 * MainActivity.onPopupDismiss each time the popup it is set on is dismissed.
 */
package com.sylatia.huohui.ui.main;

import android.animation.ObjectAnimator;
import android.widget.PopupWindow;

final class AnimatorDismissListener implements PopupWindow.OnDismissListener {
    private final ObjectAnimator animator;

    private AnimatorDismissListener(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static PopupWindow.OnDismissListener create(ObjectAnimator animator) {
        return new AnimatorDismissListener(animator);
    }

    @Override
    public void onDismiss() {
        MainActivity.onPopupDismiss(animator);
    }
}
