/*
 * Keeps one process-wide registry that maps a caller-chosen prefetch id to the
 * PrefetchDataCollectionManager built for one page URL and config. addPrefetch registers a
 * manager, tags the options with the config id and page URL, and starts its requests. The data
 * getters route by id to that manager, and removeManagerMap drops the entry. Registration and
 * removal lock the map, while lookups read the concurrent map without a lock.
 */
package com.meituan.android.data.prefetch;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.data.prefetch.base.PrefetchDataCollectionManager;
import com.meituan.android.data.prefetch.protocol.PrefetchConfig2;
import com.meituan.android.data.prefetch.protocol.PrefetchData;
import com.meituan.android.data.prefetch.protocol.ResponseListener;
import com.meituan.android.data.prefetch.utils.IdGenerator;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrefetchManager2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile makes the fully built instance visible to threads that pass the unlocked null check
     * in getInstance.
     */
    public static volatile PrefetchManager2 instance;

    public final String TAG = "PrefetchManager";

    public final Map<String, PrefetchDataCollectionManager> managerMap;

    static {
        Paladin.record(-6342882966524296627L);
    }

    /**
     * The outer check skips locking once the instance exists, and the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static PrefetchManager2 getInstance() {
        if (instance == null) {
            synchronized (PrefetchManager2.class) {
                if (instance == null) {
                    instance = new PrefetchManager2();
                }
            }
        }
        return instance;
    }

    public PrefetchManager2() {
        managerMap = new ConcurrentHashMap<>();
    }

    /**
     * 公共方法 准备数据请求
     *
     * @param uri       主页面的 Url
     */
    public final void addPrefetch(Uri uri, String prefetchId, PrefetchConfig2 config, Map<String, Object> options) {
        // A null config, an empty id or a null page URL registers nothing and sends no request.
        if (config == null || TextUtils.isEmpty(prefetchId)) {
            return;
        }
        if (uri == null) {
            return;
        }
        PrefetchDataCollectionManager prefetchDataCollectionManager;
        // The lock makes containsKey and put act as one step, so two calls with the same id cannot
        // both register.
        synchronized (managerMap) {
            // A reused id is ignored and the earlier manager keeps serving until removeManagerMap
            // drops it.
            if (managerMap.containsKey(prefetchId)) {
                PrefetchLog.b("prefetchSDK", TAG, "prefetchId is already exist" + prefetchId);
                return;
            }
            // The caller's options map is changed in place with these two entries before any
            // request is sent.
            options.put("prefetch_configId", config.configId);
            options.put("prefetch_mainUrl", uri.toString());
            prefetchDataCollectionManager = new PrefetchDataCollectionManager(uri, config);
            managerMap.put(prefetchId, prefetchDataCollectionManager);
            PrefetchLog.a("prefetchSDK", TAG, "put prefetchId into mManagerMap" + prefetchId);
        }
        // Requests start outside the lock, so sending them does not block other registrations or
        // removals.
        prefetchDataCollectionManager.sendRequest(options);
    }

    /**
     * 开发者 同步获取数据入口  一次性
     */
    private PrefetchData getPrefetchData(String prefetchId, String key) {
        // Returns null for an empty id or key, or when no manager is registered under the id.
        if (TextUtils.isEmpty(prefetchId) || TextUtils.isEmpty(key)) {
            PrefetchLog.b("prefetchSDK", TAG, "sync:prefetchId or key is empty");
            return null;
        }
        PrefetchDataCollectionManager prefetchDataCollectionManager = managerMap.get(prefetchId);
        if (prefetchDataCollectionManager == null) {
            PrefetchLog.b("prefetchSDK", TAG, "sync:prefetchDataCollectionManager is null" + prefetchId);
            return null;
        }
        return prefetchDataCollectionManager.getPrefetchData(key);
    }

    /**
     * 异步获取数据入口
     */
    private void getPrefetchDataAsync(String prefetchId, String key, ResponseListener prefetchDataReceiver) {
        // Without a listener nothing is reported. Every other failure below answers the listener
        // with null.
        if (prefetchDataReceiver == null) {
            return;
        }

        if (TextUtils.isEmpty(prefetchId) || TextUtils.isEmpty(key)) {
            PrefetchLog.b("prefetchSDK", TAG, "async:prefetchId or key is empty");
            prefetchDataReceiver.onResponseReceived(null);
            return;
        }
        PrefetchDataCollectionManager prefetchDataCollectionManager = managerMap.get(prefetchId);
        if (prefetchDataCollectionManager == null) {
            PrefetchLog.b("prefetchSDK", TAG, "async:prefetchDataCollectionManager is null" + prefetchId);
            prefetchDataReceiver.onResponseReceived(null);
            return;
        }
        prefetchDataCollectionManager.getPrefetchDataAsync(key, prefetchDataReceiver);
    }


    /**
     * 移除某一次的数据
     */
    public final void removeManagerMap(String prefetchId) {
        if (TextUtils.isEmpty(prefetchId)) {
            PrefetchLog.b("prefetchSDK", TAG, "removeManagerMap:prefetchId is empty");
            return;
        }
        // Takes the same lock as addPrefetch, so a removal cannot land between its duplicate check
        // and its insert.
        synchronized (managerMap) {
            managerMap.remove(prefetchId);
        }
    }

    private String getPrefetchKey() {
        return IdGenerator.nextId();
    }

}
