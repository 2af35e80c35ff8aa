/*
 * Declares the handler that produces the response for an intercepted request chain matched by URL.
 */
package com.meituan.android.bizpaysdk.interfaceimpl.interceptor;

import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.raw.Response2;

public interface BizPayInterceptor {
    Response2 intercept(Interceptor2.Chain chain);
}
