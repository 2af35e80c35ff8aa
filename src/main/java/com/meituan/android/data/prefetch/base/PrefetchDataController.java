/*
 * Prefetches one configured data endpoint and hands its result to callers, either directly or
 * through callbacks. sendRequest builds a request from the shared common params and the endpoint
 * config, publishes a fresh "loading" record, starts the prefetcher, and waits for the future on a
 * dispatcher thread. When the future completes, the response is stored into the current record or
 * the record is marked "fail". Listeners queued under the endpoint key are then called once and
 * dropped. The listeners map also serves as the lock for these steps, so queuing a listener and
 * finishing a request never interleave.
 */
package com.meituan.android.data.prefetch.base;

import android.text.TextUtils;

import com.meituan.android.data.prefetch.PrefetchLog;
import com.meituan.android.data.prefetch.protocol.IMtPrefetcher;
import com.meituan.android.data.prefetch.protocol.PrefetchConfig2;
import com.meituan.android.data.prefetch.protocol.PrefetchData;
import com.meituan.android.data.prefetch.protocol.PrefetchRequest;
import com.meituan.android.data.prefetch.protocol.PrefetchResponse;
import com.meituan.android.data.prefetch.utils.BabelUtils;
import com.meituan.android.data.prefetch.utils.ParamsUtils;
import com.meituan.android.data.prefetch.utils.PrefetchDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 管理单个数据接口的预取请求、结果存储及监听回调。
 * 通过{@link #getResponseSync()} 同步获取时，可能返回状态为loading的数据。
 */
public final class PrefetchDataController {

    public static final String TAG = "PrefetchDataController";
    public static final String needCommonParamsKey = "needCommonParams";

    /**
     * Callbacks waiting for a result, grouped by key; every status change and notification below
     * also synchronizes on this map.
     */
    public Map<String, List<PrefetchFinishedListener>> listeners;
    public PrefetchConfig2.DataUrl urlConfig;
    /**
     * Holds the record of the latest request. sendRequest replaces it; completion updates it in
     * place. Before any send it holds an empty PrefetchData.
     */
    public AtomicReference<PrefetchData> prefetchData;
    public Map<String, String> commonParams;
    public IMtPrefetcher prefetcher;

    public PrefetchDataController(Map<String, String> commonParams, IMtPrefetcher prefetcher, PrefetchConfig2.DataUrl dataUrlConfig) {
        this.listeners = new ConcurrentHashMap<>();
        prefetchData = new AtomicReference<>(new PrefetchData());

        this.commonParams = commonParams;
        this.urlConfig = dataUrlConfig;
        this.prefetcher = prefetcher;
    }

    /**
     * 发送预取请求，返回值会存储到{@link #prefetchData}中。
     *
     * 可通过{@link #getResponseAsync(String, PrefetchFinishedListener)} 传入回调获取结果，
     * 或通过{@link #getResponseSync()} 同步获取请求结果。
     */
    public final void sendRequest(final Map<String, Object> reportParams) {
        if (urlConfig == null) {
            PrefetchLog.logError("prefetchSDK", TAG, "sendRequest: mDataUrlConfig is null");
            return;
        }
        final PrefetchRequest request = buildWebRequest();
        if (request == null) {
            PrefetchLog.logError("prefetchSDK", TAG, "sendRequest: request is null");
            return;
        }

        // A new record is published before the network call, so getResponseSync sees "loading" and
        // getResponseAsync queues listeners instead of handing back a previous result.
        PrefetchData data = new PrefetchData();
        data.setUrl(urlConfig.url);

        data.setStatus("loading");
        prefetchData.set(data);
        PrefetchLog.log("prefetchSDK", TAG, "start sendRequest");
        // reportParams is written here and again on the dispatcher thread, so the caller must pass
        // a mutable map and not reuse it.
        reportParams.putAll(BabelUtils.buildParams(urlConfig.key, request.url, "loading"));
        BabelUtils.report("mt.prefetch.url.fetch.start", reportParams);
        try {
            Future<PrefetchResponse> rsp = prefetcher.prefetch(request);

            // rsp.get() blocks, so the wait runs on the dispatcher instead of the caller's thread.
            PrefetchDispatcher.getInstance().execute(() -> awaitResponse(rsp, request, reportParams));

        } catch (Exception e) {
            // A synchronous throw from prefetch marks the just-published record as failed and
            // releases any queued listeners.
            onRequestFailed(urlConfig.key, reportParams, e);
        }
    }

    /**
     * 阻塞等待请求结果
     */
    private void awaitResponse(Future<PrefetchResponse> rsp, PrefetchRequest request, Map<String, Object> reportParams) {
        try {
            PrefetchResponse response = rsp.get();
            PrefetchLog.log("prefetchSDK", TAG, "网络请求成功");
            // Passing request.params lets the stored record keep the exact parameters that were
            // sent.
            storeResponse(urlConfig.key, response, request.params);
            reportParams.put("prefetch_status", "success");
            BabelUtils.report("mt.prefetch.url.fetch.success", reportParams);
        } catch (Exception e) {
            onRequestFailed(urlConfig.key, reportParams, e);
        }
    }

    /**
     * 创建请求，生成最终的参数（json串等进行展开）。
     *
     * @return 返回请求参数及url，prefetcher或urlConfig为空时返回null
     */
    private PrefetchRequest buildWebRequest() {
        IMtPrefetcher netService = prefetcher;
        if (netService == null || urlConfig == null) return null;

        Map<String, Object> bizParams = urlConfig.params;
        // 拷贝一份，防止对全局参数有影响。
        Map<String, String> common = new HashMap<>(commonParams);
        // 展开json串
        ParamsUtils.expandJsonParams(common, common, 2);
        Map<String, Object> finalParams = new HashMap<>();
        //是否需要传递commonParams
        if (TextUtils.equals("1",
                (CharSequence) (urlConfig.condition != null ? urlConfig.condition.get(needCommonParamsKey) : null))) {
            finalParams.putAll(commonParams);
        }
        //注入业务参数
        finalParams.putAll(ParamsUtils.resolveParams(bizParams, common));

        HashMap<String, String> header = new HashMap<>(urlConfig.headers);
        PrefetchRequest request = new PrefetchRequest();
        request.url = urlConfig.url;
        request.method = urlConfig.method;
        request.params = finalParams;
        request.headers = header;
        PrefetchLog.log("prefetchSDK", TAG, "buildWebRequests: " + finalParams);
        return request;
    }

    /**
     * @return 返回当前{@link #urlConfig} 接口的返回值
     * 如果接口还没返回，返回的数据状态可能为loading。
     */
    public final PrefetchData getResponseSync() {
        PrefetchLog.log("prefetchSDK", TAG, "getResponseSync success");

        // Returns whatever record is current, possibly still "loading"; isReady tells whether it
        // is final.
        return prefetchData.get();
    }

    /**
     * 根据key和listener 获取异步的预取数据
     *
     * @param key      URL 的 唯一标志，相同时才返回数据
     * @param listener 请求回调
     */
    public void getResponseAsync(String key, PrefetchFinishedListener listener) {
        if (listener == null) {
            return;
        }
        // An empty key answers with null, whereas a missing record below answers with an empty
        // PrefetchData.
        if (TextUtils.isEmpty(key)) {
            PrefetchLog.logError("prefetchSDK", TAG, "getResponseAsync: key is null");
            listener.onPrefetchFinished(null);
            return;
        }
        synchronized (listeners) {
            PrefetchData data = prefetchData.get();
            if (data == null) {
                PrefetchData p = new PrefetchData();
                PrefetchLog.logError("prefetchSDK", TAG, "data is null");
                //没有数据时，返回空数据。
                listener.onPrefetchFinished(p);
                return;
            }
            // A finished record ("success" or "fail") is delivered at once on the caller's thread;
            // any other status queues the listener.
            if (data.getStatus().equals("success")
                    || data.getStatus().equals("fail")) {
                listener.onPrefetchFinished(data);
                return;
            }
            //如果是未请求状态或者请求中状态，绑定到listener上
            addPrefetchListener(key, listener);
        }
    }

    /**
     * 添加请求监听器
     */
    private void addPrefetchListener(String key, PrefetchFinishedListener listener) {
        if (TextUtils.isEmpty(key) || listener == null) {
            PrefetchLog.logError("prefetchSDK", TAG, "addPrefetchListener:key or callback is null");
            return;
        }

        synchronized (listeners) {
            List<PrefetchFinishedListener> fs = listeners.get(key);
            if (fs == null) {
                // A copy-on-write list keeps the notification loop from failing if a callback
                // registers another listener on the same key.
                fs = new CopyOnWriteArrayList<>();
                listeners.put(key, fs);
            }

            fs.add(listener);
        }
    }

    /**
     * 通知请求监听者回调
     */
    private void notifyListeners(String key) {
        synchronized (listeners) {
            List<PrefetchFinishedListener> ls = listeners.get(key);
            if (ls == null) return;

            // Each listener receives the current record. The list is then cleared and the key
            // removed, so every queued listener fires at most once.
            for (PrefetchFinishedListener l : ls) {
                l.onPrefetchFinished(prefetchData.get());
            }

            ls.clear();
            listeners.remove(key);
        }
    }

    /**
     * 存储服务器返回的网络结果
     *
     * @param key       与{@link PrefetchConfig2.DataUrl}对应，为空则忽略本次结果
     * @param response  返回的Result
     * @param requested 请求的参数
     */
    private void storeResponse(final String key, PrefetchResponse response,
                               Map<String, Object> requested) {
        // With an empty key or a null response nothing is stored or notified. The record stays
        // "loading" and its listeners stay queued.
        if (TextUtils.isEmpty(key) || response == null) {
            return;
        }

        synchronized (listeners) {
            // Writes into whichever record is current. If a newer sendRequest has already replaced
            // it, this result lands in the newer record.
            prefetchData.get().setResponse(response, requested);
            notifyListeners(key);
        }
    }

    /**
     * 请求失败
     */
    private void onRequestFailed(final String key, Map<String, Object> reportParams, Exception e) {
        synchronized (listeners) {
            // Like storeResponse, this marks whichever record is current as failed, then notifies
            // under the endpoint key.
            prefetchData.get().setStatus("fail");
            reportParams.put("prefetch_status", "fail");
            reportParams.put("prefetch_error_code", "280016");
            BabelUtils.report("mt.prefetch.url.fetch.error", reportParams);
            PrefetchLog.logException("prefetchSDK", TAG, "网络请求失败", e);
            notifyListeners(key);
        }
    }

    /**
     * Uses the same finished-state test as getResponseAsync. A null record counts as not ready.
     */
    public boolean isReady(PrefetchData data) {
        if (data == null) return false;

        return data.getStatus().equals("success")
                || data.getStatus().equals("fail");
    }
}
