// Stand-in for the AMap 3D map SDK's MyLocationStyle: how the map shows the device's position;
// the map draws nothing, so nothing is kept.
package com.amap.api.maps.model;

public final class MyLocationStyle {

    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean showMyLocation) {
        return this;
    }

    public MyLocationStyle myLocationType(int myLocationType) {
        return this;
    }
}
