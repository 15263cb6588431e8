// Stand-in for the AMap 3D map SDK's UiSettings: which map controls are shown; none are drawn.
package com.amap.api.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
