/*
 * Adds signing data to outgoing network requests and watches their responses for verification
 * challenges and HTTP error codes. intercept rewrites the chain's request through buildRequest,
 * which returns the request untouched when the strategy check fails or the URL cannot be parsed;
 * otherwise addSignatureHeaders rewrites the URL and appends common and signature headers. Each
 * response is then classified. A 418 JSON challenge is parsed and, if native, handed to
 * YodaConfirm.interceptConfirm with the shared context. Other responses are reported when headers
 * are missing or an error status arrives with an empty body. The mapping function always returns
 * the response object it received.
 */
package com.meituan.android.risk.mtretrofit.interceptors;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.common.dfingerprint.DFPConfigs;
import com.meituan.android.common.dfingerprint.network.ContentType;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.bean.UserToken;
import com.meituan.android.risk.mtretrofit.bean.YodaResponse2;
import com.meituan.android.risk.mtretrofit.monitor.log.RiskLogger;
import com.meituan.android.risk.mtretrofit.monitor.report.RiskReporter;
import com.meituan.android.risk.mtretrofit.utils.IdentityUtils;
import com.meituan.android.risk.mtretrofit.utils.RequestSigner;
import com.meituan.android.risk.mtretrofit.utils.SignUtils;
import com.meituan.android.yoda.YodaConfirm;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.functions.Func1;

/**
 * 增加签名头
 */
public final class RiskSignInterceptor implements RxInterceptor {

    private static final String TAG = "NVCandyInterceptor";

    /**
     * Shared by the identity lookups, URL signing, header building and the confirm step; it is
     * public and settable, and the mapping function checks it for null only before
     * interceptConfirm.
     */
    public Context context;

    static {
        Paladin.record(-2735757691947598509L);
    }

    public RiskSignInterceptor(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public final Observable<Response> intercept(RxChain chain) {
        RiskLogger.logMessage(TAG, "start", true);
        if (RiskReporter.shouldSample(100)) {
            RiskReporter.reportEvent("risk_intercept", 901, 0L, 1);
        }

        // May be null when the chain or its request is null; the mapping function below captures
        // it and guards every url() call, falling back to an empty string.
        Request originalRequest = buildRequest(chain);

        RiskLogger.logMessage(TAG, "end", true);
        return chain.proceed(originalRequest).map(new Func1<Response, Response>() {
            @Override
            public Response call(Response response) {
                if (response == null) {
                    RiskReporter.reportEventWithUrl("risk_response_bad",
                            901, 0L, originalRequest != null ? originalRequest.url() : "", 100);
                } else {
                    // Runs for every non-null response before classification, so a 418 challenge
                    // is both counted as error code 1418 and then handled as a challenge below.
                    reportHttpError(response, originalRequest != null ? originalRequest.url() : "");
                    // The branches are exclusive: a challenge response never reaches the
                    // missing-header or empty-body checks.
                    if (isYodaCheckResponse(response)) {
                        byte[] result = response.result();
                        if (result == null || result.length <= 0) {
                            RiskReporter.reportEvent("risk_parse_mtsi_fail", 901, 0L, 100);
                        } else {
                            YodaResponse2 yodaResponse = YodaResponse2.parse(new String(result));
                            if (yodaResponse != null) {
                                // The status code is stored on the parsed object before the native
                                // check.
                                yodaResponse.requestType = response.statusCode();
                            }
                            // A parse failure and a non-native payload report the same event, and
                            // neither reaches the confirm step.
                            if (yodaResponse == null || !yodaResponse.isNativeRequest()) {
                                RiskReporter.reportEvent("risk_parse_mtsi_fail", 901, 0L, 100);
                            } else {
                                if (context != null) {
                                    YodaConfirm.interceptConfirm(context, yodaResponse.requestCode, null);
                                }
                            }
                        }
                    } else if (response.headers() == null) {
                        RiskReporter.reportEventWithUrl("risk_response_bad",
                                901, 0L, originalRequest != null ? originalRequest.url() : "", 100);
                    } else if ((response.result() == null || response.result().length <= 0) && response.statusCode() >= 400) {
                        RiskReporter.reportEventWithUrl("risk_response_bad",
                                901, 0L, originalRequest != null ? originalRequest.url() : "", 100);
                    }

                }
                return response;
            }
        });
    }

    /**
     * Maps selected statuses to report codes. For a 403 the header lookups are exact-key, so both
     * spellings are tried: a 403 carrying only X-Forbid-Reason gives 14030, one with
     * x-ufe-forbidden gives 1403 even if a forbid reason is also present, and a 403 with neither
     * or with no headers gives 14031.
     */
    private void reportHttpError(Response response, String originalUrl) {
        if (response == null) {
            return;
        }
        int errorCode = 0;
        switch (response.statusCode()) {
            case 302:
                errorCode = 1302;
                break;
            case 403:
                if (response.headers() != null) {
                    if (response.headers().containsKey("x-ufe-forbidden")
                            || response.headers().containsKey("X-UFE-Forbidden")) {
                        errorCode = 1403;
                    } else if (response.headers().containsKey("x-forbid-reason")
                            || response.headers().containsKey("X-Forbid-Reason")) {
                        errorCode = 14030;
                    } else {
                        errorCode = 14031;
                    }
                } else {
                    errorCode = 14031;
                }
                break;
            case 414:
                errorCode = 1414;
                break;
            case 418:
                errorCode = 1418;
                break;
            case 431:
                errorCode = 1431;
                break;
            default:
                break;
        }
        // Unlisted statuses, including 200, leave the code at 0 and report nothing.
        if (errorCode != 0) {
            RiskReporter.reportEventWithUrl("risk_http_error_code", errorCode, 0L,
                    originalUrl, 100);
        }
    }

    private Request buildRequest(RxChain chain) {
        long start = System.currentTimeMillis();
        if (chain == null || chain.request() == null) {
            return null;
        }
        Request oldRequest = chain.request();
        RiskLogger.logMessage(TAG, "origin url = " + oldRequest.url(), true);

        String oriHost = "";
        if (oldRequest.headers() != null && oldRequest.headers().containsKey("MKOriginHost")) {
            oriHost = oldRequest.headers().get("MKOriginHost");
        }
        // The lowercase key is checked second, so it wins when both spellings are present; with
        // neither, the host stays empty.
        if (oldRequest.headers() != null && oldRequest.headers().containsKey("mkoriginhost")) {
            oriHost = oldRequest.headers().get("mkoriginhost");
        }
        // When the strategy rejects this URL and host, the request goes on unchanged and no timing
        // is reported.
        if (!SignUtils.checkStrategy(context, oldRequest.url(), oriHost)) {
            return oldRequest;
        }

        String url = oldRequest.url();
        boolean shouldAddSignData;
        Request.Builder requestBuilder = null;
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return oldRequest;
        }
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        // A csecversion query parameter marks the request as already carrying this data, so it is
        // copied without signing; the challenge-readiness headers below can still be added to it.
        if (queryParameterNames != null && queryParameterNames.contains("csecversion")) {
            //h5请求
            RiskReporter.reportEvent(
                    "risk_intercept_h5_dup", 901, 0L, 100);
            shouldAddSignData = false;
            requestBuilder = oldRequest.newBuilder();
        } else {
            if (RiskReporter.shouldSample(100)) {
                RiskReporter.reportEvent("risk_intercept_sig", 901, 0L, 1);
            }
            shouldAddSignData = true;
            requestBuilder = addSignatureHeaders(oldRequest);
        }

        // Only the signing path can yield null here, when rewriting the URL failed.
        if (requestBuilder == null) {
            return oldRequest;
        }

        // Readiness headers are added only when the URL does not already carry a yodaReady query
        // parameter and YodaConfirm reports itself ready.
        if ((queryParameterNames == null || !queryParameterNames.contains("yodaReady"))
                && YodaConfirm.isInterceptReady()) {
            requestBuilder.addHeaders("yodaReady", "native");
            requestBuilder.addHeaders("yodaVersion", YodaConfirm.getVersion());
        }

        if (shouldAddSignData && RiskReporter.shouldSample(100)) {
            // Measured from method entry, so the cost includes the strategy check, URL parsing and
            // signing; it is reported only on the signing path.
            long cost = System.currentTimeMillis() - start;
            RiskReporter.reportEvent("risk_sig_consume", 901, cost, 1);
        }
        return requestBuilder.build();
    }


    /**
     * Order matters: the URL is rewritten first and common headers are added next, so the request
     * built and passed to signNvRequest already carries both; the signature headers it returns are
     * appended to the same builder afterwards.
     */
    private Request.Builder addSignatureHeaders(Request request) {
        UserToken userToken = IdentityUtils.getUserAccount(context, 901); // 获取用户信息
        UserToken epUserToken = IdentityUtils.getEpassportUser(context, 901);
        String newUrl = SignUtils.buildSignedUrl(context, request.url(), userToken, epUserToken);
        Request.Builder builder = null;
        try {
            builder = request.newBuilder().url(newUrl);
        } catch (Exception e) {
            // builder stays null and the caller keeps the original request
        }
        if (builder == null) {
            return null;
        }
        // Built from the original request's headers, not the builder's, and may be null or empty,
        // in which case no common headers are added.
        Map<String, String> commonParams = SignUtils.buildSignHeaders(context, request.headers(), userToken, epUserToken, 901);
        if (commonParams != null && commonParams.size() > 0) {
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                builder.addHeaders(entry.getKey(), entry.getValue());
            }
        }
        Map<String, String> signParams = RequestSigner.signNvRequest(builder.build(), builder);
        if (signParams != null && signParams.size() > 0) {
            // A result without a non-empty mtgsig is reported as a failure, yet whatever entries
            // it holds are still added as headers.
            if (TextUtils.isEmpty(signParams.get("mtgsig"))) {
                RiskReporter.reportEvent("risk_sig_fail",
                        901, 0L, 100);
            }
            for (Map.Entry<String, String> entry : signParams.entrySet()) {
                builder.addHeaders(entry.getKey(), entry.getValue());
            }
        } else {
            RiskReporter.reportEvent("risk_sig_fail",
                    901, 0L, 100);
        }

        RiskLogger.logMessage(TAG, "common param.url = " + newUrl, true);
        // commonParams and signParams are passed as they are, and either may be null.
        RiskLogger.logMessage(TAG, "common param.header = " + SignUtils.joinMapEntries(commonParams, signParams), true);

        return builder;
    }

    /**
     * True only for status 418 with sec-yoda-check exactly "true" and a Content-Type containing
     * the JSON content type from DFPConfigs; lookups are exact-key, so only the "Content-Type"
     * spelling is consulted.
     */
    private boolean isYodaCheckResponse(Response response0) {
        if (response0 == null || response0.statusCode() != 418) {
            return false;
        }

        HashMap<String, String> headers = response0.headers();
        if (headers == null) {
            return false;
        } else if (!headers.containsKey("sec-yoda-check")) {
            return false;
        } else {
            String responseHead = headers.get("sec-yoda-check");
            if (TextUtils.isEmpty(responseHead) || !responseHead.equals("true")) {
                return false;
            } else if (!headers.containsKey("Content-Type")) {
                return false;
            } else {
                String contentType = headers.get("Content-Type");
                return !TextUtils.isEmpty(contentType) && contentType.contains(DFPConfigs.getContentType(ContentType.application_json));
            }
        }
    }
}
