package com.meituan.android.pay.uniffi.kernel.impl.network.interceptor;

import android.text.TextUtils;

import com.meituan.android.pay.uniffi.kernel.impl.network.NetworkConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

/**
 * 请求拦截器
 * The time limit NetworkRequest puts in the shark limit header (milliseconds) also becomes the
 * request's timeout; a request without a positive limit goes on unchanged.
 */
public final class RequestInterceptor extends BaseInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final d doIntercept(w.a chain) throws IOException {
        Request request = chain.a();
        String limit = request.header(NetworkConstants.sharkLimitTimeHeader);
        if (!TextUtils.isEmpty(limit)) {
            try {
                int timeout = Integer.parseInt(limit);
                if (timeout > 0) {
                    return chain.a(request.newBuilder().timeout(timeout).build());
                }
            } catch (NumberFormatException e) {
                // 非数字时按原请求处理
            }
        }
        return chain.a(request);
    }
}
