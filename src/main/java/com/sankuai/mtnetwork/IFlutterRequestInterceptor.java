package com.sankuai.mtnetwork;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Sees every Flutter request together with its response body, looked up through ServiceLoader
 * under "request_interceptor" (e.g. for recording traffic).
 */
public interface IFlutterRequestInterceptor {

    String intercept(int method, String baseUrl, String path, Map<String, Object> queryParams,
                     Map<String, Object> postParams, Map<String, String> headers, JsonObject body, String tag);
}
