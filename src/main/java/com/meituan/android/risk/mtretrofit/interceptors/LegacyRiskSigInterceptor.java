/*
 * Signs requests sent through Apache HttpClient by rewriting the request URI and adding signature
 * headers. process accepts only RequestWrapper requests; interceptUri rebuilds an absolute URI
 * from the original request line, the target host and the wrapper's current query. It then asks
 * SignUtils whether this URL should be signed. A URL whose query already has csecversion is kept
 * as it is; otherwise signUrl builds the signed URL and sets the headers. process writes the
 * result back, reduced to path and query when the wrapper's URI had no host.
 */
package com.meituan.android.risk.mtretrofit.interceptors;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.bean.UserToken;
import com.meituan.android.risk.mtretrofit.monitor.report.RiskReporter;
import com.meituan.android.risk.mtretrofit.utils.IdentityUtils;
import com.meituan.android.risk.mtretrofit.utils.RequestSigner;
import com.meituan.android.risk.mtretrofit.utils.SignUtils;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.impl.client.RequestWrapper;
import org.apache.http.protocol.HttpContext;

/**
 * 用于request使用defaulthttpclient的app自行集成
 */
@Deprecated
public final class LegacyRiskSigInterceptor implements HttpRequestInterceptor {
    static {
        Paladin.record(7274394665111465934L);
    }

    /**
     * Context passed to the strategy check, the account lookups and the signing helpers.
     */
    public Context context;

    private LegacyRiskSigInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final void process(HttpRequest httpRequest, HttpContext httpContext) throws HttpException, IOException {
        // Only a RequestWrapper lets the URI be replaced, so any other request passes through
        // untouched.
        if (!(httpRequest instanceof RequestWrapper)) {
            return;
        }

        // Usage event, reported only when RiskReporter.shouldSample allows it.
        if (RiskReporter.shouldSample(100)) {
            RiskReporter.reportEvent("risk_intercept", 902, 0L, 1);
        }
        RequestWrapper wrapper = (RequestWrapper) httpRequest;
        URI uri = interceptUri(httpRequest, httpContext);
        if (uri == null) {
            return;
        }
        // A host-less wrapper URI means the request is sent relative to the target host, so the
        // absolute signed URI is cut back to path and query to keep that form.
        if (TextUtils.isEmpty(wrapper.getURI().getHost())) {
            uri = normalizeUri(uri);
        }
        wrapper.setURI(uri);
    }

    private URI buildRequestUri(HttpHost httpHost, RequestWrapper requestWrapper) {
        Uri rawUri = Uri.parse(requestWrapper.getOriginal().getRequestLine().getUri());
        // Round trip through java.net.URI ASCII form so the string handed to Uri.parse is already
        // escaped.
        Uri newUri = Uri.parse(URI.create(requestWrapper.getURI().toASCIIString()).toASCIIString());
        Uri.Builder builder = newUri.buildUpon();
        if (TextUtils.isEmpty(rawUri.getHost()) && httpHost != null) {
            String path = rawUri.toString();
            rawUri = Uri.parse(httpHost.toURI() + path);
        }
        // Drops the original query so only the wrapper's query, appended below, ends up in the
        // URI.
        String uriString = TextUtils.isEmpty(rawUri.getEncodedQuery()) ? rawUri.toString() : rawUri.toString().split("\\?")[0];

        if (builder.build().getEncodedQuery() != null) {
            uriString += "?" + builder.build().getEncodedQuery();
        }
        return URI.create(uriString);
    }

    private URI normalizeUri(URI uri) {
        String origin = uri.toASCIIString();
        String path;
        if (TextUtils.isEmpty(uri.getPath())) {
            path = "/?" + Uri.parse(uri.toASCIIString()).getEncodedQuery();
        } else {
            String[] domainAndPath = origin.split("//", 2);
            String absPath = domainAndPath[1].split("/", 2)[1];
            path = "/" + absPath;
        }

        URI newUri = URI.create(path);
        return newUri;
    }


    /**
     * Returns null only when the request or the context is null. Otherwise it returns the rebuilt
     * URI, signed if the strategy and the query allow it.
     */
    private URI interceptUri(HttpRequest httpRequest, HttpContext httpContext) {
        long startTime = System.currentTimeMillis();
        if (httpRequest == null || httpContext == null) {
            return null;
        }
        RequestWrapper requestWrapper = (RequestWrapper) httpRequest;
        // HttpClient stores the target host under this context attribute. It may be absent, in
        // which case buildRequestUri keeps the request line as it is.
        HttpHost httpHost = (HttpHost) httpContext.getAttribute("http.target_host");
        URI originUri = buildRequestUri(httpHost, requestWrapper);
        if (originUri == null) {
            return originUri;
        }

        String originHost = "";
        if (httpRequest.containsHeader("MKOriginHost")) {
            originHost = httpRequest.getFirstHeader("MKOriginHost").getValue();
        }
        // When both lookups find a header, the value from this second one is the one used.
        if (httpRequest.containsHeader("mkoriginhost")) {
            originHost = httpRequest.getFirstHeader("mkoriginhost").getValue();
        }

        // If the strategy rejects the URL, the request still gets the rebuilt URI, just without
        // signing.
        if (!SignUtils.checkStrategy(context, originUri.toASCIIString(), originHost)) {
            return originUri;
        }

        boolean reportConsuming = false;
        String signedUrl;
        Uri originUriInfo = Uri.parse(originUri.toASCIIString());
        if (originUriInfo == null) {
            return originUri;
        }
        Set<String> parameterNames = originUriInfo.getQueryParameterNames();
        // A csecversion parameter marks a URL that is already signed, so it is not signed a second
        // time and a duplicate event is reported.
        if (parameterNames != null && parameterNames.contains("csecversion")) {
            RiskReporter.reportEvent("risk_intercept_h5_dup", 902, 0L, 100);
            signedUrl = originUri.toASCIIString();
        } else {
            if (RiskReporter.shouldSample(100)) {
                RiskReporter.reportEvent("risk_intercept_sig", 902, 0L, 1);
            }
            reportConsuming = true;
            signedUrl = signUrl(httpRequest, originUri.toASCIIString());
        }
        // Timing covers only the signing path and is measured from the start of interceptUri.
        if (reportConsuming && RiskReporter.shouldSample(100)) {
            long consumeTime = System.currentTimeMillis() - startTime;
            RiskReporter.reportEvent("risk_sig_consume", 902, consumeTime, 1);
        }
        URI modifiedUri = originUri;
        // An empty signed URL falls back to the rebuilt unsigned URI.
        if (!TextUtils.isEmpty(signedUrl)) {
            modifiedUri = URI.create(signedUrl);
        }
        return modifiedUri;
    }

    /**
     * Order matters. The signed URL comes first, and if it is empty no header is touched. Headers
     * from buildSignHeaders are in place before RequestSigner reads the request for the signed
     * URI. Each returned header replaces any header of the same name, since it is removed before
     * being added.
     */
    private String signUrl(HttpRequest httpRequest, String originSignedUrl) {
        UserToken userToken = IdentityUtils.getUserAccount(context, 902);
        UserToken epassportToken = IdentityUtils.getEpassportUser(context, 902);

        String signedUrl = SignUtils.buildSignedUrl(context, originSignedUrl, userToken, epassportToken);
        if (TextUtils.isEmpty(signedUrl)) {
            return signedUrl;
        }
        Map<String, String> local = new HashMap<String, String>();
        collectHeaders(local, httpRequest);

        Map<String, String> rhmap =
                SignUtils.buildSignHeaders(context, local, userToken, epassportToken, 902);

        if (rhmap != null && rhmap.size() > 0) {
            for (Map.Entry<String, String> entry : rhmap.entrySet()) {
                httpRequest.removeHeaders(entry.getKey());
                httpRequest.addHeader(entry.getKey(), entry.getValue());
            }
        }
        URI uri = URI.create(signedUrl);

        Map<String, String> sigHeaders = RequestSigner.signApacheRequest(uri, httpRequest);

        if (sigHeaders != null && sigHeaders.size() > 0) {

            // A missing mtgsig is reported as a failure, but the other returned headers are still
            // applied.
            if (TextUtils.isEmpty(sigHeaders.get("mtgsig"))) {
                RiskReporter.reportEvent("risk_sig_fail", 902, 0L, 100);
            }

            for (Map.Entry<String, String> entry : sigHeaders.entrySet()) {
                String headerKey = entry.getKey();
                String headerValue = entry.getValue();
                httpRequest.removeHeaders(headerKey);
                httpRequest.addHeader(headerKey, headerValue);
            }
        } else {
            RiskReporter.reportEvent("risk_sig_fail", 902, 0L, 100);
        }
        return signedUrl;
    }


    /**
     * A header name that repeats keeps only its last value in the map.
     */
    private void collectHeaders(Map<String, String> local, HttpRequest httpRequest) {
        if (httpRequest == null || httpRequest.getAllHeaders() == null || local == null) {
            return;
        }
        Header[] headers = httpRequest.getAllHeaders();
        for (Header header : headers) {
            local.put(header.getName(), header.getValue());
        }
    }
}
