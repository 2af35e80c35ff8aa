/*
 * Loads offline web bundles through a loader on the "web" channel and hands the result to callers,
 * either as a success flag or as a version plus a map of parsed offline resources. Both public
 * load methods go through loadBundleInternal. It merges concurrent requests for the same bundle
 * name and strategy into one loader call and passes the outcome to every queued callback. Resource
 * maps are parsed from the bundle's JSON at the resource's local path, and failures are reported
 * on the context's view. resolveStrategy, for worker threads, can switch a local-first request to
 * network-only before a load.
 */
package com.meituan.android.knb.offline;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.pike.KnbPikeManager;
import com.meituan.android.knb.core.utils.BundleJsonUtils;
import com.meituan.android.knb.offline.config.OfflineConfig2;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDLoader;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.met.mercury.load.core.LoadCallback;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

/**
 * 离线包加载器
 */
public final class OfflineBundleManager {
    public static final String LOG_TAG = "OfflineBundleManager";
    public static final String WEB_CHANNEL = "web";
    public static final OfflineBundleManager INSTANCE = new OfflineBundleManager();
    /**
     * Maps a key made of bundle name, dash and strategy text to the callbacks waiting on one
     * in-flight load. A key exists only between the first request and notifyCallbacks.
     * Check-and-insert and removal both lock this map, so a callback is never added to a queue
     * that has already been drained.
     */
    public final ConcurrentHashMap<String, CopyOnWriteArrayList<ResourceCallback<DDResource>>> pendingCallbacks =
            new ConcurrentHashMap<>();
    public final DDLoader loader;

    public OfflineBundleManager() {
        loader = DDLoaderFactory.getLoader(WEB_CHANNEL);
    }

    public static OfflineBundleManager getInstance() {
        return INSTANCE;
    }

    public final void loadBundle(@NonNull final String bundleName, @NonNull DDLoadStrategy strategy,
                                 @NonNull final KnbContext knbContext, @NonNull final BundleCallback callback) {
        // A non-null resource is parsed into a resource map; a null one yields an empty version
        // and an empty map.
        loadBundleInternal(bundleName, strategy, knbContext,
                (resource) -> handleLoadedResource(knbContext, callback, resource));
    }

    private void handleLoadedResource(KnbContext knbContext, BundleCallback callback, @Nullable DDResource resource) {
        if (resource != null) {
            KnbLog.info(knbContext, "knb_offline", LOG_TAG, "getOfflineBundle: " + resource.getLocalPath());
            parseBundleResource(knbContext, resource, callback);
        } else {
            KnbLog.warn(knbContext, "knb_offline", LOG_TAG, "getOfflineBundle: null");
            callback.call("", Collections.emptyMap());
        }
    }

    /**
     * 预加载Bundle，加载完成后返回一个成败的flag
     */
    public final void loadBundleWithFlag(@NonNull final String bundleName, @NonNull DDLoadStrategy strategy,
                                         @Nullable final KnbContext knbContext, @NonNull final BooleanCallback booleanCallback) {
        loadBundleInternal(bundleName, strategy, knbContext, (resource) -> notifyBoolean(booleanCallback, resource));
    }

    private static void notifyBoolean(BooleanCallback callback, @Nullable DDResource resource) {
        // True only when the shared load delivered a non-null resource; failures, null successes
        // and empty names give false.
        callback.call(resource != null);
    }

    private void loadBundleInternal(@NonNull final String bundleName, @NonNull DDLoadStrategy strategy,
                                    @Nullable final KnbContext knbContext, @NonNull final ResourceCallback<DDResource> callback) {
        // Example: bundle "home" with LOCAL_FIRST gives key "home-LOCAL_FIRST", so the same bundle
        // under another strategy loads separately.
        final String bundleKey = bundleName + "-" + strategy.toString();
        if (TextUtils.isEmpty(bundleName)) {
            KnbLog.warn(knbContext, "knb_offline", LOG_TAG, "loadOfflineBundle failed, params is invalid: " +
                    "mBundleName or mStrategy is null");
            // Drains any queue already waiting under this key with null, then fails this caller
            // directly because it was never queued.
            notifyCallbacks(bundleKey, null);
            callback.onComplete(null);
            return;
        }
        synchronized (pendingCallbacks) {
            // A load for this key is already running, so the callback is queued and no second
            // loader call is made.
            if (pendingCallbacks.containsKey(bundleKey)) {
                KnbLog.info(knbContext, "knb_offline", LOG_TAG, "pending loadOfflineBundle: " + bundleKey);
                pendingCallbacks.get(bundleKey).add(callback);
                return;
            } else {
                CopyOnWriteArrayList<ResourceCallback<DDResource>> pendingQueue = new CopyOnWriteArrayList<>();
                pendingQueue.add(callback);
                pendingCallbacks.put(bundleKey, pendingQueue);
            }
        }
        // Runs outside the lock, and only for the caller that created the queue.
        DDLoadParams params = createLoadParams();
        loader.loadResource(bundleName, strategy, params, new LoadCallback() {
            @Override
            public final void onSuccess(@Nullable DDResource resource) {
                if (resource != null) {
                    KnbLog.info(knbContext, "knb_offline", LOG_TAG, "loadOfflineBundle onSuccess: " +
                            resource.getLocalPath());
                }
                // onSuccess may deliver null; the waiting callbacks then receive null, just as on
                // failure.
                notifyCallbacks(bundleKey, resource);
            }

            @Override
            public final void onFail(Exception exception) {
                KnbLog.info(knbContext, "knb_offline", LOG_TAG, "loadOfflineBundle onFail: ", exception);
                if (knbContext != null) {
                    // Reported only when a context was given, since loadBundleWithFlag accepts a
                    // null context.
                    knbContext.getRawView().reportError("offlineError", KnbError.OFFLINE_RESOURCE_LOAD_ERROR);
                }
                notifyCallbacks(bundleKey, null);
            }
        });
    }

    /**
     * Removes the queue under the lock and then runs the callbacks outside it. A request that
     * arrives meanwhile starts a fresh load instead of joining this finished one. If no queue
     * exists, nothing happens.
     */
    private void notifyCallbacks(String queueKey, DDResource resource) {
        CopyOnWriteArrayList<ResourceCallback<DDResource>> queue;
        synchronized (pendingCallbacks) {
            queue = pendingCallbacks.remove(queueKey);
        }
        if (queue != null) {
            for (ResourceCallback<DDResource> callback : queue) {
                callback.onComplete(resource);
            }
        }
    }

    /**
     * Every failure path still calls the callback once, with the version when known and an empty
     * map, and then reports a parse error. knbContext must be non-null here.
     */
    private void parseBundleResource(KnbContext knbContext, @Nullable DDResource resource, @NonNull BundleCallback callback) {
        if (null == resource || TextUtils.isEmpty(resource.getLocalPath())) {
            callback.call("", Collections.emptyMap());
            knbContext.getRawView().reportError("offlineError", KnbError.OFFLINE_PARSE_ERROR);
            return;
        }
        String localPath = resource.getLocalPath();
        String version = resource.getVersion();
        JSONArray offlineJson = BundleJsonUtils.loadBundleJson(localPath);
        if (offlineJson == null) {
            callback.call(version, Collections.emptyMap());
            knbContext.getRawView().reportError("offlineError", KnbError.OFFLINE_PARSE_ERROR);
            return;
        }

        Map<String, OfflineResource> offlineRuleItemMap = OfflineUtils.generateOfflineRuleItemMap(offlineJson, resource);
        // An empty map counts as a parse failure even though the JSON loaded.
        if (offlineRuleItemMap.isEmpty()) {
            callback.call(version, Collections.emptyMap());
            knbContext.getRawView().reportError("offlineError", KnbError.OFFLINE_PARSE_ERROR);
            return;
        }
        callback.call(version, offlineRuleItemMap);
    }

    private DDLoadParams createLoadParams() {
        // Passes 1 when the remote documentStorageSwitch is on and 0 otherwise; a new
        // OfflineConfig2 is given to getConfig as the default.
        int loadDBFlag = 0;
        if (isOfflineEnabled()) {
            loadDBFlag = 1;
        }
        return new DDLoadParams(loadDBFlag);
    }

    private boolean isOfflineEnabled() {
        OfflineConfig2 configValue = KnbRemoteConfigManager.getInstance().getConfig(OfflineConfig2.class, new OfflineConfig2());
        return configValue.documentStorageSwitch;
    }

    /**
     * 比较Pike中存储的版本与最新离线包版本，不一致时改用仅网络模式加载
     */
    @WorkerThread
    public final DDLoadStrategy resolveStrategy(Context context, DDLoadStrategy currentStrategy, String currentBundleName) {
        // Only LOCAL_FIRST requests that have a context and a bundle name are examined; anything
        // else is returned unchanged.
        if (context == null || TextUtils.isEmpty(currentBundleName) || currentStrategy != DDLoadStrategy.LOCAL_FIRST) {
            KnbLog.warn("knb_offline", LOG_TAG, "[KnbPike], param is invalid" + "context is: " + context
                    + "currentStrategy is: " + currentStrategy + "currentBundleName is: " + currentBundleName);
            return currentStrategy;
        }
        String localVersion = KnbPikeManager.getInstance(context).getStoredValue(currentBundleName);
        String newestVersion = getNewestVersion(context, currentBundleName);
        // Example: stored "3" and local "4" give NET_ONLY. If either value is empty or they match,
        // the local-first strategy is kept.
        if (!TextUtils.isEmpty(localVersion) && !TextUtils.isEmpty(newestVersion) && !localVersion.equals(newestVersion)) {
            KnbLog.warn("knb_offline", LOG_TAG, "[KnbPike]," + "本地有包但非最新包，使用仅网络模式加载包 version:" + localVersion);
            return DDLoadStrategy.NET_ONLY;
        }
        KnbLog.warn("knb_offline", LOG_TAG, "[KnbPike]," + "本地有最新包，保持使用缓存优先模式加载包 version:" + localVersion);
        return currentStrategy;
    }


    @WorkerThread
    private String getNewestVersion(Context context, String bundleName) {
        // Takes the version of the first returned local resource. An empty list or a null first
        // entry gives null, which makes resolveStrategy keep its strategy.
        List<DDResource> resources = loader.getLocalResources(context, bundleName);
        if (CollectionUtils2.isEmpty(resources)) {
            KnbLog.error("knb_offline", LOG_TAG, "[KnbPike] error:resources is null");
            return null;
        }
        String newestVersion = null;
        if (resources.get(0) != null) {
            newestVersion = resources.get(0).getVersion();
            KnbLog.warn("knb_offline", LOG_TAG, "[KnbPike] newestVersion:" + newestVersion);
        }
        return newestVersion;
    }

    @FunctionalInterface
    interface ResourceCallback<T> {
        void onComplete(@Nullable T result);
    }

    @FunctionalInterface
    interface BundleCallback {
        /**
         * version is empty when no resource was loaded, and resourceMap is empty on any failure.
         */
        void call(@NonNull String version, @NonNull Map<String, OfflineResource> resourceMap);
    }

    @FunctionalInterface
    public interface BooleanCallback {
        void call(boolean flag);
    }

}
