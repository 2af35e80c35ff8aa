package com.dianping.prenetwork.interceptors;

import org.json.JSONObject;

/**
 * 参数2.0，说明：
 * IPrefetchResponseProcessor和IPrefetchResponseProcessor2，生效只需其中一个。用哪个多哪个
 * 如果2个都有，优先使用IPrefetchResponseProcessor，2个都没就使用原始的请求返回数据
 *
 * 1.预制响应数据前的处理
 * @param cachedData 将预制的响应数据
 * @param requestData 请求的参数
 * @param config 加强参数，目前schemaUrl可能为null
 */
public interface IPrefetchResponseProcessor2 {

    String responseProcessorName();

    /**
     * The manager always passes exactly one config, whose schemaUrl and params may be null.
     */
    JSONObject responseProcess(JSONObject cachedData, JSONObject requestData,GCPNRequestConfig... config);
}
