package com.meituan.msc.modules.engine.dataprefetch;

import com.google.gson.JsonObject;
import com.meituan.msc.modules.engine.dataprefetch.msi.MSINetRequestParam;

/**
 * 处理数据预取请求的接口
 */
public interface PrefetchRequestHandler {
    /**
     * onResponse 请求成功后会被调用
     */
    void onResponse(JsonObject result);
    /**
     * onError 请求失败后会被调用
     * @param code: 错误码
     * @param message: 错误信息
     */
    void onError(int code, String message);

    void cancel();

    void setHeader(String key, String value);

    /**
     * The outcome is reported through onResponse on success or onError on failure.
     */
    void send(MSINetRequestParam msiNetRequestParam);
}
