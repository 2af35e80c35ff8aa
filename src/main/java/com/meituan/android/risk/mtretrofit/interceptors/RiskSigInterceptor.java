/*
 * Signs requests made through the sankuai Retrofit2 client. intercept copies the request through
 * newBuilder and adds the headers returned by RequestSigner.signRetrofit2Request. It reports a
 * failure when no headers come back or mtgsig is empty, logs the headers before and after signing,
 * and proceeds with the signed copy.
 */
package com.meituan.android.risk.mtretrofit.interceptors;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.monitor.log.RiskLogger;
import com.meituan.android.risk.mtretrofit.monitor.report.RiskReporter;
import com.meituan.android.risk.mtretrofit.utils.RequestSigner;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 用于request使用retrofit的app自行集成
 */
@Keep
public class RiskSigInterceptor implements Interceptor2 {

    static {
        Paladin.record(-8592107672919228582L);
    }

    public Context mContext;

    public RiskSigInterceptor(@NonNull Context context) {
        this.mContext = context;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        if (chain == null || chain.request() == null) {
            // A null chain or request yields a null response, and the chain is not proceeded.
            return null;
        }

        Request request = makeRiskRequestSignature(chain);
        // Logs the headers of the request actually sent, signature headers included.
        RiskLogger.logMessage("RiskSigInterceptor", "end, risk header = " + takeHeaderString(request), true);

        return chain.proceed(request);
    }

    private Request makeRiskRequestSignature(Chain chain) {
        if (chain == null || chain.request() == null) {
            return null;
        }
        Request request = chain.request();
        RiskLogger.logMessage("RiskSigInterceptor", "start, url = " + request.url(), true);
        RiskLogger.logMessage("RiskSigInterceptor", "origin header = " + takeHeaderString(request), true);
        Request.Builder newBuilder = null;

        // Any exception from newBuilder is swallowed; the null builder then forwards the original
        // request unsigned.
        try {
            newBuilder = request.newBuilder();
        } catch (Exception e) { }

        if (newBuilder == null) {
            return request;
        }
        Map<String, String> sigHeaders = RequestSigner.signRetrofit2Request(request);
        // A missing mtgsig counts as a failure, but whatever headers were returned are still
        // added.
        if (sigHeaders != null && sigHeaders.size() > 0) {
            if (TextUtils.isEmpty(sigHeaders.get("mtgsig"))) {
                RiskReporter.reportEvent("risk_sig_fail", 901, 0, 100);
            }
            for (Map.Entry<String, String> entry : sigHeaders.entrySet()) {
                // Headers are appended with addHeader, with no removal of same-named headers
                // first, unlike the Apache interceptor.
                newBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        } else {
            RiskReporter.reportEvent("risk_sig_fail", 901, 0, 100);
        }
        return newBuilder.build();
    }

    /**
     * Formats each header as "name:value,\n" for logging, so headers a=1 and b=2 give
     * "a:1,\nb:2,\n". Null entries and entries with an empty name are skipped, and a request with
     * no headers gives an empty string.
     */
    private String takeHeaderString(Request request) {
        if (request == null || request.headers() == null) {
            return "";
        }
        List<com.sankuai.meituan.retrofit2.Header2> header2List = request.headers();
        if (header2List.isEmpty()) {
            return "";
        }
        StringBuilder headerBuilder = new StringBuilder();
        for (com.sankuai.meituan.retrofit2.Header2 item : header2List) {
            if (item == null || TextUtils.isEmpty(item.name)) {
                continue;
            }
            headerBuilder.append(item.name);
            headerBuilder.append(":");
            headerBuilder.append(item.value);
            headerBuilder.append(",\n");
        }
        return headerBuilder.toString();
    }

}
