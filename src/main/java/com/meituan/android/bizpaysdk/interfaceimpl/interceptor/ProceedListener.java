/*
 * Callback given a key and the request chain for each outgoing request.
 */
package com.meituan.android.bizpaysdk.interfaceimpl.interceptor;

import com.sankuai.meituan.retrofit2.Interceptor2;

public interface ProceedListener {
    void interceptProceed(String url, Interceptor2.Chain chain);
}
