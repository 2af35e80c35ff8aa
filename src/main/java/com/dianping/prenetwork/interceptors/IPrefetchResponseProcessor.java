package com.dianping.prenetwork.interceptors;

import org.json.JSONObject;

@Deprecated
/**
 * 参数2.0，不建议使用，使用IPrefetchResponseProcessor2说明：
 * IPrefetchResponseProcessor和IPrefetchResponseProcessor2，生效只需其中一个。用哪个多哪个，
 * 如果2个都有，优先使用IPrefetchResponseProcessor，2个都没就使用原始的请求返回数据
 *
 * 1.预制响应数据前的处理
 * @param cachedData 将预制的响应数据
 * @param requestData 请求的参数
 */
public interface IPrefetchResponseProcessor {

    /**
     * Lookup key; if a 2.0 processor has the same name, this one is used instead.
     */
    String responseProcessorName();

    /**
     * Its result is returned as is, in place of the cached data.
     */
    JSONObject responseProcess(JSONObject cachedData, JSONObject requestData );
}
