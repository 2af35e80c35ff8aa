/*
 * Chooses the GPS update time and distance from the requests of all active loaders, and restarts
 * the system GPS locator when that choice changes. addRequest and removeRequest update the
 * per-loader map, then findBestRequest picks the request with the smallest time, breaking ties by
 * the smaller distance, and the winner is cached in bestTime and bestDistance. When the cached
 * pair changes while GPS is running, restartGps stops and starts the locator. getInterval and
 * getDistance return the cached pair, or the minTime and minDistance values that loadConfig reads
 * from preferences when no usable request is cached.
 */
package com.meituan.android.common.locate.strategy;

import android.support.v4.content.Loader;

import com.meituan.android.common.locate.locator.SystemLocator;
import com.meituan.android.common.locate.reporter.LocatePreferences;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GpsUpdateStrategy {
    // set while the GPS locator is being restarted, so clearRequests() keeps the requests
    public boolean restarting;
    /**
     * One loader's request; a new instance starts with time and distance at 0 until addRequest
     * overwrites them.
     */
    private class Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public float distance;
        public long time;

        private Request2() {
            Object[] objArr = {GpsUpdateStrategy.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da98e0cbf34bf26c5d7c121e3179de18", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da98e0cbf34bf26c5d7c121e3179de18");
            }
        }
    }

    public static volatile GpsUpdateStrategy instance;
    /**
     * -1 in bestDistance and bestTime means no request is cached; both are reset to -1 when the
     * map empties.
     */
    public float bestDistance = -1;
    public long bestTime = -1;
    public Map<Loader, Request2> requests = new ConcurrentHashMap<>();
    /**
     * Fallbacks set by loadConfig, used when bestTime is not positive or bestDistance is negative.
     */
    public long minTime = 1000;
    public float minDistance = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2831412862728960048L);
    }

    public static GpsUpdateStrategy getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "4f11fc948a60cdddc678c8b484566b0d", 4611686018427387904L)) {
            return (GpsUpdateStrategy) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "4f11fc948a60cdddc678c8b484566b0d");
        }
        if (instance == null) {
            synchronized (GpsUpdateStrategy.class) {
                if (instance == null) {
                    instance = new GpsUpdateStrategy();
                }
            }
        }
        return instance;
    }

    public GpsUpdateStrategy() {
    }

    /**
     * Does nothing unless a locator exists and GPS is already running. The restarting flag stays
     * true across stop and start, so a clearRequests call made during them keeps the map.
     */
    private void restartGps() {
        SystemLocator locator = SystemLocator.getInstance();
        if (locator == null) {
            return;
        }
        if (!locator.isGpsRunning()) {
            return;
        }
        restarting = true;
        locator.stop();
        locator.start();
        restarting = false;
    }

    /**
     * Lower time wins; on equal time the smaller distance wins. For example {2000, 10}, {2000, 5}
     * and {3000, 0} give {2000, 5}. Returns null on an empty map.
     */
    private Request2 findBestRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f063d2ecd85cc08b1d2520a37eff828e", 4611686018427387904L)) {
            return (Request2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f063d2ecd85cc08b1d2520a37eff828e");
        }
        Set<Map.Entry<Loader, Request2>> entries = requests.entrySet();
        long bestRequestTime = Long.MAX_VALUE;
        Request2 best = null;
        for (Map.Entry<Loader, Request2> entry : entries) {
            Request2 r = entry.getValue();
            if (bestRequestTime > r.time) {
                best = r;
                bestRequestTime = r.time;
            } else if (bestRequestTime == r.time) {
                if (best != null && best.distance > r.distance) {
                    best = r;
                }
            }
        }
        return best;
    }

    /**
     * Synchronized with addRequest so the map change, the cached best pair and the restart
     * decision happen as one step. An unknown loader changes nothing.
     */
    public synchronized void removeRequest(Loader loader) {
        Request2 r = requests.remove(loader);
        if (r == null) {
            return;
        }
        Request2 best = findBestRequest();

        if (best == null) {
            bestTime = -1;
            bestDistance = -1;
            return;//the map is empty
        }
        // GPS is restarted only when the best pair actually changes.
        if (bestTime == best.time && bestDistance == best.distance) {
            return;
        }
        bestTime = best.time;
        bestDistance = best.distance;
        restartGps();
    }

    /**
     * Ignores a null loader and a request whose time and distance are both negative; a request
     * with only one negative value is still stored.
     */
    public synchronized void addRequest(Loader loader, long time, float distance) {
        Object[] objArr = {loader, Long.valueOf(time), Float.valueOf(distance)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a2172aeb0a454226f8b26252338d9e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a2172aeb0a454226f8b26252338d9e2");
            return;
        }
        if (loader == null) {
            return;
        }
        if (distance < 0 && time < 0) {
            return;
        }
        // Reuses the loader's existing entry, so a repeated call updates its values in place.
        Request2 request = requests.get(loader);
        if (request == null) {
            request = new Request2();
            requests.put(loader, request);
        }

        if (request.distance != distance) {
            request.distance = distance;
        }

        if (request.time != time) {
            request.time = time;
        }

        // If the new values already equal the cached best, no search or restart is needed; the map
        // entry has already been updated at this point.
        if (distance == bestDistance && time == bestTime) {
            return;
        }

        Request2 best = findBestRequest();

        if (best == null) {
            bestTime = -1;
            bestDistance = -1;
            return;//the map is empty
        }
        if (bestTime == best.time && bestDistance == best.distance) {
            return;
        }
        bestTime = best.time;
        bestDistance = best.distance;
        restartGps();
    }

    /**
     * Uses bestTime if it is positive, otherwise minTime, then raises the result to at least 1000.
     * With bestTime -1 and minTime 500 it returns 1000; with bestTime 5000 it returns 5000.
     */
    public long getInterval() {
        long minInterval = bestTime > 0 ? bestTime : minTime;
        return Math.max(minInterval, 1000);
    }

    public float getDistance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "74ba72bac1dca368359c4eccaf7250fc", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "74ba72bac1dca368359c4eccaf7250fc")).floatValue();
        } else if (bestDistance >= 0) {
            return bestDistance;
        } else {
            return minDistance;
        }
    }

    /**
     * Reads gpsMinTime and gpsMinDistance from LocatePreferences, defaulting to 1000 and 0; the
     * cached best values are left unchanged.
     */
    public void loadConfig() {
        minTime = LocatePreferences.getPreferences().getLong("gpsMinTime", 1000);
        minDistance = LocatePreferences.getPreferences().getFloat("gpsMinDistance", 0);
    }

    /**
     * The map is left alone while restartGps is between stop and start. bestTime and bestDistance
     * are not reset here.
     */
    public synchronized void clearRequests() {
        if (requests.size() > 0 && !restarting) {
            requests.clear();
        }
    }
}
