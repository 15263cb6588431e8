/*
 * Click listener that carries an animator, an anchor image view, a popup and an int id, and on
 * each click passes them with the clicked view to a static handler on MainActivity. All fields are
 * final, so one instance always sends the same values.
 */
package com.sylatia.huohui.ui.main;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * Fixes the animator, anchor, popup and tip id at creation. Every click forwards those same values,
 * plus the clicked view, to MainActivity.onAnimatedPopupClick.
 */
final class AnimatedPopupClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final ObjectAnimator animator;
    private final ImageView anchorView;
    private final PopupWindow popup;
    private final int id;

    private AnimatedPopupClickListener(MainActivity activity, ObjectAnimator animator, ImageView anchorView, PopupWindow popup, int id) {
        this.activity = activity;
        this.animator = animator;
        this.anchorView = anchorView;
        this.popup = popup;
        this.id = id;
    }

    /**
     * The only way to build one, since the constructor is private; callers see just
     * View.OnClickListener.
     */
    public static View.OnClickListener create(MainActivity activity, ObjectAnimator animator, ImageView anchorView, PopupWindow popup, int id) {
        return new AnimatedPopupClickListener(activity, animator, anchorView, popup, id);
    }

    @Override
    public void onClick(View view) {
        MainActivity.onAnimatedPopupClick(activity, animator, anchorView, popup, id, view);
    }
}
