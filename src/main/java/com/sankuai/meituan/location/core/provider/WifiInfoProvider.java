/*
 * Collects Wi-Fi scan results and the connected access point on Android and hands them to native
 * code. A single lazily created instance gets a wifi manager from the application context. On a
 * scan-results broadcast it builds an MtWifiInfo from MtWifiTower entries and passes its native
 * pointer to nativeOnWifiChange. Connected-network data comes from a cached WifiInfo, refreshed at
 * most once per interval and only after wifi-enabled, connection and permission checks. SSIDs are
 * decoded from their raw octets with a detected charset, falling back to the platform string.
 * Change callbacks reach native code only while nativePtr is set through setNativePtr; destroy
 * clears it.
 */
package com.sankuai.meituan.location.core.provider;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.location.core.ContextProvider;
import com.sankuai.meituan.location.core.PermissionManager;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.CharsetUtils;
import com.sankuai.meituan.location.core.utils.NativeChecker;
import com.sankuai.meituan.location.core.utils.Reflect;

import java.lang.reflect.Method;
import java.util.List;

public class WifiInfoProvider {
    public static final String TAG = "WifiInfoProvider ";

    /**
     * When true, scan broadcasts whose results were not updated are still forwarded to native
     * code, with the updated flag passed as false.
     */
    public boolean forceGetWifi;

    /**
     * Handle to the native peer; zero means none, and onWifiChanged checks it before doing any
     * work.
     */
    public long nativePtr = 0L;

    public Context mContext;

    /**
     * Cache shared by every instance, refreshed by getConnectedWifiInfo no more often than
     * mGetConnectedInterval.
     */
    public static WifiInfo mConnectedInfo;

    /**
     * Volatile so the double-checked locking in getInstance never exposes a partly constructed
     * instance to another thread.
     */
    public static volatile WifiInfoProvider mInstance;

    /**
     * Set only when the constructor finishes with a non-null context; stays false if the context
     * is null or setup throws.
     */
    public static boolean initialized = false;

    public MtWifiManager mWifiManager;

    static {
        Paladin.record(-1396450494307175645L);
    }

    /**
     * With a null context the constructor returns early and leaves mWifiManager null, so startScan
     * then returns false and getConnectedWifiInfo returns null.
     */
    public WifiInfoProvider() {
        try {
            mContext = ContextProvider.getContext();
            if (mContext == null) {
                return;
            }
            mWifiManager = Privacy.createWifiManager(mContext, "pt-c140c5921e4d3392");
            enableWifiAlwaysScan(mWifiManager, mContext);
            initialized = true;
        } catch (Throwable e) {
            LocateLog.log(3, TAG + "init exception: " + e.getMessage(), true);
            LocateLog.reportException(getClass().getName(), e);
        }
    }

    /**
     * Delegates to native code; any Throwable is logged and null is returned, so callers must
     * handle null.
     */
    public MtWifiInfo getMtWifiInfo() {
        try {
            return nativeGetWifiInfo();
        } catch (Throwable e) {
            LocateLog.log(6, "MtWifiInfo.getMtWifiInfo error: " + e.getMessage() + "\n" + e.getStackTrace(), true);
            LocateLog.reportException(getClass().getName(), e);
            return null;
        }
    }


    public static WifiInfoProvider getInstance() {
        if (mInstance == null) {
            synchronized (WifiInfoProvider.class) {
                if (mInstance == null) {
                    mInstance = new WifiInfoProvider();
                }
            }
        }
        return mInstance;
    }

    public void setNativePtr(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    /**
     * elapsedRealtime milliseconds of the last refresh attempt; zero until the first one.
     */
    public static long mLastGetMainWifiTime = 0L;

    /**
     * Minimum gap in milliseconds between getConnectionInfo calls, measured against
     * mLastGetMainWifiTime.
     */
    public static long mGetConnectedInterval = 10L;

    public final BroadcastReceiver mWifiResultBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null) {
                    String action = intent.getAction();
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }
                    if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                        LocateLog.log(3, TAG + " [wifi] state change :" + intent.getAction());
                    } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                        boolean result = true;
                        // Before API 23 the extra is not read, result stays true, and every scan
                        // broadcast is forwarded.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            result = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
                        }
                        // For example, on API 23+ with updated false and forceGetWifi false,
                        // nothing reaches native code.
                        if (result || forceGetWifi) {
                            onWifiChanged(result);
                        }
                    }
                }
            } catch (Exception e) {
                LocateLog.reportException(getClass().getName(), e);
            }
        }
    };

    /**
     * Returns false when there is no manager or when the request throws.
     */
    private boolean startScan() {
        if (mWifiManager == null) {
            return false;
        }
        boolean ans = false;
        try {
            ans = mWifiManager.startScan();
        } catch (Throwable e) {
            LocateLog.reportException(getClass().getName(), e);
        }
        return ans;
    }

    private void onWifiChanged(boolean resultsBoolean) {
        if (!NativeChecker.check(nativePtr, "WifiInfoProvider#onWifiChanged")) return;
        // Zero when building the list failed, and it is still passed on.
        long scanResultPtr = getScanResults();    // 扫描到的结果
        nativeOnWifiChange(resultsBoolean, scanResultPtr);
    }

    @SuppressWarnings("MissingPermission")
    private long getScanResults() {
        long scanResultPtr = 0;
        try {
            // A null manager or a null list throws here; the catch below reports it and the method
            // returns 0.
            List<ScanResult> results = mWifiManager.getScanResults();
            MtWifiInfo mtWifiInfo = new MtWifiInfo();
            // Each usable result becomes a tower marked as not connected; ScanResult.timestamp is
            // microseconds since boot.
            for (ScanResult item : results) {
                if (item.BSSID == null) {
                    continue;   // bssid 存在空的情况做验证，否则会引起异常
                }
                MtWifiTower mtWifiTower = new MtWifiTower();
                mtWifiTower.setBssid(item.BSSID);
                mtWifiTower.setSsid(getRightSsid(item));
                mtWifiTower.setRssi(item.level);
                mtWifiTower.setTimestamp(item.timestamp);
                mtWifiTower.setConnected(false);
                mtWifiInfo.addWifiTower(mtWifiTower.getNativePtr());
            }
            // An empty scan list still yields the pointer of an MtWifiInfo with no towers.
            scanResultPtr = mtWifiInfo.getNativePtr();
        } catch (Throwable e) {
            LocateLog.reportException(getClass().getName(), e);
        }
        return scanResultPtr;
    }


    /**
     * Reads Settings.Global "wifi_scan_always_enabled" by reflection; it is skipped at API 17 and
     * below and when the manager or context is missing.
     */
    private static void enableWifiAlwaysScan(MtWifiManager mWifiManager, Context mContext) {
        if (mWifiManager == null || mContext == null || Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        ContentResolver resolver = mContext.getContentResolver();
        Object[] params = {resolver, "wifi_scan_always_enabled"};
        Class[] paramType = {ContentResolver.class, String.class};
        Integer mode = 0;
        try {
            Class Global = Class.forName("android.provider.Settings$Global");
            Method method = Global.getDeclaredMethod("getInt", paramType);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            Object ans = method.invoke(null, params);
            // A null result is treated as 0, the same as the setting being off.
            mode = ans != null ? (Integer) ans : 0;

            if (mode == 0) {
                Object[] params1 = {resolver, "wifi_scan_always_enabled", 1};
                Class[] types = {ContentResolver.class, String.class, int.class};
                Method setMethod = Global.getDeclaredMethod("putInt", types);
                if (!setMethod.isAccessible()) {
                    setMethod.setAccessible(true);
                }
            }
        } catch (Throwable e) {
            LocateLog.reportException("WifiInfoProvider", e);
        }
    }

    private native MtWifiInfo nativeGetWifiInfo();

    private native void nativeOnWifiChange(boolean boolResult, long scanResult);

    private native void nativeOnReceived(int type, boolean boolResult);

    /**
     * Listens for scan results and Wi-Fi on/off changes; only broadcasters holding
     * ACCESS_WIFI_STATE are delivered.
     */
    private void startReceiver() {
        IntentFilter intentFilter2 = new IntentFilter();
        // wifi列表返回消息广播
        intentFilter2.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // wifi开关状态的广播
        intentFilter2.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mContext.registerReceiver(mWifiResultBroadcastReceiver, intentFilter2, "android.permission.ACCESS_WIFI_STATE", null);
    }

    /**
     * Unregistering a receiver that is not registered throws; that case is caught and reported.
     */
    private void stopReceiver() {
        try {
            if (mContext != null) {
                mContext.unregisterReceiver(mWifiResultBroadcastReceiver);
            }
        } catch (Exception ignore) {
            LocateLog.reportException(getClass().getName(), ignore);
        }
    }

    /**
     * Clearing the handle makes later onWifiChanged calls stop at the NativeChecker guard.
     */
    private void destroy() {
        nativePtr = 0;
    }

    /**
     * Returns the native pointer of a tower; the tower stays empty when no connected info exists
     * or its BSSID is null, and is otherwise filled and marked connected.
     */
    @SuppressWarnings("MissingPermission")
    private long getConnectWifiTower() {
        WifiInfo info = getConnectedWifiInfo();
        MtWifiTower wifiTower = new MtWifiTower();
        if (info != null) {
            try {
                if (info.getBSSID() == null) return wifiTower.getNativePtr();
                wifiTower.setBssid(info.getBSSID());
                wifiTower.setSsid(getRightSsid(info));
                wifiTower.setRssi(info.getRssi());
                wifiTower.setConnected(true);
            } catch (Exception e) {
                LocateLog.reportException(getClass().getName(), e);
            }
        }
        return wifiTower.getNativePtr();
    }

    /**
     * Checks run in order: manager present, Wi-Fi enabled, connected, coarse or fine location
     * granted. Any failure returns null without touching the cache.
     */
    private WifiInfo getConnectedWifiInfo() {
        if (mWifiManager == null) {
            return null;
        }
        //检查wifi是否使能，是否获取权限
        boolean available = false;
        try {
            available = mWifiManager.isWifiEnabled();
        } catch (Exception e) {
            LocateLog.reportException(getClass().getName(), e);
            return null;
        }
        if (!available) {
            return null;
        }
        if (!PermissionManager.wifiConnected(mContext)) {
            return null;
        }
        if (!PermissionManager.hasCoarseOrFinePermission()) {
            return null;
        }
        try {
            // Example: with interval 10 and the last refresh at 1000, a call at 1005 returns the
            // cache and a call at 1010 refreshes. Without the Android Q location permission the
            // time is still updated, but the old cache, possibly null, is returned.
            if (mConnectedInfo == null || (SystemClock.elapsedRealtime() - mLastGetMainWifiTime >= mGetConnectedInterval)) {
                mLastGetMainWifiTime = SystemClock.elapsedRealtime();
                if (PermissionManager.hasLocationPermissionForAndroidQ(mContext)) {
                    mConnectedInfo = mWifiManager.getConnectionInfo();
                }
            }
            return mConnectedInfo;
        } catch (Exception e) {
            LocateLog.reportException(getClass().getName(), e);
            return null;
        }
    }


    /**
     * Reads the non-public wifiSsid field; SSID is the fallback only when that field is null or
     * reflection throws.
     */
    private static String getRightSsid(ScanResult result) {
        try {
            Object wifiSSid = Reflect.getObjProperty(result, "wifiSsid");
            if (wifiSSid != null) {
                return decodeRightSsid(wifiSSid);
            }
        } catch (Exception e) {
            LocateLog.reportException("WifiInfoProvider", e);
        }
        return result.SSID;
    }

    /**
     * Calls getWifiSsid reflectively; getSSID is the fallback only when it returns null or throws.
     */
    private static String getRightSsid(WifiInfo info) {
        try {
            Object wifiSsid = Reflect.invokeMethod(info, "getWifiSsid");
            if (wifiSsid != null) {
                return decodeRightSsid(wifiSsid);
            }
        } catch (Exception e) {
            LocateLog.reportException("WifiInfoProvider", e);
        }
        return info.getSSID();
    }

    /**
     * Returns "" for a null input or any decoding failure, so once an SSID object is found the
     * callers' platform-string fallback no longer applies.
     */
    private static String decodeRightSsid(Object wifiSsid) throws Exception {
        if (wifiSsid == null) {
            return "";
        }
        try {
            byte[] back = (byte[]) Reflect.invokeMethod(wifiSsid, "getOctets");
            // The charset is detected over all octets and used to build the string, so names that
            // are not UTF-8 keep their characters.
            String encode = CharsetUtils.detectEncode(back, back.length);
            return new String(back, encode);
        } catch (Exception e) {
            LocateLog.reportException("WifiInfoProvider", e);
            return "";
        }
    }

}
