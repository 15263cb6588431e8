// Stand-in for the AMap location SDK's AMapLocation: one position fix, as Android's Location, or
// a report that locating failed.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** Locating is off or not permitted. */
    static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private final int errorCode;

    public AMapLocation(Location location) {
        super(location);
        errorCode = 0;
    }

    /** A failure report: no position (0, 0), and a non-zero code. */
    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    /** 0 for a fix, else why locating failed. */
    public int getErrorCode() {
        return errorCode;
    }
}
