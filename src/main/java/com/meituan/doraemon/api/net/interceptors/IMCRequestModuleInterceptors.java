package com.meituan.doraemon.api.net.interceptors;

import java.util.Collection;
import java.util.Map;

/**
 * A business's request-module interceptors, registered by hand or found by the service loader.
 */
public interface IMCRequestModuleInterceptors {
    Collection<MCRequestModuleInterceptor> getRequestModuleInterceptors();

    /**
     * Interceptors that apply to one request channel only, keyed by channel.
     */
    Map<String, MCRequestModuleInterceptor> getRequestModuleInterceptorsByChannel();
}
