/*
 * Sends every OkHttp request to a configured host and scheme, but only while the enabled flag is
 * set and AppEnv.isDebugMode() returns true. Path and query are kept. The original host and
 * scheme, plus a union id, travel in headers. One shared instance holds the target: setMockUrl
 * derives the host and scheme from a full URL, and intercept reads them on each call.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.nvnetwork.NVGlobal;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 开发环境请求重写拦截器，配置域名后，所有的请求全部转发到配置域名上
 */
public final class AppMockInterceptor implements Interceptor {

    static {
        Paladin.record(-6419345897826939320L);
    }

    /**
     * Shared instance returned by getInstance. Its fields are public and mutable, so a change
     * reaches every chain it is installed in.
     */
    public static final AppMockInterceptor INSTANCE = new AppMockInterceptor();

    /**
     * Holds the last string given to setMockUrl. rewriteRequest reads only mockHost and
     * mockScheme, not this field.
     */
    public String mockUrl = "http://appmock.mock-server.example";

    public String mockHost = "appmock.mock-server.example";

    public String mockScheme = "http";

    /**
     * Off by default. Setting this alone changes nothing unless AppEnv.isDebugMode() is also true.
     */
    public boolean enabled = false;

    public static AppMockInterceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        return chain.proceed(rewriteRequest(chain.request()));
    }

    private Request rewriteRequest(Request request) {
        if (!enabled || !AppEnv.isDebugMode()) {
            return request;
        }
        Request newRequest = request;
        // A failure while rebuilding, such as a host string that HttpUrl.Builder rejects, is
        // printed and the unmodified request goes out.
        try {
            HttpUrl oldUrl = request.url();
            String originScheme = oldUrl.scheme();
            String originHost = oldUrl.host();
            HttpUrl.Builder builder = oldUrl.newBuilder()
                    .host(mockHost)
                    .scheme(mockScheme);
            // addHeader appends, so a request that already carries one of these names ends up with
            // two values.
            newRequest = request.newBuilder()
                    .url(builder.build())
                    .addHeader("MKOriginHost", originHost)
                    .addHeader("MKScheme", originScheme)
                    .addHeader("MKUnionId", NVGlobal.unionid())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newRequest;
    }

    /**
     * Null or empty input is ignored. An unparsable string is still stored, but host and scheme
     * keep their previous values. Port and path of the parsed URL are not carried over.
     */
    public final void setMockUrl(final String mockUrl) {
        if (TextUtils.isEmpty(mockUrl)) {
            return;
        }
        this.mockUrl = mockUrl;
        HttpUrl httpUrl = HttpUrl.parse(mockUrl);
        if (httpUrl == null) {
            return;
        }
        this.mockHost = httpUrl.host();
        this.mockScheme = httpUrl.scheme();
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
