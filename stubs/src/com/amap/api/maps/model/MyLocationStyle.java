// Stand-in for the AMap 3D map SDK's MyLocationStyle: how the map shows the device's position.
package com.amap.api.maps.model;

public final class MyLocationStyle {

    private long interval = 1000L;
    private boolean showMyLocation = true;
    private int myLocationType;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean showMyLocation) {
        this.showMyLocation = showMyLocation;
        return this;
    }

    public MyLocationStyle myLocationType(int myLocationType) {
        this.myLocationType = myLocationType;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
