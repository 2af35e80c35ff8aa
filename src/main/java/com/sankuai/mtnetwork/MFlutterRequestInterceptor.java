package com.sankuai.mtnetwork;

import com.sankuai.meituan.retrofit2.Interceptor2;

import java.util.List;

/**
 * Supplies the retrofit interceptors for the Flutter API clients of one tag, looked up through
 * ServiceLoader.
 */
public interface MFlutterRequestInterceptor {

    List<? extends Interceptor2> getInterceptors();
}
