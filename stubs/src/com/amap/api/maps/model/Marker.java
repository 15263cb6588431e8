// Stand-in for the AMap 3D map SDK's Marker: a point on the map with a title, an icon, an
// attached object and an animation played on the main looper.
package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;

/**
 * Made by AMap.addMarker. startAnimation tells the animation's listener onAnimationStart at
 * once and onAnimationEnd after its duration (posted to the main looper); a removed marker
 * (AMap.clear) stops and ignores further starts.
 */
public final class Marker {

    private final BitmapDescriptor icon;
    private final LatLng position;
    private String title;
    private Object object;
    private Animation animation;
    private Handler handler;
    private Runnable pendingEnd;
    private boolean removed;

    public Marker(MarkerOptions options) {
        icon = options.getIcon();
        position = options.getPosition();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSnippet(String snippet) {
    }

    public void setVisible(boolean visible) {
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The marker's images (this stand-in has one). */
    public ArrayList<BitmapDescriptor> getIcons() {
        ArrayList<BitmapDescriptor> icons = new ArrayList<>();
        if (icon != null) {
            icons.add(icon);
        }
        return icons;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Plays the animation set by setAnimation; a running one starts over. */
    public void startAnimation() {
        if (animation == null || removed) {
            return;
        }
        cancelPendingEnd();
        final Animation playing = animation;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                pendingEnd = null;
                if (!removed && playing.getAnimationListener() != null) {
                    playing.getAnimationListener().onAnimationEnd();
                }
            }
        };
        pendingEnd = end;
        if (playing.getAnimationListener() != null) {
            playing.getAnimationListener().onAnimationStart();
        }
        // The start listener may have restarted or removed the marker.
        if (pendingEnd == end) {
            handler.postDelayed(end, Math.max(0L, playing.getDuration()));
        }
    }

    /** Takes the marker off the map: stops its animation; it can't be started again. */
    public void remove() {
        removed = true;
        cancelPendingEnd();
    }

    private void cancelPendingEnd() {
        if (pendingEnd != null) {
            handler.removeCallbacks(pendingEnd);
            pendingEnd = null;
        }
    }
}
