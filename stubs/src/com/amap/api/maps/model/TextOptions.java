// Stand-in for the AMap 3D map SDK's TextOptions: what AMap.addText makes a text label from.
package com.amap.api.maps.model;

import android.graphics.Typeface;

public final class TextOptions {

    private String text;
    private LatLng position;
    private int fontSize;
    private int fontColor;
    private int backgroundColor;
    private Typeface typeface = Typeface.DEFAULT;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public TextOptions typeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public String getText() {
        return text;
    }

    public LatLng getPosition() {
        return position;
    }
}
