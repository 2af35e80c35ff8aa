package com.meituan.doraemon.sdk.debug;

import com.sankuai.meituan.retrofit2.Interceptor;

/**
 * Debug hooks a host registers: the interceptor that rewrites request hosts for test
 * environments (null when none).
 */
public interface IMCDebugAdapter {
    Interceptor getHostInterceptor();
}
