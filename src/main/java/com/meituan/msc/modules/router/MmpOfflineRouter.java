/*
 * Rewrites a launch intent whose URI path is exactly "/mmp" into an "mmpoffline" URI carrying the
 * app id, a name and a nested index-page target, then reports a launch metric and logs both URIs.
 * The decision to rewrite runs in order: a rollback flag stops all routing, then the configured
 * route map is checked, and the static routeBackup map is checked only when that map is null or
 * empty. An app found in neither falls back to the exclusion list and the offline-environment
 * flag. processIntent adds a process check first, while redirectMmpUri applies the same rules to a
 * URI passed in separately.
 */
package com.meituan.msc.modules.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.msc.common.config.MSCConfig;
import com.meituan.msc.common.process.MSCProcess;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.container.IntentInstrumentationBase;
import com.meituan.msc.modules.reporter.MSCReporter;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Rewrites "/mmp" launch intents to the "mmpoffline" route for apps that are configured as offline.
 */
public final class MmpOfflineRouter extends IntentInstrumentationBase {
    public static final String OFFLINE_LOG_TAG = "MMPOfflineInstrumentation";
    public static final String ROUTE_KEY = "a48a966cba094c58";

    /**
     * Fallback app-id-to-name table, read only when MSCConfig.getMmpRouteMap() returns null or an
     * empty map; the field is volatile but the HashMap itself is filled in place by
     * putRouteBackup.
     */
    public static volatile Map<String, String> routeBackup;

    static {
        routeBackup = new HashMap<>();
    }

    private static void putRouteBackup(String key, String value) {
        routeBackup.put(key, value);
    }

    public MmpOfflineRouter(Context context) {
        super(context);
    }


    /**
     * Returns true only when the intent was rewritten, with its package and data replaced; every
     * false return leaves the intent untouched.
     */
    @Override
    public final boolean processIntent(Context context, Intent intent, boolean preferFlutter) {
        // Bails out only when all three hold: preferFlutter is false, and the code runs in neither
        // the main process nor the standard process.
        if (!preferFlutter && !MSCProcess.isInMainProcess() && !MSCProcess.STANDARD.isCurrentProcess()) {
            return false;
        }
        Uri originUri = intent.getData();
        // Opaque URIs such as "mailto:x" are rejected, so getPath below is only read from
        // hierarchical URIs.
        if (originUri == null || !originUri.isHierarchical()) {
            return false;
        }
        if (MSCConfig.needRollbackRouteBackup()) {
            ReporterLogger.e(OFFLINE_LOG_TAG, "need to rollback route backup");
            return false;
        }
        String originPath = originUri.getPath();
        if (!TextUtils.equals(originPath, "/mmp")) {
            return false;
        }
        String mmpAppId = IntentUtils.getStringParam(intent, "appId");
        String mmpAppName = "";
        Map<String, String> appRouteMap = MSCConfig.getMmpRouteMap();
        // This is the default verdict; a hit in a map below forces it to true, but a miss never
        // forces it to false. For example, if appId "x" maps to "n" in the config map, routing is
        // on with name "n"; if "x" is absent, the name stays "" and this default decides.
        boolean enableRoute = !AppIdUtils.isExcluded(mmpAppId) &&
                MSCEnvHelper.isMMPOffline();
        if (appRouteMap != null && !appRouteMap.isEmpty()) {
            if (appRouteMap.containsKey(mmpAppId)) {
                enableRoute = true;
                mmpAppName = appRouteMap.get(mmpAppId);
            }
        } else if (!routeBackup.isEmpty()) {
            if (routeBackup.containsKey(mmpAppId)) {
                enableRoute = true;
                mmpAppName = routeBackup.get(mmpAppId);
            }
        }
        if (!enableRoute) {
            return false;
        }

        // The scheme is kept from the incoming URI, while the authority and path are fixed.
        String scheme = Uri.parse(originUri.toString()).getScheme();
        // The inner builder yields a relative string like
        // "/pages/index/index?mmpAppId=…&mmpAppName=…", which is then encoded as the value of the
        // outer targetPath parameter.
        Uri uri = new Uri.Builder()
                .scheme(scheme)
                .authority("www.meituan.com")
                .path("mmpoffline")
                .appendQueryParameter("appId", mmpAppId)
                .appendQueryParameter("mmpAppName", mmpAppName)
                .appendQueryParameter("targetPath",
                        new Uri.Builder()
                                .path("/pages/index/index")
                                .appendQueryParameter("mmpAppId", mmpAppId)
                                .appendQueryParameter("mmpAppName", mmpAppName)
                                .toString())
                .appendQueryParameter("routeFromMMP", Boolean.toString(true))
                .build();
        // Captured before setData swaps the intent's URI, so the metric records the incoming
        // targetPath.
        String originTargetPath = IntentUtils.getStringParam(intent, "targetPath");
        // Limits resolution of the rewritten intent to components of this application's own
        // package.
        intent.setPackage(context.getPackageName());
        intent.setData(uri);
        // One metric is sent per successful rewrite, tagged with both the old URL and the new one.
        new MSCReporter().metric("msc.offline.mmp.launch.count")
                .tag("mmpAppId", mmpAppId)
                .tag("mmpUrl", uri.toString())
                .tag("originUrl", originUri.toString())
                .tag("originPath", originTargetPath)
                .report();
        ReporterLogger.d(OFFLINE_LOG_TAG, "originUri:", originUri.toString(), "newUri:",
                intent.getData().toString());
        return true;
    }

    /**
     * Same rules as processIntent without the process check; the path comes from originUri
     * while appId is still read from the intent.
     */
    private static boolean redirectMmpUri(Context context, Uri originUri, Intent intent, boolean preferFlutter) {
        if (MSCConfig.needRollbackRouteBackup()) {
            ReporterLogger.e(OFFLINE_LOG_TAG, "need to rollback route backup");
            return false;
        }
        String originPath = originUri.getPath();
        if (!TextUtils.equals(originPath, "/mmp")) {
            return false;
        }
        String mmpAppId = IntentUtils.getStringParam(intent, "appId");
        String mmpAppName = "";
        Map<String, String> appRouteMap = MSCConfig.getMmpRouteMap();
        boolean enableRoute = !AppIdUtils.isExcluded(mmpAppId) &&
                MSCEnvHelper.isMMPOffline();
        if (appRouteMap != null && !appRouteMap.isEmpty()) {
            if (appRouteMap.containsKey(mmpAppId)) {
                enableRoute = true;
                mmpAppName = appRouteMap.get(mmpAppId);
            }
        } else if (!routeBackup.isEmpty()) {
            if (routeBackup.containsKey(mmpAppId)) {
                enableRoute = true;
                mmpAppName = routeBackup.get(mmpAppId);
            }
        }
        if (!enableRoute) {
            return false;
        }

        // As in processIntent, only the scheme is carried over from originUri into the rebuilt
        // URI.
        String scheme = Uri.parse(originUri.toString()).getScheme();
        Uri uri = new Uri.Builder()
                .scheme(scheme)
                .authority("www.meituan.com")
                .path("mmpoffline")
                .appendQueryParameter("appId", mmpAppId)
                .appendQueryParameter("mmpAppName", mmpAppName)
                .appendQueryParameter("targetPath",
                        new Uri.Builder()
                                .path("/pages/index/index")
                                .appendQueryParameter("mmpAppId", mmpAppId)
                                .appendQueryParameter("mmpAppName", mmpAppName)
                                .toString())
                .appendQueryParameter("routeFromMMP", Boolean.toString(true))
                .build();
        // The intent is changed in place, so the caller's Intent object carries the new URI after
        // a true return.
        intent.setPackage(context.getPackageName());
        intent.setData(uri);
        // Here targetPath is read after setData has already replaced the data, unlike
        // processIntent, which reads it beforehand.
        new MSCReporter().metric("msc.offline.mmp.launch.count")
                .tag("mmpAppId", mmpAppId)
                .tag("mmpUrl", uri.toString())
                .tag("originUrl", originUri.toString())
                .tag("originPath", IntentUtils.getStringParam(intent, "targetPath"))
                .report();
        ReporterLogger.d(OFFLINE_LOG_TAG, "originUri:", originUri.toString(), "newUri:",
                intent.getData().toString());
        return true;
    }
}
