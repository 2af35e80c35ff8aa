// Stand-in for an interceptor of the network kernel that OkHttpSingleton places at the head of the api, default and custom clients, named by its client; its role is not known from this tree, so it sends each request on unchanged (not the original).
package com.sankuai.meituan.kernel.net.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ErrorCodes implements Interceptor {

    public final String tag;

    public ErrorCodes(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
