// Stand-in for AMap location (com.amap.api.location.AMapLocationClientOption): how often to locate
// (the other settings belong to AMap's own positioning).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    long interval = 2000;

    /** The enabled platform providers are used whatever the mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** Wi-Fi scanning is left to the platform's network provider. */
    public AMapLocationClientOption setWifiActiveScan(boolean scan) {
        return this;
    }

    /** There is no address lookup without AMap's servers. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }
}
