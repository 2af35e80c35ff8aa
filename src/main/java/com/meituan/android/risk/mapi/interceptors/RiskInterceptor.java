/*
 * Network interceptor that rewrites each outgoing request before passing it down the chain. Unless
 * the risk strategy declines the URL, it adds passport-based query parameters, common headers and
 * signature headers, or, when the URL already carries csecversion, copies it without signing. It
 * then adds yoda readiness headers when yoda interception is ready, and reports sampled monitoring
 * events for interception, signing and signing time. Any failure to build a rewritten request
 * falls back to the original.
 */
package com.meituan.android.risk.mapi.interceptors;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mapi.bean.RiskHeaderPair;
import com.meituan.android.risk.mapi.monitor.log.MapiLog;
import com.meituan.android.risk.mapi.monitor.report.RiskMonitorReport;
import com.meituan.android.risk.mapi.utils.RiskIdentity;
import com.meituan.android.risk.mapi.utils.RiskRequestUtils;
import com.meituan.android.risk.mapi.utils.SignatureUtils;
import com.meituan.android.yoda.YodaConfirm;

import java.util.Map;
import java.util.Set;

import rx.Observable;

public final class RiskInterceptor implements RxInterceptor {

    public Context context;

    static {
        Paladin.record(-5987015068110081318L);
    }

    public RiskInterceptor(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public final Observable<Response> intercept(RxChain chain) {
        MapiLog.logMessage("intercept", "start", true);
        if (RiskMonitorReport.shouldSample(100)) {
            RiskMonitorReport.reportEvent("risk_intercept", 900, 0, 1);
        }
        Request request = interceptRequest(chain.request());
        MapiLog.logMessage("intercept", "end", true);
        return chain.proceed(request);
    }

    private Request interceptRequest(Request request) {
        long s1 = System.currentTimeMillis();
        if (request == null) {
            return null;
        }
        MapiLog.logMessage("intercept", "origin url = " + request.url(), true);
        String originHost = "";
        // Both header spellings are checked; when both exist the lowercase one, read second, wins,
        // and with neither the host stays empty.
        if (request.headers() != null && request.headers().containsKey("MKOriginHost")) {
            originHost = request.headers().get("MKOriginHost");
        }
        if (request.headers() != null && request.headers().containsKey("mkoriginhost")) {
            originHost = request.headers().get("mkoriginhost");
        }
        // A false strategy result skips all rewriting, so the request is sent exactly as received.
        if (!RiskRequestUtils.updateStrategy(context, request.url(), originHost)) {
            return request;
        }
        Uri uri = Uri.parse(request.url());
        if (uri == null) {
            return request;
        }

        boolean shouldSig;
        Set<String> paramNames = uri.getQueryParameterNames();
        Request.Builder builder;
        // A csecversion query parameter marks a URL that is already signed, so it is copied
        // without signing again and the duplicate is reported instead.
        if (paramNames != null && paramNames.contains("csecversion")) {
            shouldSig = false;
            RiskMonitorReport.reportEvent("risk_intercept_h5_dup", 900, 0, 100);
            builder = request.newBuilder();
        } else {
            if (RiskMonitorReport.shouldSample(100)) {
                RiskMonitorReport.reportEvent("risk_intercept_sig", 900, 0, 1);
            }
            builder = buildSignedRequest(request);
            shouldSig = true;
        }
        // Null comes only from a failed signed build; falling back to the original keeps the call
        // going unsigned.
        if (builder == null) {
            return request;
        }
        // The yoda headers are left out when the query already has yodaReady, so the flag is not
        // sent twice.
        if ((paramNames == null || !paramNames.contains("yodaReady")) && YodaConfirm.isInterceptReady()) {
            builder.addHeaders("yodaReady", "native");
            builder.addHeaders("yodaVersion", YodaConfirm.getVersion());
        }
        // Elapsed time runs from the start of interceptRequest through the strategy check, URL
        // parsing and signing; unsigned copies report no time.
        if (shouldSig && RiskMonitorReport.shouldSample(100)) {
            RiskMonitorReport.reportEvent("risk_sig_consume", 900, System.currentTimeMillis() - s1, 1);
        }
        return builder.build();
    }

    /**
     * Works in a fixed order: rewrite the URL with the two passport identities, add the common
     * headers, then compute signature headers from a request built with all of those, so the
     * signature sees the final URL and headers.
     */
    private Request.Builder buildSignedRequest(Request request) {
        RiskHeaderPair passportUser = RiskIdentity.getPassportUser(context, 900);
        RiskHeaderPair ePassportUser = RiskIdentity.getEPassportUser(context, 900);
        String newUrl = RiskRequestUtils.buildUrlWithParams(context, request.url(), passportUser, ePassportUser);
        Request.Builder builder = null;
        // If the new URL cannot be applied, builder stays null and the caller sends the original
        // request.
        try {
            builder = request.newBuilder().url(newUrl);
        } catch (Exception e) {
        }
        if (builder == null) {
            return null;
        }
        Map<String, String> params = RiskRequestUtils.buildRequestParams(context, request.headers(), passportUser, ePassportUser, 900);
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addHeaders(entry.getKey(), entry.getValue());
            }
        }
        Map<String, String> signatureHeaders = SignatureUtils.buildSignatureHeaders(builder.build(), builder);

        // An empty signature map, or one whose mtgsig entry is empty, is reported as a failure,
        // yet the builder is still returned and the request goes out with whatever headers were
        // added.
        if (signatureHeaders != null && signatureHeaders.size() > 0) {
            if (TextUtils.isEmpty(signatureHeaders.get("mtgsig"))) {
                RiskMonitorReport.reportEvent("risk_sig_fail", 900, 0, 100);
            }
            for (Map.Entry<String, String> entry : signatureHeaders.entrySet()) {
                builder.addHeaders(entry.getKey(), entry.getValue());
            }
        } else {
            RiskMonitorReport.reportEvent("risk_sig_fail", 900, 0, 100);
        }
        MapiLog.logMessage("common param", "url = " + newUrl, true);
        MapiLog.logMessage("common param", "header = " + RiskRequestUtils.joinParams(params, signatureHeaders), true);
        return builder;
    }
}
