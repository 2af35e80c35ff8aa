package com.meituan.doraemon.api.net.interceptors;

import com.meituan.doraemon.api.net.request.IRequestCallback;

import org.json.JSONObject;

/**
 * One step of a container request: inspects or rewrites the request through the chain and
 * either proceeds to the next step or answers the callback itself.
 */
public interface MCRequestModuleInterceptor {

    void intercept(Chain chain, IRequestCallback callback);

    interface Chain {
        void proceed(JSONObject request, IRequestCallback callback);

        JSONObject getRequest();

        JSONObject getOriginalRequest();

        String getMethod();
    }
}
