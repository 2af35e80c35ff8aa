package com.meituan.msc.modules.engine.requestPrefetch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.msc.common.report.ReportHandler;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.modules.api.network.FetchTokenResponse;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Starts the request a page configures for prefetch ("requestPrefetch" in the page's config) as soon
 * as the page is launched, and keeps its result per app until the page asks for it.
 */
public final class RequestPrefetchManager {
    public static final String TAG = "RequestPrefetchManager";
    public static final String CONFIG_KEY = "requestPrefetch";

    public enum Status {
        IDLE, REQUESTING, SUCCESS, FAIL
    }

    /** The last prefetch of each app, by app id. */
    private static final Map<String, PrefetchResultCallback> RESULTS = new ConcurrentHashMap<>();

    private RequestPrefetchManager() {
    }

    /** Hands a launch intent to the prefetch: intents without an app id are let through untouched. */
    public static void handleIntent(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(IntentUtils.getStringExtra(intent, "appId"))) {
            return;
        }
        prefetch(context, intent);
    }

    /**
     * Starts the prefetch of the page the intent launches, when the app's runtime knows the page's
     * prefetch configuration.
     */
    public static void prefetch(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String appId = IntentUtils.getStringExtra(intent, "appId");
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        EngineContext runtime = ActiveRuntimeHolder.getRuntime(appId);
        String target = IntentUtils.getStringExtra(intent, "targetPath");
        if (runtime == null || runtime.appConfigModule == null) {
            ReporterLogger.d(TAG, "no runtime config, skip prefetch:", appId);
            return;
        }
        if (TextUtils.isEmpty(target)) {
            target = runtime.appConfigModule.getRootPath();
        }
        if (TextUtils.isEmpty(target)) {
            return;
        }
        int queryStart = target.indexOf('?');
        String path = queryStart >= 0 ? target.substring(0, queryStart) : target;
        String query = queryStart >= 0 ? target.substring(queryStart + 1) : null;
        PrefetchConfig config = getPrefetchConfig(runtime, path);
        if (config == null) {
            return;
        }
        PrefetchRequestInfo info = new PrefetchRequestInfo();
        info.appId = appId;
        info.version = runtime.appInfo.getVersion();
        info.path = path;
        info.query = query;
        info.scene = IntentUtils.getIntExtra(intent, "scene", 0);
        info.config = config;
        info.runtime = runtime;
        PrefetchResultCallback callback = new PrefetchResultCallback();
        RESULTS.put(appId, callback);
        new RequestPrefetchHelper().prefetch(info, callback, null, false);
    }

    /** The last prefetch started for the app, or null. */
    public static PrefetchResultCallback getResult(String appId) {
        return appId == null ? null : RESULTS.get(appId);
    }

    /** The page's prefetch configuration from the app config, or null when the page has none. */
    static PrefetchConfig getPrefetchConfig(EngineContext runtime, String path) {
        JSONObject pages = runtime.appConfigModule.pagesConfig;
        if (pages == null || path == null) {
            return null;
        }
        String bare = path.startsWith("/") ? path.substring(1) : path;
        JSONObject page = pages.optJSONObject(bare);
        if (page == null) {
            page = pages.optJSONObject("/" + bare);
        }
        JSONObject json = page == null ? null : page.optJSONObject(CONFIG_KEY);
        if (json == null || TextUtils.isEmpty(json.optString("url", null))) {
            return null;
        }
        PrefetchConfig config = new PrefetchConfig();
        config.url = json.optString("url");
        config.pagePath = bare;
        config.method = json.optString("method", null);
        config.contentType = json.optString("contentType", null);
        config.timeout = json.optLong("timeout", 0);
        JSONObject keyMap = json.optJSONObject("keyMap");
        if (keyMap != null) {
            config.keyMap = new HashMap<>();
            for (Iterator<String> keys = keyMap.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.keyMap.put(key, keyMap.optString(key));
            }
        }
        JSONArray colorTags = json.optJSONArray("colorTags");
        if (colorTags != null) {
            List<String> tags = new ArrayList<>();
            for (int i = 0; i < colorTags.length(); i++) {
                tags.add(colorTags.optString(i));
            }
            config.colorTags = tags;
        }
        config.enableShark = json.optBoolean("enableShark");
        config.enableSecuritySign = json.optBoolean("enableSecuritySign");
        config.enableSecuritySiua = json.optBoolean("enableSecuritySiua");
        return config;
    }

    /**
     * Keeps the state and the outcome of one prefetch: the response on success, the message on
     * failure.
     */
    public static class PrefetchResultCallback {
        private final ReportHandler reportHandler = new ReportHandler();
        private volatile Status status = Status.IDLE;
        public volatile FetchTokenResponse response;
        public volatile PrefetchRequestInfo requestInfo;
        public volatile String errorMessage;

        public void setStatus(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }

        public ReportHandler getReportHandler() {
            return reportHandler;
        }

        public void onSuccess(FetchTokenResponse response, PrefetchRequestInfo requestInfo) {
            this.response = response;
            this.requestInfo = requestInfo;
            this.status = Status.SUCCESS;
            ReporterLogger.d(TAG, "prefetch success:", requestInfo == null ? null : requestInfo.appId);
        }

        public void onFail(String message, String path, String url) {
            this.errorMessage = message;
            this.status = Status.FAIL;
            ReporterLogger.d(TAG, "prefetch failed:", message, path, url);
        }
    }
}
