/*
 * Measures how long it takes, after monitoring starts, for the first valid location to arrive, and
 * reports that time together with a geo time and geo type to LocateCatMonitorService.
 * startMonitoring records the start on the elapsed-realtime clock and arms a one-shot wait.
 * setGeoResult stores geo values only while that wait is armed. The first valid fix given to
 * onLocated disarms the wait, copies the shared values and hands them to a new thread that builds
 * the parameters and submits the metrics. All state lives in volatile fields, and the synchronized
 * methods keep each read-modify sequence consistent.
 */
package com.meituan.android.common.locate.locator;

import android.os.Build;
import android.os.SystemClock;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.provider.AppConfig2;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.platform.logs.LocateCatMonitorService;
import com.meituan.android.common.locate.util.GsonUtils2;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.threadcenter.ThreadCenter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DriveDataMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(695169305589882476L);
    }

    /**
     * True between startMonitoring and stopMonitoring. While it is true, startMonitoring returns
     * early, so after one fix no new measurement starts until stopMonitoring has been called.
     */
    public volatile boolean monitoring;
    /**
     * Armed by startMonitoring and cleared by the first valid fix, so at most one report is made
     * per monitoring session.
     */
    public volatile boolean awaitingFix;
    public volatile long startTime;
    public volatile long geoTime;
    public volatile int geoType;

    public DriveDataMonitor(){}


    public synchronized void startMonitoring() {
        if (monitoring) {
            return;
        }
        // elapsedRealtime keeps counting through deep sleep and is unaffected by wall-clock
        // changes, so the later subtraction gives a true duration.
        this.startTime = SystemClock.elapsedRealtime();
        this.geoTime = 0L;
        this.geoType = 0;
        this.awaitingFix = true;
        this.monitoring = true;
    }
    public synchronized void setGeoResult(long tempGeoTime, int tempGeoType) {
        Object[] args = {tempGeoTime, tempGeoType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "12bf97f3cb8daddb3c7387c9da5d558a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "12bf97f3cb8daddb3c7387c9da5d558a");
            return;
        }
        // Geo values that arrive after the first fix or outside a session are dropped, so a report
        // never mixes data from different sessions.
        if(awaitingFix && monitoring){
            geoTime = tempGeoTime;
            geoType = tempGeoType;
        }
    }

    public synchronized void onLocated(MtLocation location) {
        if (!awaitingFix || !monitoring) {
            return;
        }
        // check if location is valid
        if (LocationUtils.isValidLatLon(location)) {
            awaitingFix = false;
            final String provider = location.getProvider();
            final String from = location.getFrom();
            // Copies the fields into locals under the lock, so the background thread logs this
            // session's values even if a later call changes the fields.
            final long start = startTime;
            // For example, a start of 10000 ms read as 12500 ms now gives a first-fix time of 2500
            // ms.
            final long firstConsuming = SystemClock.elapsedRealtime() - start;
            final long tempGeoTime = geoTime;
            final int tempGeoType = geoType;
            ThreadCenter.newThread(new Runnable() {
                @Override
                public void run() {
                    logDriveData(provider, from, firstConsuming, tempGeoTime, tempGeoType, start);
                }
            }, "DriveDataMonitoring_thread").start();
        }
    }

    public synchronized void stopMonitoring() {
        this.monitoring = false;
    }

    private void logDriveData(final String provider, String from, final long firstConsuming, final  long tempGeoTime, final int tempGeoType, final long start){
        Object[] args = {provider, from, firstConsuming, tempGeoTime, tempGeoType, start};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2285a763d943a577c56f428e00a081fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2285a763d943a577c56f428e00a081fe");
            return;
        }

        Map<String,String> params = buildParams(provider, from, start);

        // The metric values are passed as floats, so the millisecond counts are widened here.
        final float time1 = firstConsuming * 1.0f;
        final float time2 = tempGeoTime * 1.0f;
        switch (provider) {
            case "mars":
                LocateCatMonitorService.getInstance().collectData(params, Collections.singletonMap("LocateFirstGpsTimeConsuming", time1));
                // Added only after the first collectData call has returned and before the second,
                // so it goes with the geo-time metric.
                params.put("geotype", String.valueOf(tempGeoType));
                LocateCatMonitorService.getInstance().collectData(params, Collections.singletonMap("LocateGeoTimeConsuming", time2));
                LogUtils.log("DriveDataMonitoring " + GsonUtils2.createGson().toJson(params) + " firstConsuming:"+firstConsuming + " tempGeoTime:"+tempGeoTime);
                break;
            // Only the gears first-fix time is reported here, with no geo metric. Any other
            // provider value reaches default and logs nothing.
            case "gears":
                LocateCatMonitorService.getInstance().collectData(params, Collections.singletonMap("LocateFirstGearsTimeConsuming", time1));
                LogUtils.log("DriveDataMonitoring " + GsonUtils2.createGson().toJson(params) + " firstConsuming:"+firstConsuming);
            default:
                break;
        }
    }

    /**
     * Builds a new map on every call, so logDriveData can add geotype without touching other
     * reports. driveStartTime is the elapsed-realtime value in milliseconds, and sdkversion is the
     * device's Android API level.
     */
    private Map<String, String> buildParams(String provider, String from, long start){
        Object[] args = {provider, from, start};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dba2dfe8869672b161b61d83ce614315", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(args, this, redirect, false, "dba2dfe8869672b161b61d83ce614315");
        }
        Map<String, String> params = new HashMap<>();
        params.put("from", from);
        params.put("provider", provider);
        params.put("driveStartTime", String.valueOf(start));
        params.put("sdkversion", String.valueOf(Build.VERSION.SDK_INT));
        params.put("appversion", AppConfig2.getInstance(AppContextHolder.getAppContext()).appVersion);
        return params;
    }
}
