/*
 * Obtains the device location through a lazily created process-wide singleton. A request runs
 * locate → permission check (optionally prompting, then onLocateResult) → requestFreshLocation,
 * which starts a location Loader whose result lands in onLocationLoaded. That handler builds a
 * WifiLocation, persists it as JSON under CACHE_KEY together with the city id, hands it to the
 * caller's LocationCallback and then refills the in-memory Cache2 if it is missing or expired.
 * Results are read back through getCache (in-memory, with the TTL from WifiHornConfig) or
 * getLastLocation (the location SDK cache first, then the persisted JSON if under 30 minutes old).
 */
package com.meituan.android.pin.bosswifi.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.spi.model.WifiLocation;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.ChannelStorage;
import com.meituan.android.pin.bosswifi.utils.CityUtils;
import com.meituan.android.pin.bosswifi.utils.GsonUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.PinPermissionUtils;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.android.privacy.locate.proxy.LocationCacheReader;
import com.meituan.android.singleton.LocationLoaderFactorySingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 获取定位
 */
public class PinLocationManager {
    public static final String TAG = "PinLocationManager";
    /**
     * Storage key shared by the write in onLocationLoaded and the read in getLastLocation;
     * renaming it leaves earlier saved entries unread.
     */
    public static final String CACHE_KEY = "wifi_location_cache_key";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public volatile static PinLocationManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Null until the first load finishes; volatile so a cache built in onLocationLoaded is seen by
     * a later getCache on another thread.
     */
    public volatile Cache2 cache;

    static {
        Paladin.record(-5560404346955031610L);
    }

    private PinLocationManager(Context context) {
        this.context = context;
    }

    public static PinLocationManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PinLocationManager.changeQuickRedirect;
        // When PatchProxy.isSupport reports a handler, accessDispatch supplies the result and the
        // body below is skipped; the same guard recurs in most methods below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "847754cead84a13d7995b73b4550653e", 4611686018427387904L)) {
            return (PinLocationManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "847754cead84a13d7995b73b4550653e");
        }
        // The outer unsynchronized check avoids locking once the instance exists; the inner check
        // stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (PinLocationManager.class) {
                if (instance == null) {
                    // Bound once to whatever ActivityUtils2.getAppContext() returns at first use;
                    // later calls never change it.
                    instance = new PinLocationManager(ActivityUtils2.getAppContext());
                }
            }
        }
        return instance;
    }

    @Nullable
    public WifiLocation getCache() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PinLocationManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "69ace8d56d3db99db81401d9c7699d0d", 4611686018427387904L)) {
            return (WifiLocation) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "69ace8d56d3db99db81401d9c7699d0d");
        }
        // Returns null both before any load has finished and after the TTL has passed, e.g. ttl
        // 300 s with the cache stored 301 s ago; it never starts a new load.
        if (cache == null || cache.isExpired()) {
            LogUtils2.error(TAG, "getCache: cache is null or expired");
            return null;
        } else {
            return cache.getLocation();
        }
    }


    /**
     * Asks the privacy permission guard asynchronously for "Locate.once" under a fixed token; the
     * outcome arrives only through permissionCallback.
     */
    private void requestLocatePermission(PermissionCallback permissionCallback) {
        Object[] objArr = {permissionCallback};
        ChangeQuickRedirect changeQuickRedirect = PinLocationManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cbc6607888e224b6b4dbb2928a3e7630", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cbc6607888e224b6b4dbb2928a3e7630");
            return;
        }
        Privacy.createPermissionGuard().checkPermissionAsync(ActivityUtils2.getAppContext(), "Locate.once", "pt-146a6409787f8720", permissionCallback);
    }

    /**
     * Opens this app's system details screen, falling back to the all-applications settings list
     * when the details screen cannot be resolved or starting it throws; if neither resolves,
     * nothing opens.
     */
    private void openAppSettings(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = PinLocationManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7bcdd2df19a5592c27afe41a723526db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7bcdd2df19a5592c27afe41a723526db");
            return;
        }
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity context
        // such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PackageManager pm = context.getPackageManager();
        // resolveActivity returns null when no installed activity handles the intent, which sends
        // control to the fallback branch.
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (resolveInfo != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Intent alternateIntent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                alternateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                ResolveInfo alternateResolveInfo = pm.resolveActivity(alternateIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (alternateResolveInfo != null) {
                    context.startActivity(alternateIntent);
                }
            }
        } else {
            Intent alternateIntent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
            alternateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ResolveInfo alternateResolveInfo = pm.resolveActivity(alternateIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (alternateResolveInfo != null) {
                context.startActivity(alternateIntent);
            }
        }
    }


    /**
     * Shortcut for locate with the fixed token that requestFreshLocation and getLastLocation also
     * use.
     */
    public final void locateOnce(final LocationCallback callback, boolean requestPermission) {
        Object[] objArr = {callback, new Byte(requestPermission ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = PinLocationManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b405e68c2cc914dd45d265b770d4d539", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b405e68c2cc914dd45d265b770d4d539");
            return;
        }
        locate(callback, "pt-b6448e2692691429", requestPermission);
    }

    public final void locate(final LocationCallback callback, final String locateKey, boolean requestPermission) {
        Object[] objArr = {callback, locateKey, new Byte(requestPermission ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = PinLocationManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "83083d177d2bfc1834cfe70287cf039a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "83083d177d2bfc1834cfe70287cf039a");
            return;
        }
        // Without fine location permission no load starts: either prompt (requestPermission true)
        // and continue in onLocateResult, or fail at once with "no locate permission".
        if (!PinPermissionUtils.isPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION")) {
            if (requestPermission) {
                // The lambda carries the caller's callback into onLocateResult together with the
                // key and result code the permission layer reports.
                PinPermissionUtils.requestPermission2("Locate.once", locateKey, (s, i) -> onLocateResult(callback, s, i));
            } else {
                // A null callback is accepted; the failure is then not reported anywhere.
                if (callback != null) {
                    callback.onFailed("no locate permission");
                }
            }
            return;
        }
        requestFreshLocation(callback);
    }

    /**
     * A retCode of 0 or below counts as denied, so 0 or -1 ends in onFailed; a positive code
     * starts a fresh load just as if permission had been present from the start.
     */
    private void onLocateResult(LocationCallback callback, String key, int retCode) {
        Object[] objArr = {callback, key, new Integer(retCode)};
        ChangeQuickRedirect changeQuickRedirect = PinLocationManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "91264e12df81c6948ceba81965fdc93b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "91264e12df81c6948ceba81965fdc93b");
            return;
        }
        LogUtils2.error("PinWifiManager", "getLocation retCode:" + retCode);
        if (retCode <= 0) {
            if (callback != null) {
                callback.onFailed("no locate permission");
            }
            return;
        }
        requestFreshLocation(callback);

    }

    private void requestFreshLocation(LocationCallback callback) {
        Object[] objArr = {callback};
        ChangeQuickRedirect changeQuickRedirect = PinLocationManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3d890e7431b36d935b542fc15b97b8b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3d890e7431b36d935b542fc15b97b8b7");
            return;
        }
        LoadConfigImpl config = new LoadConfigImpl();
        // The loader is created with the fixed token, not the locateKey given to locate, using the
        // normal load strategy and a default LoadConfigImpl.
        Loader<MtLocation> loader = LocationLoaderFactorySingleton.createLocator("pt-b6448e2692691429").createLocationLoader(context, LocationLoaderFactory.LoadStrategy.normal, config);
        // A null loader ends the request through onFailed, so the caller still hears back.
        if (loader == null) {
            if (callback != null) {
                callback.onFailed("create loader is null");
            }
            return;
        }
        // Registering before startLoading means a result delivered as soon as loading starts still
        // reaches onLocationLoaded with the caller's callback.
        loader.registerListener(1, (completedLoader, location) -> onLocationLoaded(callback, completedLoader, location));
        loader.startLoading();
    }

    private void onLocationLoaded(LocationCallback callback, Loader<MtLocation> loader, MtLocation location) {
        Object[] objArr = {callback, loader, location};
        ChangeQuickRedirect changeQuickRedirect = PinLocationManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fe75635de9ca075a9a723db981d96b41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fe75635de9ca075a9a723db981d96b41");
            return;
        }
        // The fingerprint is fetched even when location is null, so a WifiLocation holding only a
        // fingerprint, or nothing at all, can still reach the callback.
        String fingerprint = LocationUtils.getLocationFingerprintWithGzip();
        WifiLocation wifiLocation = new WifiLocation();
        if (!TextUtils.isEmpty(fingerprint)) wifiLocation.setFingerprint(fingerprint);

        // Coordinates, persisted JSON and city id are written only for a non-null fix; a null
        // location leaves the entry stored by an earlier load as it was.
        if (location != null) {
            wifiLocation.setLatitude(location.getLatitude());
            wifiLocation.setLongitude(location.getLongitude());
            wifiLocation.setLongitude(location.getLongitude());
            wifiLocation.setTime(location.getTime());
            // saveTime is the wall-clock time of this save, separate from the fix time set just
            // above; getLastLocation's 30-minute age check uses it.
            wifiLocation.setSaveTime(System.currentTimeMillis());
            ChannelStorage.putString(CACHE_KEY, GsonUtils2.toJson(wifiLocation));

            // City id comes from the fix's extras under "cityid_mt", with -1 when the key is
            // absent.
            CityUtils.saveCityId(location.getExtras().getLong("cityid_mt", -1));
        }

        // The callback runs before the in-memory cache is refreshed, so getCache called from
        // inside onLocated can still see the old cache or null.
        if (callback != null) {
            callback.onLocated(wifiLocation);
        }

        // 如果有效 无需更新
        if (cache != null && !cache.isExpired()) {
            // An unexpired cache keeps its older location and timestamp, so a newer fix does not
            // extend its life; getCache returns the earlier entry until the TTL runs out.
            return;
        }
        // current cache is invalid, need to update
        // build new cache
        cache = new Cache2(WifiHornConfig.getLocationExpiredTime());
        cache.update(wifiLocation);
    }

    /**
     * Synchronous read with no permission check: the location SDK cache for the fixed token comes
     * first, then the JSON persisted by onLocationLoaded, otherwise null.
     */
    public final WifiLocation getLastLocation() {
        WifiLocation wifiLocation = new WifiLocation();
        MtLocation loc = LocationCacheReader.getInstance().readCache("pt-b6448e2692691429");
        if (loc != null) {
            wifiLocation.setLatitude(loc.getLatitude());
            wifiLocation.setLongitude(loc.getLongitude());
            wifiLocation.setTime(loc.getTime());
            // Here saveTime records when the cache was read, not when the fix was taken.
            wifiLocation.setSaveTime(System.currentTimeMillis());
            return wifiLocation;
        }
        final String str = ChannelStorage.getString3(CACHE_KEY, "");
        if (!TextUtils.isEmpty(str)) {
            WifiLocation cachedLocation = GsonUtils2.fromJson(str, WifiLocation.class);
            // The persisted entry lasts 30 * 60 * 1000 = 1,800,000 ms: saved 10 minutes ago
            // (600,000 ms) it is returned, saved 40 minutes ago (2,400,000 ms) it yields null, as
            // does a null parse result.
            if (cachedLocation == null || System.currentTimeMillis() - cachedLocation.getSaveTime() > 30 * 60 * 1000) {
                return null;
            }
            return cachedLocation;
        }
        return null;

    }

    /**
     * Single-entry in-memory holder; timestamp stays 0 until update runs, and onLocationLoaded
     * calls update right after constructing it.
     */
    public static final class Cache2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WifiLocation location;
        public long timestamp;
        public final long ttlMillis;

        /**
         * ttl is taken in seconds: 300 gives ttlMillis 300,000.
         */
        public Cache2(long ttl) {
            this.ttlMillis = ttl * 1000L;
        }

        private void update(WifiLocation location) {
            Object[] objArr = {location};
            ChangeQuickRedirect changeQuickRedirect = Cache2.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ebc0a5bed503206caea996d534ffe0ba", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ebc0a5bed503206caea996d534ffe0ba");
                return;
            }
            this.location = location;
            this.timestamp = System.currentTimeMillis();
        }

        private WifiLocation getLocation() {
            return location;
        }

        public final boolean isExpired() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Cache2.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6e1c3dca7c1cf38d936d7325d7c62d66", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6e1c3dca7c1cf38d936d7325d7c62d66")).booleanValue();
            }
            // The comparison is strict: with ttlMillis 300,000 the entry is still valid exactly
            // 300,000 ms after update and expired at 300,001 ms.
            return System.currentTimeMillis() - timestamp > this.ttlMillis;
        }
    }
}
