package com.meituan.doraemon.api.net.interceptors;

import com.sankuai.meituan.retrofit2.Interceptor;

import java.util.List;

/**
 * Interceptors a host registers for one request channel; they are added to every retrofit
 * built for that channel.
 */
public interface MCRequestInterceptor {
    List<Interceptor> getInterceptors();
}
