/*
 * Decides whether the device's vendor quick-app engine can host the app's quick app, and supplies
 * the matching package details plus a broadcast for the quick channel. A static map filled at
 * class load ties each vendor key to a HybridAppInfo. getQuickAppInfo picks one entry from
 * RomUtils checks. isQuickAppSupported reads that engine's version from its manifest metadata
 * through getPlatformVersion, compares it with a vendor threshold and caches the verdict in
 * supportCache. getQuickAppRpk and getQuickAppName read fields of the same chosen entry.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public final class QuickAppUtils {
    public static final String logTag = "QuickAppUtils-->";
    /**
     * Broadcast action sent by sendQuickChannelReceiver, limited to this app's own package.
     */
    public static final String quickChannelAction = "com.meituan.android.pin.bosswifi.QUICK_CHANNEL_ACTION";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Per-vendor record: the label shown for the quick app, its rpk name, the package of the
     * vendor's quick-app engine, and the metadata key in that package's manifest that holds the
     * engine version.
     */
    static final class HybridAppInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String metaDataKey;
        public final String packageName;
        public final String quickAppName;
        public final String rpkName;

        public HybridAppInfo(String quickAppName, String rpkName, String packageName, String metaDataKey) {
            this.quickAppName = quickAppName;
            this.rpkName = rpkName;
            this.packageName = packageName;
            this.metaDataKey = metaDataKey;
        }

        @Override
        @NonNull
        public final String toString() {
            return "Hybrid{quickAppName='" + this.quickAppName + "'rpk='" + this.rpkName + "', pkg='" + this.packageName + "', metaData='" + this.metaDataKey + "'}";
        }
    }

    /**
     * Keyed by lowercase vendor names; getQuickAppInfo is the only reader here and looks up
     * exactly these four keys.
     */
    public static Map<String, HybridAppInfo> platformInfoMap = new HashMap();
    // Cached result of isQuickAppSupported()
    public static volatile Boolean supportCache = null;

    static {
        Paladin.record(2258070605678212278L);
        // The labels are read from resources when the class loads, so
        // ActivityUtils2.getApplication() must already return the application by then.
        platformInfoMap.put("vivo", new HybridAppInfo(ActivityUtils2.getApplication().getString(R.string.meituan_quick_app_name), "com.meituan.quickapp.ptq", "com.vivo.hybrid", "platformVersion"));
        // Only vivo uses the meituan_quick_app_name label, which is also getQuickAppName's
        // fallback. Vivo and OPPO share one rpk name, and Xiaomi and Honor share the other.
        platformInfoMap.put("xiaomi", new HybridAppInfo(ActivityUtils2.getApplication().getString(R.string.meituan_tuangou_quick_app_name), "com.meituan.quickapp.qqq", "com.miui.hybrid", "platformVersion"));
        platformInfoMap.put("oppo", new HybridAppInfo(ActivityUtils2.getApplication().getString(R.string.meituan_tuangou_quick_app_name), "com.meituan.quickapp.ptq", "com.nearme.instant.platform", "platformVersion"));
        platformInfoMap.put("honor", new HybridAppInfo(ActivityUtils2.getApplication().getString(R.string.meituan_tuangou_quick_app_name), "com.meituan.quickapp.qqq", "com.hihonor.quickengine", "platformVersion"));
    }

    /**
     * Returns false when the config switch is off, when no vendor entry matches, or when the
     * engine version is below the threshold. Example: a Honor engine at version 6000 gives false
     * (needs 6047), while a Xiaomi engine at 1020 gives true. A missing engine reads as version 0
     * and fails both thresholds. Each outcome is stored in supportCache before returning.
     */
    public static boolean isQuickAppSupported() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "004f45db716631e98700d1764e0756f8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "004f45db716631e98700d1764e0756f8")).booleanValue();
        } else if (supportCache != null) {
            return supportCache.booleanValue();
        } else {
            if (!WifiHornConfig.isQuickAppOpen()) {
                supportCache = false;
                return false;
            }
            HybridAppInfo hybridAppInfo = getQuickAppInfo();
            if (hybridAppInfo == null) {
                supportCache = false;
                return false;
            }
            int platformVersion = getPlatformVersion(hybridAppInfo.packageName, hybridAppInfo.metaDataKey);
            // Honor's engine numbers its versions differently, so it gets its own threshold; every
            // other vendor compares against 1020.
            if (RomUtils.isHonor()) {
                supportCache = Boolean.valueOf(platformVersion >= 6047);
                return supportCache.booleanValue();
            } else {
                supportCache = Boolean.valueOf(platformVersion >= 1020);
                return supportCache.booleanValue();
            }
        }
    }

    /**
     * Falls back to the vivo label resource when the device matches no vendor entry.
     */
    private static String getQuickAppName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e03e64722d0fea2e228e019f66c7b895", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e03e64722d0fea2e228e019f66c7b895");
        }
        HybridAppInfo hybridAppInfo = getQuickAppInfo();
        return hybridAppInfo != null ? hybridAppInfo.quickAppName : ActivityUtils2.getApplication().getString(R.string.meituan_quick_app_name);
    }

    /**
     * Checks run in a fixed order, OPPO, Xiaomi, vivo, then Honor, and the first match wins. Honor
     * also needs isQuickAppHornOpen, so a Honor device with that switch off gets null, the same as
     * an unknown vendor.
     */
    private static HybridAppInfo getQuickAppInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "80f33b18f6014b7c7e49e698fb8c3931", 4611686018427387904L)) {
            return (HybridAppInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "80f33b18f6014b7c7e49e698fb8c3931");
        } else if (RomUtils.isOppo()) {
            return platformInfoMap.get("oppo");
        } else {
            if (RomUtils.isXiaomi()) {
                return platformInfoMap.get("xiaomi");
            }
            if (RomUtils.isVivo()) {
                return platformInfoMap.get("vivo");
            }
            if (RomUtils.isHonor() && WifiHornConfig.isQuickAppHornOpen()) {
                return platformInfoMap.get("honor");
            }
            return null;
        }
    }

    /**
     * Flag 128 is PackageManager.GET_META_DATA, without which metaData would not be filled. The
     * result is 0 when the package is not installed (the lookup throws and is logged), when it has
     * no metadata, or when the key is absent, because Bundle.getInt defaults to 0.
     */
    private static int getPlatformVersion(String pkg, String metaDataKey) {
        if (PatchProxy.isSupport(new Object[]{pkg, metaDataKey}, null, changeQuickRedirect, true, "00ab423282c29456eaf24727d6d5ac2c", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{pkg, metaDataKey}, null, changeQuickRedirect, true, "00ab423282c29456eaf24727d6d5ac2c")).intValue();
        }
        try {
            ApplicationInfo info = ActivityUtils2.getApplication().getPackageManager().getApplicationInfo(pkg, 128);
            if (!(info == null || info.metaData == null)) {
                return info.metaData.getInt(metaDataKey);
            }
        } catch (Throwable th) {
            LogUtils2.error(logTag, "getPlatformVersion error: ", th.getMessage());
        }
        return 0;
    }

    /**
     * Empty string, not null, when the device matches no vendor entry.
     */
    public static String getQuickAppRpk() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cda5551f254d81effb33eb036f777e8e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cda5551f254d81effb33eb036f777e8e");
        }
        HybridAppInfo hybridAppInfo = getQuickAppInfo();
        return hybridAppInfo != null ? hybridAppInfo.rpkName : "";
    }

    /**
     * Sends the quick-channel broadcast to this app only, carrying at most the "data" entry of the
     * given bundle. A null context is logged and nothing is sent.
     */
    public static void sendQuickChannelReceiver(Context context, Bundle bundle) {
        if (!PatchProxy.isSupport(new Object[]{context, bundle}, null, changeQuickRedirect, true, "17f350d04d7f9625127a9c5a7d052438", 4611686018427387904L)) {
            try {
                if (context == null) {
                    LogUtils2.error("PinWifiManager", "QuickAppUtils-->context is null");
                    return;
                }
                Intent quickChannelReceiver = new Intent(quickChannelAction);
                Bundle data = new Bundle();
                if (bundle != null) {
                    // Only the "data" entry is copied; if it is not a String the cast throws, and
                    // the catch below sends the broadcast with no extras instead.
                    data.putString("data", (String) bundle.get("data"));
                }
                quickChannelReceiver.putExtras(data);
                quickChannelReceiver.setPackage(context.getPackageName());
                context.sendBroadcast(quickChannelReceiver);
            } catch (Throwable e) {
                // On any failure the broadcast is still sent, but bare, so receivers must handle a
                // missing "data" extra.
                LogUtils2.error(logTag, "sendQuickChannelReceiver error:" + e.getMessage());
                if (context != null) {
                    Intent quickChannelReceiver2 = new Intent(quickChannelAction);
                    quickChannelReceiver2.setPackage(context.getPackageName());
                    context.sendBroadcast(quickChannelReceiver2);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{context, bundle}, null, changeQuickRedirect, true, "17f350d04d7f9625127a9c5a7d052438");
        }
    }
}
