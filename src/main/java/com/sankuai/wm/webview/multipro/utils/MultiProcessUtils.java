/*
 * Works out which Android process the code is running in, and whether a given process of this app
 * is alive, by comparing process names built from the app's package name. The main process is
 * named exactly after the package, and the web process is the package plus the ":webview" suffix.
 * The current process name comes from ProcessUtils. The names are kept in public static fields
 * after the first lookup, and later calls reuse them.
 */
package com.sankuai.wm.webview.multipro.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public final class MultiProcessUtils {

    public static final String LOG_TAG = "MultiProcessUtils";
    public static String cachedCurrentProcessName;
    public static String cachedPackageName;
    public static String cachedWebProcessName;

    /**
     * webview进程后缀
     */
    public static final String WEBVIEW_PROCESS_SUFFIX = ":webview";

    public static boolean isMainProcess() {
        // If the current name can't be found it is null, and String.equals(null) returns false, so
        // this yields false instead of throwing.
        return getMainProcessName().equals(getCurrentProcessName(AppEnv.getAppContext()));
    }

    public static boolean isWebProcess() {
        return getWebProcessName().equals(getCurrentProcessName(AppEnv.getAppContext()));
    }

    /**
     * Builds the full name as package plus suffix and compares it case-insensitively with each
     * running process. For example, package com.example.app with suffix ":webview" looks for
     * com.example.app:webview, while an empty suffix looks for the main process.
     */
    public static boolean isProcessRunning(String processNameSuffix) {
        ActivityManager manager = (ActivityManager) AppEnv.getAppContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos =
                manager != null ? manager.getRunningAppProcesses() : null;
        // A missing ActivityManager or process list is treated as not running.
        if (infos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : infos) {
            if (appProcessInfo != null && (getPackageName() + processNameSuffix)
                    .equalsIgnoreCase(appProcessInfo.processName)) {
                return true;
            }
        }

        return false;
    }

    private static String getPackageName() {
        return AppEnv.getAppContext().getPackageName();
    }

    private static boolean isCurrentProcessNamed(Context context, String processName) {

        if (context == null || processName == null) {
            return false;
        }

        String currentProcessName = getCurrentProcessName(context);

        return isProcessNameMatch(currentProcessName, context, processName);
    }

    private static String getMainProcessName() {
        if (cachedPackageName == null) {
            cachedPackageName = AppEnv.getAppContext().getPackageName();
        }

        return cachedPackageName;
    }

    private static String getWebProcessName() {
        if (cachedWebProcessName == null) {
            cachedWebProcessName = AppEnv.getAppContext().getPackageName() + WEBVIEW_PROCESS_SUFFIX;
        }
        return cachedWebProcessName;
    }

    /**
     * 先从缓存读取，缓存无效才用API去取
     */
    private static String getCurrentProcessName(Context context) {
        // An empty cached value counts as missing, so a null or empty result from ProcessUtils is
        // fetched again on the next call; a null context returns null without caching anything.
        if (!TextUtils.isEmpty(cachedCurrentProcessName)) {
            return cachedCurrentProcessName;
        }

        if (context == null) {
            AppLogger.logInfo(LOG_TAG, "getCurrentProcessName context == null");
            return null;
        }
        cachedCurrentProcessName = ProcessUtils.getCurrentProcessName(context);
        return cachedCurrentProcessName;
    }

    private static boolean isProcessNameMatch(String matcher, Context context, String processName) {
        if (context == null || matcher == null) {
            return false;
        }
        String packageName = context.getPackageName();

        String processNameWithPackage;
        // processName is a suffix added to the package name; null stands for the main process, so
        // the match is against the package name alone.
        if (processName != null) {
            processNameWithPackage = packageName + processName;
        } else {
            processNameWithPackage = packageName;
        }
        return matcher.equals(processNameWithPackage);
    }
}
