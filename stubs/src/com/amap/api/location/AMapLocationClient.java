// Stand-in for the AMap location SDK's AMapLocationClient: reports the fixes that Android's
// LocationManager gives (GPS provider) while started, instead of AMap's positioning service.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * startLocation asks LocationManager for GPS updates at the option's interval, delivered on the
 * main looper; each fix goes to the listener as an AMapLocation. Only fresh fixes are reported,
 * not the last known one. Needs the ACCESS_FINE_LOCATION permission and GPS switched on: without
 * them the client reports one failure (a non-zero error code, no position), as AMap does.
 */
public class AMapLocationClient {

    private static final String TAG = "AMapLocationClient";

    private final LocationManager locationManager;
    private AMapLocationListener locationListener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (started && locationListener != null) {
                locationListener.onLocationChanged(new AMapLocation(location));
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        Context application = context.getApplicationContext();
        locationManager = (LocationManager) (application != null ? application : context)
                .getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        locationListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    /** Starts (or restarts, with the current option) reporting fixes. */
    public void startLocation() {
        if (started) {
            locationManager.removeUpdates(systemListener);
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    option.getInterval(), 0f, systemListener, Looper.getMainLooper());
            started = true;
        } catch (SecurityException | IllegalArgumentException e) {
            started = false;
            Log.w(TAG, "can't get location updates", e);
        }
        if (!started || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (locationListener != null) {
                    locationListener.onLocationChanged(
                            new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION));
                }
            });
        }
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(systemListener);
    }

    /** Stops for good: no fix reaches the listener any more. */
    public void onDestroy() {
        stopLocation();
        locationListener = null;
    }
}
