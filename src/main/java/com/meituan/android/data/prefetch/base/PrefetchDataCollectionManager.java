/*
 * Groups the prefetch requests for one page. On construction it turns each usable DataUrl of the
 * config into a PrefetchDataController keyed by the DataUrl key, and all of them share the query
 * parameters parsed from the page URL. sendRequest starts every controller. The sync and async
 * getters hand out a controller's response and drop that key once data has been delivered, so a
 * later lookup of the key finds nothing.
 */
package com.meituan.android.data.prefetch.base;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.data.prefetch.PrefetchLog;
import com.meituan.android.data.prefetch.network.PrefetchManager2;
import com.meituan.android.data.prefetch.protocol.IMtPrefetcher;
import com.meituan.android.data.prefetch.protocol.PrefetchConfig2;
import com.meituan.android.data.prefetch.protocol.PrefetchData;
import com.meituan.android.data.prefetch.protocol.ResponseListener;
import com.meituan.android.data.prefetch.utils.UriUtils2;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 预请求数据管理集合，可以包含一组数据
 *
 */
public final class PrefetchDataCollectionManager {

    public static final String TAG = "PrefetchDataCollectionManager";

    static {
        Paladin.record(6783611428410781544L);
    }

    /**
     * 控制器 待请求后 存储的map
     */
    public Map<String, PrefetchDataController> controllers;

    /**
     * 构造器
     *
     * @param uri    信息
     * @param config 预加载的信息配置
     */
    public PrefetchDataCollectionManager(Uri uri, PrefetchConfig2 config) {
        // Controllers are only created here, so sendRequest must be called afterwards to start
        // their requests.
        controllers = new ConcurrentHashMap<>();
        createControllers(uri, config);
    }

    /**
     *
     * @param uri 信息
     * @param configInfo 预加载的信息配置
     */
    private void createControllers(Uri uri, PrefetchConfig2 configInfo) {
        IMtPrefetcher prefetcher = PrefetchManager2.getInstance().getPrefetcher(configInfo);
        // If any of these inputs is missing, the map stays empty, so sendRequest does nothing and
        // the getters return null.
        if (prefetcher == null || configInfo == null || configInfo.dataUrls == null || uri == null) {
            PrefetchLog.b("prefetchSDK", TAG, "createPrefetchDataController: invalid params");
            return;
        }
        //url: 目标api的地址
        //key   : 标识一组请求数据 每一条数据  都有一个唯一的标识  用于最后特定数据获取
        //condition:  检测条件关键字
        Map<String, String> queryMap = UriUtils2.getQueryParams(uri);
        // The query map is parsed once and passed to every controller. A later DataUrl with the
        // same key replaces the earlier controller.
        for (PrefetchConfig2.DataUrl dataUrl : configInfo.dataUrls) {
            //无效数据和预取条件校验
            if (!isValidConfig(dataUrl)) {
                PrefetchLog.b("prefetchSDK", TAG, "createPrefetchDataController: invalid conf");
                continue;
            }
            // A valid entry is still skipped when the prefetcher rejects its condition for this
            // page URL.
            if (!prefetcher.shouldPrefetch(dataUrl.condition, uri.toString())) {
                PrefetchLog.b("prefetchSDK", TAG, "createPrefetchDataController: checkCondition is false");
                continue;
            }

            PrefetchLog.b("prefetchSDK", TAG, "createPrefetchDataController: " + dataUrl.key);

            //controller 存储 预加载的  请求的信息
            PrefetchDataController controller;

            //queryMap    : 从url 上解析下来的 参数
            //prefetcher  : 业务数据请求的 执行对象 prefetcher 有此数据才会准备请求
            //dataUrl     : 配置表 存储的 请求信息 包括url key 检测参数
            controller = new PrefetchDataController(queryMap, prefetcher, dataUrl);

            //预加载的请求 数据信息 (包括纯信息  key url condition)
            controllers.put(dataUrl.key, controller);
        }
    }

    /**
     * 实际发送数据请求
     */
    public final void sendRequest(Map<String, Object> options) {
        //controllers 就是关联好 后的  预请求数据信息
        for (Map.Entry<String, PrefetchDataController> cur : controllers.entrySet()) {
            // Each controller gets its own shallow HashMap copy of the options, so entries one
            // controller adds do not reach another. Null options stay null.
            PrefetchDataController controller = cur.getValue();
            if (controller == null) {
                PrefetchLog.b("prefetchSDK", TAG, "sendRequest:controller is null" + cur.getKey());
                continue;
            }

            //实际请求发送   接口数据请求  真实网络请求
            controller.sendRequest(options == null ? null : new HashMap<>(options));
        }
    }

    /**
     * 同步获取 预请求的数据
     */
    public final synchronized PrefetchData getPrefetchData(String key) {
        PrefetchDataController controller = controllers.get(key);
        if (controller == null) {
            PrefetchLog.b("prefetchSDK", TAG, "sync:controller is null" + key);
            return null;
        }

        //获取数据
        PrefetchData prefetchData = controller.getResponseSync();
        // When the controller reports the data ready, the key is removed and a second call for it
        // returns null. Otherwise the controller stays for a later call.
        if (controller.isReady(prefetchData)) {
            controllers.remove(key);
        }

        return controller.getResponseSync();
    }

    /**
     * 异步获取预请求的数据
     */
    public final synchronized void getPrefetchDataAsync(String key, ResponseListener responseListener) {
        PrefetchDataController controller = controllers.get(key);
        if (controller == null) {
            PrefetchLog.b("prefetchSDK", TAG, "async:prefetchDataController is null" + key);
            // An unknown or already consumed key is answered at once with null.
            responseListener.onResponseReceived(null);
            return;
        }

        PrefetchFinishedListener callback = responseData -> notifyResponse(responseListener, key, responseData);
        controller.getResponseAsync(key, callback);
    }

    private void notifyResponse(ResponseListener responseListener, String key, PrefetchData prefetchData) {
        responseListener.onResponseReceived(prefetchData);
        // A null result keeps the controller registered, so the key can be requested again.
        if (prefetchData != null) {
            controllers.remove(key);
        }
    }

    /**
     * Only url and key are required here; the condition is left for shouldPrefetch to judge.
     */
    private boolean isValidConfig(PrefetchConfig2.DataUrl dataUrl) {
        return dataUrl != null && !TextUtils.isEmpty(dataUrl.url) && !TextUtils.isEmpty(dataUrl.key);
    }
}
