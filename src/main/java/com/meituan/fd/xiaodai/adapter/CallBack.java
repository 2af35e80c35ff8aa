package com.meituan.fd.xiaodai.adapter;

/**
 * Result of one request made through an {@link IService}: the parsed data on success, or the
 * error body as JSON (null when there is none) on failure.
 */
public interface CallBack<T> {

    void onResponseSuccessData(T data);

    void onResponseErrorData(String errorJson);
}
