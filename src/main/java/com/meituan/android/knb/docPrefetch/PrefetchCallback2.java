package com.meituan.android.knb.docPrefetch;

import java.io.InputStream;

/**
 * 预请求文档的回调
 */
public interface PrefetchCallback2 {
    /**
     * 提前请求文档的回调方法
     *
     * @param stream       请求到的 {@link InputStream} 数据流
     * @param responseCode 请求到的 Http 响应码
     */
    void onSuccess(InputStream stream, int responseCode);
    
    /**
     * Called for any failure, including URL parse errors and non-successful responses.
     */
    void onFailed();
}
