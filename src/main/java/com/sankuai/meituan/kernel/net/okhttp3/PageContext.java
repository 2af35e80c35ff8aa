// Stand-in for an interceptor of the network kernel that OkHttpSingleton places right after the retry interceptor; its role is not known from this tree, so it sends each request on unchanged (not the original).
package com.sankuai.meituan.kernel.net.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PageContext implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
