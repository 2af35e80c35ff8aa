/*
 * Sends monitoring tag and value samples through DataCollector, stamped with the SDK version and
 * app name, when raw data collection is enabled. The instance is built eagerly at class load, and
 * its constructor fixes the version string and reads the enable flag once, so later changes to
 * location settings or preferences are not seen by this instance.
 */
package com.meituan.android.common.locate.platform.logs;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.locate.provider.AppConfig2;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.reporter.LocatePreferences;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.datacollector.CollectorPayload;
import com.sankuai.meituan.mapfoundation.datacollector.DataCollector;

import java.util.Map;

public class LocateCatMonitorService {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-437435604690106262L);
    }
    /**
     * 开关
     */
    public SharedPreferences prefs;

    /**
     * 版本
     */
    public String sdkVersion = null;
    /**
     * Decided once in initPreferences; stays false when no app context or preferences are
     * available.
     */
    public boolean rawDataEnabled;

    /**
     * 单例模式
     */
    public static volatile LocateCatMonitorService instance = new LocateCatMonitorService();

    public LocateCatMonitorService() {
        initVersion();
        initPreferences();
    }

    public static LocateCatMonitorService getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "45aa377b7f0437a482257739d620382a", 4611686018427387904L)) {
            return (LocateCatMonitorService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "45aa377b7f0437a482257739d620382a");
        }
        // The field is already set at class load, so this branch runs only if instance has later
        // been set to null.
        if (instance == null) {
            synchronized (LocateCatMonitorService.class) {
                if (instance == null) {
                    instance = new LocateCatMonitorService();
                }
            }
        }
        return instance;
    }

    private void initPreferences() {
        Context context = AppContextHolder.getAppContext();
        // Without a context prefs stays null and rawDataEnabled stays false, which turns
        // collectData into a no-op.
        if (context == null) {
            return;
        }
        prefs = LocatePreferences.getPreferences();
        if (prefs != null) {
            boolean isLocateServiceOpen = LocationUtils.isLocationEnabled(context);
            // Location services being on always enables collection; otherwise the stored
            // open_raptor_data flag decides, defaulting to false.
            rawDataEnabled = isLocateServiceOpen ? true : prefs.getBoolean("open_raptor_data", false);
        }
    }

    private void initVersion() {
        String version = "2.1240.4";

        // split takes a regular expression, hence the escaped dot.
        final String[] verNums = version.split("\\.");
        StringBuilder newver = new StringBuilder(16);
        // Keeps at most the first three dot-separated parts: "2.1240.4" yields 2, 1240 and 4 and
        // is rebuilt unchanged, while a four-part string would lose its last part.
        for (int i = 0; i < 3 & i < verNums.length; i++) {
            if (i != 0) {
                newver.append(".");
            }
            newver.append(verNums[i]);
        }
        sdkVersion = newver.toString();
    }

    public void collectData(Map<String, String> tags, Map<String, Float> values) {
        if (PatchProxy.isSupport(new Object[]{tags, values}, this, changeQuickRedirect, false, "71df49833b470e10e0052c90a91adb13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tags, values}, this, changeQuickRedirect, false, "71df49833b470e10e0052c90a91adb13");
            return;
        }
        if (!rawDataEnabled) {
            return;
        }
        // Writes into the caller's tags map, so that map must be mutable; existing sdkver or app
        // entries are replaced.
        tags.put("sdkver", sdkVersion);
        tags.put("app", AppConfig2.getAppName());
        CollectorPayload payload = new CollectorPayload(tags, values);
        DataCollector.send(439, payload);
        LogUtils.log("LocateCatMonitorService  DataCollector send!");
    }
}
