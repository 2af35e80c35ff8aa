/*
 * Drives a fast-location attempt for one MtLocationLoader request and records telemetry about it.
 * The constructor reads the business settings from the loader's strategy and decides whether fast
 * location is on, either forced by the strategy or allowed by FastLocationConfig2 for the privacy
 * token or business id. When the cache-ahead option is also on, it requests a location
 * immediately. start() registers with FastLocationManager and schedules a timeout, and either the
 * listener callback or the timeout runnable hands a location to processLocation, which may
 * reverse-geocode it and then delivers it. The delivered flag keeps the location from reaching the
 * loader more than once, and reportParams gathers fields across all steps until reportLocation
 * sends them.
 */
package com.meituan.android.common.locate.loader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.fusionlocation.FastLocationManager;
import com.meituan.android.common.locate.geo.GeoRequester;
import com.meituan.android.common.locate.loader.strategy.Instant;
import com.meituan.android.common.locate.model.AOI;
import com.meituan.android.common.locate.model.MTAddress;
import com.meituan.android.common.locate.model.POI;
import com.meituan.android.common.locate.platform.logs.LocateLogReporter;
import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.reporter.FastLocationConfig2;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FusionLocationLoader implements FastLocationManager.LocationListener {
    public Context context;
    public MtLocationLoader locationLoader;
    public LocationStrategy strategy;
    public String businessId;
    public String privacyToken;
    public long locationTimeout;
    /**
     * Preferred thread for callback and timeout work; fallbackHandler is used when this handler is
     * null, when posting to it fails, or when the check throws.
     */
    public Handler dispatchHandler;
    public Handler fallbackHandler;
    public boolean needAddress;
    public boolean fastLocationEnabled;
    public boolean fusionLocationEnabled;
    /**
     * Shared across the constructor, the callbacks and the timeout; the error and isLoader keys
     * are removed before each attempt, so only the latest outcome is reported.
     */
    public Map<String, String> reportParams = new HashMap<>();
    public long startTime;
    /**
     * Static, so the first report in the process sends isHotStart false and every report after
     * that sends true.
     */
    public static boolean hotStart;
    /**
     * Read and written from the listener callback, the timeout runnable and the dispatch thread,
     * so it is volatile to make a delivery visible across threads.
     */
    public volatile boolean delivered;

    static {
        Paladin.record(8252506013178476016L);
    }

    public FusionLocationLoader(Context context, MtLocationLoader locationLoader, Handler dispatchHandler, Handler fallbackHandler) {
        this.context = context;
        this.locationLoader = locationLoader;
        this.strategy = locationLoader.getAdopter();
        this.businessId = strategy.getBusinessId();
        this.privacyToken = strategy.getPrivacyToken();
        this.locationTimeout = strategy.getLocationTimeout();
        this.dispatchHandler = dispatchHandler;
        this.fallbackHandler = fallbackHandler;
        this.needAddress = strategy.isNeedAddress();
        if (strategy.isOpenFastLocation()) {
            this.fastLocationEnabled = strategy.isOpenFastLocation();
            LogUtils2.log("强制开启快速定位");
        } else {
            FastLocationConfig2 config = FastLocationConfig2.getInstance(context);
            this.fastLocationEnabled = config.isAllowedPrivacyToken(
                    TextUtils.isEmpty(privacyToken) ? businessId : privacyToken);
        }
        this.fusionLocationEnabled =
                FastLocationConfig2.getInstance(context).isAdvanceGetCache();
        if (fastLocationEnabled && fusionLocationEnabled) {
            FastLocationManager.getInstance().requestLocation();
        }
    }

    /**
     * Called by the timeout runnable with false and, judging by the parameter, possibly by the
     * loader with true. When a location exists it is processed on the calling thread, geocoding
     * included. Error "3" means FastLocationManager threw and "5" means it had no location.
     */
    public MtLocation getTimeoutLocation(boolean isLoader) {
        if (!fastLocationEnabled || delivered) return null;
        reportParams.remove("error");
        reportParams.remove("isLoader");
        MtLocation location;
        try {
            location = FastLocationManager.getInstance().getLocation(reportParams);
        } catch (Exception e) {
            reportParams.put("error", "3");
            return null;
        }
        if (location != null) {
            reportParams.put("is_time_out", String.valueOf(true));
            reportParams.put("isLoader", String.valueOf(isLoader));
            // Detaches the listener so that a late onLocationResult does not process a second
            // location.
            FastLocationManager.getInstance().removeListener(this);
            processLocation(location);
        } else {
            reportParams.put("error", "5");
        }
        return location;
    }

    public void unregisterListener() {
        FastLocationManager.getInstance().removeListener(this);
    }

    public void start(long start) {
        startTime = start;
        delivered = false;
        if (fastLocationEnabled) {
            FastLocationManager.getInstance().addListener(this, start);
            scheduleFastTimeout();
        }
    }

    /**
     * The startTime1 value is passed through to the JSON so the report can carry timing from a
     * separate start.
     */
    public void reportLocation(MtLocation mtLocation, long outTime, long startTime1) {
        if (fastLocationEnabled) {
            reportParams.put("isHotStart", String.valueOf(hotStart));
            hotStart = true;
            // deliverLocation sets scene 1, so a location delivered through this class is filed
            // under "fastLocation" and any other location under "location".
            if (mtLocation.getLocationScene() != 1) {
                reportParams.put("location", buildLocationJson(mtLocation, outTime, startTime1));
            } else {
                reportParams.put("fastLocation", buildLocationJson(mtLocation, outTime, startTime1));
            }

            reportParams.put("biz_name", businessId);
            reportParams.put("privacy_token", privacyToken);
            String decisionId = strategy != null ? strategy.getDecisionId() : "";
            reportParams.put("decisionId", decisionId);
            LocateLogReporter.report(reportParams);
        }
    }

    @Override
    public void onLocationResult(final MtLocation location, Map<String, String> map) {
        if (location == null) return;
        // The map is merged on the callback thread, while the rest of the work is posted to
        // dispatchHandler.
        reportParams.putAll(map);
        postTask(new Runnable() {
            @Override
            public void run() {
                if (delivered) return;
                reportParams.remove("error");
                reportParams.remove("isLoader");
                MtLocation copy;
                try {
                    // Works on a copy so that geocoding and setLocationScene leave the manager's
                    // own instance unchanged.
                    copy = new MtLocation(location);
                } catch (Exception e) {
                    reportParams.put("error", "3");
                    return;
                }
                processLocation(copy);
            }
        }, 0);
        // Removed right after the first non-null result, so each start() accepts at most one
        // callback.
        FastLocationManager.getInstance().removeListener(this);
    }

    private void processLocation(MtLocation location) {
        // A location that already carries an address skips reverse geocoding entirely.
        if (location.getMtAddress() != null) {
            reportParams.put("is_no_need_geo", String.valueOf(true));
        } else {
            Bundle bundle = location.getExtras();
            if (bundle == null) {
                // Ensures a non-null bundle is passed to checkAndGetReGeoLocation.
                location.setExtras(new Bundle());
                bundle = location.getExtras();
            }

            reportParams.put("isForceGeo", String.valueOf(needAddress));
            // Geocoding runs when the strategy asks for an address or when the config forces it;
            // the duration is measured with the monotonic clock and reported.
            if (needAddress || FastLocationConfig2.getInstance(context).isForceReGeo()) {
                long startTime1 = SystemClock.elapsedRealtime();
                int geoErrorType =
                        GeoRequester.getInstance().checkAndGetReGeoLocation(location, bundle, context, false);
                long consuming = SystemClock.elapsedRealtime() - startTime1;
                reportParams.put("geo_time_consuming", String.valueOf(consuming));
                reportParams.put("geo_error_type", String.valueOf(geoErrorType));
            }
        }
        deliverLocation(location);
    }

    private String buildLocationJson(MtLocation mtLocation, long outTime, long startTime1) {
        if (mtLocation == null) return null;
        JSONObject json = new JSONObject();
        try {
            json.put("latitude", mtLocation.getLatitude());
            json.put("longitude", mtLocation.getLongitude());
            json.put("acc", mtLocation.getAccuracy());
            json.put("provider", mtLocation.getProvider());
            if (mtLocation.getExtras() != null) {
                // from is written only when extras exist.
                json.put("from", mtLocation.getFrom());
            }
            json.put("get_time", mtLocation.getTime());
            json.put("outTime", outTime);
            json.put("start_ts", startTime1);

            MTAddress address = mtLocation.getMtAddress();
            if (address != null) {
                json.put("getDetail", address.getDetail());
            }

            List<POI> poiList = mtLocation.getPoiList();
            // Only the first POI and the first AOI are reported.
            if (poiList != null && !poiList.isEmpty()) {
                POI poi = poiList.get(0);
                if (poi != null) {
                    json.put("poiId", String.valueOf(poi.getId()));
                    json.put("weight", String.valueOf(poi.getWeight()));
                    json.put("buildingId", poi.getBuildingId());
                    json.put("aoiId", poi.getPId());
                }
            }

            List<AOI> aoiList = mtLocation.getAoiList();
            if (aoiList != null && !aoiList.isEmpty()) {
                AOI aoi = aoiList.get(0);
                if (aoi != null) {
                    json.put("rgcAoiId", String.valueOf(aoi.getId()));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private void scheduleFastTimeout() {
        if (fastLocationEnabled) {
            // When cache-ahead is off, the constructor made no request, so one is made here after
            // clearing leftover telemetry.
            if (!fusionLocationEnabled) {
                reportParams.clear();
                FastLocationManager.getInstance().requestLocation();
            }

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    reportParams.put("is_fast_time_out", String.valueOf(true));
                    getTimeoutLocation(false);
                }
            };
            // The timeout counts from start(start), so start must use the System.currentTimeMillis
            // clock. Example: start 10000, fast timeout 1500 and now 10200 give 1300 ms; a
            // negative result, when the deadline has already passed, runs the timeout at the front
            // of the queue.
            long delayTime = startTime + FastLocationConfig2.getInstance(context).getFastTimeOut() - System.currentTimeMillis();
            reportParams.put("delayTime", String.valueOf(delayTime));
            postTask(runnable, delayTime);
        }
    }

    private void postTask(Runnable runnable, long delayed) {
        // Positive delays use postDelayed and anything else uses postAtFrontOfQueue; in both cases
        // dispatchHandler comes first, with fallbackHandler when the post returns false or the
        // check throws.
        if (delayed > 0) {
            if (dispatchHandler != null) {
                try {
                    if (dispatchHandler.getLooper().getThread().isAlive()) {
                        if (!dispatchHandler.postDelayed(runnable, delayed)) {
                            fallbackHandler.postDelayed(runnable, delayed);
                        }
                    } else {
                        LogUtils2.logWithLevel("mDispatchWorker dead", 1);
                    }
                    return;
                } catch (Exception e) {
                }
            }
            fallbackHandler.postDelayed(runnable, delayed);
        } else {
            if (dispatchHandler != null) {
                try {
                    if (dispatchHandler.getLooper().getThread().isAlive()) {
                        if (!dispatchHandler.postAtFrontOfQueue(runnable)) {
                            fallbackHandler.postAtFrontOfQueue(runnable);
                        }
                    } else {
                        LogUtils2.logWithLevel("mDispatchWorker dead", 1);
                    }
                    return;
                } catch (Exception e) {
                }
            }
            fallbackHandler.postAtFrontOfQueue(runnable);
        }
    }

    private void deliverLocation(MtLocation location) {
        if (delivered) return;
        // Set before delivery, so whichever of the callback or the timeout gets here first wins
        // and the other returns early.
        delivered = true;
        location.setLocationScene(1);
        if (FastLocationConfig2.getInstance(context).isSendOut()) {
            // Sending is gated by config; the second argument is false only for the Instant
            // strategy.
            locationLoader.deliverFastLocation(location, !(strategy instanceof Instant));
        }
    }
}
