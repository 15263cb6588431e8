// Stand-in for the AMap 3D map SDK's AMap: the map controller. It keeps the camera and the
// markers, tells its listeners when the camera moves and when the map has loaded;
// nothing is drawn (the real SDK renders with native GL libraries).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Got from MapView.getMap(). Camera moves are applied at once and told to the camera listener
 * synchronously (onCameraChange, then onCameraChangeFinish). The map counts as loaded once its
 * MapView is attached to a window; the loaded listener is then told once, on the main looper.
 */
public final class AMap {

    public static final int MAP_TYPE_NAVI = 4;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {

        void onMapLoaded();
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private boolean loaded;
    private boolean loadedTold;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int mapType) {
    }

    /** No marker is drawn, so none is tapped: the listener isn't kept. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /** The listener is told once the map has loaded: now (posted) if it already has. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        loadedTold = false;
        if (loaded) {
            mapView.post(this::tellLoaded);
        }
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /** Like moveCamera: this stand-in has no frames to animate through. */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void showBuildings(boolean shown) {
    }

    public void showMapText(boolean shown) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Text labels aren't kept: nothing is drawn. */
    public Text addText(TextOptions options) {
        return new Text();
    }

    /** Removes every marker; their animations stop. */
    public void clear() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /** The markers on the map (this stand-in shows them all). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    /** Called by MapView once it is attached to a window. */
    void onAttached() {
        if (!loaded) {
            mapView.post(() -> {
                loaded = true;
                tellLoaded();
            });
        }
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    /** Called by MapView.onDestroy: the map's overlays go. */
    void destroy() {
        clear();
        mapLoadedListener = null;
    }

    private void tellLoaded() {
        if (loaded && !loadedTold && mapLoadedListener != null) {
            loadedTold = true;
            mapLoadedListener.onMapLoaded();
        }
    }

    private void applyCamera(CameraUpdate update) {
        CameraPosition moved = update.applyTo(camera);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, moved.zoom));
        camera = new CameraPosition(moved.target, zoom);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }
}
