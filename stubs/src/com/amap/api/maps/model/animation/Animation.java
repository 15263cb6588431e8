// Stand-in for the AMap 3D map SDK's marker Animation: its duration and listener;
// Marker.startAnimation plays it.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    /** Told when a marker starts playing the animation and when its duration is over. */
    public interface AnimationListener {

        void onAnimationStart();

        void onAnimationEnd();
    }

    private long duration = 250L;
    private AnimationListener animationListener;

    public void setInterpolator(Interpolator interpolator) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public AnimationListener getAnimationListener() {
        return animationListener;
    }
}
