/*
 * Map-loaded listener holding one MainActivity; when the map reports it has finished loading it
 * calls startLocation, so locating begins only after that event.
 */
package com.sylatia.huohui.ui.main;

import com.amap.api.maps.AMap;

final class MainMapLoadedListener implements AMap.OnMapLoadedListener {
    private final MainActivity activity;

    private MainMapLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    public static AMap.OnMapLoadedListener create(MainActivity activity) {
        return new MainMapLoadedListener(activity);
    }

    @Override
    public void onMapLoaded() {
        activity.startLocation();
    }
}
