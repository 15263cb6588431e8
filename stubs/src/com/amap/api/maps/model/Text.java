// Stand-in for the AMap 3D map SDK's Text: a text label on the map, made by AMap.addText.
package com.amap.api.maps.model;

public final class Text {
}
