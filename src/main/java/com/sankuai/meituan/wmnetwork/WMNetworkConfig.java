/*
 * Abstract base that subclasses fill in to configure networking: headers, query parameters,
 * blocked hosts, SSL, client builder, retry policy, error reporting and login state. Scheme and
 * host combine into the base URL. Changing either through its setter calls
 * RetrofitFactory.resetRetrofit, so the cached Retrofit is reset after the change. decorateUrl,
 * getUrlProcessors and getInterceptors have defaults: identity and null.
 */
package com.sankuai.meituan.wmnetwork;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.j;
import com.sankuai.meituan.retrofit2.w;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.CompositeInterceptor;

import java.util.List;
import java.util.Map;

public abstract class WMNetworkConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";
    /**
     * The only constructor overwrites this default with whatever scheme it receives, null
     * included, so "https" never survives construction.
     */
    public String scheme = SCHEME_HTTPS;
    public String host;
    public boolean enabled = false;

    public WMNetworkConfig(String scheme, String host) {
        this.host = host;
        this.scheme = scheme;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getBaseUrl() {
        return getScheme() + "://" + getHost();
    }

    /**
     * Only a non-empty scheme that differs from the current one is stored and triggers a reset, so
     * repeating setScheme("https") costs nothing. When a patch redirect applies, neither step
     * runs.
     */
    public final void setScheme(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "285078ac6bad6c7a4d979f97dae9ff07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "285078ac6bad6c7a4d979f97dae9ff07");
        } else if (!TextUtils.isEmpty(str) && !str.equals(this.scheme)) {
            this.scheme = str;
            refreshClient();
        }
    }

    private void refreshClient() {
        RetrofitFactory.resetRetrofit();
    }

    private String getScheme() {
        return this.scheme;
    }

    public abstract w createRetrofit();

    /**
     * By default the URL is returned unchanged; subclasses override this to rewrite it.
     */
    public String decorateUrl(String str) {
        return str;
    }

    public abstract Map<String, String> getHeaders(String str);

    public abstract List<String> getBlockedHosts();

    public abstract int getPlatform();

    public abstract Map<String, String> getQueryParams(String str);

    /**
     * A null default means no URL processors, so callers must check for null as the annotation
     * says.
     */
    @Nullable
    public List<UrlProcessor> getUrlProcessors() {
        return null;
    }

    public abstract boolean isDebug();

    public abstract boolean isLoggedIn();

    public abstract boolean isOnline();

    public abstract boolean isMonitorEnabled();

    public abstract boolean isValidUrl(String str);

    public abstract void reportError(String str, ResponseWrapper responseWrapper, NetworkErrorAlertType networkErrorAlertType);

    public abstract void setAppVersion(String str);

    public abstract void setUserAgent(String str);

    public abstract void showNetworkError(ResponseWrapper responseWrapper, String str, NetworkErrorAlertType networkErrorAlertType);

    public abstract boolean shouldRetry(int i, String str);

    @Nullable
    public abstract SslConfig getSslConfig();

    public abstract boolean isWhitelisted(String str);

    public abstract void onRequest(Request request, com.sankuai.meituan.retrofit2.raw.d rawResponse);

    public abstract j.a newClientBuilder();

    /**
     * Null by default, meaning no extra interceptors; callers must handle null.
     */
    @Nullable
    public List<CompositeInterceptor> getInterceptors() {
        return null;
    }

    public String getHost() {
        return this.host;
    }

    /**
     * Unlike setScheme, this resets Retrofit on every call, even when the host is unchanged, empty
     * or null.
     */
    public void setHost(String str) {
        this.host = str;
        RetrofitFactory.resetRetrofit();
    }

    public abstract String getAppVersion();

    public abstract String getDeviceId();
}
