package com.meituan.android.common.locate.model;

import android.net.wifi.ScanResult;

import com.meituan.android.common.locate.MtLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * A located result kept in the SDK's location cache: the location, the Wi-Fi and cell towers it
 * was located from, its geohash, how it was got (GearsType), the cache row id and whether it was
 * reported (both as the cache stores them). The wifi type tells what the Wi-Fi list came from: 0 stored WifiInfo entries, 1 system
 * ScanResults.
 */
public class GearsInfo {

    /** How the result was got: network (gears) locating, or a GPS fix with reverse geocoding. */
    public enum GearsType {
        GEARS("gears"),
        GPS_GEO("gps_geo");

        private final String type;

        GearsType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /** One Wi-Fi network of a cached result. */
    public static class WifiInfo {
        public final String ssid;
        public final String bssid;
        public final int level;
        public final int frequency;

        public WifiInfo(String ssid, String bssid, int level, int frequency) {
            this.ssid = ssid;
            this.bssid = bssid;
            this.level = level;
            this.frequency = frequency;
        }
    }

    private final List<WifiInfo> wifiInfos;
    private final List<MTCellInfo> cellInfos;
    private final int wifiType;
    private MtLocation location;
    private GearsType gearsType = GearsType.GEARS;
    private String geohash;
    private String gearsId;
    private String isReport;

    public GearsInfo() {
        this(new ArrayList<WifiInfo>(), new ArrayList<MTCellInfo>(), WifiInfo.class);
    }

    public GearsInfo(List<WifiInfo> wifiInfos, List<MTCellInfo> cellInfos, Class<?> wifiClass) {
        this.wifiInfos = wifiInfos != null ? wifiInfos : new ArrayList<WifiInfo>();
        this.cellInfos = cellInfos != null ? cellInfos : new ArrayList<MTCellInfo>();
        this.wifiType = wifiClass == ScanResult.class ? 1 : 0;
    }

    public List<WifiInfo> getWifiInfos() {
        return wifiInfos;
    }

    public List<MTCellInfo> getCellInfos() {
        return cellInfos;
    }

    public int getWifiType() {
        return wifiType;
    }

    public MtLocation getLocation() {
        return location;
    }

    public void setLocation(MtLocation location) {
        this.location = location;
    }

    public GearsType getGearsType() {
        return gearsType;
    }

    public void setType(GearsType type) {
        this.gearsType = type;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    /** The cache row id, as stored. */
    public String getGearsId() {
        return gearsId;
    }

    public void setGearsId(String gearsId) {
        this.gearsId = gearsId;
    }

    /** Whether the result was reported, as stored. */
    public String getIsReport() {
        return isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }
}
