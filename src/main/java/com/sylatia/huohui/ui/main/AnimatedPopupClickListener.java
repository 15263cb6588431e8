package com.sylatia.huohui.ui.main;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * Fixes the animator, anchor, popup and position at creation. Every click forwards those same
 * values, plus the clicked view, to MainActivity.onAnimatedPopupClick.
 */
final class AnimatedPopupClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final ObjectAnimator animator;
    private final ImageView anchorView;
    private final PopupWindow popup;
    private final int position;

    private AnimatedPopupClickListener(MainActivity activity, ObjectAnimator animator, ImageView anchorView, PopupWindow popup, int position) {
        this.activity = activity;
        this.animator = animator;
        this.anchorView = anchorView;
        this.popup = popup;
        this.position = position;
    }

    public static View.OnClickListener create(MainActivity activity, ObjectAnimator animator, ImageView anchorView, PopupWindow popup, int position) {
        return new AnimatedPopupClickListener(activity, animator, anchorView, popup, position);
    }

    @Override
    public void onClick(View view) {
        MainActivity.onAnimatedPopupClick(activity, animator, anchorView, popup, position, view);
    }
}
