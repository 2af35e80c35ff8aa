/*
 * Lazily builds one shared MetricMonitorService for prefetch metrics, created with the host app id
 * and the device's local OneId. Each getService call, including those that return the cached
 * service, then applies common tags: app id, app version name from the package manager, platform,
 * OS release and whether the build is Debug or Release. The app id is kept in a static field so
 * later calls tag with the value captured at creation.
 */
package com.dianping.prenetwork;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.android.mrn.config.AppInfo2;
import com.meituan.android.mrn.debug.DebugMode;
import com.meituan.android.paladin.Paladin;

public class PrefetchMonitor {

    static {
        Paladin.record(3098960240161664374L);
    }

    public static MetricMonitorService monitorService = null;
    public static int appId;

    public static MetricMonitorService getService(Context context) {
        if (monitorService == null) {
            AppInfo2 appInfo2 = AppInfoProvider.getAppInfo();
            // -1 stands for missing AppInfo2 and is reused for the appId tag on every later call.
            appId = appInfo2 != null ? appInfo2.getAppId() : -1;
            monitorService = new MetricMonitorService(appId, context, OneIdHandler.getInstance(context).getLocalOneId());
        }
        // Tags are set on every call, not only when the service is first built.
        monitorService.addTags("appId", String.valueOf(appId));
        monitorService.addTags("app_version", obtainAppVersion(context));
        monitorService.addTags("platform", "android");
        monitorService.addTags("system_version", Build.VERSION.RELEASE);
        monitorService.addTags("build", DebugMode.isDebug(context) ? "Debug" : "Release");
        return monitorService;
    }

    private static String obtainAppVersion(Context context) {
        // A null context, or any exception during the package lookup, yields an empty version
        // string instead of propagating.
        if (context == null) {
            return "";
        }
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                16384);
            version = packageInfo.versionName;
        } catch (Exception ignored) {
        }
        return version;
    }
}
