/*
 * Callbacks for one network request's traffic: start, request URL and headers, response, recorded
 * detail, error and byte counts, plus hooks that can wrap the request and response streams.
 */
package com.meituan.metrics.traffic;

import android.support.annotation.Nullable;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface TrafficListener {
    /**
     * 开始请求
     */
    void onStart();

    void onHeaders(String url, Map<String, List<String>> headers);

    /**
     * 收到响应
     *
     * @param code           响应code
     * @param message        message
     * @param responseHeader 响应头
     */
    void onResponse(int code, String message, Map<String, List<String>> responseHeader);

    void onRecord(TrafficRecord.Detail2 details);

    void onError(@Nullable Throwable throwable);

    void setRequestBytes(long requestBytes);

    void setResponseBytes(long responseBytes);

    /**
     * Per the annotations, both the stream passed in and the stream returned may be null.
     */
    @Nullable
    OutputStream wrapOutputStream(@Nullable OutputStream outputStream);

    @Nullable
    InputStream wrapInputStream(@Nullable InputStream inputStream);
}
