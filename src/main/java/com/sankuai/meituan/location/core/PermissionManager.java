/*
 * Answers location-related permission and device-state questions: system location permissions,
 * whether Wi-Fi, Wi-Fi scanning, Bluetooth and the GPS or network providers are on, and whether a
 * caller token may locate. Checks that need a Context get it from ContextProvider or a parameter,
 * and return a failure value (false, -1, a sentinel string or a default object) when it is null.
 * The Wi-Fi manager, Bluetooth adapter and MAC string are cached in static fields, built lazily on
 * first successful use. Token checks flow through checkPrivacyTokenPermission,
 * checkTokenPermission and treatConfig, and failures, denials and downgrades are described in an
 * MTLogEntry handed to reportPrivacyLog.
 */
package com.sankuai.meituan.location.core;

import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAopUtils;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.LocationManagerProxy;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.config.PermissionConfig;
import com.meituan.android.privacy.interfaces.monitor.PrivacyMonitor;
import com.meituan.android.privacy.interfaces.monitor.PrivacyMonitorInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.intercept.ConfigIntercept;
import com.sankuai.meituan.location.core.lifecycle.LocateLifecycleControl;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.ApplicationInfo;

import java.lang.reflect.Method;

public class PermissionManager {

    /**
     * Patch hook: the methods that begin with PatchProxy.isSupport return
     * PatchProxy.accessDispatch's result when a patch is registered for that method's key, so the
     * body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3809271893645140014L);
    }

    /**
     * Return codes of checkBluetoothStatus; NO_BLUETOOTH_API is returned below API 18, and
     * GET_BLUETOOTH_STATUS_FAILED when there is no Context or no adapter.
     */
    public static final int BLUETOOTH_IS_CLOSE = 0;
    public static final int NO_BLUETOOTH_SCAN_PERMISSION = 2;
    public static final int HAVE_BLUETOOTH_SCAN_PERMISSION = 1;
    public static final int NO_BLUETOOTH_API = -1;
    public static final int GET_BLUETOOTH_STATUS_FAILED = -2;
    public static final String TAG = "PermissionManager ";

    /**
     * Single-permission arrays handed to LocationUtils.checkPermissions through checkPermissions.
     */
    public static final String[] COARSE_PERMS = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION"};
    public static final String[] FINE_PERMS = new String[]{
            "android.permission.ACCESS_FINE_LOCATION"};
    public static final String[] BACKGROUND_PERMS = new String[]{
            "android.permission.ACCESS_BACKGROUND_LOCATION"};

    public static final String PERM_COARSE_LOCATION = "ACCESS_COARSE_LOCATION;";
    public static final String PERM_FINE_LOCATION = "ACCESS_FINE_LOCATION;";

    /**
     * apiAuthorization codes copied into MTLogEntry and on to the monitor; the checks in this
     * class only ever set AUTHORIZATION_NO_PER.
     */
    public static final String AUTHORIZATION_PASS = "0";
    public static final String AUTHORIZATION_NO_PER = "1";
    public static final String AUTHORIZATION_CACHE = "2";
    public static final String AUTHORIZATION_ONLY_CACHE = "3";

    /**
     * Caller token passed to the Privacy factories that build the location manager, Wi-Fi manager
     * and Bluetooth adapter.
     */
    public static final String LOCATE_TOKEN = "pt-c140c5921e4d3392";

    /**
     * Created lazily in checkBluetoothStatus; stays null if the factory throws or returns null, so
     * the next call tries again.
     */
    public static MtBluetoothAdapter mBluetoothAdapter = null;

    /**
     * MAC string cached by getSmacbssid; empty or null means it has not been read successfully
     * yet.
     */
    public static String smacbssid = "";
    /**
     * Cached by getWifiManager; go through that method so the manager is created when first
     * needed.
     */
    public static MtWifiManager wifiManager;

    /**
     * Fine permission alone; coarse is not considered here.
     */
    public static boolean hasFinePermission() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9c0a70caf541aa6b4ccf9f135af20009", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9c0a70caf541aa6b4ccf9f135af20009")).booleanValue();
        }
        return checkPermissions(FINE_PERMS);
    }

    /**
     * True only when coarse is granted and fine is not: fine granted gives false whatever coarse
     * is, and neither granted also gives false.
     */
    public static boolean hasCoarseButFinePermission() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5783cb580dedbec7ce7203ebdad30547", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5783cb580dedbec7ce7203ebdad30547")).booleanValue();
        }
        boolean hasFine = hasFinePermission();
        boolean hasCoarse = hasCoarsePermission();
        return (!hasFine) && (hasCoarse);
    }

    public static boolean hasCoarsePermission() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ef7fe97a9a848786056b7be8b39761a5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ef7fe97a9a848786056b7be8b39761a5")).booleanValue();
        }
        return checkPermissions(COARSE_PERMS);
    }

    /**
     * Checks the background location permission on its own, independent of fine or coarse.
     */
    public static boolean hasBackgroundPermission() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "545a0f5bb1ef8f1bacfea7e8650774b0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "545a0f5bb1ef8f1bacfea7e8650774b0")).booleanValue();
        }
        return checkPermissions(BACKGROUND_PERMS);
    }

    /**
     * A null Context yields false, so hasFinePermission, hasCoarsePermission and
     * hasBackgroundPermission all report not granted until ContextProvider has a Context.
     */
    private static boolean checkPermissions(@NonNull String[] permissions) {
        Context context = ContextProvider.getContext();
        if (context == null) {
            return false;
        }
        return LocationUtils.checkPermissions(context, permissions);
    }

    /**
     * Returns the cached manager or creates it; when there is no Context or the factory returns
     * null, null is returned and nothing usable is cached, so later calls retry.
     */
    private static MtWifiManager getWifiManager() {
        if (wifiManager == null) {
            Context context = ContextProvider.getContext();
            if (context == null) {
                return null;
            }
            wifiManager = Privacy.createWifiManager(context, LOCATE_TOKEN);
            if (wifiManager == null) {
                LocateLog.log(Log.DEBUG, "PermissionManager WifiManager is null");
                return null;
            }
        }
        return wifiManager;
    }

    /**
     * Counts Wi-Fi as usable if the radio is on or, from API 18 (the check is greater than
     * JELLY_BEAN_MR1), if always-on scanning is available, because scans can then run with the
     * radio off.
     */
    public static boolean wifiEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ad7a74ac9dd6dd086b19db1f19d35bcb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ad7a74ac9dd6dd086b19db1f19d35bcb")).booleanValue();
        }
        boolean z = false;
        if (getWifiManager() == null) {
            LocateLog.log(Log.DEBUG, "PermissionManager WifiManager is null");
            return false;
        }
        // An exception here is reported and leaves z false, so the scan-always check below still
        // gets a chance.
        try {
            z = getWifiManager().isWifiEnabled();
        } catch (Throwable el) {
            LocateLog.reportException("PermissionManager", el);
        }
        if (!z && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                z = getWifiManager().isScanAlwaysAvailable();
            } catch (Throwable e) {
                LocateLog.log(Log.DEBUG, "PermissionManager get wifiEnabled exception: " + e.getMessage(), true);
                LocateLog.reportException("PermissionManager", e);
            }
        }
        return z;
    }

    /**
     * True if either the GPS or the network provider is enabled; false for no Context, no manager,
     * an exception, or both providers off.
     */
    public static boolean isLocationServiceStart() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "498d4dad0fe9cd07c86a5063e0e08d6f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "498d4dad0fe9cd07c86a5063e0e08d6f")).booleanValue();
        }
        Context context = ContextProvider.getContext();
        if (context == null) {
            return false;
        }
        try {
            LocationManagerProxy locationManager = Privacy.createLocationManager(context, LOCATE_TOKEN);
            if (locationManager == null) {
                LocateLog.log(Log.DEBUG, "PermissionManager checkLocationServiceStatus location is null!");
                return false;
            }

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return true;
            }
        } catch (Throwable e) {
            LocateLog.log(Log.DEBUG, "PermissionManager checkLocationServiceStatus exception: " + e.getMessage(), true);
            LocateLog.reportException("PermissionManager", e);
            return false;
        }
        LocateLog.log(Log.DEBUG, "Location service is closed");
        return false;
    }

    /**
     * Lists disabled providers as "gps;" and/or "network;", so an empty string means both are on
     * and GPS off with network on gives "gps;". The texts "context is null", "locationmanager is
     * null" and "exception" mark failures, so callers must tell them apart from a provider list.
     */
    public static String checkLocationServiceStatus() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a6bcebe9fef700e4d4a385fc74711b02", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a6bcebe9fef700e4d4a385fc74711b02");
        }
        Context context = ContextProvider.getContext();
        if (context == null) {
            return "context is null";
        }
        StringBuffer sb = new StringBuffer();
        try {
            LocationManagerProxy locationManager = Privacy.createLocationManager(context, LOCATE_TOKEN);
            if (locationManager == null) {
                return "locationmanager is null";
            }

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                sb.append("gps;");
            }
            if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                sb.append("network;");
            }
        } catch (Throwable e) {
            LocateLog.log(Log.DEBUG, "PermissionManager checkLocationServiceStatus exception: " + e.getMessage(), true);
            LocateLog.reportException("PermissionManager", e);
            return "exception";
        }
        return sb.toString();
    }

    /**
     * Reads the Settings.Global value "wifi_scan_always_enabled" and returns the stored int; -1
     * means no Context, API 17 or lower, or a failed lookup.
     */
    public static int checkWifiScanStatus() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4aa679be7746455208d42c92003297df", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4aa679be7746455208d42c92003297df")).intValue();
        }
        Context context = ContextProvider.getContext();
        if (context == null) {
            return -1;
        }
        //判断版本是否不低于4.3
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return -1;
        }

        try {
            // Arguments match Settings.Global.getInt(ContentResolver, String), which throws when
            // the setting is absent; that lands in the inner catch and yields -1.
            Object[] params = new Object[]{context.getContentResolver(), "wifi_scan_always_enabled"};
            Class[] argsType = new Class[]{ContentResolver.class, String.class};
            // 反射调用 Settings.Global.getInt
            try {
                Class<?> clazz = Class.forName("android.provider.Settings$Global");
                Method method = clazz.getDeclaredMethod("getInt", argsType);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                // invoke returns a boxed Integer that the cast unboxes; a null result would throw
                // and also end in the inner catch.
                return (int) method.invoke(null, params);
            } catch (Throwable e) {
                LocateLog.log(Log.DEBUG, "PermissionManager enableWifiAlwaysScan invoke error: " + e.getMessage(), true);
                LocateLog.reportException("PermissionManager", e);
                return -1;
            }
        } catch (Throwable el) {
            LocateLog.reportException("PermissionManager", el);
        }

        return -1;
    }

    /**
     * Returns HAVE_BLUETOOTH_SCAN_PERMISSION when the adapter is on and either the API is below 23
     * or a coarse or fine permission is held; NO_BLUETOOTH_SCAN_PERMISSION when it is on but
     * neither permission is held; BLUETOOTH_IS_CLOSE when it is off.
     */
    public static int checkBluetoothStatus() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "11f44423aecb8aa88b522f728773d42b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "11f44423aecb8aa88b522f728773d42b")).intValue();
        }
        Context context = ContextProvider.getContext();
        if (context == null) {
            return GET_BLUETOOTH_STATUS_FAILED;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Creation is retried on each call while the cached adapter is null; a throwing
            // factory is logged and then handled like a device without an adapter.
            if (mBluetoothAdapter == null) {
                try {
                    mBluetoothAdapter = Privacy.createBluetoothAdapter(LOCATE_TOKEN);
                } catch (Throwable e) {
                    LocateLog.log(Log.DEBUG, "PermissionManager get bluetoothAdapter error: " + e.getLocalizedMessage(), true);
                    LocateLog.reportException("PermissionManager", e);
                }

            }

            if (mBluetoothAdapter == null) {
                //不支持蓝牙功能
                return GET_BLUETOOTH_STATUS_FAILED;
            }

            if (mBluetoothAdapter.isEnabled()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return HAVE_BLUETOOTH_SCAN_PERMISSION;
                } else {
                    // From API 23, Bluetooth scan results need a location permission, so an
                    // enabled adapter alone is not enough.
                    if (hasCoarseOrFinePermission()) {
                        return HAVE_BLUETOOTH_SCAN_PERMISSION;
                    }
                    return NO_BLUETOOTH_SCAN_PERMISSION;
                }

            } else {
                return BLUETOOTH_IS_CLOSE;
            }
        }

        //不支持蓝牙low energy
        return NO_BLUETOOTH_API;
    }

    /**
     * Target SDK below 29 accepts fine or coarse, while 29 and up accept only fine; a null Context
     * returns false before either check.
     */
    public static boolean hasLocationPermissionForAndroidQ(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "2697ba7fe8370bd76f53d8efd32062a0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "2697ba7fe8370bd76f53d8efd32062a0")).booleanValue();
        }
        if (context == null) {
            return false;
        }
        if (!isTargetQ(context)) {
            return hasFinePermission() || hasCoarsePermission();
        }
        // targetSdk >= Q 时只认精确定位权限
        return hasFinePermission();
    }

    private static boolean isTargetQ(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "64e83f78e5ed8ca5a0713e5f1a84a7ca", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "64e83f78e5ed8ca5a0713e5f1a84a7ca")).booleanValue();
        }
        // 29 即 Android Q
        return context.getApplicationInfo().targetSdkVersion >= 29;
    }

    /**
     * 返回数组依次为：是否有权限、是否允许后台定位、缓存时间、是否只用缓存、是否首次放行、是否降级；
     * 布尔项以 1 表示是，-1 表示否
     */
    public static int[] checkPrivacyTokenPermission(String token, int locateMode) {
        if (PatchProxy.isSupport(new Object[]{token, new Integer(locateMode)}, null, changeQuickRedirect, true, "ed438773d0434a7e069f0fce92365ce9", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{token, new Integer(locateMode)}, null, changeQuickRedirect, true, "ed438773d0434a7e069f0fce92365ce9");
        }
        // locateMode 0 checks "Locate.once"; any other value, including negatives, checks
        // "Locate.continuous".
        String per;
        if (locateMode == 0) {
            per = "Locate.once";
        } else {
            per = "Locate.continuous";
        }
        // With no permission the array is {-1, 1, 0, -1, -1, -1}: index 1 is 1 because
        // enableOnBackground defaults to true and treatConfig is skipped.
        int[] result = new int[6];
        PrivacyPermission privacyPermission = checkTokenPermission(token, per);
        result[0] = privacyPermission.hasPermission ? 1 : -1;
        if (privacyPermission.hasPermission) {
            // A downgraded continuous request reads the "Locate.once" config, so cache and
            // background settings follow the permission actually granted; an installed interceptor
            // may replace the config, and a null config leaves the defaults.
            PermissionConfig config = PrivacyAopUtils.getPermissionConfig(token, privacyPermission.downgrade ? "Locate.once" : per, "");
            ConfigIntercept.PrivacyPolicyInterceptor interceptor = ConfigIntercept.getPrivacyPolicyInterceptor();
            privacyPermission.treatConfig(interceptor != null ? interceptor.intercept(config, token) : config);
        }
        result[1] = privacyPermission.enableOnBackground ? 1 : -1;
        result[2] = privacyPermission.cacheTime;
        result[3] = privacyPermission.onlyCache ? 1 : -1;
        result[4] = privacyPermission.enableFirstPass ? 1 : -1;
        result[5] = privacyPermission.downgrade ? 1 : -1;
        return result;
    }

    public static boolean hasCoarseOrFinePermission() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b031da078ac89db93c56eba725a09c41", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b031da078ac89db93c56eba725a09c41")).booleanValue();
        }
        boolean hasFine = hasFinePermission();
        boolean hasCoarse = hasCoarsePermission();
        return hasFine || hasCoarse;
    }

    /**
     * True only when the active network is Wi-Fi; no Context, no ConnectivityManager, no active
     * network or an exception gives false.
     */
    public static boolean wifiConnected(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9d283438d40791688539c2e44bad32ee", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "9d283438d40791688539c2e44bad32ee")).booleanValue();
        }
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = null;
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Throwable el) {
            LocateLog.reportException("PermissionManager", el);
        }
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkinfo = null;
        try {
            networkinfo = connectivityManager.getActiveNetworkInfo();
        } catch (Throwable el) {
            LocateLog.reportException("PermissionManager", el);
        }
        if (networkinfo == null) {
            return false;
        }
        return networkinfo != null && networkinfo.getType() == (ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Reads the MAC once through the Wi-Fi manager and caches it; a null or empty read is retried
     * on the next call, and a null value is returned as the text "null".
     */
    public static String getSmacbssid() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "43904ae06261513ae6dae3197f826283", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "43904ae06261513ae6dae3197f826283");
        }
        if (TextUtils.isEmpty(smacbssid)) {
            if (getWifiManager() != null) {
                smacbssid = getWifiManager().getMacAddress();
            }
        }
        return smacbssid == null ? "null" : smacbssid;
    }

    /**
     * Result of checkTokenPermission, later filled from the permission config by treatConfig; the
     * defaults describe a denied token with background allowed, no cache time and no downgrade.
     */
    private static class PrivacyPermission {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 是否拥有权限
         */
        public boolean hasPermission = false;
        /**
         * 是否允许后台定位
         */
        public boolean enableOnBackground = true;
        /**
         * 定位缓存时间
         */
        public int cacheTime = 0;
        /**
         * 是否只能使用缓存定位
         */
        public boolean onlyCache = false;
        /**
         * 是否打开首次定位不符合要求的经纬度
         */
        public boolean enableFirstPass = false;
        /**
         * 当前是否是降级的权限
         */
        public boolean downgrade = false;

        public PrivacyPermission() {
        }

        /**
         * A null config keeps the defaults; cacheTime is narrowed to int by the cast, and
         * hasPermission and downgrade are left as the guard check set them.
         */
        public void treatConfig(PermissionConfig config) {
            if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "8b6b6ec7df98e4069e8edfae3653a674", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "8b6b6ec7df98e4069e8edfae3653a674");
                return;
            }
            if (config != null) {
                enableOnBackground = config.isBackgroundEnabled();
                cacheTime = (int) config.cacheTime;
                onlyCache = config.onlyCache;
                enableFirstPass = config.enableFirstPass;
            }
        }
    }

    /**
     * Asks the permission guard whether token may use per; a positive result means granted. When
     * denied, fallbacks run: on aboveTargetS a coarse variant of the same scope grants without
     * downgrade, and for "Locate.continuous" a granted "Locate.once" or "Locate.once.coarse"
     * grants with downgrade true. Example: continuous denied, continuous.coarse denied, once
     * granted gives hasPermission and downgrade both true.
     */
    private static PrivacyPermission checkTokenPermission(String token, String per) {
        if (PatchProxy.isSupport(new Object[]{token, per}, null, changeQuickRedirect, true, "0f3738546c3fb901583a231661477d69", 4611686018427387904L)) {
            return (PrivacyPermission) PatchProxy.accessDispatch(new Object[]{token, per}, null, changeQuickRedirect, true, "0f3738546c3fb901583a231661477d69");
        }
        MTLogEntry log = new MTLogEntry();
        Context context = ContextProvider.getContext();
        PrivacyPermission privacyPermission = new PrivacyPermission();
        // With no Context, the log carries only the description, with no token or permission, and
        // the default denied object is returned.
        if (context == null) {
            log.desc = "context is null";
            reportPrivacyLog(log);
            return privacyPermission;
        }

        log.token = token;
        log.permission = per;
        log.isBackground = LocateLifecycleControl.isBackground();

        IPermissionGuard permissionGuard = Privacy.createPermissionGuard();
        if (permissionGuard != null) {
            int ret = permissionGuard.checkPermission(context, per, token);
            if (ret <= 0) {
                if ("Locate.continuous".equals(per)) {
                    // 目前只针对既有粗略权限又有精细权限 区分精细/粗略权限
                    if (ApplicationInfo.aboveTargetS()) {
                        int coarseRet = permissionGuard.checkPermission(context, "Locate.continuous.coarse", token);
                        if (coarseRet > 0) {
                            // A coarse grant returns at once, with no report and with downgrade
                            // left false.
                            privacyPermission.hasPermission = true;
                            return privacyPermission;
                        }
                    }
                    if (permissionGuard.checkPermission(context, "Locate.once", token) > 0 ||
                            permissionGuard.checkPermission(context, "Locate.once.coarse", token) > 0) {
                        log.hasPermission = false;
                        log.apiAuthorization = AUTHORIZATION_NO_PER;
                        log.desc = "token has no continuous permission, but have once permission, downgrade";
                        reportPrivacyLog(log);
                        privacyPermission.hasPermission = true;
                        privacyPermission.downgrade = true;
                        return privacyPermission;
                    }
                } else {
                    // 目前只针对既有粗略权限又有精细权限 区分精细/粗略权限
                    if (ApplicationInfo.aboveTargetS()) {
                        int coarseRet = permissionGuard.checkPermission(context, "Locate.once.coarse", token);
                        if (coarseRet > 0) {
                            privacyPermission.hasPermission = true;
                            return privacyPermission;
                        }
                    }
                }

                // Reached only after every fallback failed; ret is still not positive, so the
                // assignment after this block stores false.
                log.hasPermission = false;
                log.apiAuthorization = PermissionManager.AUTHORIZATION_NO_PER;
                log.desc = "token has no permission(" + per + ")";
                reportPrivacyLog(log);
            }
            // A positive ret skips the block above and returns granted without any report.
            privacyPermission.hasPermission = ret > 0;
            return privacyPermission;
        } else {
            // Without a guard nothing can grant, so the default denied object is returned after
            // reporting.
            log.apiAuthorization = PermissionManager.AUTHORIZATION_NO_PER;
            log.desc = "permission guard is null";
            reportPrivacyLog(log);
            return privacyPermission;
        }
    }

    /**
     * Always writes the entry to the debug log, but sends a PrivacyMonitorInfo only when the entry
     * asks for monitoring and a monitor is registered; hasPermission maps to result 1000 or -1000.
     */
    public static void reportPrivacyLog(MTLogEntry log) {
        if (PatchProxy.isSupport(new Object[]{log}, null, changeQuickRedirect, true, "27cf5fd3df92dcb85a8923345329ec4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{log}, null, changeQuickRedirect, true, "27cf5fd3df92dcb85a8923345329ec4b");
            return;
        }
        LocateLog.log(Log.DEBUG, "PermissionManager reportPrivacyLog: java" + log.toString());
        if (log.needMonitor && PrivacyMonitor.monitor != null) {
            PrivacyMonitorInfo monitorInfo = new PrivacyMonitorInfo();
            //设置监控类型 api/status
            monitorInfo.type = "callAPI";
            //设置token
            monitorInfo.token = log.token;
            //设置鉴权的权限 Locate.once/Locate.continuous
            monitorInfo.permission = log.permission;
            //设置鉴权结果
            monitorInfo.result = log.hasPermission ? 1000 : -1000;
            //设置是否在后台
            monitorInfo.isBackground = log.isBackground;
            monitorInfo.source = "locateSdk";
            monitorInfo.apiAuthorization = log.apiAuthorization;
            monitorInfo.systemApiStatus = log.triggerSystemApi ? "Called" : "NotCalled";
            // useCache is always true here, and timestamp uses elapsedRealtime, time since boot,
            // so it does not line up with wall-clock times.
            monitorInfo.useCache = true;
            monitorInfo.cacheTime = String.valueOf(log.cacheTime);
            monitorInfo.timestamp = SystemClock.elapsedRealtime();
            PrivacyMonitor.monitor.report(monitorInfo);
        }
    }

}
