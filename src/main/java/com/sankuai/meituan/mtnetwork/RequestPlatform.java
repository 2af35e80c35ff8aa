package com.sankuai.meituan.mtnetwork;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Makes and cancels requests on one transport.
 */
public abstract class RequestPlatform {
    public abstract <T extends BaseResponse> ApiRequest createRequest(int method, String url, Map<String, String> params,
            Map<String, String> headers, byte[] paramsData, DataCallback3<T> callback, Type type);

    public abstract void cancelByTag(String tag);

    public abstract void cancelAllRequests();
}
