package com.dianping.nvnetwork;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import rx.Observable;

/**
 * Sends requests to the mock server instead of their own host while mocking is on (debug builds
 * only). The original host, scheme and port travel in MK* headers, so the mock server can answer
 * with the recorded response or pass the request on. The switch and the mock server's url are
 * kept in the app's preferences when persisted.
 */
public class RxNVNetworkMockInterceptor implements RxInterceptor {

    private static final String PREFS = "nvnetwork_mock";
    private static final String KEY_MOCK = "mock";
    private static final String KEY_MOCK_URL = "mock_url";

    private static volatile RxNVNetworkMockInterceptor instance;

    public volatile boolean mock;
    private volatile String mockUrl;

    public static RxNVNetworkMockInterceptor instance() {
        if (instance == null) {
            synchronized (RxNVNetworkMockInterceptor.class) {
                if (instance == null) {
                    instance = new RxNVNetworkMockInterceptor();
                }
            }
        }
        return instance;
    }

    private RxNVNetworkMockInterceptor() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            mock = prefs.getBoolean(KEY_MOCK, false);
            mockUrl = prefs.getString(KEY_MOCK_URL, null);
        }
    }

    private static SharedPreferences prefs() {
        Context context = NVGlobal.context();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getMockUrl() {
        return instance().mockUrl;
    }

    /**
     * @param isPersist whether the switch is kept for the next start of the app
     */
    public void mock(boolean mock, boolean isPersist) {
        this.mock = mock;
        SharedPreferences prefs = prefs();
        if (isPersist && prefs != null) {
            prefs.edit().putBoolean(KEY_MOCK, mock).apply();
        }
    }

    public void setMockUrl(String url) {
        this.mockUrl = url;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_MOCK_URL, url).apply();
        }
    }

    /**
     * The request sent to the mock server, or the request itself when no mock server is set or
     * its url cannot be read.
     */
    public Request mockRequest(Request request) {
        String mockServer = mockUrl;
        if (TextUtils.isEmpty(mockServer) || request.url() == null) {
            return request;
        }
        Uri mockUri = Uri.parse(mockServer);
        Uri origin = Uri.parse(request.url());
        if (TextUtils.isEmpty(mockUri.getHost()) || TextUtils.isEmpty(origin.getHost())) {
            return request;
        }
        String authority = mockUri.getPort() > 0 ? mockUri.getHost() + ":" + mockUri.getPort() : mockUri.getHost();
        String url = origin.buildUpon().scheme(mockUri.getScheme()).encodedAuthority(authority).build().toString();
        Request.Builder builder = request.newBuilder().url(url)
                .addHeaders("MKOriginHost", origin.getHost())
                .addHeaders("MKScheme", origin.getScheme())
                .addHeaders("MKTunnelType", "shark")
                .addHeaders("MKAppID", String.valueOf(NVGlobal.appId()))
                .addHeaders("MKUnionId", NVGlobal.unionid());
        if (origin.getPort() > 0) {
            builder.addHeaders("MKOriginPort", String.valueOf(origin.getPort()));
        }
        return builder.build();
    }

    @Override
    public Observable<Response> intercept(RxChain chain) {
        Request request = chain.request();
        if (NVGlobal.debug() && mock) {
            return chain.proceed(mockRequest(request));
        }
        return chain.proceed(request);
    }
}
