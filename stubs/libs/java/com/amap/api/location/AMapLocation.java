// Stand-in for AMap location (com.amap.api.location.AMapLocation): a located position (or the
// reason none was found: error code 0 means success).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No position: the location permission is missing. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No position: no provider has one. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int mErrorCode;
    private String mErrorInfo = "success";

    public AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    /** AMap's servers give the address; without them it is empty. */
    public String getAddress() {
        return "";
    }
}
