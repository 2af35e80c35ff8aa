/*
 * Serves the location core's collection code through ICollectUtil by forwarding each query to the
 * locate module's providers. Config values such as auth key, UUIDs and user ids come from
 * AppConfig2, and the report URL comes from RegionProvider. Cached Wi-Fi scans and connection
 * state come from WifiInfoProvider, per-network age from WifiAgeTracker, and strategy switches
 * from CacheSwitch and WifiStrategyManager. The class keeps no instance state; provider singletons
 * are fetched with the application context from AppContextHolder on every call. Several methods
 * first offer the call to a patch through PatchProxy and return the patch's result in place of the
 * normal lookup.
 */
package com.meituan.android.common.locate;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import com.meituan.android.common.locate.cache.CacheSwitch;
import com.meituan.android.common.locate.provider.AppConfig2;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.provider.RegionProvider;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.reporter.WifiStrategyManager;
import com.meituan.android.common.locate.util.ConfigUtils;
import com.meituan.android.common.locate.wifi.WifiAgeTracker;
import com.meituan.android.common.locate.wifi.WifiScanResults;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.collect.ICollectUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectUtil implements ICollectUtil {
    /**
     * Static patch hook checked by PatchProxy.isSupport at the start of each guarded method,
     * alongside that method's own key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5317371709327066994L);
    }

    @Override
    public String getAppAuthkey() {
        return AppConfig2.getAuthKey();
    }

    @Override
    public List<ScanResult> getCacheSortedResult() {
        Object[] params = new Object[0];
        // When a patch claims this method, its returned list replaces the provider lookup
        // entirely.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "de0b6f3e4ccac8d4e8535beea74a6ecd", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "de0b6f3e4ccac8d4e8535beea74a6ecd");
        }
        // Reads the cached scan held by the provider obtained with the application context.
        WifiScanResults results = WifiInfoProvider.getInstance(AppContextHolder.getAppContext()).getCachedScanResults();
        if (results != null) {
            return results.getScanResults();
        }
        // A fresh empty list stands in for a missing cache, so callers can iterate without a null
        // check.
        return new ArrayList<>();
    }

    @Override
    public String getCollectUrl() {
        return RegionProvider.getInstance().getLocationReportUrl();
    }

    @Override
    public WifiInfo getConnectionInfo(MtWifiManager mtWifiManager, Context context) {
        Object[] params = {mtWifiManager, context};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "6b44fcd3277f3b25e55c9f72ace674a4", 4611686018427387904L)) {
            return (WifiInfo) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "6b44fcd3277f3b25e55c9f72ace674a4");
        }
        // The caller's MtWifiManager and context are passed to ConfigUtils unchanged.
        return ConfigUtils.getConnectionInfo(mtWifiManager, context);
    }

    @Override
    public String getUUID() {
        return AppConfig2.getUuid();
    }

    @Override
    public String getUUIDNoChannel() {
        return AppConfig2.getUuidNoChannel();
    }

    @Override
    public String getUserid() {
        return AppConfig2.getUserId();
    }

    @Override
    public String getUseridNoChannel() {
        return AppConfig2.getUserIdNoChannel();
    }

    @Override
    public long getWifiAge(String str) {
        Object[] params = {str};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "7f2ffa51c0dc80abd1ff21a146ecf25b", 4611686018427387904L)) {
            // The patch's result arrives boxed and is unboxed to match the primitive return type;
            // a null result would throw a NullPointerException here.
            return ((Long) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "7f2ffa51c0dc80abd1ff21a146ecf25b")).longValue();
        }
        // The key is passed straight to WifiAgeTracker, which decides what it matches and how the
        // age is measured.
        return WifiAgeTracker.getInstance().getWifiAge(str);
    }

    @Override
    public boolean haveConnectedInfo() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "6af9dbabbe24c6c1b49dc038391e83c0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "6af9dbabbe24c6c1b49dc038391e83c0")).booleanValue();
        }
        // Answers from the provider's own connected-info state, fetched again on each call.
        return WifiInfoProvider.getInstance(AppContextHolder.getAppContext()).hasConnectedInfo();
    }

    @Override
    public boolean isEnableIOTModel() {
        // The IOT-model answer is simply whether CacheSwitch is enabled.
        return CacheSwitch.isEnabled();
    }

    @Override
    public boolean useNewWifiStrategy() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "611beb82fce0a1ea25f54921cc87c3b5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "611beb82fce0a1ea25f54921cc87c3b5")).booleanValue();
        }
        // Defers to WifiStrategyManager's decision, with the manager fetched using the application
        // context each time.
        return WifiStrategyManager.getInstance(AppContextHolder.getAppContext()).useNewWifiStrategy();
    }
}
