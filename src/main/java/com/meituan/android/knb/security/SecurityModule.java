/*
 * Checks URIs before a web view loads them. checkMainRequest and checkSubResource run the same
 * steps in order: a null check, then the scheme whitelist, then the host whitelist from
 * SecurityPolicy, stopping at the first failure. Each failure logs the cause, reports
 * "webViewLoadError" with the matching KnbError through the host's raw view, and returns a
 * SecurityResult that carries that error; success returns true with a null error. Sub-resource
 * checks also let one bundled error page through, and isTrustedUri separately asks whether a
 * scheme is internal.
 */
package com.meituan.android.knb.security;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.meituan.android.knb.protocol.KnbBaseModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.security.SecurityResult;
import com.meituan.android.knb.protocol.security.UrlSecurityChecker;
import com.meituan.android.paladin.Paladin;

public final class SecurityModule extends KnbBaseModule implements UrlSecurityChecker {
    public static final String TAG = "KnbSecurityModule";

    static {
        Paladin.record(-6059491689443694342L);
    }

    public SecurityModule(KnbContext knbContext) {
        super(knbContext, TAG);
    }


    @Override
    public final SecurityResult checkMainRequest(Uri uri) {
        if (uri == null) {
            Log.e(TAG, "uri null");
            // A null URI is reported as INVALID_URI_ERROR before any context lookup, so no Uri
            // method is called on null here.
            host.getRawView().reportError("webViewLoadError", KnbError.INVALID_URI_ERROR);
            return new SecurityResult(false, KnbError.INVALID_URI_ERROR);
        }
        Context context = getAppContext();
        if (!SecurityPolicy.isSchemeAllowed(context, uri.getScheme())) {
            Log.e(TAG, "安全管控scheme白名单拦截，不允许加载scheme:" + uri.getScheme());
            host.getRawView().reportError("webViewLoadError", KnbError.ONLY_HTTPS_WEB);
            return new SecurityResult(false, KnbError.ONLY_HTTPS_WEB);
        }
        if (!SecurityPolicy.isHostAllowed(context, uri.getHost())) {
            Log.e(TAG, "安全管控域名白名单拦截，不允许加载域名:" + uri.getHost());
            host.getRawView().reportError("webViewLoadError", KnbError.HOST_NOT_ON_WHITELIST);
            return new SecurityResult(false, KnbError.HOST_NOT_ON_WHITELIST);
        }
        return new SecurityResult(true, null);
    }


    @Override
    public final SecurityResult checkSubResource(Uri uri) {
        if (uri == null) {
            Log.e(TAG, "uri null");
            host.getRawView().reportError("webViewLoadError", KnbError.INVALID_URI_ERROR);
            return new SecurityResult(false, KnbError.INVALID_URI_ERROR);
        }
        // Sub-resources may also be the bundled error page, which passes both checks below.
        if (isErrorCommonPage(uri)) {
            return new SecurityResult(true, null);
        }
        Context context = getAppContext();
        if (!SecurityPolicy.isSchemeAllowed(context, uri.getScheme())) {
            Log.e(TAG, "安全管控scheme白名单拦截，不允许加载scheme:" + uri.getScheme());
            host.getRawView().reportError("webViewLoadError", KnbError.ONLY_HTTPS_WEB);
            return new SecurityResult(false, KnbError.ONLY_HTTPS_WEB);
        }
        if (!SecurityPolicy.isHostAllowed(context, uri.getHost())) {
            Log.e(TAG, "安全管控域名白名单拦截，不允许加载域名:" + uri.getHost());
            host.getRawView().reportError("webViewLoadError", KnbError.HOST_NOT_ON_WHITELIST);
            return new SecurityResult(false, KnbError.HOST_NOT_ON_WHITELIST);
        }
        return new SecurityResult(true, null);
    }

    /**
     * Unlike the two checks above, this reports nothing and ignores the host; only the scheme is
     * matched against the internal-scheme list.
     */
    @Override
    public final boolean isTrustedUri(Uri uri) {
        return SecurityPolicy.isInternalScheme(uri.getScheme());
    }


    // The bundled error page is loaded from a file:// resource, so it bypasses the scheme whitelist.
    private boolean isErrorCommonPage(Uri uri) {
        // All three parts must match exactly: scheme "file", host "android_res" and path
        // "/raw/knb_error_common.html"; the query and fragment are not compared.
        return "file".equals(uri.getScheme()) && "android_res".equals(uri.getHost())
                && "/raw/knb_error_common.html".equals(uri.getPath());
    }


    /**
     * The context is read from the host's weak reference on every check rather than cached.
     */
    private Context getAppContext() {
        return host.getWeakContext().get();
    }
}
