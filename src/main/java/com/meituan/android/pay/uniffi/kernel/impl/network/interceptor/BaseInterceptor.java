/*
 * Lets a subclass give up on its own changes. doIntercept does the work, and if it throws
 * RequestException, intercept passes the result of chain.a() straight to chain.a instead.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network.interceptor;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;
import com.squareup.okhttp.internal.http.RequestException;

import java.io.IOException;

public abstract class BaseInterceptor implements w {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public d intercept(w.a chain) throws IOException {
        try {
            return doIntercept(chain);
        } catch (RequestException re) {
            // Only RequestException is caught here; any other IOException reaches the caller.
            return chain.a(chain.a());
        }
    }

    /**
     * 实现拦截与包装逻辑
     * @param chain 拦截链
     * @return 原始请求/包装请求的处理结果
     * @exception RequestException 中断请求并返回原始请求的处理结果
     */
    public abstract d doIntercept(w.a chain) throws IOException, RequestException;

}
