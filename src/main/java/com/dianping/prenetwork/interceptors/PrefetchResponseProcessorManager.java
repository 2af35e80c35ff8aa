/*
 * Keeps one shared registry of response processors that may rewrite cached prefetch data before it
 * is served. Implementations of both the deprecated IPrefetchResponseProcessor and
 * IPrefetchResponseProcessor2 are loaded lazily from ServiceLoader into separate maps keyed by
 * processor name. responseProcess looks the name up in the older map first and then in the newer
 * one. It returns cachedData unchanged when no name is given or neither map has it.
 */
package com.dianping.prenetwork.interceptors;

import android.text.TextUtils;

import com.dianping.prenetwork.PrefetchLog;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//通过统一的方式去加载外部通道，保证每个业务都只加载一次，包含业务通道数据和预制业务回调等等
//目前预制通道库不保证业务之间的互斥，要规定开发约束的。
public class PrefetchResponseProcessorManager {
    static {
        Paladin.record(7093678712905620089L);
    }

    /**
     * Set only once both kinds are loaded; while ServiceLoader is uninitialized it stays false,
     * and the next named call retries the load.
     */
    public boolean mIsLoadedFromServiceLoader = false;
    //ResponseProcessor1.0 仅参考
    public Map<String, IPrefetchResponseProcessor> mResponseProcessorMap = new HashMap<>();
    //ResponseProcessor2.0
    public Map<String, IPrefetchResponseProcessor2> mResponseProcessor2Map = new HashMap<>();

    public static PrefetchResponseProcessorManager INSTANCE;

    static {
        INSTANCE = new PrefetchResponseProcessorManager();
    }


    /**
     * Synchronized so that a first load from several threads happens only once.
     */
    private synchronized void loadFromServiceLoader() {
        if (mIsLoadedFromServiceLoader) {
            return;
        }
        if (!ServiceLoader.isInitialized()) {
            return;
        }
        List<IPrefetchResponseProcessor> responseProcessorList = ServiceLoader
                .createServices(IPrefetchResponseProcessor.class, null);

        if (responseProcessorList != null && !responseProcessorList.isEmpty()) {
            for (IPrefetchResponseProcessor responseProcessor : responseProcessorList) {
                String businessChannel = responseProcessor.responseProcessorName();
                // Unlike the business-params manager, there is no reserved-name list here; only
                // empty or already-used names are skipped, and the first one registered is kept.
                if (TextUtils.isEmpty(businessChannel)
                        || mResponseProcessorMap.containsKey(businessChannel)) {
                    PrefetchLog.e(responseProcessor.getClass().getName() + " responseProcessorName() 不能为空,重名和内置关键字");
                    continue;
                }
                mResponseProcessorMap.put(responseProcessor.responseProcessorName(), responseProcessor);
            }
        }

        List<IPrefetchResponseProcessor2> responseProcessor2List = ServiceLoader
                .createServices(IPrefetchResponseProcessor2.class, null);

        if (responseProcessor2List != null && !responseProcessor2List.isEmpty()) {
            for (IPrefetchResponseProcessor2 responseProcessor2 : responseProcessor2List) {
                String businessChannel = responseProcessor2.responseProcessorName();
                // The two maps are checked separately, so one name may exist in both;
                // responseProcess then uses the older processor.
                if (TextUtils.isEmpty(businessChannel)
                        || mResponseProcessor2Map.containsKey(businessChannel)) {
                    PrefetchLog.e(responseProcessor2.getClass().getName() + " responseProcessorName() 不能为空,重名和内置关键字");
                    continue;
                }
                mResponseProcessor2Map
                        .put(responseProcessor2.responseProcessorName(), responseProcessor2);
            }
        }
        mIsLoadedFromServiceLoader = true;
    }

    public JSONObject responseProcess(JSONObject cachedData, String processorName,
            JSONObject requestData, String schemaUrl, Map<String, Object> configParams) {
        JSONObject json = cachedData;
        // An empty or null name skips loading entirely.
        if (!TextUtils.isEmpty(processorName)) {
            loadFromServiceLoader();
            IPrefetchResponseProcessor responseProcessor = mResponseProcessorMap.get(processorName);
            if (null != responseProcessor) {
                json = responseProcessor.responseProcess(cachedData, requestData);
                return json;
            }
            IPrefetchResponseProcessor2 responseProcessor2 = mResponseProcessor2Map
                    .get(processorName);
            if (null != responseProcessor2) {
                // A new GCPNRequestConfig wraps schemaUrl and configParams on each call, passing
                // both through as given. Example: a name "a" found only in the version-2 map gives
                // a.responseProcess(cachedData, requestData, config).
                json = responseProcessor2
                        .responseProcess(cachedData, requestData,
                                new GCPNRequestConfig(schemaUrl, configParams));
                return json;
            }
        }
        return json;
    }

}
