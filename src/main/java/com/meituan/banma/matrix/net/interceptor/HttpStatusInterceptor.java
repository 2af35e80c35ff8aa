/*
 * Runs the rest of the chain first, then rejects any response whose status falls outside 200 to
 * 299 by throwing an HttpException that carries the code.
 */
package com.meituan.banma.matrix.net.interceptor;

import com.meituan.banma.matrix.net.exception.HttpException;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

/**
 * HTTP 状态码校验拦截器
 *
 * <p>将 HTTP 层的非 2xx 状态码转换为 {@link HttpException}
 *
 * <p>注意：仅检查范围为 200-299
 */
public final class HttpStatusInterceptor implements w {

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
        Request request = chain.a();
        com.sankuai.meituan.retrofit2.raw.d response = chain.a(request);

        int code = response.code();
        // Both bounds are inclusive: 204 passes, while 304 or 500 throws.
        if (code < 200 || code > 299) {
            throw new HttpException("Http status code " + code, code);
        }

        return response;
    }
}
