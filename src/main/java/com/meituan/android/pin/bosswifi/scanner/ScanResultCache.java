/*
 * Holds the most recent non-empty list of scanned networks in process-wide static state, stamped
 * with SystemClock.uptimeMillis when stored. Readers filter by age: getFreshResults applies
 * WifiHornConfig's scan-cache timeout, and findModel applies its connect-cache timeout unless told
 * to ignore age. setLastError clears the list on certain connection errors so later lookups stop
 * returning entries that just failed.
 */
package com.meituan.android.pin.bosswifi.scanner;

import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScanResultCache {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero until the first store, so before any scan the computed age equals the whole uptime and
     * freshness checks fail unless uptime is within the timeout.
     */
    public static volatile long lastUpdateTime = 0L;
    /**
     * Copy-on-write lets readers copy while another thread replaces the contents; clear and addAll
     * are separate steps, so a reader in between can see an empty list.
     */
    public static final CopyOnWriteArrayList<WifiModel> cachedResults = new CopyOnWriteArrayList<>();
    /**
     * Kept only to detect two CONNECT_WIFI_ADDED errors in a row.
     */
    public static WifiError lastError;

    static {
        Paladin.record(-8610163091464273076L);
    }

    public static void setLastError(WifiError error) {
        ChangeQuickRedirect changeQuickRedirect = ScanResultCache.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{error}, null, changeQuickRedirect, true, "5ad5f138284f983fed0a055b56dd554f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, null, changeQuickRedirect, true, "5ad5f138284f983fed0a055b56dd554f");
            return;
        }
        try {
            // CONNECT_SCAN_NO_MATCH clears at once. CONNECT_WIFI_ADDED clears only when the
            // previous error was also CONNECT_WIFI_ADDED, so the first one keeps the cache. Other
            // errors only update lastError.
            if (WifiError.CONNECT_SCAN_NO_MATCH == error) {
                cachedResults.clear();
            } else if (lastError == error && error == WifiError.CONNECT_WIFI_ADDED) {
                cachedResults.clear();
            }

            lastError = error;
        } catch (Throwable ignored) {
        }

    }

    public static void cacheResults(List<WifiModel> results) {
        ChangeQuickRedirect changeQuickRedirect = ScanResultCache.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{results}, null, changeQuickRedirect, true, "3dec445c8b816614038d143c0199cb0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{results}, null, changeQuickRedirect, true, "3dec445c8b816614038d143c0199cb0f");
            return;
        }
        // Null or empty lists are ignored, leaving the previous results and timestamp in place, so
        // an empty scan never erases cached networks.
        if (results != null && !results.isEmpty()) {
            cachedResults.clear();
            cachedResults.addAll(results);
            lastUpdateTime = SystemClock.uptimeMillis();
        }

    }

    public static WifiModel findModel(String ssid, boolean ignoreTimeout) {
        ChangeQuickRedirect changeQuickRedirect = ScanResultCache.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{ssid, (byte) (ignoreTimeout ? 1 : 0)}, null, changeQuickRedirect, true, "d13c522a32118e7b21052c31f71b3e71", 4611686018427387904L)) {
            return (WifiModel) PatchProxy.accessDispatch(new Object[]{ssid, (byte) (ignoreTimeout ? 1 : 0)}, null, changeQuickRedirect, true, "d13c522a32118e7b21052c31f71b3e71");
        }
        // Example: if the connect-cache timeout were 30000 ms, results stored at uptime 100000
        // match until uptime 130000; at 130001 null is returned unless ignoreTimeout is true. A
        // null or empty ssid gives null.
        if (!TextUtils.isEmpty(ssid) && (ignoreTimeout || SystemClock.uptimeMillis() - lastUpdateTime <= WifiHornConfig.getConnectCacheTimeout())) {
            // A snapshot copy is scanned, and the first entry whose SSID equals ssid exactly, case
            // included, is returned.
            List whiteResults = new ArrayList<>(cachedResults);
            Iterator iterator = whiteResults.iterator();

            while (iterator.hasNext()) {
                WifiModel model = (WifiModel) iterator.next();
                String flag = model.getSsid();
                if (ssid.equals(flag)) {
                    return model;
                }
            }

            return null;
        } else {
            return null;
        }
    }

    public static WifiModel findFreshModel(String ssid) {
        ChangeQuickRedirect changeQuickRedirect = ScanResultCache.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{ssid}, null, changeQuickRedirect, true, "2b76e7e1d21e569ef0deebfb982f81a1", 4611686018427387904L)) {
            return (WifiModel) PatchProxy.accessDispatch(new Object[]{ssid}, null, changeQuickRedirect, true, "2b76e7e1d21e569ef0deebfb982f81a1");
        }
        return findModel(ssid, false);
    }

    public static List<WifiModel> getFreshResults() {
        ChangeQuickRedirect changeQuickRedirect = ScanResultCache.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0d215cd5239d0f9361a3886293761581", 4611686018427387904L)) {
            return (List<WifiModel>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0d215cd5239d0f9361a3886293761581");
        }
        // Returns a copy the caller may change. Null means older than the scan-cache timeout; a
        // fresh but empty list comes back empty, and WifiScanner treats that as a miss.
        return SystemClock.uptimeMillis() - lastUpdateTime > WifiHornConfig.getScanCacheTimeout() ? null : new ArrayList<>(cachedResults);
    }
}
