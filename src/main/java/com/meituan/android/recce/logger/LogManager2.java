/*
 * Routes all logging through one swappable ReportLogger held in a static field, which is
 * DefaultLogger2 until setLogger replaces it. report, logan, reportRecord and getLogDir forward
 * straight to it. reportEvent wraps its arguments in a LogRecord sent through configure.
 * reportAsync stamps a time, merges it into a copy of the data and sends that map to both report
 * and logan, moving the work off the main thread. Timing helpers and a builder of device and app
 * parameters sit alongside.
 */
package com.meituan.android.recce.logger;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.android.recce.so.SoLoaderRegistry;
import com.meituan.android.recce.utils.AbiUtils;
import com.meituan.android.recce.utils.ExecutorUtils;
import com.meituan.android.recce.utils.SystemUtils;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class LogManager2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5523443779291360288L);
    }

    /**
     * Shared by every forwarding method; replacing it with setLogger redirects all later calls,
     * and a null here makes them throw NullPointerException.
     */
    public static ReportLogger logger = new DefaultLogger2();

    public static void setLogger(ReportLogger loggerImpl) {
        logger = loggerImpl;
    }

    public static void report(String key, HashMap<String, Object> tags) {
        // If PatchProxy reports a replacement for this method, the call goes there and the body is
        // skipped; the other methods here open the same way.
        if (PatchProxy.isSupport(new Object[]{key, tags}, null, changeQuickRedirect, true, "2b1385a83119f595fad115a335890f0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, tags}, null, changeQuickRedirect, true, "2b1385a83119f595fad115a335890f0b");
            return;
        }
        logger.report(key, tags);
    }

    public static void logan(String key, Map<String, ?> tags) {
        if (PatchProxy.isSupport(new Object[]{key, tags}, null, changeQuickRedirect, true, "895f01f2a6d801779c0beb47f0fc77ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, tags}, null, changeQuickRedirect, true, "895f01f2a6d801779c0beb47f0fc77ab");
            return;
        }
        // HashMap instances are passed through as is, so the logger sees the caller's own map;
        // other Map types are copied into a new HashMap to fit the ReportLogger signature.
        logger.logan(key, tags instanceof HashMap ? (HashMap<String, Object>) tags : new HashMap<String, Object>(tags));
    }

    public static void reportRecord(LogRecord record) {
        logger.configure(record);
    }

    public static String getLogDir(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "36b7f8bce0f9c285bc2b8c6aea46f46c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "36b7f8bce0f9c285bc2b8c6aea46f46c");
        }
        return logger.getLogDir(context);
    }

    public static void reportEvent(String key, @Nullable String subKey, HashMap<String, Object> data) {
        if (PatchProxy.isSupport(new Object[]{key, subKey, data}, null, changeQuickRedirect, true, "ff3ff0ee3526de0f39163b3de04edc19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, subKey, data}, null, changeQuickRedirect, true, "ff3ff0ee3526de0f39163b3de04edc19");
            return;
        }

        // Level, type and code are fixed at 1, 1 and 2, with a constant appId and version; only
        // the name, subName and extras vary per call.
        LogRecord record = new LogRecord(1, 1, 2, "com.wasai.platform", "1.0.0", key, subKey);
        record.extras = data;
        // With DefaultLogger2 installed, configure does nothing, so these records are dropped
        // until another logger is set.
        LogManager2.reportRecord(record);
    }

    public static void reportAsync(String portalUrl, HashMap<String, Object> communicationData) {
        if (PatchProxy.isSupport(new Object[]{portalUrl, communicationData}, null, changeQuickRedirect, true, "7929fd5ffa5c43805ddbbce980abd5ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{portalUrl, communicationData}, null, changeQuickRedirect, true, "7929fd5ffa5c43805ddbbce980abd5ab");
            return;
        }
        // Taken on the calling thread before any hand-off, so the timestamp records when
        // reportAsync was called, not when the action runs.
        long recceTs = System.currentTimeMillis();
        final HashMap<String, Object> finalCommunicationData = communicationData;
        final long finalRecceTs = recceTs;
        final String finalPortalUrl = portalUrl;
        final Runnable action = () -> {
            if (PatchProxy.isSupport(new Object[]{finalCommunicationData, finalRecceTs, finalPortalUrl}, null, changeQuickRedirect, true, "1c9f21bb5699e58b654d0081f88efaeb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{finalCommunicationData, finalRecceTs, finalPortalUrl}, null, changeQuickRedirect, true, "1c9f21bb5699e58b654d0081f88efaeb");
                return;
            }
            HashMap<String, Object> tagMap = new HashMap<>();
            // A null map is allowed and yields a map holding only the timestamp; the copy is made
            // when the action runs, so changes to communicationData after the call may still show
            // up.
            if (finalCommunicationData != null) {
                tagMap.putAll(finalCommunicationData);
            }
            // Overwrites any recce_timestamp already in the data.
            tagMap.put("recce_timestamp", finalRecceTs);
            // The same map goes to both channels.
            LogManager2.report(finalPortalUrl, tagMap);
            LogManager2.logan(finalPortalUrl, tagMap);
        };
        // Calls from the main thread are handed to the executor
        if (ThreadUtils2.isMainThread()) {
            ExecutorUtils.getExecutor().execute(action);
        } else {
            // Off the main thread the work runs inline and synchronously.
            action.run();
        }
    }

    public static long currentTimeMillis() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b90b0a8d1541642a00e07b1111ecb3b1", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b90b0a8d1541642a00e07b1111ecb3b1");
        }
        return System.currentTimeMillis();
    }

    public static long elapsedSince(long thatTimeMills) {
        if (PatchProxy.isSupport(new Object[]{thatTimeMills}, null, changeQuickRedirect, true, "0827ad0af8a3c680d18cfcf229bd8468", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{thatTimeMills}, null, changeQuickRedirect, true, "0827ad0af8a3c680d18cfcf229bd8468");
        }
        long now = System.currentTimeMillis();
        // Wall-clock difference: a start of 1000 with now at 1500 gives 500, and the result can be
        // negative if the system clock moves back.
        return now - thatTimeMills;
    }

    private static Map<String, Object> commonParams() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c407b06a70d5ccd256a97bd719543c01", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c407b06a70d5ccd256a97bd719543c01");
        }
        // Empty or null app fields become "" so those keys never hold null; app_abi is "64" or
        // "32".
        Map<String, Object> params = new HashMap<>();
        params.put("nb_platform", "android");
        params.put("platform_version", String.valueOf(Build.VERSION.SDK_INT));
        params.put("cpu_abi", SoLoaderRegistry.getSupportedAbis());
        params.put("app_name", TextUtils.isEmpty(RecceManager.getAppName()) ? "" : RecceManager.getAppName());
        params.put("app_version", TextUtils.isEmpty(RecceManager.getAppVersion()) ? "" : RecceManager.getAppVersion());
        params.put("debug", SystemUtils.isDebuggable(RecceManager.getAppContext()));
        params.put("flavor", TextUtils.isEmpty(RecceManager.getFlavor()) ? "" : RecceManager.getFlavor());
        params.put("channel", TextUtils.isEmpty(RecceManager.getAppChannel()) ? "" : RecceManager.getAppChannel());
        params.put("uuid", TextUtils.isEmpty(RecceManager.getUuid()) ? "" : RecceManager.getUuid());
        params.put("isDevMode", RecceDevManager.getInstance().isEnabled());
        params.put("app_abi", AbiUtils.is64BitAbi() ? "64" : "32");
        params.put("technology_log_version", "9.6.0");
        params.put("recce_version", "1.0.0");
        RecceAppEnvProvider provider = RecceManager.getEnvProvider();
        // user_id falls back to "" when no env provider is set or its id is empty.
        params.put("user_id", provider != null && !TextUtils.isEmpty(provider.getUserId()) ? provider.getUserId() : "");
        return params;
    }
}
