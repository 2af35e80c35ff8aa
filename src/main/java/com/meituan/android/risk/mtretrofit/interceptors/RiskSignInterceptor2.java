/*
 * Signs outgoing OkHttp requests and inspects their responses for a verification challenge.
 * intercept asks signRequest for the request to send. signRequest runs SignUtils.checkStrategy,
 * then either reuses a request whose query already carries csecversion or calls
 * buildSignedRequest, which rewrites the URL, merges the sign headers and adds the RequestSigner
 * headers. Each response is first reported by status code in reportHttpErrorCode. When isYodaCheck
 * accepts it as a challenge, the body is read into memory, parsed as YodaResponse2 and handed to
 * YodaConfirm, and a new response is built around the buffered bytes because the original stream
 * has been consumed.
 */
package com.meituan.android.risk.mtretrofit.interceptors;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.common.dfingerprint.DFPConfigs;
import com.meituan.android.common.dfingerprint.network.ContentType;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.bean.UserToken;
import com.meituan.android.risk.mtretrofit.bean.YodaResponse2;
import com.meituan.android.risk.mtretrofit.monitor.log.RiskLogger;
import com.meituan.android.risk.mtretrofit.monitor.report.RiskReporter;
import com.meituan.android.risk.mtretrofit.utils.IdentityUtils;
import com.meituan.android.risk.mtretrofit.utils.RequestSigner;
import com.meituan.android.risk.mtretrofit.utils.SignUtils;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no per-request fields; the only instance state is context, which intercept checks for null
 * before calling YodaConfirm while the signing helpers receive it unchecked.
 */
@Deprecated
public final class RiskSignInterceptor2 implements Interceptor {

    /**
     * Static hook passed to every PatchProxy check below, together with a per-method key, before a
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2969301275782891217L);
    }

    /**
     * Public and mutable, so it can be replaced after construction; it is read on each request
     * rather than captured once.
     */
    public Context context;

    private RiskSignInterceptor2(Context context) {
        this.context = context;
    }

    /**
     * Most responses are returned unchanged; only a challenge accepted by isYodaCheck gets a
     * rebuilt body. When signRequest returns null because the chain has no request, the original
     * request proceeds and none of the response reporting runs.
     */
    @Override
    public final Response intercept(Chain chain) throws IOException {
        RiskLogger.logMessage("OkCandyInterceptor", "start", true);
        // The intercept count is reported only when shouldSample(100) agrees, unlike the failure
        // events below, which are reported on every occurrence.
        if (RiskReporter.shouldSample(100)) {
            RiskReporter.reportEvent("risk_intercept", 902, 0, 1);
        }

        // Read before signing so the original can still be sent if signing yields nothing.
        Request orgReq = chain.request();
        Request signReq = signRequest(chain);
        RiskLogger.logMessage("OkCandyInterceptor", "end", true);
        if (signReq == null) {
            return chain.proceed(orgReq);
        }
        Response response = chain.proceed(signReq);

        String url = signReq.urlString();
        // Status-code reporting runs for every signed request before any body is touched.
        reportHttpErrorCode(response, url);
        // A null response, or one without headers, skips both branches and falls through to the
        // risk_response_bad report at the end.
        if (response != null && response.headers() != null) {
            if (isYodaCheck(response)) {
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    RiskReporter.reportEvent("risk_parse_mtsi_fail", 902, 0, 100);
                    return response;
                }
                InputStream bodyStream = responseBody.byteStream();
                if (bodyStream == null) {
                    RiskReporter.reportEvent("risk_parse_mtsi_fail", 902, 0, 100);
                    return response;
                }
                // The whole body is buffered because its stream can be read only once, and the
                // bytes are needed both for parsing and for the rebuilt response.
                ByteArrayOutputStream stringBuffer = readStream(bodyStream);
                if (stringBuffer == null) {
                    return response;
                }
                // Starts empty so that a decoding failure still hands parse a non-null string.
                String jsonString = "";
                try {
                    jsonString = new String(stringBuffer.toByteArray(), Charset.forName("UTF-8"));
                } catch (Exception e) {
                    RiskLogger.logMessage("MtRetrofitInterceptor", "intercept exception = " + e.getMessage(), true);
                }
                YodaResponse2 yodaResponse = YodaResponse2.parse(jsonString);
                if (yodaResponse != null) {
                    // The HTTP status is copied into requestType; on this path the body of
                    // isYodaCheck accepts only 418.
                    yodaResponse.requestType = response.code();
                }
                // Only a parsed body that marks itself as a native request triggers the
                // confirmation, and that call is skipped when context is null. Both branches
                // return a response rebuilt from the same buffered bytes, so the caller still sees
                // the full body.
                if (yodaResponse != null && yodaResponse.isNativeRequest()) {
                    if (context != null) {
                        YodaConfirm.interceptConfirm(context, yodaResponse.requestCode, null);
                    }
                    //rebuild response
                    return rebuildResponse(response, stringBuffer.toByteArray());
                } else {
                    RiskReporter.reportEvent("risk_parse_mtsi_fail", 902, 0, 100);
                    return rebuildResponse(response, stringBuffer.toByteArray());
                }
            } else {
                // 非验证响应: 无响应体且状态码 >= 400 时上报
                ResponseBody responseBody = response.body();
                if ((responseBody == null || responseBody.byteStream() == null) && (response.code() >= 400)) {
                    RiskReporter.reportEventWithUrl("risk_response_bad", 902, 0, signReq.urlString(), 100);
                }
                return response;
            }
        }
        // Reached only when the response or its headers are null; the bad-response event is
        // reported and that value is returned as is.
        RiskReporter.reportEventWithUrl("risk_response_bad", 902, 0, signReq.urlString(), 100);
        return response;
    }

    /**
     * 针对非200的返回进行埋点统计
     */
    private void reportHttpErrorCode(Response response, String url) {
        // When PatchProxy reports support for this method, the call is dispatched through it and
        // the body below is skipped; the same guard opens the other methods that use it.
        if (PatchProxy.isSupport(new Object[]{response, url}, this, changeQuickRedirect, false, "0597f00051eaad6859b093e0639fc1c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response, url}, this, changeQuickRedirect, false, "0597f00051eaad6859b093e0639fc1c9");
            return;
        }
        if (response != null) {
            int statusCode = 0;
            // Only 302, 403, 414, 418 and 431 map to a nonzero code, formed by putting 1 before
            // the status, so a 418 yields 1418. Every other status, 200 included, leaves 0, and
            // nothing is reported.
            switch (response.code()) {
                case 302:
                    statusCode = 1302;
                    break;
                case 403:
                    if (response.headers() != null) {
                        // A 403 carrying x-ufe-forbidden reports 1403, and one with only
                        // x-forbid-reason reports 14030. Any other 403, including one with null
                        // headers, reports 14031.
                        if (response.headers().values("x-ufe-forbidden").size() > 0 || response.headers().values("X-UFE-Forbidden").size() > 0) {
                            statusCode = 1403;
                        } else if (response.headers().values("x-forbid-reason").size() > 0
                                || response.headers().values("X-Forbid-Reason").size() > 0) {
                            statusCode = 14030;
                        } else {
                            statusCode = 14031;
                        }
                    } else {
                        statusCode = 14031;
                    }
                    break;
                case 414:
                    statusCode = 1414;
                    break;
                case 418:
                    statusCode = 1418;
                    break;
                case 431:
                    statusCode = 1431;
                    break;
            }
            if (statusCode != 0) {
                RiskReporter.reportEventWithUrl("risk_http_error_code", statusCode, 0, url, 100);
            }
        }
    }

    /**
     * Copies each request header into headerMap by name; a repeated name keeps only its last value
     * because put overwrites. A null request, null headers or a null map leaves the map untouched.
     */
    private void copyHeaders(Map<String, String> headerMap, Request request) {
        if (request == null || request.headers() == null || headerMap == null) {
            return;
        }
        int size = request.headers().size();
        for (int i = 0; i < size; i++) {
            headerMap.put(request.headers().name(i), request.headers().value(i));
        }
    }

    /**
     * Returns null only for a missing chain or request. The original request comes back when the
     * strategy check fails, the URL can't be parsed or signing yields no builder. Otherwise a
     * rebuilt request is returned, signed unless the query already has csecversion.
     */
    private Request signRequest(Chain chain) {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "aff3abf1fe20fffd6e1d825bc14098e4", 4611686018427387904L)) {
            return (Request) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "aff3abf1fe20fffd6e1d825bc14098e4");
        } else {
            if (chain == null || chain.request() == null)
                return null;

            Request orgReq = chain.request();
            long start = System.currentTimeMillis();

            // The origin host header is tried in mixed case, then in lower case; the value found,
            // or null, goes to the strategy check together with the URL.
            String originHost = orgReq.header("MKOriginHost");
            if (TextUtils.isEmpty(originHost)) {
                originHost = orgReq.header("mkoriginhost");
            }
            if (!SignUtils.checkStrategy(context, orgReq.urlString(), originHost))
                return orgReq;

            Uri url = Uri.parse(orgReq.urlString());
            if (url == null) {
                return orgReq;
            } else {
                Set<String> keys = url.getQueryParameterNames();
                boolean isSig;
                Request.Builder orgReqBuilder;

                if (keys != null && keys.contains("csecversion")) {
                    // h5 已经签名过了, 不签名
                    RiskReporter.reportEvent("risk_intercept_h5_dup", 902, 0, 100);
                    // The duplicate is reported, but this unsigned builder still receives the
                    // yodaReady headers below.
                    orgReqBuilder = orgReq.newBuilder();
                    isSig = false;
                } else {
                    // 签名
                    if (RiskReporter.shouldSample(100)) {
                        RiskReporter.reportEvent("risk_intercept_sig", 902, 0, 1);
                    }
                    orgReqBuilder = buildSignedRequest(orgReq);
                    isSig = true;
                }
                // buildSignedRequest returns null when the signed URL can't be applied to the
                // builder, and then the unsigned original is sent.
                if (orgReqBuilder == null) {
                    return orgReq;
                }
                // The yodaReady and yodaVersion headers are replaced rather than appended, keeping
                // one value each. This happens only when the query lacks yodaReady and YodaConfirm
                // reports that it is ready.
                if ((keys == null || !keys.contains("yodaReady"))
                        && YodaConfirm.isInterceptReady()) {
                    orgReqBuilder.removeHeader("yodaReady");
                    orgReqBuilder.addHeader("yodaReady", "native");
                    orgReqBuilder.removeHeader("yodaVersion");
                    orgReqBuilder.addHeader("yodaVersion", YodaConfirm.getVersion());
                }
                //sig consume统计
                if (isSig && RiskReporter.shouldSample(100)) {
                    // The elapsed time runs from the start of signRequest, so it covers the
                    // strategy check and URL parsing as well as buildSignedRequest; h5-signed
                    // duplicates are never timed.
                    long end = System.currentTimeMillis();
                    RiskReporter.reportEvent("risk_sig_consume", 902, end - start, 1);
                }
                return orgReqBuilder.build();
            }
        }

    }

    /**
     * 构建加签的请求
     *
     * @param orgReq 原始的请求
     * @return 加签后的请求构建器, 失败时为 null
     */
    private Request.Builder buildSignedRequest(Request orgReq) {
        if (PatchProxy.isSupport(new Object[]{orgReq}, this, changeQuickRedirect, false, "2036f18e84070228e7b2eeb97ff61f60", 4611686018427387904L)) {
            return (Request.Builder) PatchProxy.accessDispatch(new Object[]{orgReq}, this, changeQuickRedirect, false, "2036f18e84070228e7b2eeb97ff61f60");
        } else {
            // Both identities are fetched once and used for the URL and for the sign headers, so
            // both steps see the same accounts.
            UserToken acc = IdentityUtils.getUserAccount(context, 902);
            UserToken epassAcc = IdentityUtils.getEpassportUser(context, 902);
            String url = SignUtils.buildSignedUrl(context, orgReq.urlString(), acc, epassAcc);
            Request.Builder signReq = null;
            // Any exception while applying the signed URL is swallowed, and the resulting null
            // builder makes the method return null.
            try {
                signReq = orgReq.newBuilder().url(url);
            } catch (Exception e) {}
            if (signReq == null)
                return null;

            // Sign headers are computed from a copy of the original headers, and each header
            // returned replaces any header of the same name on the builder.
            Map<String, String> headerMap = new HashMap<>();
            copyHeaders(headerMap, orgReq);
            Map<String, String> headers = SignUtils.buildSignHeaders(context, headerMap, acc, epassAcc, 902);
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    signReq.removeHeader(entry.getKey());
                    signReq.addHeader(entry.getKey(), entry.getValue());
                }
            }

            //do mtguard signature
            Map<String, String> sigHeader = RequestSigner.signOkHttpRequest(signReq.build());
            if (sigHeader != null && sigHeader.size() > 0) {
                if (TextUtils.isEmpty(sigHeader.get("mtgsig"))) {
                    RiskReporter.reportEvent("risk_sig_fail", 902, 0, 100);
                }
                for (Map.Entry<String, String> entry : sigHeader.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    signReq.removeHeader(key);
                    signReq.addHeader(key, value);
                }
            } else {
                RiskReporter.reportEvent("risk_sig_fail", 902, 0, 100);
            }
            RiskLogger.logMessage("common param", "url = " + url, true);
            RiskLogger.logMessage("common param", "header = " + SignUtils.joinMapEntries(headers, sigHeader), true);
            return signReq;
        }

    }

    /**
     * 读取输入流的全部内容
     *
     * @param inputStream 待读取的流
     * @return 读取结果, 出错时为 null
     */
    private ByteArrayOutputStream readStream(InputStream inputStream) {
        // Reads in 1024-byte chunks until read returns -1. Any Throwable is logged and turns into
        // null, and intercept then returns the response without rebuilding it.
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) > -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            return outputStream;
        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
            return null;
        }
    }

    /**
     * 重新组装 response
     */
    private Response rebuildResponse(Response response, byte[] result) {
        if (PatchProxy.isSupport(new Object[]{response, result}, this, changeQuickRedirect, false, "f3b4f855b10603e7ce34874ce018a65e", 4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{response, result}, this, changeQuickRedirect, false, "f3b4f855b10603e7ce34874ce018a65e");
        } else {
            // Keeps the status, headers and other fields of the given response and swaps in a body
            // of the buffered bytes with the old content type; a null array is replaced by a
            // one-byte array.
            return response.newBuilder()
                    .body(ResponseBody.create(response.body().contentType(), result == null ? new byte[1] : result)).build();
        }
    }

    /**
     * check if it a yoda check req.
     *
     * @param response response
     * @return is it a yoda check req
     */
    private boolean isYodaCheck(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0ad5ea542655c0e519a7666b8a0e78fa", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0ad5ea542655c0e519a7666b8a0e78fa");
        } else {
            // Only a 418 qualifies, and headers with blank names are skipped. A sec-yoda-check
            // header, matched ignoring case, whose value is not true gives false at once. So does
            // a header named exactly Content-Type whose value lacks the string DFPConfigs gives
            // for application_json. Otherwise the result is whether a true sec-yoda-check was
            // seen: a 418 with sec-yoda-check: TRUE and no Content-Type header returns true, and
            // the same response without sec-yoda-check returns false.
            if (response != null && response.code() == 418) {
                boolean sec_yoda_check = false;
                for (int i = 0; i < response.headers().size(); i++) {
                    if (TextUtils.isEmpty(response.headers().name(i))) {
                        continue;
                    }
                    if (response.headers().name(i).equalsIgnoreCase("sec-yoda-check")) {
                        if (!"true".equalsIgnoreCase(response.headers().value(i))) {
                            return false;
                        }
                        sec_yoda_check = true;
                    }
                    if (response.headers().value(i) != null && "Content-Type".equals(response.headers().name(i))) {
                        if (!response.headers().value(i).contains(DFPConfigs.getContentType(ContentType.application_json))) {
                            return false;
                        }
                    }
                }
                return sec_yoda_check;
            } else {
                return false;
            }
        }
    }
}
