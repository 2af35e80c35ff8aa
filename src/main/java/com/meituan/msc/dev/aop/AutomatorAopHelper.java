/*
 * Static hooks that let a started automator session and values kept in shared preferences steer
 * logging, package update checks, cache timeouts, check intervals, engine keep-alive and preload.
 * Log lines go out over the session only when they contain a subscribed keyword; the keyword list
 * is loaded lazily from preferences, at most once. The update hooks parse a JSON string stored
 * under "mockDDD". Unless perf testing is on or that string is empty, they redirect check-update
 * URLs, override cache timeouts or simulate a failed package download. The interval and flag
 * getters return the stored value when its key exists, otherwise the caller's default.
 */
package com.meituan.msc.dev.aop;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.mercury.msc.adaptor.callback.MetaInfoCallback;
import com.meituan.android.mercury.msc.adaptor.core.CheckUpdateAdaptor;
import com.meituan.msc.common.utils.JsonUtils3;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.dev.automator.interceptor.BaseInterceptor;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.modules.devtools.automator.AutomatorProvider;
import com.meituan.msc.modules.devtools.automator.AutomatorSession;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.PackageUpdateCallback;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.CheckUpdateParams;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.msc.modules.update.metainfo.PackageExpirationManager;
import com.meituan.msc.modules.update.metainfo.PackageMetaInfo;
import com.meituan.msc.util.perf.PerfEventRecorder2;
import com.sankuai.waimai.manipulator.runtime.AopResult;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutomatorAopHelper {

    public static final String TAG = "AutomatorAopHelper";

    public static final String KEY_LAST_FETCH_USE_CHECKUPDATEURL = "key_last_fetch_use_checkupdateurl";

    /**
     * Forwards a log line to the automator session; it does nothing unless a session exists and is
     * started.
     */
    public static void log(String level, String tag, String message, Throwable error) {
        AutomatorSession automatorSession = AutomatorProvider.getSession();
        if (automatorSession == null || !automatorSession.isStarted()) {
            return;
        }
        // Double-checked under the class lock so that keyword loading runs at most once.
        // cacheLoading is set before loading and is never cleared here. If loading returns null
        // (key absent or bad JSON), the next check drops every later log.
        if (subscribeKeyWords == null && !cacheLoading.get()) {
            synchronized (AutomatorAopHelper.class) {
                if (subscribeKeyWords == null && !cacheLoading.get()) {
                    cacheLoading.set(true);
                    subscribeKeyWords = loadSubscribeKeyWords();
                }
            }
        }

        if (subscribeKeyWords == null && cacheLoading.get()) {
            // 关键字为空（或仍在加载）时不发送日志
            return;
        }

        StringBuilder logSB = new StringBuilder();
        logSB.append(tag).append(" ").append(message);
        // Only E and W levels get a stack trace appended. With a null error, the ternary yields a
        // null String, which StringBuilder appends as the text "null".
        if (level.equals("E") || level.equals("W")) {
            logSB.append(" ")
                    .append(error != null ? Log.getStackTraceString(error) : null);
        }
        String log = logSB.toString();
        // Matching is by plain substring against any keyword. For example, keywords ["Page",
        // "Net"] and the log "PageLoader start" match on "Page".
        if (matchesKeyword(log, subscribeKeyWords)) {
            publishLog(log, automatorSession);
        }
    }

    /**
     * Volatile so the unlocked null check in log sees the array once another thread has assigned
     * it.
     */
    public static volatile JSONArray subscribeKeyWords = null;
    public static AtomicBoolean cacheLoading = new AtomicBoolean(false);

    /**
     * Returns null both when the "subscribeKeyWords" key is absent and when its JSON is invalid;
     * the latter is reported as an error first.
     */
    private static JSONArray loadSubscribeKeyWords() {
        String keyWordsString = getPreferences().getString("subscribeKeyWords", null);
        if (keyWordsString == null) {
            return null;
        }
        try {
            return new JSONArray(keyWordsString);
        } catch (JSONException e) {
            ReporterLogger.error(TAG, "getSubscribeKeyWordsFromCache parse JsonArray error", e);
        }
        return null;
    }

    /**
     * Empty entries are skipped, so an array of only empty strings, or an empty array, matches
     * nothing and returns false.
     */
    private static boolean matchesKeyword(@NonNull String log, @NonNull JSONArray subscribeKeyWords) {
        for (int i = 0; i < subscribeKeyWords.length(); i++) {
            String keyWord = subscribeKeyWords.optString(i);
            if (!TextUtils.isEmpty(keyWord) && log.contains(keyWord)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends {"method":"MSCNative.publishLog","params":{"log":...}}. If building the JSON fails,
     * the log is dropped without sending anything.
     */
    private static void publishLog(String log, AutomatorSession automatorSession) {
        JSONObject msgJson = new JSONObject();
        try {
            msgJson.put("method", "MSCNative.publishLog");
            JSONObject params = new JSONObject();
            params.put("log", log);
            msgJson.put("params", params);
        } catch (JSONException ignore) {
            return;
        }
        automatorSession.sendMessage(msgJson.toString());
    }

    /**
     * Under perf testing it returns without calling the adaptor, so callback is not invoked here.
     * Otherwise it batch-checks with the cached meta info for appIdList. The target is the default
     * endpoint, or the mock's params.batchCheckUpdateUrl when "mockDDD" is set.
     */
    public static void callBatchCheckUpdate(PackageMetaInfo packageMetaInfo, List<String> appIdList, MetaInfoCallback callback) {
        if (PerfDebugSettings.isPerfTestEnabled()) {
            return;
        }
        String mockDDDInfo = getPreferences().getString("mockDDD", "");
        if (TextUtils.isEmpty(mockDDDInfo)) {
            ReporterLogger.info(TAG, "aopCallBatchCheckUpdate mockDDD is null");
            CheckUpdateAdaptor.batchCheckUpdate(appIdList, null, PackageMetaInfo.getInstance().getCachedMetaInfo(appIdList), callback);
        } else {
            String mockUrl = JsonUtils3.gson.fromJson(mockDDDInfo, WebSocketMessageBean.class).params.batchCheckUpdateUrl;
            ReporterLogger.info(TAG, "aopCallBatchCheckUpdate mockUrl:", mockUrl);
            CheckUpdateAdaptor.batchCheckUpdateByUrl(appIdList, mockUrl, null, PackageMetaInfo.getInstance().getCachedMetaInfo(appIdList), callback);
        }
    }

    /**
     * Always proceeds with the hooked call. Its only effect is to rewrite params.checkUpdateUrl
     * from the mock and record whether that URL was used.
     */
    public static AopResult<Void> checkUpdate(Object thisObj, @NonNull CheckUpdateParams params,
                                                  @NonNull com.meituan.msc.modules.update.metainfo.MetaInfoCallback<AppPackageInfo> callback) {
        if (PerfDebugSettings.isPerfTestEnabled()) {
            return AopResult.proceed();
        }
        ReporterLogger.info(TAG, "aopCheckUpdate:", params.appId);
        String mockDDDInfo = getPreferences().getString("mockDDD", "");
        if (TextUtils.isEmpty(mockDDDInfo)) {
            ReporterLogger.info(TAG, "aopCheckUpdate mockDDD is null");
            return AopResult.proceed();
        }
        WebSocketMessageBean thisMessage = JsonUtils3.gson.fromJson(mockDDDInfo, WebSocketMessageBean.class);
        String ddd = null;

        // The first info whose appId matches wins. If none match, ddd stays null, and assigning it
        // below clears any URL already in params.
        for (WebSocketMessageBean.MockDDDInfoData info : thisMessage.params.infos) {
            if (TextUtils.equals(info.appId, params.appId)) {
                ddd = info.url;
                break;
            }
        }
        ReporterLogger.info(TAG, "aopGetDDDAdapterTestEnvUrl:", ddd);
        params.checkUpdateUrl = ddd;
        refreshCheckUpdateUrlFlag(params);
        return AopResult.proceed();
    }

    /**
     * Tracks per app whether the last fetch used a check-update URL. The key is the appId joined
     * to the constant, for example "abc_key_last_fetch_use_checkupdateurl" for appId "abc". A
     * non-empty URL sets it true; an empty URL resets it to false only when it was true.
     */
    private static void refreshCheckUpdateUrlFlag(@NonNull CheckUpdateParams params) {
        if (TextUtils.isEmpty(params.checkUpdateUrl)) {
            if (isLastFetchUsedCheckUpdateUrl(params.appId)) {
                getPreferences().edit().putBoolean(params.appId + "_" + KEY_LAST_FETCH_USE_CHECKUPDATEURL, false).apply();
                params = new CheckUpdateParams(params.appId, 1);
            }
        } else {
            getPreferences().edit().putBoolean(params.appId + "_" + KEY_LAST_FETCH_USE_CHECKUPDATEURL, true).apply();
        }
    }

    private static boolean isLastFetchUsedCheckUpdateUrl(String appId) {
        return getPreferences().getBoolean(appId + "_" + KEY_LAST_FETCH_USE_CHECKUPDATEURL, false);
    }

    /**
     * Starts from the expiration time given by PackageExpirationManager and returns it unchanged
     * under perf testing or without a mock.
     */
    public static long getCacheTimeout(PackageMetaInfo packageMetaInfo, String appId) {
        long cacheTimeout = PackageExpirationManager.getInstance().getExpirationTime(appId);
        if (PerfDebugSettings.isPerfTestEnabled()) {
            return cacheTimeout;
        }
        String mockDDDInfo = getPreferences().getString("mockDDD", "");
        if (TextUtils.isEmpty(mockDDDInfo)) {
            ReporterLogger.info(TAG, "aopGetCacheTimeout:", cacheTimeout);
            return cacheTimeout;
        }
        WebSocketMessageBean thisMessage = JsonUtils3.gson.fromJson(mockDDDInfo, new TypeToken<WebSocketMessageBean>() {
        }.getType());

        // The mock value replaces the timeout only while the current value is positive, and the
        // loop does not stop at the first match. For example, an expiration of 600 with a matching
        // info whose cacheTimeout is 0 returns 0, while an expiration of 0 stays 0.
        for (WebSocketMessageBean.MockDDDInfoData info : thisMessage.params.infos) {
            if (TextUtils.equals(info.appId, appId)) {
                if (cacheTimeout > 0) {
                    cacheTimeout = info.cacheTimeout;
                }
            }

        }
        ReporterLogger.info(TAG, "aopGetCacheTimeout:", cacheTimeout);
        return cacheTimeout;
    }

    /**
     * The contains check makes the getLong fallback of 0 unreachable. Without the key,
     * defaultInterval is returned unchanged.
     */
    public static long getBatchCheckUpdateInterval(long defaultInterval) {
        long intervalMillis = defaultInterval;
        if (getPreferences().contains("batch_check_update_time_interval")) {
            intervalMillis = getPreferences().getLong("batch_check_update_time_interval", 0);
        }
        ReporterLogger.info(TAG, "aopGetBatchCheckUpdateTimeIntervalMillis:", intervalMillis);
        return intervalMillis;
    }

    /**
     * Same rule as the batch interval, but under the "background_check_update_time_interval" key.
     */
    public static long getBackgroundCheckUpdateInterval(long defaultInterval) {
        long intervalMillis = defaultInterval;
        if (getPreferences().contains("background_check_update_time_interval")) {
            intervalMillis = getPreferences().getLong("background_check_update_time_interval", 0);
        }
        ReporterLogger.info(TAG, "aopGetAliveLaunchBackgroundCheckUpdateTimeInterval:", intervalMillis);
        return intervalMillis;
    }

    public static long getEngineKeepAliveTime(long defaultKeepSeconds) {
        long keepSeconds = defaultKeepSeconds;
        if (getPreferences().contains("keep_alive_time")) {
            // The stored value is returned in seconds, like the default. For
            // example, a stored 30 yields 30.
            keepSeconds = getPreferences().getLong("keep_alive_time", 0);
        }
        ReporterLogger.info(TAG, "aopGetEngineKeepAliveTime:", keepSeconds);
        return keepSeconds;
    }

    /**
     * Ignores all settings: it always reports the FPS monitor as enabled and logs on each call.
     */
    public static boolean isFpsMonitorEnabled() {
        ReporterLogger.info(TAG, "aopEnableFPSMonitor:true");
        return true;
    }

    /**
     * A stored "enablePreload" overrides defaultPreload; the true fallback is unreachable because
     * of the contains check.
     */
    public static boolean isPreloadEnabled(boolean defaultPreload) {
        boolean enablePreload = defaultPreload;
        if (getPreferences().contains("enablePreload")) {
            enablePreload = getPreferences().getBoolean("enablePreload", true);
        }
        ReporterLogger.info(TAG, "aopEnablePreload:" + enablePreload);
        return enablePreload;
    }

    /**
     * Simulates a package download failure for automated tests when the mock asks for one.
     */
    public static AopResult<Void> checkPackageDownloadFailed(Object thisObj, PerfEventRecorder2 perfEventRecorder,
                                                                 List<PackageInfoWrapper> downloadPlanList,
                                                                 PackageUpdateCallback packageUpdateCallback,
                                                                 PackageInfoWrapper mainDownloadInfoWrapper,
                                                                 String appId) {
        if (PerfDebugSettings.isPerfTestEnabled()) {
            return AopResult.proceed();
        }

        boolean mockLaunchFailed = false;
        String mockDDDInfo = getPreferences().getString("mockDDD", "");
        if (TextUtils.isEmpty(mockDDDInfo)) {
            return AopResult.proceed();
        }
        try {
            JSONObject mockDDDInfoJson = new JSONObject(mockDDDInfo);
            JSONObject params = mockDDDInfoJson.optJSONObject("params");
            if (params == null) {
                return AopResult.proceed();
            }
            // An empty infos array makes getJSONObject(0) throw. The exception is logged,
            // mockLaunchFailed stays false, and the hooked call proceeds.
            JSONArray infos = params.optJSONArray("infos");
            if (infos == null) {
                return AopResult.proceed();
            }

            // Only the first info's flag is read, whichever app it names.
            mockLaunchFailed = infos.getJSONObject(0).optBoolean("isMockPackageDownloadFailed", false);
        } catch (JSONException e) {
            ReporterLogger.logThrowable(TAG, e);
        }

        // On a simulated failure, the callback receives the error before intercept is returned, so
        // the real download does not run.
        if (mockLaunchFailed) {
            packageUpdateCallback.onError("aop package download failed",
                    new RuntimeException("package download failed"));
            return AopResult.intercept();
        }
        return AopResult.proceed();
    }

    /**
     * Every preference read and write in these hooks goes through the SharedPreferences that
     * BaseInterceptor provides.
     */
    private static SharedPreferences getPreferences() {
        return BaseInterceptor.getSharedPreferences();
    }
}
