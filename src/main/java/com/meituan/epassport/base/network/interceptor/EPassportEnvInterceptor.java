package com.meituan.epassport.base.network.interceptor;

import android.text.TextUtils;

import com.meituan.epassport.base.network.EPassportEnv;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

/**
 * Sends every epassport request to the server chosen in EPassportEnv: scheme, host and port
 * (when one is set) are replaced, path and query kept. With no scheme or host set, or a URL that
 * does not parse, the request goes out unchanged.
 */
public class EPassportEnvInterceptor implements Interceptor {

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        String scheme = EPassportEnv.INSTANCE.getScheme();
        String host = EPassportEnv.INSTANCE.getHost();
        int port = EPassportEnv.INSTANCE.getPort();
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host)) {
            return chain.proceed(chain.request());
        }
        HttpUrl oldUrl = HttpUrl.parse(chain.request().url());
        if (oldUrl == null) {
            return chain.proceed(chain.request());
        }
        HttpUrl.Builder builder = oldUrl.newBuilder()
                .scheme(scheme)
                .host(host);
        if (port > 0) {
            builder.port(port);
        }
        String newUrl = builder.build().toString();
        return chain.proceed(chain.request().newBuilder().url(newUrl).build());
    }
}
