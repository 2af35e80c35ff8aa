/*
 * Front end over the LocationCacheImpl singleton, plus a chooser that decides between a
 * caller-supplied cached location and the platform's last known GPS or network fix. getLastCache
 * picks the newer system fix, lets the cache win through useCacheThanSysLocation, and converts a
 * chosen system fix with CoordinateTransformUtils. It also hands all timings and candidates to
 * reportCacheOpt, which builds tags on a new thread and sends them through BabelReporter. The
 * location manager is created on first use and kept for later calls, and the remaining public
 * methods forward to LocationCacheImpl.
 */
package com.meituan.android.common.locate.cache;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.platform.babel.BabelReporter;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.util.CoordinateTransformUtils;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.LocationManagerProxy;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.mapfoundation.threadcenter.ThreadCenter;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class LocationCacheProxy {
    static {
        Paladin.record(6303498618052408479L);
    }

    public static volatile LocationCacheProxy instance = null;
    /**
     * Created lazily in getLastCache and reused. If creation yields null, getLastCache falls back
     * to the supplied cache.
     */
    public LocationManagerProxy locationManager;

    /**
     * Returns "" for a null location or on a JSON error, so these report tags never hold null from
     * this path.
     */
    public static String toJson(MtLocation mtLocation) {
        return buildJson(mtLocation);
    }

    /**
     * Skipped entirely when the config turns reporting off. The timing arguments are epoch
     * milliseconds as strings, and result uses the codes set in getLastCache.
     */
    private void reportCacheOpt(final String token, final MtLocation sysGps, final MtLocation sysNlp, final MtLocation mtCache, final int result, final String getLocFirstStart, final String getLocFirstEnd, final String loadSpStart, final String loadSpEnd, final String getLocSecondEnd, final String funStart, final String initLocManager, final String getSysGps, final String getSysNlp, final String compareStart, final String funEnd) {
        if( !LocationCacheImpl.getInstance().isEnableOptBabelReport() ){
            return;
        }
        ThreadCenter.newThread(new Runnable() {
            @Override
            public void run() {
                // Both system fixes get the same coordinate transform that getLastCache applies to
                // a chosen system fix, done here on the background thread before they are
                // serialised.
                CoordinateTransformUtils.setLocationCoordinate(sysGps, sysGps.getLatitude(), sysGps.getLongitude());
                CoordinateTransformUtils.setLocationCoordinate(sysNlp, sysNlp.getLatitude(), sysNlp.getLongitude());
                ConcurrentHashMap<String, String> tags = new ConcurrentHashMap<String, String>();
                tags.put("token", token);
                tags.put("result", String.valueOf(result));
                tags.put("getLocFirstStart", getLocFirstStart);
                tags.put("getLocFirstEnd", getLocFirstEnd);
                tags.put("loadSpStart", loadSpStart);
                tags.put("loadSpEnd", loadSpEnd);
                tags.put("getLocSecondEnd", getLocSecondEnd);
                tags.put("funStart", funStart);
                tags.put("initLocManager", initLocManager);
                tags.put("getSysGps", getSysGps);
                tags.put("getSysNlp", getSysNlp);
                tags.put("compareStart", compareStart);
                tags.put("funEnd", funEnd);
                tags.put("sysGps", LocationCacheProxy.toJson(sysGps));
                tags.put("sysNlp", LocationCacheProxy.toJson(sysNlp));
                tags.put("mtCache", LocationCacheProxy.toJson(mtCache));
                tags.put("logType", "cacheOpt");
                LogUtils.log("LocationCacheProxyTAG reportBabel opt cache " + tags);
                BabelReporter.report("maplocatesdksnapshot", tags);
            }
        }, "reportGeoMatchResult" ).start();
    }

    /**
     * Serialises only provider, accuracy, time, latitude and longitude, under the short keys type,
     * acc, ts, lat and lng.
     */
    private static String buildJson(MtLocation mtLocation) {
        if (null == mtLocation) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", mtLocation.getProvider());
            jsonObject.put("acc", mtLocation.getAccuracy());
            jsonObject.put("ts", mtLocation.getTime());
            jsonObject.put("lat", mtLocation.getLatitude());
            jsonObject.put("lng", mtLocation.getLongitude());
            return jsonObject.toString();
        } catch ( Exception e ) {
            LogUtils.log(e.getMessage());
        }

        return "";
    }

    public static LocationCacheProxy getInstance() {
        if (instance == null) {
            synchronized (LocationCacheProxy.class) {
                if (instance == null) {
                    instance = new LocationCacheProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Only stores the context in AppContextHolder; this class's own methods take a Context
     * argument instead.
     */
    public static void init(Context appContext) {
        AppContextHolder.setAppContext(appContext);
    }

    public LocationCacheProxy() {

    }

    public void clearMemCache() {
        LocationCacheImpl.getInstance().clearCache();
    }

    public MtLocation getCache() {
        return LocationCacheImpl.getInstance().getCachedLocation();
    }

    public MtLocation getCache(String token) {
        return LocationCacheImpl.getInstance().getCache(token);
    }


    /**
     * The parameters from getLocFirstStart to getLocSecondEnd are caller timing strings passed
     * straight to the report. Returns mtCache, possibly null, when no manager exists or on any
     * exception.
     */
    public MtLocation getLastCache(String token, Context context, MtLocation mtCache, String getLocFirstStart, String getLocFirstEnd, String loadSpStart, String loadSpEnd, String getLocSecondEnd) {
        // Each timestamp marks the start of a step, so the report shows where the time went.
        String funStart = String.valueOf(System.currentTimeMillis());
        try {
            String initLocManager = String.valueOf(System.currentTimeMillis());
            if (null == locationManager) {
                locationManager = com.meituan.android.privacy.interfaces.Privacy.createLocationManager(context, "pt-c140c5921e4d3392" );
            }

            if (null != locationManager) {
                String getSysGps = String.valueOf(System.currentTimeMillis());
                Location lastGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                String getSysNlp = String.valueOf(System.currentTimeMillis());
                Location lastLBS = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                String compareStart = String.valueOf(System.currentTimeMillis());
                int result = 0;
                Location last = null;
                // The network fix wins when there is no GPS fix or when it is at least as new. For
                // example, GPS time 1000 with network time 1000 gives result 3 and the network
                // fix, while GPS time 1001 gives result 2. With no fixes at all, last is null.
                if (null == lastGps || (null != lastLBS && lastGps.getTime() <= lastLBS.getTime())) {
                    last = lastLBS;
                    result = 3 ;
                } else {
                    last = lastGps;
                    result = 2;
                }

                // Result 1 means the cache is returned, either because it beats the chosen system
                // fix or because there is no system fix, even when mtCache is null.
                if (null != last) {
                    if (useCacheThanSysLocation(mtCache, last)) {
                        result = 1;
                    }
                } else {
                    result = 1;
                }
                String funEnd = String.valueOf(System.currentTimeMillis());

                // The report gets both system fixes, not only the chosen one, and is sent before
                // returning.
                getInstance().reportCacheOpt(token, new MtLocation(lastGps), new MtLocation(lastLBS), mtCache, result, getLocFirstStart, getLocFirstEnd, loadSpStart, loadSpEnd, getLocSecondEnd, funStart, initLocManager, getSysGps, getSysNlp, compareStart, funEnd);

                if (result == 1) {
                    return mtCache;
                } else {
                    // A chosen system fix is wrapped and converted with the same transform used in
                    // the distance check; the platform Location itself is not modified.
                    MtLocation converted = new MtLocation(last);
                    CoordinateTransformUtils.setLocationCoordinate(converted, converted.getLatitude(), converted.getLongitude());
                    return converted;
                }
            }
        } catch (Exception e) {
            LogUtils.log("LocationCacheProxy getLastCache Exception: " + e.getLocalizedMessage());
        }
        return mtCache;
    }

    // The cache wins if it is newer than the system location or lies within the configured distance of it
    private boolean useCacheThanSysLocation(MtLocation mtCache, Location sysLocation) {
        // A null cache never wins here, so getLastCache returns the system fix instead.
        if (null != mtCache) {
            if (mtCache.getTime() > sysLocation.getTime()) {
                return true;
            }
            // The distance is measured against the converted system point, not the raw one.
            MtLocation converted = new MtLocation(sysLocation);
            CoordinateTransformUtils.setLocationCoordinate(converted, converted.getLatitude(), converted.getLongitude());
            double distance = LocationUtils.meterDistanceBetweenPoints(mtCache.getLatitude(), mtCache.getLongitude(), converted.getLatitude(), converted.getLongitude());
            // Strictly less than the threshold: with the default of 100, a gap of 80 m lets the
            // cache win, while exactly 100 m does not.
            if (distance < LocationCacheImpl.getInstance().getMaxDistanceThreshold()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports the enable_locate_cache switch read from preferences.
     */
    public boolean isHornEnabled() {
        return LocationCacheImpl.getInstance().isEnableLocateCache();
    }

    public boolean isPermissionCheck() {
        return LocationCacheImpl.getInstance().isPermissionCheck();
    }

    public MtLocation getLatestCache(Context context) {
        return LocationCacheImpl.getInstance().getLatestCache(context);
    }

    public void updateMemCacheFromLocal(Context context) {
        LocationCacheImpl.getInstance().updateFromLocal(context);
    }

    /**
     * Same as getCache(): returns the held location without triggering any auto update.
     */
    public MtLocation getMemCache() {
        return LocationCacheImpl.getInstance().getCachedLocation();
    }

    /**
     * Forwards to the token-based getCache, so this may trigger an auto update for the given
     * value.
     */
    public MtLocation getMemCache(String from) {
        return LocationCacheImpl.getInstance().getCache(from);
    }
}
