// Stand-in for the AMap 3D map SDK's TextOptions: what AMap.addText makes a text label from;
// the map draws nothing, so nothing is kept.
package com.amap.api.maps.model;

import android.graphics.Typeface;

public final class TextOptions {

    public TextOptions text(String text) {
        return this;
    }

    public TextOptions position(LatLng position) {
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        return this;
    }

    public TextOptions backgroundColor(int backgroundColor) {
        return this;
    }

    public TextOptions typeface(Typeface typeface) {
        return this;
    }
}
