package com.sankuai.meituan.wmnetwork;

import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.j;
import com.sankuai.meituan.retrofit2.w;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.CompositeInterceptor;

import java.util.List;
import java.util.Map;

/**
 * The network configuration under the short method names the app's configuration
 * (NetworkConfigImpl) implements. It is a WMNetworkConfig: each WMNetworkConfig method answers
 * with the short-named one listed beside it, so WMNetwork and RetrofitManager2 read it by the long
 * names.
 */
public abstract class a extends WMNetworkConfig {

    public a(String scheme, String host) {
        super(scheme, host);
    }

    /** Common headers for the URL. */
    public abstract Map<String, String> a(String url);

    /** Common query parameters for the URL. */
    public abstract Map<String, String> b(String url);

    /** Hosts left out of reports. */
    public abstract List<String> j();

    public abstract void f(String version);

    /** A request failed (no answer or a broken one): show it as the alert type says. */
    public abstract void a(ResponseWrapper responseWrapper, String url, NetworkErrorAlertType alertType);

    /** Whether an answer with this code and message counts as a success. */
    public abstract boolean a(int code, String msg);

    public abstract boolean e(String host);

    /** The server answered with a failing code: show its message as the alert type says. */
    public abstract void a(String url, ResponseWrapper responseWrapper, NetworkErrorAlertType alertType);

    /** The host requests go to. */
    public String k() {
        return this.host;
    }

    public void g(String host) {
        setHost(host);
    }

    /** The base URL, scheme://host. */
    public String i() {
        return super.getBaseUrl();
    }

    /** The converter factory of the Retrofit instance. */
    public abstract j.a a();

    /** The interceptor put in front of every Retrofit call. */
    public abstract w b();

    /** Debug build. */
    public abstract boolean c();

    /** Test environment. */
    public abstract boolean d();

    /** The current (online) environment. */
    public abstract boolean e();

    public abstract void c(String message);

    /** Sees each request with its raw response. */
    public abstract void a(Request request, com.sankuai.meituan.retrofit2.raw.d response);

    public abstract int g();

    /** App version. */
    public abstract String f();

    /** Device id. */
    public abstract String h();

    /** Host replacement rules for HostReplaceInterceptor. */
    @Nullable
    public List<UrlProcessor> n() {
        return null;
    }

    /** Interceptors the app adds in front of the fixed ones. */
    @Nullable
    public List<CompositeInterceptor> o() {
        return null;
    }

    /** The URL as requests send it. */
    public String h(String url) {
        return url;
    }

    @Nullable
    public abstract c l();

    public abstract boolean m();

    public abstract boolean i(String path);

    // ---- WMNetworkConfig, answered by the methods above ----

    @Override
    public final String getHost() {
        return k();
    }

    @Override
    public final String getBaseUrl() {
        return i();
    }

    @Override
    public final w createRetrofit() {
        return b();
    }

    @Override
    public final j.a newClientBuilder() {
        return a();
    }

    @Override
    public final String decorateUrl(String url) {
        return h(url);
    }

    @Override
    public final Map<String, String> getHeaders(String url) {
        return a(url);
    }

    @Override
    public final Map<String, String> getQueryParams(String url) {
        return b(url);
    }

    @Override
    public final List<String> getBlockedHosts() {
        return j();
    }

    @Override
    public final int getPlatform() {
        return g();
    }

    @Override
    public final List<UrlProcessor> getUrlProcessors() {
        return n();
    }

    @Override
    public final List<CompositeInterceptor> getInterceptors() {
        return o();
    }

    @Override
    public final boolean isDebug() {
        return c();
    }

    @Override
    public final boolean isLoggedIn() {
        return m();
    }

    @Override
    public final boolean isOnline() {
        return e();
    }

    @Override
    public final boolean isMonitorEnabled() {
        return d();
    }

    @Override
    public final boolean isValidUrl(String url) {
        return i(url);
    }

    @Override
    public final void reportError(String url, ResponseWrapper responseWrapper, NetworkErrorAlertType alertType) {
        a(url, responseWrapper, alertType);
    }

    @Override
    public final void showNetworkError(ResponseWrapper responseWrapper, String url, NetworkErrorAlertType alertType) {
        a(responseWrapper, url, alertType);
    }

    @Override
    public final void setAppVersion(String version) {
        f(version);
    }

    @Override
    public final void setUserAgent(String message) {
        c(message);
    }

    @Override
    public final boolean shouldRetry(int code, String msg) {
        return a(code, msg);
    }

    @Override
    public final SslConfig getSslConfig() {
        return l();
    }

    @Override
    public final boolean isWhitelisted(String host) {
        return e(host);
    }

    @Override
    public final void onRequest(Request request, com.sankuai.meituan.retrofit2.raw.d response) {
        a(request, response);
    }

    @Override
    public final String getAppVersion() {
        return f();
    }

    @Override
    public final String getDeviceId() {
        return h();
    }
}
