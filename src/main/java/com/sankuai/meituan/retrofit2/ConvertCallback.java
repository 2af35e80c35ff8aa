package com.sankuai.meituan.retrofit2;

/**
 * Told whether the response body of a call could be converted to the declared type. Interceptors
 * that implement it are told for every call they see.
 */
public interface ConvertCallback {

    void onConvertSuccess(Call call, Request request);

    void onConvertError(Call call, Request request, Throwable throwable);
}
