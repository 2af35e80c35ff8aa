package com.meituan.banma.matrix.net.interceptor;

import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

/**
 * Extra interceptor of the matrix client; requests pass through it unchanged.
 */
public final class CloudInterceptor implements w {

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
        return chain.a(chain.a());
    }
}
