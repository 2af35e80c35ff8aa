package com.meituan.doraemon.api.net.interceptors;

import com.dianping.nvnetwork.RxInterceptor;

import java.util.Collection;

/**
 * A business's Rx interceptors for container requests, found by the service loader.
 */
public interface IMCRequestModuleRxInterceptors {
    Collection<RxInterceptor> getRequestRxInterceptors();
}
