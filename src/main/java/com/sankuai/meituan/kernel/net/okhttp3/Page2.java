// Stand-in for an interceptor of the network kernel that OkHttpSingleton places built with the application, in the uuid and api clients; its role is not known from this tree, so it sends each request on unchanged (not the original).
package com.sankuai.meituan.kernel.net.okhttp3;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class Page2 implements Interceptor {

    public final Context context;

    public Page2(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
