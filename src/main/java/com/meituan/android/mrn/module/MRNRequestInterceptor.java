package com.meituan.android.mrn.module;

import com.sankuai.meituan.retrofit2.Interceptor;

import java.util.List;

/** Supplies the interceptors that the requests of MRN pages pass through. */
public interface MRNRequestInterceptor {
    List<Interceptor> getInterceptors();
}
