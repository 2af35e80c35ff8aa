// Stand-in for the risk component's OkHttp 3 signing interceptor (not in the tree, not the original): signs nothing, adds no header, passes each request on unchanged.
package com.meituan.android.risk.mtretrofit.interceptors;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RiskInterceptor implements Interceptor {

    public RiskInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
