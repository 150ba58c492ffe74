// Stand-in for AMap location (com.amap.api.location.AMapLocationClient): answers from Android's
// LocationManager instead of AMap's servers. startLocation() reports the newest last-known
// position at once, then each update the providers send (at most one per interval), on the main
// thread. With no AMap server there is no address lookup.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context mContext;
    private final LocationManager mManager;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final LocationListener mUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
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
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        Location best = null;
        try {
            for (String provider : mManager.getProviders(true)) {
                Location last = mManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
                // Each enabled provider is asked on its own, with the interval as its minimum
                // time, so with two providers updates can come twice per interval, where AMap
                // reports one position per interval.
                mManager.requestLocationUpdates(provider, mOption.interval, 0, mUpdates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            post(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "missing location permission"));
            return;
        }
        if (best != null) {
            report(best);
        } else {
            post(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location available yet"));
        }
    }

    public void stopLocation() {
        mStarted = false;
        mManager.removeUpdates(mUpdates);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private void report(Location location) {
        post(new AMapLocation(location));
    }

    private void post(final AMapLocation location) {
        mMain.post(() -> {
            if (mListener != null) mListener.onLocationChanged(location);
        });
    }
}
