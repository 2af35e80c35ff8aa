/*
 * Wraps a master locator from the location library behind the IMTLocationManager interface,
 * turning MTLocationRequest objects into loader configurations and library results into MTLocation
 * objects. init must run first: it stores the context and lazily builds the master locator, to
 * which one static listener is attached that forwards every location to InnerMTLocationManager as
 * the newest last location. Single and continuous requests each build a LoadConfig from
 * LocateRequestConfig and the request, create a loader through the privacy factory, and record the
 * loader and listener keyed by request. removeMTLocationUpdates walks those maps to stop loaders
 * or detach passive listeners, and the remaining methods forward to library utilities with
 * exceptions reported and swallowed.
 */
package com.sankuai.meituan.location.old;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.locate.LoadConfig;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.MasterLocatorFactory;
import com.meituan.android.common.locate.MasterLocatorFactoryImpl;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.MtLocationInfo;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.meituan.android.privacy.locate.PrivacyLocationManager;
import com.meituan.android.privacy.locate.lifecycle.LoadLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.api.Coordinate;
import com.sankuai.meituan.location.api.LocationConstants;
import com.sankuai.meituan.location.api.MTLocation;
import com.sankuai.meituan.location.api.MTLocationListener;
import com.sankuai.meituan.location.api.MTLocationRequest;
import com.sankuai.meituan.location.core.ContextProvider;
import com.sankuai.meituan.location.core.InnerMTLocationManager;
import com.sankuai.meituan.location.core.autolocate.AutoLocateMTLocationListener;
import com.sankuai.meituan.location.core.config.LocateRequestConfig;
import com.sankuai.meituan.location.core.interfaces.IMTLocationManager;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.CoordinateUtils;
import com.sankuai.meituan.location.core.utils.LocationUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

public class OldMTLocationManager implements IMTLocationManager{
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4051151081397443551L);
    }
    /**
     * Lazily created process-wide instance; volatile so the double-checked creation in instance()
     * publishes a fully constructed object to other threads.
     */
    public static volatile OldMTLocationManager manager = null;
    /**
     * Set only after initMasterLoader returns, so a second init call becomes a no-op even if the
     * master locator failed to build; getMasterLocator then retries on demand.
     */
    public static AtomicBoolean inited = new AtomicBoolean(false);
    /**
     * Application or caller context from init; both request methods return early without calling
     * the listener while this is null.
     */
    public Context context;
    /**
     * Created once by initMasterLoader and shared by every loader and by the observer-scene
     * listeners.
     */
    public MasterLocator masterLocator;
    // location request and loader map
    public Map<MTLocationRequest, Loader<MtLocation>> loaderMap = new ConcurrentHashMap<MTLocationRequest, Loader<MtLocation>>();
    // location request and location listener map
    public Map<MTLocationRequest, MTLocationListener> locationListenerMap = new ConcurrentHashMap<>();
    /**
     * Holds the info listeners attached directly to the master locator for observer-scene
     * requests, so removeMTLocationUpdates can detach the same instance later.
     */
    public Map<MTLocationRequest, MtLocationInfo.MtLocationInfoListener> passiveLocationListenerMap = new ConcurrentHashMap<>();

    /**
     * Read only when the master locator is first created, so setAuthKey affects the locator only
     * if it runs before init or before the first getMasterLocator call.
     */
    public volatile static String AUTH_KEY = "";

    /**
     * Static, so it is installed on the master locator at most once and survives across instances;
     * finalize detaches it.
     */
    public static MtLocationInfo.MtLocationInfoListener locationInfoListener;

    /**
     * Double-checked locking: the unsynchronized check avoids locking after creation, and the
     * second check inside the lock stops two racing threads from each building an instance.
     */
    public static OldMTLocationManager instance() {
        if (manager == null) {
            synchronized (OldMTLocationManager.class) {
                if (manager == null) {
                    manager = new OldMTLocationManager();
                }
            }
        }
        return manager;
    }

    @Override
    public void init(@NonNull Context context) {
        // Returns at once after a completed init, keeping the first context even if a different
        // one is passed later.
        if (inited.get()) {
            return;
        }
        this.context = context;
        initMasterLoader(context);
        inited.set(true);
    }

    /**
     * Synchronized so concurrent callers (init and getMasterLocator) build at most one master
     * locator; any failure is reported and leaves masterLocator null for a later retry.
     */
    private synchronized void initMasterLoader(Context context) {
        try {
            // Fills the context when reached through getMasterLocator before init has run.
            if (this.context == null)
                this.context = context;
            if (masterLocator == null) {
                MasterLocatorFactory factory = new MasterLocatorFactoryImpl();
                // An auth key given earlier through setAuthKey wins; otherwise it is read from the
                // context through LocationUtils.getLocAuthkey.
                if (TextUtils.isEmpty(AUTH_KEY)) {
                    AUTH_KEY = LocationUtils.getLocAuthkey(context);
                }
                // Uses the application context so the locator does not hold on to an activity
                // passed to init.
                masterLocator = factory.createMasterLocator(context.getApplicationContext(), (OkHttpClient) null, AUTH_KEY, 1);
                // Attaches the shared forwarding listener right after creation, so locations
                // obtained by any loader also update the last known location.
                addLocationWatchListener();
            }
        } catch (Throwable e) {
            LocateLog.reportException(this.getClass().getName(), e);
        }
    }

    private void addLocationWatchListener(){
        if(locationInfoListener == null){
            locationInfoListener = new MtLocationInfo.MtLocationInfoListener() {
                @Override
                public boolean onLocationGot(MtLocationInfo location) {
                    // Every location the master locator obtains, for any caller, is wrapped and
                    // pushed as the newest last location.
                    InnerMTLocationManager.updateNewLastLocation(new OldMTLocation(location.location, true));
                    return false;
                }
            };
            masterLocator.addListener(locationInfoListener, true);
        }
    }

    /**
     * Lazy accessor used by both request paths; if init never ran, it builds the locator with
     * ContextProvider's context instead.
     */
    public MasterLocator getMasterLocator(){

        if(masterLocator == null){
            initMasterLoader(ContextProvider.getContext());
        }

        return masterLocator;
    }

    @Override
    public void setAuthKey(@NonNull String authKey) {
        AUTH_KEY = authKey;
    }

    /**
     * Maps the public channel enum onto the library's channel enum; any other channel value leaves
     * the library channel as it was, yet the uuid is still stored.
     */
    @Override
    public void setUUID(@NonNull LocationConstants.CHANNEL channel,@NonNull String uuid) {
        if (channel == LocationConstants.CHANNEL.MEITUAN) {
            com.meituan.android.common.locate.util.LocationUtils.setChannel(com.meituan.android.common.locate.util.LocationUtils.CHANNEL.MEITUAN);
        } else if (channel == LocationConstants.CHANNEL.DIANPING) {
            com.meituan.android.common.locate.util.LocationUtils.setChannel(com.meituan.android.common.locate.util.LocationUtils.CHANNEL.DIANPING);
        }
        com.meituan.android.common.locate.util.LocationUtils.setUuid(uuid);
    }

    /**
     * Same channel mapping as setUUID, followed by storing the user id in the library.
     */
    @Override
    public void setUserID(@NonNull LocationConstants.CHANNEL channel,@NonNull String userID) {
        if (channel == LocationConstants.CHANNEL.MEITUAN) {
            com.meituan.android.common.locate.util.LocationUtils.setChannel(com.meituan.android.common.locate.util.LocationUtils.CHANNEL.MEITUAN);
        } else if (channel == LocationConstants.CHANNEL.DIANPING) {
            com.meituan.android.common.locate.util.LocationUtils.setChannel(com.meituan.android.common.locate.util.LocationUtils.CHANNEL.DIANPING);
        }
        com.meituan.android.common.locate.util.LocationUtils.setUserid(userID);
    }

    @Override
    public void setLanguage(String language) {
        com.meituan.android.common.locate.util.LocationUtils.setLanguage(language);
    }

    /**
     * Fetches a location through PrivacyLocationManager using the caller's privacy token; a null
     * result or an exception yields MTLocation(null), so callers never receive a null wrapper.
     */
    @Override
    public MTLocation getMTLocation(String privacyToken) {
        try {
            MtLocation mtLocation = PrivacyLocationManager.instance().getLocation(privacyToken, ContextProvider.getContext());
            if (mtLocation != null) {
                return new MTLocation(new OldMTLocation(mtLocation, true));
            }
        } catch (Exception e) {
            LocateLog.reportException(this.getClass().getName(), e);
        }
        return new MTLocation(null);
    }

    @Override
    public MTLocation getLastMTorSystemLocation(String privacyToken) {
        try {
            // Prefers the context stored by init and falls back to ContextProvider when init has
            // not run.
            MtLocation mtLocation = PrivacyLocationManager.instance().getLastLocation(privacyToken, context != null ? context : ContextProvider.getContext());
            if (mtLocation != null) {
                return new MTLocation(new OldMTLocation(mtLocation, true));
            }
        } catch (Exception e) {
            LocateLog.reportException(this.getClass().getName(), e);
        }
        return new MTLocation(null);
    }


    /**
     * One-shot request: reuses a loader already stored for an equal request, otherwise builds a
     * config, creates a loader, registers the callback and starts it. Exceptions are reported and
     * the listener is not called.
     */
    @Override
    public void requestSingleMTLocationUpdate(@NonNull MTLocationRequest request, @NonNull final MTLocationListener listener, Looper looper) {
        if (request == null) {
            return;
        }
        try {
            // Map keys compare by MTLocationRequest equals and hashCode; on a hit the stored
            // loader restarts and its callback still goes to the listener stored with it, not to
            // the one passed now.
            if (loaderMap.containsKey(request)) {
                Loader<MtLocation> locationLoader = loaderMap.get(request);
                if (locationLoader != null) {
                    locationLoader.startLoading();
                    return;
                }
            }
            LocationLoaderFactory.LoadStrategy strategy = LocationLoaderFactory.LoadStrategy.normal;

            LoadConfig loadConfig = new LoadConfigImpl();
            // Auto-locate listeners bring their own cache time, fast-locate flag, timeout and
            // decision id, while other listeners take the cache time configured for the privacy
            // token.
            if (listener instanceof AutoLocateMTLocationListener) {
                // 剥夺底层配置的有效期
                loadConfig.set("cacheValidTime", (String.valueOf(LocateRequestConfig.getInstance().getAutoCacheTime())));
                // The boolean becomes "TRUE" or "FALSE" to match the upper-case flag values used
                // elsewhere in this config.
                loadConfig.set("force_fast_location", String.valueOf((((AutoLocateMTLocationListener) listener).needFastLocate())).toUpperCase());
                loadConfig.set("locationTimeout", String.valueOf(LocateRequestConfig.getInstance().getAutoTimeout()));
                loadConfig.set("decision_id", ((AutoLocateMTLocationListener) listener).getDecisionId());
            } else {
                loadConfig.set("cacheValidTime", String.valueOf(LocateRequestConfig.getInstance().getCacheValidTime(request.getPrivacyToken())));
            }
            // --------------如下属于config中默认的定位参数，一般不建议改动-------------------
            loadConfig.set("gpsFixFirstWait", String.valueOf(LocateRequestConfig.getInstance().getGpsWaitTime(request.getPrivacyToken())));
            // Example: a configured timeout of 60000 with a request timeout of 15000 sends
            // "15000", while a configured 30000 sends "30000" whatever the request says.
            int timeout = LocateRequestConfig.getInstance().getTimeout(request.getPrivacyToken());
            if(timeout == 60000){
                //业务方没有修改过配置的话，指纹读业务方的timeout
                loadConfig.set("locationTimeout", String.valueOf(request.getTimeout()));
            } else {
                //业务方初始化配置修改过timeout后，则读之前的配置
                loadConfig.set("locationTimeout", String.valueOf(timeout));
            }

            loadConfig.set("business_id", String.valueOf(request.getPrivacyToken()));
            loadConfig.set("isGearsResultNeedBearingForce", "TRUE");     //强制加入Bearing
            loadConfig.set("need_address", request.isNeedExtraInfo() ? "TRUE" : "FALSE");      //是否请求地址, 非必须
            boolean accurcyFlg = false;

            // Scene 0 is the only case that asks for high-accuracy mode on this one-shot path.
            if (request.getLocationScene() == 0) {
                accurcyFlg = true;
            }
            if (accurcyFlg) {
                loadConfig.set("location_mode", "Hight_Accuracy");    //高精度模式
            }
            // Checked after the config is built; on this path the listener gets no callback at
            // all.
            if (context == null) {
                LocateLog.log(Log.ERROR, "Context 为空，无法发起定位！", true);
                return;
            }

            // The privacy factory ties the loader to the request's privacy token and to the shared
            // master locator.
            Loader<MtLocation> locationLoader = PrivacyLocationFactory.create((LoadLogger) null, request.getPrivacyToken(), getMasterLocator())
                    .createLoader(
                            context,
                            strategy,
                            loadConfig,
                            looper);

            // A null loader is turned into an explicit failure callback so the caller is not left
            // waiting.
            if (locationLoader == null) {
                LocateLog.log(Log.ERROR, "loader 为 null，隐私创建 Loader 失败", true);
                failedCreateLoader(listener, looper);
                return;
            }

            // Each completed load is wrapped using the request's need-extra-info flag, so address
            // data passes through only when it was requested.
            locationLoader.registerListener(locationLoader.getId(), new Loader.OnLoadCompleteListener<MtLocation>() {
                @Override
                public void onLoadComplete(Loader<MtLocation> loader, MtLocation data) {
                    if (listener != null) {
                        listener.onMTLocationChanged(new MTLocation(new OldMTLocation(data, request.isNeedExtraInfo())));
                    }
                }
            });
            // The loader and listener are recorded before loading starts, which lets
            // removeMTLocationUpdates stop this loader later.
            if (listener != null){
                loaderMap.put(request, locationLoader);
                locationListenerMap.put(request,listener);
            }
            locationLoader.startLoading();
        } catch (Exception e) {
            LocateLog.reportException(this.getClass().getName(), e);
        }
    }

    /**
     * Delivers a fixed failure location to the listener on the looper's thread when possible.
     */
    private void failedCreateLoader(@NonNull final MTLocationListener listener, @Nullable Looper looper) {
        Object[] args = {listener, looper};
        ChangeQuickRedirect changeQuickRedirect = OldMTLocationManager.changeQuickRedirect;
        // When PatchProxy reports a dispatch for these arguments, the call is handed to
        // accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d79b9b4be99035e7233d695db4259a49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d79b9b4be99035e7233d695db4259a49");
            return;
        }
        // Posting through a Handler keeps the callback on the looper's thread; with a null looper,
        // or when already on that thread, the listener is called directly.
        if (looper != null && Thread.currentThread() != looper.getThread()) {
            // The failure location is wrapped with need-extra-info false, so no extra info is
            // attached.
            new Handler(looper).post(() -> listener.onMTLocationChanged(new MTLocation(new OldMTLocation(new MtLocation("", 9), false))));
        } else {
            listener.onMTLocationChanged(new MTLocation(new OldMTLocation(new MtLocation("", 9), false)));
        }
    }

    /**
     * Continuous request: auto-locate listeners go to the one-shot path, observer-scene requests
     * attach a passive listener to the master locator, and all other scenes build an
     * interval-based loader.
     */
    @Override
    public void requestMTLocationUpdates(@NonNull MTLocationRequest request, @NonNull final MTLocationListener listener, Looper looper) {
        if (request == null) {
            return;
        }
        // 过滤autoLocate的业务，这些业务的MTLocationRequest与requestSingleMTLocationUpdate一样
        if (listener instanceof AutoLocateMTLocationListener) {
            requestSingleMTLocationUpdate(request, listener, looper);
            return;
        }
        try {
            LocationLoaderFactory.LoadStrategy strategy = LocationLoaderFactory.LoadStrategy.instant;
            // Observer requests start no loader; they only hear results that other requests on the
            // shared master locator produce.
            if (request.getLocationScene() == MTLocationRequest.LocationScene.OBSERVER.getScene()) {
                // An equal request already registered makes this call a no-op, even when the
                // listener differs.
                if (locationListenerMap.containsKey(request)) {
                    return;
                } else {
                    locationListenerMap.put(request, listener);
                    // Reads the field directly, so if the master locator does not exist yet the
                    // request is recorded without a passive listener, and later equal requests
                    // return at the check above.
                    if (masterLocator != null) {
                        MtLocationInfo.MtLocationInfoListener infolistener = new MtLocationInfo.MtLocationInfoListener() {
                            @Override
                            public boolean onLocationGot(MtLocationInfo info) {
                                // Results without a location are dropped rather than passed on as
                                // an empty MTLocation.
                                if (info != null && info.location != null) {
                                    MtLocation mtLocation = info.location;
                                    listener.onMTLocationChanged(new MTLocation(new OldMTLocation(mtLocation, true)));
                                }
                                return false;
                            }
                        };
                        //这里直接同应用中的其他定位共用定位黑盒。只是监听同一结果。
                        masterLocator.addListener(infolistener, true);
                        passiveLocationListenerMap.put(request, infolistener);
                    }
                }
                return;
            }

            // Same reuse rule as the one-shot path: an existing loader for an equal request
            // restarts and keeps its original listener.
            if (loaderMap.containsKey(request)) {
                Loader<MtLocation> locationLoader = loaderMap.get(request);
                if (locationLoader != null) {
                    locationLoader.startLoading();
                    return;
                }
            }
            LoadConfig loadConfig = new LoadConfigImpl();
            loadConfig.set("cacheValidTime", String.valueOf(LocateRequestConfig.getInstance().getCacheValidTime(request.getPrivacyToken())));
            // --------------如下属于config中默认的定位参数，一般不建议改动-------------------
            loadConfig.set("gpsFixFirstWait", String.valueOf(LocateRequestConfig.getInstance().getGpsWaitTime(request.getPrivacyToken())));
            // Unlike the one-shot path, the timeout here always comes from LocateRequestConfig and
            // the request's own timeout is not consulted.
            loadConfig.set("locationTimeout", String.valueOf(LocateRequestConfig.getInstance().getTimeout(request.getPrivacyToken())));
            // Minimum time and distance between updates come straight from the request.
            loadConfig.set("gpsMinTime", String.valueOf(request.getMinTimeInterval()));
            loadConfig.set("gpsMinDistance", String.valueOf(request.getMinDistanceInterval()));
            loadConfig.set("business_id", String.valueOf(request.getPrivacyToken()));
            loadConfig.set("gpsMinDataTakeEffect", "TRUE");
            loadConfig.set("isGearsResultNeedBearingForce", "TRUE");     //强制加入Bearing
            loadConfig.set("need_address", request.isNeedExtraInfo() ? "TRUE" : "FALSE");
            //以上是固定参数，不建议修改
            switch (request.getLocationScene()) {
                // Scene 0 keeps the instant strategy and adds high-accuracy mode; scene 1 switches
                // to navi_instant; any other scene stays instant without a mode setting.
                case 0:
                    strategy = LocationLoaderFactory.LoadStrategy.instant;
                    loadConfig.set("location_mode", "Hight_Accuracy");    //高精度模式
                    break;
                case 1:
                    strategy = LocationLoaderFactory.LoadStrategy.navi_instant;
                    break;
                default:
            }
            // As on the one-shot path, a missing context ends the call without calling the
            // listener.
            if (context == null) {
                LocateLog.log(Log.ERROR, "Context 为空，无法发起定位更新！", true);
                return;
            }
            Loader<MtLocation> locationLoader = PrivacyLocationFactory.create((LoadLogger) null, request.getPrivacyToken(), getMasterLocator()).createLoader(
                    context,
                    strategy,
                    loadConfig,
                    looper
            );

            // A failed loader creation gets the same failure callback as on the one-shot path.
            if (locationLoader == null) {
                LocateLog.log(Log.ERROR, "loader 为 null，隐私创建 Loader 失败", true);
                failedCreateLoader(listener, looper);
                return;
            }

            locationLoader.registerListener(locationLoader.getId(), new Loader.OnLoadCompleteListener<MtLocation>() {
                @Override
                public void onLoadComplete(Loader<MtLocation> loader, MtLocation data) {
                    if (listener != null) {
                        listener.onMTLocationChanged(new MTLocation(new OldMTLocation(data, request.isNeedExtraInfo())));
                    }
                }
            });
            // Recording loader and listener before startLoading means a removal issued from
            // another thread can find and stop them.
            if (listener != null){
                loaderMap.put(request, locationLoader);
                locationListenerMap.put(request,listener);
            }
            locationLoader.startLoading();
        } catch (Exception e) {
            LocateLog.reportException(this.getClass().getName(), e);
        }
    }

    /**
     * Drops every request whose stored listener is this exact instance, whichever path registered
     * it.
     */
    @Override
    public void removeMTLocationUpdates(@NonNull MTLocationListener listener) {
        try {
            if (listener == null || locationListenerMap.isEmpty()) {
                return;
            }
            // ConcurrentHashMap iterators allow iterator.remove during the walk and do not throw
            // when other threads change the map meanwhile.
            Iterator<MTLocationRequest> iterator = locationListenerMap.keySet().iterator();
            while (iterator.hasNext()) {
                MTLocationRequest request = iterator.next();
                MTLocationListener l = locationListenerMap.get(request);
                // Listeners are matched by identity (==), not equals, so an equal but distinct
                // listener object removes nothing.
                if (l != null && l == listener) {
                    // Observer requests own a passive listener on the master locator rather than a
                    // loader, so that listener is what gets detached.
                    if (request.getLocationScene() == MTLocationRequest.LocationScene.OBSERVER.getScene()) {
                        MtLocationInfo.MtLocationInfoListener locationInfoListener = passiveLocationListenerMap.remove(request);
                        if (locationInfoListener != null) {
                            masterLocator.removeListener(locationInfoListener);
                        }
                    } else {
                        // Other requests, including those from requestSingleMTLocationUpdate, stop
                        // their loader and drop it from the map.
                        Loader<MtLocation> locationLoader = loaderMap.remove(request);
                        if (locationLoader != null)
                            locationLoader.stopLoading();
                    }
                    // Removing the key from locationListenerMap last lets an equal request
                    // register again later.
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            LocateLog.reportException(this.getClass().getName(), e);
        }
    }

    @Override
    public String locationFingerprint(String message, boolean fromCache) {
        return locationFingerprint(message, fromCache, null);
    }

    /**
     * Picks the source in priority order: the cached fingerprint when fromCache is set, else a
     * fresh gzipped fingerprint with the given headers, else one without headers. On an exception
     * the initial value is returned.
     */
    @Override
    public String locationFingerprint(@NonNull String message, boolean fromCache, Map<String, String> header) {
        String locationFingerPrintWithGzipped = "";
        try {
            if (fromCache) {
                locationFingerPrintWithGzipped = com.meituan.android.common.locate.util.LocationUtils.getLocationFingerprintCache();
            } else if (header != null) {
                locationFingerPrintWithGzipped = com.meituan.android.common.locate.util.LocationUtils.getLocationFingerprintWithGzip(header);
            } else {
                locationFingerPrintWithGzipped = com.meituan.android.common.locate.util.LocationUtils.getLocationFingerprintWithGzip();
            }
        } catch (Exception e) {
            LocateLog.reportException(this.getClass().getName(), e);
        }
        return locationFingerPrintWithGzipped;
    }

    @Override
    public Coordinate coordinateConvert(double lat, double lng, @NonNull MTLocation.CoordinateType type) {
        return CoordinateUtils.coordinateConvert(lat, lng, type);
    }

    /**
     * The cast to long truncates toward zero, so 12.9 metres becomes 12; an exception returns 0.
     */
    @Override
    public long distance(double latA, double lngA, double latB, double lngB) {
        try {
            return (long) com.meituan.android.common.locate.util.LocationUtils.meterDistanceBetweenPoints(latA, lngA, latB, lngB);
        } catch (Exception e) {
            LocateLog.reportException(this.getClass().getName(), e);
            return 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Detaches the static forwarding listener only when both it and the master locator
            // exist.
            if(masterLocator != null && locationInfoListener != null){
                masterLocator.removeListener(locationInfoListener);
            }
        } catch (Exception e) {
            LocateLog.reportException(this.getClass().getName(), e);
        }
        super.finalize();
    }
}
