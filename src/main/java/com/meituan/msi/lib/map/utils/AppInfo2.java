/*
 * Collects app and device facts as strings: OS release, device model, a test or prod environment
 * tag, version name, package name, map SDK version, and fixed SDK and platform values. Version and
 * package name share one PackageManager lookup that yields null on failure, and each of them turns
 * that null into an empty string. Several getters first ask PatchProxy whether a redirect applies
 * and, if so, return the dispatched value instead of running their own body.
 */
package com.meituan.msi.lib.map.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MapUtils;

public final class AppInfo2 {

    /**
     * Static hook handed to each PatchProxy.isSupport check in this class; the redirect decision
     * rests on it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6021548510942155095L);
    }


    private static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }


    private static String getDeviceModel() {
        return Build.MODEL;
    }

    private static String getEnvironment(final Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Gives "test" only when getApplicationInfo() is non-null and its flags have the bit with
        // value 2 set; a null ApplicationInfo or a clear bit gives "prod".
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "62f4bd96d66d3cd6a18c3e32f0068597", 4611686018427387904L) ? (String)PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "62f4bd96d66d3cd6a18c3e32f0068597") :
                context.getApplicationInfo() != null && (2 & context.getApplicationInfo().flags) != 0 ? "test" : "prod";
    }

    private static String getVersionName(final Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        // An empty string stands for a failed lookup; a null versionName from a found package is
        // returned unchanged.
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    public static String getPackageName(final Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        // The name is read from the looked-up PackageInfo's applicationInfo; a failed lookup or a
        // missing applicationInfo yields an empty string.
        return packageInfo == null ? "" : (packageInfo.applicationInfo == null ? "" : packageInfo.applicationInfo.packageName);
    }


    private static String getMapSdkVersion() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1f5710dd5175e0d1bed7a06163533443", 4611686018427387904L) ? (String)PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1f5710dd5175e0d1bed7a06163533443") : MapUtils.getMapSDKVersionName();
    }


    private static PackageInfo getPackageInfo2(final Context context) {
        try {
            // Looks up the app's own package; any Exception is printed and turned into null, so
            // callers must null-check.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getSdkVersion() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Without a redirect this is a fixed literal, not read from the package or the map SDK.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "92cefc749f3094097d5795e9eb112cc6", 4611686018427387904L) ? (String)PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "92cefc749f3094097d5795e9eb112cc6") : "4.1240.1";
    }

    private static String getPlatform() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "480681696c86e068ad812c4de7210233", 4611686018427387904L) ? (String)PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "480681696c86e068ad812c4de7210233") : "android";
    }
}
