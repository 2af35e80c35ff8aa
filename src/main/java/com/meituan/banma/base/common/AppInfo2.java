/*
 * Collects device, package, network and display facts into public static fields so other code can
 * read them without a Context, and formats them with describe for logging. init fills the device,
 * package, network, display and uid fields; appName, channelId and appType are set by
 * CommonInit.applyProvider right after it calls init, and any field read before then holds its
 * Java default (null or 0). UUIDs are not cached here: getUuid and describe ask UuidProvider each
 * time, and describe falls back to UuidProvider.generateUuid when the current value is empty. Most
 * methods first offer the call to PatchProxy and skip their own body when PatchProxy.isSupport
 * accepts it.
 */
package com.meituan.banma.base.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.uuid.UuidProvider;
import com.sankuai.wme.utils.NetworkUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppInfo2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int PLATFORM_THREE = 3;
    public static final int PLATFORM_ONE = 1;

    public static int appCode;
    public static String appName;
    public static String appVersion;
    public static String brand;
    public static String channelId;
    public static float density;
    public static int densityDpi;
    public static String deviceModel;
    public static String netType;
    public static String osVersion;
    public static float scaledDensity;

    /**
     * Holds the longer display side, so the value stays the same when the device rotates; set by
     * init.
     */
    @Deprecated
    public static int screenHeight;
    /**
     * Holds the shorter display side, whatever the orientation; set by init.
     */
    @Deprecated
    public static int screenWidth;
    public static int appType;
    /**
     * Application uid written by init; 0 until init runs.
     */
    public static int uid;

    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_ONE = 1;

    static {
        Paladin.record(-6560703643915860063L);
    }

    /**
     * The context must be non-null, because the uid step calls getPackageManager outside any try.
     * Calling init again overwrites the fields it sets, which refreshes the network type and
     * display values.
     */
    public static void init(Context context) {
        PackageInfo packageInfo;
        ApplicationInfo applicationInfo = null;
        brand = Build.BRAND;
        deviceModel = Build.MODEL;
        // Joins API level and release name with an underscore, e.g. SDK_INT 30 and RELEASE "11"
        // give "30_11".
        osVersion = Build.VERSION.SDK_INT + "_" + Build.VERSION.RELEASE;
        try {
            // A failed lookup is printed and leaves appVersion empty and appCode 0 instead of
            // aborting init.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo != null) {
            appVersion = packageInfo.versionName;
            appCode = packageInfo.versionCode;
        } else {
            appVersion = "";
            appCode = 0;
        }
        netType = String.valueOf(NetworkUtil2.getNetworkTypeName(context));
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same steps and dispatch id as loadDisplayMetrics, written inline; a null context or
        // missing Resources leaves the display fields unchanged.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "97a374dca0bbae4fc02ef557a8412e4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "97a374dca0bbae4fc02ef557a8412e4e");
        } else if (context != null && context.getResources() != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Min and max make the values independent of orientation: a display reporting
            // 2340x1080 in landscape still yields screenWidth 1080 and screenHeight 2340.
            screenWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            screenHeight = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            density = displayMetrics.density;
            densityDpi = displayMetrics.densityDpi;
            scaledDensity = displayMetrics.scaledDensity;
        }
        Object[] objArr2 = {context};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect3, true, "aaf261dab607ddca767394d19fc96a81", 4611686018427387904L)) {
            // Same steps as loadAppUid; when PatchProxy takes this call, init returns here without
            // setting uid.
            PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect3, true, "aaf261dab607ddca767394d19fc96a81");
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 1);
        } catch (Exception unused) {
        }
        // A failed getApplicationInfo is swallowed, leaving applicationInfo null and uid -1.
        uid = applicationInfo == null ? -1 : applicationInfo.uid;
    }

    /**
     * Returns whatever UuidProvider currently holds, which may be empty; describe shows how a
     * non-empty value is obtained.
     */
    public static String getUuid() {
        return UuidProvider.getCurrentUuid();
    }

    /**
     * Asks UuidProvider for a new UUID when the current one is null or zero-length, as
     * TextUtils.isEmpty tests it.
     */
    private static String getNonEmptyUuid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3994ce89b353863976d0d7def50fc442", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3994ce89b353863976d0d7def50fc442");
        }
        String currentUuid = UuidProvider.getCurrentUuid();
        return TextUtils.isEmpty(currentUuid) ? UuidProvider.generateUuid() : currentUuid;
    }

    private static void loadDisplayMetrics(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "97a374dca0bbae4fc02ef557a8412e4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "97a374dca0bbae4fc02ef557a8412e4e");
        } else if (context == null || context.getResources() == null) {
        } else {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            screenHeight = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            density = displayMetrics.density;
            densityDpi = displayMetrics.densityDpi;
            scaledDensity = displayMetrics.scaledDensity;
        }
    }

    @SuppressLint({"WrongConstant"})
    private static void loadAppUid(Context context) {
        ApplicationInfo applicationInfo = null;
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "aaf261dab607ddca767394d19fc96a81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "aaf261dab607ddca767394d19fc96a81");
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 1);
        } catch (Exception unused) {
        }
        uid = applicationInfo == null ? -1 : applicationInfo.uid;
    }

    /**
     * Produces one comma-separated line of key=value pairs that starts with a space, e.g. "
     * appType=0,dType=..."; unset fields print as null or 0, and the density values print as
     * floats.
     */
    public static String describe() {
        String currentUuid;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f18516edf5c23266910a7a33bdeda00e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f18516edf5c23266910a7a33bdeda00e");
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(" appType=" + appType);
        stringBuffer.append(",dType=" + deviceModel);
        stringBuffer.append(",dVersion=" + osVersion);
        stringBuffer.append(",channelId=" + channelId);
        stringBuffer.append(",appName=" + appName);
        stringBuffer.append(",appVersion=" + appVersion);
        stringBuffer.append(",appCode=" + appCode);
        stringBuffer.append(",brand=" + brand);
        stringBuffer.append(",netType=" + netType);
        stringBuffer.append(",uid=" + uid);
        stringBuffer.append(",density=" + density);
        stringBuffer.append(",densityDpi=" + densityDpi);
        stringBuffer.append(",scaledDensity=" + scaledDensity);
        stringBuffer.append(",height=" + screenHeight);
        stringBuffer.append(",width=" + screenWidth);
        stringBuffer.append(",getUUID=" + UuidProvider.getCurrentUuid());
        StringBuilder sb = new StringBuilder();
        sb.append(",getUUIDNotNull=");
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // Inlines getNonEmptyUuid with its dispatch id, so describing can cause UuidProvider to
        // generate a new UUID.
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect3, true, "3994ce89b353863976d0d7def50fc442", 4611686018427387904L)) {
            currentUuid = (String) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect3, true, "3994ce89b353863976d0d7def50fc442");
        } else {
            currentUuid = UuidProvider.getCurrentUuid();
            if (TextUtils.isEmpty(currentUuid)) {
                currentUuid = UuidProvider.generateUuid();
            }
        }
        sb.append(currentUuid);
        stringBuffer.append(sb.toString());
        return stringBuffer.toString();
    }
}
