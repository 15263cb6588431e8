// Stand-in for the AMap 3D map SDK's RotateAnimation: turns a marker between two angles; the
// map draws nothing, so only its timing is played.
package com.amap.api.maps.model.animation;

public class RotateAnimation extends Animation {

    public RotateAnimation(float fromDegree, float toDegree) {
    }
}
