// Stand-in for the AMap 3D map SDK's RotateAnimation: turns a marker between two angles.
package com.amap.api.maps.model.animation;

public class RotateAnimation extends Animation {

    private final float fromDegree;
    private final float toDegree;

    public RotateAnimation(float fromDegree, float toDegree) {
        this.fromDegree = fromDegree;
        this.toDegree = toDegree;
    }
}
