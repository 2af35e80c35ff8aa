/*
 * Tracks how old Wi-Fi and cell fingerprints are, in seconds. updateWifiCache and updateCellCache
 * match each new scan entry against the previous cache (by MAC for Wi-Fi, via compareCellEqual for
 * cells). They keep or reset each entry's creation time depending on whether its signal strength
 * changed, then persist the cache as JSON in shared preferences so the constructor can reload it.
 * The age getters mostly subtract these stored times from elapsedRealtime, picking the old or new
 * formula by FingerprintAgeConfig switches. Wi-Fi state is guarded by the WifiCache.class lock and
 * cell state by the CellCache.class lock.
 */
package com.meituan.android.common.locate.provider;

import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.SystemClock;

import com.meituan.android.common.locate.model.MTCellInfo;
import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.reporter.FingerprintAgeConfig;
import com.meituan.android.common.locate.util.ConfigUtils;
import com.meituan.android.common.locate.util.GsonUtils2;
import com.meituan.android.common.locate.util.LocateSharedPrefs;
import com.meituan.android.common.locate.wifi.WifiScanResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ 功能描述： 指纹时效（wifi、基站age）的计算，缓存上次扫描结果并持久化。
 * @ 文件名称： FingerprintAgeController
 */
public class FingerprintAgeController {

    public static volatile FingerprintAgeController instance;

    /**
     * Lazy double-checked singleton; the volatile field lets other threads see a fully built
     * instance.
     */
    public static FingerprintAgeController getInstance() {
        if (instance == null) {
            synchronized (FingerprintAgeController.class) {
                if (instance == null) {
                    instance = new FingerprintAgeController();
                }
            }
        }
        return instance;
    }

    // wifi、基站缓存
    public WifiCache wifiCache;
    public CellCache cellCache;
    public final SharedPreferences prefs;
    // wifi新旧控制
    public boolean wifiNewAgeEnabled;

    /**
     * Restores both caches from preferences; if parsing throws, it only logs, so a cache may stay
     * null and the getters fall back to scan timestamps. wifiNewAgeEnabled is read once here, so
     * later config changes don't affect this instance.
     */
    public FingerprintAgeController() {
        prefs = LocateSharedPrefs.getSharedPreferences("fingerprint_age");
        try {
            String wifiJson = prefs.getString("wifi_cache", null);
            String cellJson = prefs.getString("cell_cache", null);
            if (wifiJson != null) {
                wifiCache = GsonUtils2.createGson().fromJson(wifiJson, WifiCache.class);
            }
            if (cellJson != null) {
                cellCache = GsonUtils2.createGson().fromJson(cellJson, CellCache.class);
            }
        } catch (Exception e) {
            LogUtils2.log("FingerprintAgeController::parseFinger:e=" + e.getLocalizedMessage());
        }
        FingerprintAgeConfig instance = FingerprintAgeConfig.getInstance();
        this.wifiNewAgeEnabled = instance.isOpenWifiNewAge();
        LogUtils2.log("FingerprintAgeController::isOpenWifiNewAge:" + this.wifiNewAgeEnabled, 1);
    }

    /**
     * ScanResult.timestamp is microseconds since boot, so /1000 gives ms on the elapsedRealtime
     * base and the final /1000 gives seconds. Example: now 100000 ms, timestamp 40000000 µs, no
     * cached entry gives 40000 ms and an age of 60 s. The caller's wc is used only when the new
     * Wi-Fi age is enabled.
     */
    public int getScanResultAge(android.net.wifi.ScanResult sr, WifiCache wc) {
        WifiCache tempWifiCache = wifiCache;
        if (wifiNewAgeEnabled && wc != null) {
            tempWifiCache = wc;
        }
        synchronized (WifiCache.class) {
            int age;
            if (tempWifiCache == null) {
                age = (int) ((SystemClock.elapsedRealtime() - (sr.timestamp / 1000)) / 1000);
            } else {
                MtWifiInfo mtWifiInfo = tempWifiCache.getWifiInfo(sr.BSSID);
                if (mtWifiInfo == null) {
                    age = (int) ((SystemClock.elapsedRealtime() - (sr.timestamp / 1000)) / 1000);
                } else {
                    age = (int) ((SystemClock.elapsedRealtime() - mtWifiInfo.createTime) / 1000);
                }
            }
            // A cached createTime ahead of the clock, e.g. one persisted before a reboot, would
            // give a negative age, so the scan timestamp is used instead.
            if (age < 0) {
                age = (int) ((SystemClock.elapsedRealtime() - (sr.timestamp / 1000)) / 1000);
            }
            return age;
        }
    }

    public WifiInfo lastWifiInfo;
    public long lastWifiTime;

    /**
     * Counts wall-clock seconds since the same BSSID and RSSI were first seen in a row; the first
     * call, or any change in either value, restarts the count and returns 0.
     */
    public int getWifiInfoAge(WifiInfo info) {
        long nowTime = System.currentTimeMillis();
        if (lastWifiInfo == null) {
            lastWifiInfo = info;
            lastWifiTime = nowTime;
            return 0;
        } else {
            //与上次记录的wifi相同（BSSID、RSSI）时，返回距记录时的秒数
            if (info.getBSSID().equals(lastWifiInfo.getBSSID()) && (info.getRssi() == lastWifiInfo.getRssi())) {
                return (int) (nowTime - lastWifiTime) / 1000;
            } else {
                lastWifiTime = nowTime;
                lastWifiInfo = info;
                return 0;
            }
        }
    }

    /**
     * New mode measures seconds since createTimeStamp (elapsedRealtime ms); old mode converts
     * cgiage, the milliseconds updateCellCache has accumulated, to seconds.
     */
    public int getCellAge(MTCellInfo cellInfo) {
        if (FingerprintAgeConfig.getInstance().isOpenCellNewAge()) {
            return (int) ((SystemClock.elapsedRealtime() - cellInfo.createTimeStamp) / 1000);
        } else {
            return cellInfo.cgiage / 1000;
        }
    }

    /**
     * Builds a new cache but reuses and changes MtWifiInfo objects taken from the old one. An AP
     * seen for the first time keeps its scan timestamp, or gets the current time if the old cache
     * is still within the effective window. An AP with the same RSSI keeps its createTime. An AP
     * whose RSSI changed gets the current time while the cache is fresh, or its scan timestamp
     * once the cache has expired.
     */
    public void updateWifiCache(WifiScanResults wifiScanResults) {
        if (wifiScanResults == null) {
            return;
        }
        List<android.net.wifi.ScanResult> scanResults = wifiScanResults.getScanResults();
        if (scanResults == null || scanResults.isEmpty()) {
            return;
        }
        WifiCache wifiCache = new WifiCache();
        wifiCache.mtWifiInfos = new ArrayList<>(scanResults.size());
        synchronized (WifiCache.class) {
            long tSys = SystemClock.elapsedRealtime();
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult scanResult = scanResults.get(i);
                MtWifiInfo mtWifiInfo;
                if (this.wifiCache == null) {
                    mtWifiInfo = new MtWifiInfo(scanResult);
                } else {
                    mtWifiInfo = this.wifiCache.getWifiInfo(scanResult.BSSID);
                    // Measured against the old cache's refreshTime, which is its latest entry
                    // createTime, not the time of the last update call.
                    long refreshTime = (SystemClock.elapsedRealtime() - this.wifiCache.refreshTime);
                    if (mtWifiInfo == null) {
                        mtWifiInfo = new MtWifiInfo(scanResult);
                        if (refreshTime <= FingerprintAgeConfig.getInstance().getWifiCacheEffectiveTimeMs()) {
                            //缓存仍在有效期内，新出现的wifi用本次时间
                            mtWifiInfo.createTime = tSys;
                        }
                    } else if (mtWifiInfo.rssi != scanResult.level) {
                        mtWifiInfo.rssi = scanResult.level;
                        if (refreshTime > FingerprintAgeConfig.getInstance().getWifiCacheEffectiveTimeMs()) {
                            //超过缓存有效期且信号变化，则用扫描时间
                            mtWifiInfo.createTime = scanResult.timestamp / 1000;
                        } else {
                            mtWifiInfo.createTime = tSys;
                        }
                    }
                }
                // Guards against a createTime ahead of the clock, such as one restored from
                // preferences after a reboot.
                if (SystemClock.elapsedRealtime() < mtWifiInfo.createTime) {
                    //创建时间晚于当前时间时，回退为扫描时间
                    mtWifiInfo.createTime = (scanResult.timestamp / 1000);
                }
                wifiCache.mtWifiInfos.add(mtWifiInfo);
                // refreshTime starts at 0 and ends as the newest createTime among the kept
                // entries.
                wifiCache.refreshTime = Math.max(wifiCache.refreshTime, mtWifiInfo.createTime);
            }
            if (prefs != null) {
                // The cache is persisted before it is published, so a reload sees the same
                // snapshot the getters use.
                prefs.edit().putString("wifi_cache", GsonUtils2.createGson().toJson(wifiCache)).apply();
            }
            this.wifiCache = wifiCache;
            // Attaching the snapshot to the scan lets getScanResultAge and getWifiRefreshTime read
            // the cache that matches this scan.
            wifiScanResults.setWifiCache(wifiCache);
        }
    }

    /**
     * Changes the caller's MTCellInfo objects in place and keeps that list as the new cache.
     * cgiage (ms) keeps growing while rss stays the same and resets to 0 if rss changes or the
     * clock went backwards. firstAge grows whatever rss does. Example: old cgiage 5000, last
     * refresh 3000 ms ago, same rss gives cgiage 8000, which the old-mode getCellAge returns as 8
     * s.
     */
    public void updateCellCache(List<MTCellInfo> mtCellInfos) {
        if (mtCellInfos == null || mtCellInfos.size() == 0) {
            return;
        }
        synchronized (CellCache.class) {
            long tSys = SystemClock.elapsedRealtime();
            for (MTCellInfo mtCellInfo : mtCellInfos) {
                MTCellInfo oldCellInfo = (cellCache != null) ? cellCache.getMatchedCellInfo(mtCellInfo) : null;
                if (oldCellInfo != null) {
                    // Milliseconds since the previous cell refresh; a negative value means the
                    // stored refreshTime is ahead of the current clock.
                    int hitTime = (int) (tSys - cellCache.refreshTime);
                    if (mtCellInfo.rss != oldCellInfo.rss || hitTime < 0) {
                        mtCellInfo.cgiage = 0;
                    } else {
                        mtCellInfo.cgiage = oldCellInfo.cgiage + hitTime;
                    }
                    mtCellInfo.firstAge = hitTime >= 0 ? (oldCellInfo.firstAge + hitTime) : 0;
                    // nanoTimeStamp/1000000 converts nanoseconds to milliseconds on the
                    // elapsedRealtime base.
                    mtCellInfo.createTimeStamp = (mtCellInfo.rss == oldCellInfo.rss && oldCellInfo.createTimeStamp > 0) ? oldCellInfo.createTimeStamp : (mtCellInfo.nanoTimeStamp / 1000000);
                    mtCellInfo.firstTimeStamp = oldCellInfo.firstTimeStamp > 0 ? oldCellInfo.firstTimeStamp : mtCellInfo.createTimeStamp;
                    // A stored time later than now can't be a valid age origin, so both times
                    // restart at the scan time.
                    if (mtCellInfo.createTimeStamp > tSys || mtCellInfo.firstTimeStamp > tSys) {
                        //时间戳晚于当前时间时，回退为扫描时间
                        mtCellInfo.createTimeStamp = mtCellInfo.nanoTimeStamp / 1000000;
                        mtCellInfo.firstTimeStamp = mtCellInfo.createTimeStamp;
                    }
                } else {
                    //无法匹配到旧数据，表示为新的基站数据
                    mtCellInfo.cgiage = 0;
                    mtCellInfo.createTimeStamp = mtCellInfo.nanoTimeStamp / 1000000;
                    mtCellInfo.firstTimeStamp = mtCellInfo.createTimeStamp;
                }
                // Never reset between calls, so this holds the minimum over every update since the
                // controller was created; 0 means not yet set.
                minCellCreateTime = minCellCreateTime > 0 ? Math.min(minCellCreateTime, mtCellInfo.createTimeStamp) : mtCellInfo.createTimeStamp;
            }
            if (cellCache == null) {
                cellCache = new CellCache();
            }
            cellCache.cellInfos = mtCellInfos;
            cellCache.refreshTime = tSys;
            if (prefs != null) {
                prefs.edit().putString("cell_cache", GsonUtils2.createGson().toJson(cellCache)).apply();
            }
        }
    }

    public int getCellFirstAge(MTCellInfo cellInfo) {
        if (FingerprintAgeConfig.getInstance().isOpenCellNewAge()) {
            return (int) ((SystemClock.elapsedRealtime() - cellInfo.firstTimeStamp) / 1000);
        } else {
            return (int) (cellInfo.firstAge / 1000);
        }
    }

    /**
     * Writes both the new and old age into json so they can be compared, and returns the one the
     * config selects. A JSONException only prints a stack trace, and the return value is still
     * computed.
     */
    public int fillCellAgeJson(MTCellInfo cellInfo, JSONObject json) {
        int createTime = (int) ((SystemClock.elapsedRealtime() - cellInfo.createTimeStamp) / 1000);
        int sdkTime = cellInfo.cgiage / 1000;

        boolean cellAgeOpen = FingerprintAgeConfig.getInstance().isOpenCellNewAge();
        try {
            json.put("new_age", createTime);
            json.put("old_age", sdkTime);
            json.put("isOpenCellNewAge", cellAgeOpen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getCellAge(cellInfo);
    }

    /**
     * Same as fillCellAgeJson, but for the age since a cell was first seen, using firstTimeStamp
     * and firstAge.
     */
    public int fillCellSAgeJson(MTCellInfo cellInfo, JSONObject json) {
        int newFalgAge = (int) ((SystemClock.elapsedRealtime() - cellInfo.firstTimeStamp) / 1000);
        int oldFlagAge = (int) (cellInfo.firstAge / 1000);

        try {
            json.put("new_s_age", newFalgAge);
            json.put("old_s_age", oldFlagAge);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getCellFirstAge(cellInfo);
    }

    public long minCellCreateTime;

    public long getMinCellCreateTime() {
        return minCellCreateTime;
    }

    /**
     * Wi-Fi snapshot; refreshTime is the newest entry createTime, in elapsedRealtime milliseconds.
     */
    public static class WifiCache {
        public List<MtWifiInfo> mtWifiInfos;
        public long refreshTime; // ms

        /**
         * Linear search comparing MACs converted to long; returns null for an empty cache or no
         * match.
         */
        public MtWifiInfo getWifiInfo(String bssid) {
            if (mtWifiInfos == null || mtWifiInfos.isEmpty()) {
                return null;
            }
            long mac = ConfigUtils.macToLong(bssid);
            for (int i = 0; i < mtWifiInfos.size(); i++) {
                MtWifiInfo wifiInfo = mtWifiInfos.get(i);
                if (wifiInfo.mac == mac) {
                    return wifiInfo;
                }
            }
            return null;
        }
    }

    /**
     * Cell snapshot; refreshTime is the elapsedRealtime of the last updateCellCache call.
     */
    private static class CellCache {
        public List<MTCellInfo> cellInfos;
        public long refreshTime;

        public MTCellInfo getMatchedCellInfo(MTCellInfo info) {
            if (cellInfos != null && cellInfos.size() > 0) {
                for (MTCellInfo i : cellInfos) {
                    if (MTCellInfo.compareCellEqual(info, i)) {
                        return i;
                    }
                }
            }
            return null;
        }
    }

    /**
     * systemCreateTime stays at the scan time, while updateWifiCache may move createTime.
     */
    private static class MtWifiInfo {
        public long mac;
        public int rssi;
        public long systemCreateTime; // ms
        public long createTime; // ms

        public MtWifiInfo(ScanResult info) {
            mac = ConfigUtils.macToLong(info.BSSID);
            rssi = info.level;
            systemCreateTime = info.timestamp / 1000;
            createTime = systemCreateTime;
        }
    }

    /**
     * Returns the refreshTime of the snapshot attached to the scan when the new Wi-Fi age is
     * enabled, otherwise the controller's latest; returns 0 when there is no cache.
     */
    public long getWifiRefreshTime(WifiScanResults wifiScanResults) {
        WifiCache tempWifiCache = wifiCache;
        if (wifiNewAgeEnabled && wifiScanResults != null && wifiScanResults.getWifiCache() != null){
            tempWifiCache = wifiScanResults.getWifiCache();
        }
        synchronized(WifiCache.class){
            return tempWifiCache == null ? 0 : tempWifiCache.refreshTime;
        }
    }
}
