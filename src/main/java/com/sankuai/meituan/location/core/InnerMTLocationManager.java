/*
 * Connects the public location API to a native location engine and is shared as one lazily created
 * instance. `init` stores the context, loads the native library once if configuration allows it,
 * starts lifecycle control and passes the auth key to the engine. Most later calls first ask
 * `NativeChecker` whether the engine is usable; if not, they return null, "", -1 or a Java
 * fallback. Location requests build an option from the request and `LocateRequestConfig`, wrap the
 * caller's listener in a `LocationClient`, and record client and listener under the same request
 * key so `removeMTLocationUpdates` can find and stop them. Static helpers copy cached points and
 * fingerprint messages between this engine and the older locate library.
 */
package com.sankuai.meituan.location.core;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.locate.fingerprint.PerceptionFingerPrintUtils;
import com.sankuai.meituan.location.api.Coordinate;
import com.sankuai.meituan.location.api.LocationConstants;
import com.sankuai.meituan.location.api.MTLocation;
import com.sankuai.meituan.location.api.MTLocationListener;
import com.sankuai.meituan.location.api.MTLocationRequest;
import com.sankuai.meituan.location.core.autolocate.AutoLocateMTLocationListener;
import com.sankuai.meituan.location.core.config.APISwitchConfig;
import com.sankuai.meituan.location.core.config.LocateRequestConfig;
import com.sankuai.meituan.location.core.interfaces.IMTLocationManager;
import com.sankuai.meituan.location.core.lifecycle.LocateLifecycleControl;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.CoordinateUtils;
import com.sankuai.meituan.location.core.utils.LocationUtils;
import com.sankuai.meituan.location.core.utils.NativeChecker;
import com.sankuai.meituan.location.old.OldMTLocation;
import com.sankuai.meituan.mapfoundation.soloader.SoLoadCallback;
import com.sankuai.meituan.mapfoundation.soloader.SoLoader;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class InnerMTLocationManager implements IMTLocationManager {

    /**
     * Marked volatile so the unlocked null check in `instance()` never sees a partly built object.
     */
    public static volatile InnerMTLocationManager manager = null;

    /**
     * Uses double-checked locking: the first check skips the lock once the instance exists, and
     * the second check inside the lock stops two threads from both creating one.
     */
    public static InnerMTLocationManager instance() {
        if(manager==null) {
            synchronized (InnerMTLocationManager.class) {
                if(manager == null) {
                    manager = new InnerMTLocationManager();
                }
            }
        }
        return manager;
    }

    /**
     * `inited` becomes true only after the library is loaded, lifecycle control is started and the
     * auth key reaches the engine. If loading fails or any step throws, it stays false, so the
     * lazy `init` calls in the setters try again later.
     */
    @Override
    public synchronized void init(@NonNull Context context) {
        if(inited.get()) {
            return;
        }
        ContextProvider.setContext(context);
        if(!soLoaded.get()) {
            loadSo();
        }
        if(soLoaded.get()) {
            try {
                LocateLifecycleControl.getInstance().init();
                // A key already given through `setAuthKey` wins; only an empty key is looked up
                // from the context. An empty result is sent to the engine as "unknown".
                if (TextUtils.isEmpty(AUTH_KEY)) {
                    AUTH_KEY = LocationUtils.getLocAuthkey(context);
                }
                nativeSetAuthKey(TextUtils.isEmpty(AUTH_KEY) ? "unknown" : AUTH_KEY);
                inited.set(true);
            } catch (Throwable e) {
                LocateLog.reportException(this.getClass().getName(), e);
            }
        }
    }

    public static final String LIB_LOCATION_ENGINE = "location_engine";

    /**
     * Static rather than per instance, so the library load and init state hold for the whole
     * process.
     */
    public static AtomicBoolean inited = new AtomicBoolean(false);

    public static AtomicBoolean soLoaded = new AtomicBoolean(false);

    /**
     * Stays -1 until a load attempt finishes the synchronous call; after that it holds the
     * milliseconds spent in `loadLibraries`.
     */
    public static AtomicLong soLoadTime = new AtomicLong(-1L);

    /**
     * Returns early without changing `soLoaded` when configuration forbids loading. The callback
     * can report a result after the call returns; on success it runs `init` again with the stored
     * context, which does nothing once `inited` is true.
     */
    private synchronized void loadSo() {
        try {
            if (!APISwitchConfig.getInstance().canLoadSo()) {
                LocateLog.log(Log.INFO, "定位引擎 so 是否配置加载：" + false, true);
                return;
            }
            if (!soLoaded.get()) {
                long start = System.currentTimeMillis();
                boolean loaded = SoLoader.loadLibraries(new SoLoadCallback() {
                    @Override
                    public void loadCallback(boolean success, String msg) {
                        soLoaded.set(success);
                        if (success) {
                            LocateLog.log(Log.INFO, "DynLoader download so failed! msg: " + msg, true);
                            InnerMTLocationManager.this.init(ContextProvider.getContext());
                        } else {
                            LocateLog.log(Log.ERROR, "DynLoader download so failed! msg: " + msg, true);
                        }
                    }
                }, LIB_LOCATION_ENGINE);
                soLoadTime.set(System.currentTimeMillis() - start);
                // The synchronous result is stored after the call, so it replaces whatever the
                // callback set while `loadLibraries` was still running.
                soLoaded.set(loaded);
            }
        } catch (Throwable e) {
            // Any throwable, including a link error, leaves the engine marked as not loaded.
            soLoaded.set(false);
            LocateLog.log(Log.ERROR, "Failed to load native shared library. UnsatisfiedLinkError msg: " + e.getLocalizedMessage(), true);
            LocateLog.reportException(this.getClass().getName(), e);
        }
        LocateLog.log(Log.INFO, "定位引擎 so 加载结果：" + soLoaded + ", 加载时间：" + soLoadTime.get(), true);
    }

    public static boolean engineLoaded() {
        return soLoaded.get();
    }

    public static long soLoadTime() {
        return soLoadTime.get();
    }

    public static AtomicBoolean isDebug = new AtomicBoolean(false);

    public static boolean isDebug() {
        return isDebug.get();
    }

    // Only takes effect in SNAPSHOT builds
    public static void setDebug(boolean status) {
        if ("2.1240.4.1".contains("-SNAPSHOT")) {
            isDebug.set(status);
        }
    }


    /**
     * Can be set before `init`; `init` then reads it instead of deriving a key from the context.
     */
    public static volatile String AUTH_KEY = "";

    @Override
    public void setAuthKey(@NonNull String authkey) {
        // Before `init` the key is only stored; the native call happens once the engine is ready,
        // with an empty key sent as "unknown".
        AUTH_KEY = authkey;
        // 兼容无init setAuthKey情况
        if (inited.get()) {
            nativeSetAuthKey(TextUtils.isEmpty(AUTH_KEY) ? "unknown" : AUTH_KEY);
        }
    }

    @Override
    public void setUUID(@NonNull LocationConstants.CHANNEL channel, @NonNull String uuid) {
        // Starts the engine on first use, which needs a context already given to
        // `ContextProvider`. A null channel or empty uuid is sent as "".
        if (!inited.get()) {
            init(ContextProvider.getContext());
        }
        if (!NativeChecker.check("InnerMTLocationManager#setUUID")) {
            return;
        }
        nativeSetUUID(channel == null ? "" : channel.getUuidChannel(), TextUtils.isEmpty(uuid) ? "" : uuid);
    }

    @Override
    public void setUserID(@NonNull LocationConstants.CHANNEL channel, @NonNull String userId) {
        if (!inited.get()) {
            init(ContextProvider.getContext());
        }
        if (!NativeChecker.check("InnerMTLocationManager#setUserId")) {
            return;
        }
        nativeSetUserId(channel == null ? "" : channel.getUserIDChannel(), TextUtils.isEmpty(userId) ? "" : userId);
    }

    @Override
    public void setLanguage(String language) {
        if (!inited.get()) {
            init(ContextProvider.getContext());
        }
        if (!NativeChecker.check("InnerMTLocationManager#setLanguage")) {
            return;
        }
        nativeSetLanguage(TextUtils.isEmpty(language) ? "" : language);
    }

    private static native void nativeSetAuthKey(String authkey);

    private static native void nativeInit();

    private static native InnerMTLocation nativeLastLocation(String privacyToken, boolean source);

    private static native void nativeSetUUID(String channel, String uuid);

    private static native void nativeSetUserId(String channel, String userId);

    public static native void nativeSetLanguage(String language);

    public native static void nativeUpdateNewLastLocation(int statuscode, double latitude, double longitude, int coordsType, double altitude, float bearing, float accuracy, float speed, long timestamp, int indoorType, float indoorScore, String from, String provider, String source, int gpsQuality, String extras, String traceId);

    public native static void nativeUpdateNewGzipFingerPrintMsg(String msg, long timestamp);

    public native static void nativeTriggerAutoUpdate(String bizType, int flag);


    private static native String nativeLocationFingerprint(String serial, boolean cache);

    private static native String nativeLocationFingerprintWithBabel(String serial, boolean cache, String[] babelkeys, String[] babelvalues);

    // 缓存
    private static native String nativeLocationEncryptFingerprintCache(String serial);

    private static native double[] nativeCoordinateConvert(double raw_lat, double raw_lng, int type);

    private static native long nativeDistance(double source_lat, double source_lng, double org_lat, double org_lng);

    private static native void nativeGetPrimeCacheTest(double source_lat, double source_lng, long source_timestamp, boolean source_test, double org_lat, double org_lng, long org_timestamp, boolean org_test, double threshold_speed, double threshold_location, long threshold_test, boolean matched_ans);

    /**
     * Passes false as the source flag; `getLastMTorSystemLocation` passes true. Returns null when
     * the engine is unavailable or has no location, and otherwise wraps the native result in a new
     * `MTLocation`.
     */
    @Override
    public MTLocation getMTLocation(String privacyToken) {
        if (!NativeChecker.check("InnerMTLocationManager#getMTLocation")) {
            return null;
        }
        InnerMTLocation location = nativeLastLocation(TextUtils.isEmpty(privacyToken) ? "" : privacyToken, false);
        if (location != null) {
            return new MTLocation(location);
        }
        return null;
    }

    @Override
    public MTLocation getLastMTorSystemLocation(String privacyToken) {
        if (!NativeChecker.check("InnerMTLocationManager#getLastMTorSystemLocation")) {
            return null;
        }
        InnerMTLocation location = nativeLastLocation(TextUtils.isEmpty(privacyToken) ? "" : privacyToken, true);
        if (location != null) {
            return new MTLocation(location);
        }
        return null;
    }

    /**
     * Both maps use the same request keys and are filled together, and only for a non-null
     * listener. `ConcurrentHashMap` holds no null values, so `get` gives null only if the entry
     * was removed in the meantime.
     */
    public Map<MTLocationRequest, LocationClient> locationClientMap = new ConcurrentHashMap<MTLocationRequest, LocationClient>();

    public Map<MTLocationRequest, MTLocationListener> locationListenerMap = new ConcurrentHashMap<MTLocationRequest, MTLocationListener>();

    @Override
    public void requestSingleMTLocationUpdate(@NonNull MTLocationRequest request, @NonNull final MTLocationListener listener, Looper looper) {
        if(request==null) {
            return;
        }
        try {
            LocateLog.log(Log.INFO, "LocationManager#requestSignleMTLocationUpdate",true);
            // A request already in the map just restarts its existing client; the new listener and
            // looper passed here are not used in that case.
            if(locationClientMap.containsKey(request)) {
                LocationClient client = locationClientMap.get(request);
                if(client!=null) {
                    LocateLog.log(Log.INFO, "LocationManager#requestSignleMTLocationUpdate 实例已存在，直接发起定位",true);
                    client.startLocation();
                    return;
                } else {
                    LocateLog.log(Log.ERROR, "LocationManager#requestSignleMTLocationUpdate locationClient == null",true);
                }
            }
            SingleLocationOption option = new SingleLocationOption(request.getPrivacyToken());
            // Auto-locate listeners take cache time, timeout, fast-locate and decision id from
            // config and from the listener itself. Other listeners get the cache time configured
            // for the request's privacy token.
            if (listener instanceof AutoLocateMTLocationListener) {
                option.setCacheValidTime(LocateRequestConfig.getInstance().getAutoCacheTime());
                option.setForceFastLocate(((AutoLocateMTLocationListener) listener).needFastLocate());
                option.setTimeout(LocateRequestConfig.getInstance().getAutoTimeout());
                option.setDecisionId(((AutoLocateMTLocationListener) listener).getDecisionId());
            } else {
                long cacheValidTime = LocateRequestConfig.getInstance().getCacheValidTime(request.getPrivacyToken());
                option.setCacheValidTime((int) cacheValidTime);
            }
            option.setNeedReGeo(request.isNeedExtraInfo());
            option.setGpsFirstWaitTime(LocateRequestConfig.getInstance().getGpsWaitTime(request.getPrivacyToken()));
            option.setLocationScene(request.getLocationScene());
            // This timeout replaces any set just above. If config returns exactly 60000 ms, the
            // request's own timeout is used instead. For example, config 30000 gives 30000; config
            // 60000 with a request timeout of 10000 gives 10000.
            int timeout = LocateRequestConfig.getInstance().getTimeout(request.getPrivacyToken());
            if(timeout==60_000) {
                option.setTimeout(request.getTimeout());
            } else {
                option.setTimeout(timeout);
            }
            LocationClient locationClient = new LocationClient(option, new MTLocationListener() {
                @Override
                public void onMTLocationChanged(MTLocation location) {
                    if (listener != null) {
                        LocateLog.log(Log.INFO, "LocationManager#requestSignleMTLocationUpdate#回调定位",true);
                        listener.onMTLocationChanged(location);
                    }
                }
            }, looper);
            // With a null listener the client still starts but is never recorded, so
            // `removeMTLocationUpdates` cannot reach it.
            if (listener != null) {
                locationClientMap.put(request, locationClient);
                locationListenerMap.put(request, listener);
            }
            LocateLog.log(Log.INFO, "LocationManager#requestSignleMTLocationUpdate#启动定位",true);
            locationClient.startLocation();
        } catch (Throwable e) {
            LocateLog.reportException(this.getClass().getName(), e);
        }
    }

    @Override
    public void requestMTLocationUpdates(@NonNull MTLocationRequest request, @NonNull final MTLocationListener listener, Looper looper) {
        if(request==null) {
            return;
        }
        if (listener instanceof AutoLocateMTLocationListener) {
            requestSingleMTLocationUpdate(request, listener, looper);
            return;
        }
        try {
            LocateLog.log(Log.INFO, "LocationManager#requestMTLocationUpdates",true);
            if(locationClientMap.containsKey(request)) {
                LocationClient client = locationClientMap.get(request);
                if(client!=null) {
                    LocateLog.log(Log.INFO, "LocationManager#requestMTLocationUpdates 实例已存在，直接发起定位",true);
                    client.startLocation();
                    return;
                }
            }
            TrackingLocationOption option = new TrackingLocationOption(request.getPrivacyToken());
            long cacheValidTime = LocateRequestConfig.getInstance().getCacheValidTime(request.getPrivacyToken());
            option.setCacheValidTime((int) cacheValidTime);
            option.setNeedReGeo(request.isNeedExtraInfo());
            option.setGpsFirstWaitTime(LocateRequestConfig.getInstance().getGpsWaitTime(request.getPrivacyToken()));
            option.setTimeout(LocateRequestConfig.getInstance().getTimeout(request.getPrivacyToken()));
            option.setLocationScene(request.getLocationScene());
            // Passes the request's minimum time and distance between tracking updates on to the
            // client.
            option.setGpsMinTimeInterval(request.getMinTimeInterval());
            option.setGpsMinDistanceInterval(request.getMinDistanceInterval());
            LocationClient locationClient = new LocationClient(option, new MTLocationListener() {
                @Override
                public void onMTLocationChanged(MTLocation location) {
                    if (listener != null) {
                        listener.onMTLocationChanged(location);
                    }
                }
            }, looper);
            if (listener != null) {
                locationClientMap.put(request, locationClient);
                locationListenerMap.put(request, listener);
            }
            LocateLog.log(Log.INFO, "LocationManager#requestMTLocationUpdates#启动定位",true);
            locationClient.startLocation();
        } catch (Throwable e) {
            LocateLog.reportException(this.getClass().getName(), e);
        }
    }

    @Override
    public void removeMTLocationUpdates(@NonNull MTLocationListener listener) {
        try {
            if(listener==null) {
                return;
            }
            // An empty client map means nothing is registered, since both maps are filled
            // together.
            if(locationClientMap.isEmpty()) {
                return;
            }
            Iterator<MTLocationRequest> iterator = locationListenerMap.keySet().iterator();
            while (iterator.hasNext()) {
                MTLocationRequest requester = iterator.next();
                MTLocationListener m = locationListenerMap.get(requester);
                if(m!=null && m==listener) {
                    LocationClient client = locationClientMap.remove(requester);
                    if (client != null) {
                        client.stopLocation();
                    }
                    iterator.remove();
                }
            }
        } catch (Throwable e) {
            LocateLog.reportException(this.getClass().getName(), e);
        }
    }

    @Override
    public String locationFingerprint(String privacyToken, boolean encrypted) {
        // Without extra data this takes the plain or encrypted branch of the three-argument form.
        return locationFingerprint(privacyToken, encrypted, null);
    }

    @Override
    public String locationFingerprint(@NonNull String privacyToken, boolean encrypted, Map<String, String> extra) {
        if (!NativeChecker.check("InnerMTLocationManager#locationFingerprint")) {
            return "";
        }
        if (encrypted) {
            return nativeLocationEncryptFingerprintCache(TextUtils.isEmpty(privacyToken) ? "" : privacyToken);
        } else if (extra != null) {
            String[] keys = new String[extra.size()];
            String[] values = new String[extra.size()];
            int i = 0;
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                keys[i] = entry.getKey();
                values[i] = entry.getValue();
                i++;
            }
            return nativeLocationFingerprintWithBabel(TextUtils.isEmpty(privacyToken) ? "" : privacyToken, true, keys, values);
        } else {
            return nativeLocationFingerprint(TextUtils.isEmpty(privacyToken) ? "" : privacyToken, true);
        }
    }

    @Override
    public Coordinate coordinateConvert(double raw_lat, double raw_lng, @NonNull MTLocation.CoordinateType type) {
        // When the engine is unavailable, conversion falls back to the Java version in
        // `CoordinateUtils`.
        if (!NativeChecker.check("InnerMTLocationManager#distance")) {
            return CoordinateUtils.coordinateConvert(raw_lat, raw_lng, type);
        }
        // A NaN input or null type gives a NaN coordinate without calling native code.
        if (Double.isNaN(raw_lat) || Double.isNaN(raw_lng) || type == null) {
            return new Coordinate(Double.NaN, Double.NaN);
        }
        double[] coords = nativeCoordinateConvert(raw_lat, raw_lng, type.getValue());
        // The native array holds latitude at index 0 and longitude at index 1.
        return new Coordinate(coords[0], coords[1]);
    }

    @Override
    public long distance(double source_lat, double source_lng, double org_lat, double org_lng) {
        // -1 means the engine is unavailable, not a real distance.
        if (!NativeChecker.check("InnerMTLocationManager#distance")) {
            return -1;
        }
        return nativeDistance(source_lat, source_lng, org_lat, org_lng);
    }

    public static void getPrimeCacheTest(double source_lat, double source_lng, long source_timestamp, boolean source_test, double org_lat, double org_lng, long org_timestamp, boolean org_test, double threshold_speed, double threshold_location, long threshold_test, boolean matched_ans) {
        if (!NativeChecker.check("InnerMTLocationManager#getPrimeCacheTest")) {
            return;
        }
        nativeGetPrimeCacheTest(source_lat, source_lng, source_timestamp, source_test, org_lat, org_lng, org_timestamp, org_test, threshold_speed, threshold_location, threshold_test, matched_ans);
    }

    public static void triggerAutoUpdate(String bizType) {
        // Uses flag 5 when the caller gives none; a null `bizType` is sent as "".
        triggerAutoUpdate(bizType, 5);
    }

    public static void triggerAutoUpdate(String bizType, int flag) {
        if (!NativeChecker.check("InnerMTLocationManager#triggerAutoUpdate")) {
            return;
        }
        nativeTriggerAutoUpdate(bizType == null ? "" : bizType, flag);
    }

    // 同步旧版本产生的缓存点
    public static void updateNewLastLocation(OldMTLocation location) {
        // Only points the old location allows to be synced are copied. Its null strings are sent
        // as "" because the native call expects non-null strings.
        if (!NativeChecker.check("InnerMTLocationManager#updateNewLastLocation")) {
            return;
        }
        if (location != null && location.allowUpdateNewCache()) {
            try {
                LocateLog.log(Log.INFO, "老版本点更新，通知新版本更新");
                nativeUpdateNewLastLocation(location.getStatusCode().getValue(), location.getLatitude(), location.getLongitude(), location.getCoordinateType().getValue(), location.getAltitude(), location.getBearing(), location.getAccuracy(), location.getSpeed(), location.getTimestamp(),
                        location.getIndoorType().getValue(), location.getIndoorScore(), location.getFrom() == null ? "" : location.getFrom(), location.getProvider() == null ? "" : location.getProvider(), location.getSource() == null ? "" : location.getSource(), location.getGpsQuality(), location.getExtraInfo() == null ? "" : location.getExtraInfo(), location.getTraceId() == null ? "" : location.getTraceId()
                );
            } catch (Throwable e) {
                LocateLog.log(Log.ERROR, "新版本同步老版本缓存点失败，" + e.getLocalizedMessage() + "\n" + e.getStackTrace(), true);
                LocateLog.reportException("InnerMTLocationManager", e);
            }
        }
    }

    public static void updateNewGzipFingerPrintMsg(String msg, long timestamp) {
        // A timestamp of zero or less skips the update, and so does an unusable engine; a null
        // message is sent as "".
        if (timestamp > 0 && NativeChecker.check("InnerMTLocationManager#updateNewGzipFingerPrintMsg")) {
            nativeUpdateNewGzipFingerPrintMsg(msg == null ? "" : msg, timestamp);
        }
    }

    private static void updateOldGzipFingerPrintMsg(String msg, long timestamp) {
        // Hands the message and timestamp unchanged to the older locate library's fingerprint
        // cache.
        PerceptionFingerPrintUtils.updateGzipFingerPrintMsg(msg, timestamp);
    }

    private static void updateOldLastLocation(String provider, double latitude, double longitude, int statuscode, int coordsType, double alt, float bearing, float accuracy,
                                              float speed, long timestamp, int indoorType, float indoorScore, String from, int gpsquality, String source, String extra, String traceId) {
        try {
            // Widening the float directly would give 0.699999988079071 for 0.7f. Going through its
            // decimal string gives 0.7 instead.
            double indoorScore_new = new BigDecimal(String.valueOf(indoorScore)).doubleValue();
            com.meituan.android.common.locate.util.LocationUtils.updateLocationCache(convertToOldProvider(provider), latitude, longitude, statuscode, coordsType, alt, bearing, accuracy, speed, timestamp, indoorType, indoorScore_new, from, gpsquality,
                    source, extra, traceId);
        } catch (Throwable e) {
            LocateLog.reportException("InnerMTLocationManager", e);
        }
    }

    private static String convertToOldProvider(String newProvider) {
        // Each listed name maps to itself and any other name is returned unchanged. A null
        // provider makes the `switch` throw `NullPointerException`, which the caller's catch block
        // reports.
        switch (newProvider) {
            case "gears":
                return "gears";
            case "mars":
                return "mars";
            case "network":
                return "network";
            case "fused":
                return "fused";
            default:
                return newProvider;
        }
    }
}
