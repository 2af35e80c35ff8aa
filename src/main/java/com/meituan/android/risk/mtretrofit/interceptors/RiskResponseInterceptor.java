/*
 * Intercepts responses with HTTP 418, a sec-yoda-check entry of true and a JSON or absent
 * Content-Type, then copies the error body into memory so it can be both parsed and replayed. When
 * the parsed body marks a native request, a verification is opened through YodaConfirm and its
 * listener is kept in pendingListeners under the request code. Success re-enqueues the same call
 * after retryDelayMs on the main looper, while cancel or error hands the buffered response back to
 * the original callback. Bodies that parse to null or to a non-native request go straight back to
 * the callback.
 */
package com.meituan.android.risk.mtretrofit.interceptors;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.dfingerprint.DFPConfigs;
import com.meituan.android.common.dfingerprint.network.ContentType;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.bean.YodaResponse2;
import com.meituan.android.risk.mtretrofit.monitor.log.RiskLogger;
import com.meituan.android.risk.mtretrofit.monitor.report.RiskReporter;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.ar;
import com.sankuai.meituan.retrofit2.f;
import com.sankuai.meituan.retrofit2.q;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;

/**
 * Each instance owns one pendingListeners map, written by a and cleared by the listeners that a
 * builds.
 */
public final class RiskResponseInterceptor implements ar {

    /**
     * Passed to every PatchProxy.isSupport check below; when a check succeeds, the result comes
     * from PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Delay in milliseconds between a successful verification and re-enqueueing the call, so the
     * retry starts about one second after onYodaResponse.
     */
    public final int retryDelayMs = 1000;

    /**
     * Needed to open the verification; a returns false when it is null.
     */
    public Context context;
    /**
     * Keyed by request code and filled after interceptConfirm is called; a repeated request code
     * overwrites the earlier listener, and every listener outcome removes its own key.
     */
    public HashMap<String, YodaResponseListener> pendingListeners;
    /**
     * Bound to the main looper, so retries run there whatever thread delivers onYodaResponse.
     */
    public Handler mainHandler;

    static {
        Paladin.record(3637582949688608367L);
    }

    /**
     * The Handler is tied explicitly to the main looper, so the constructor does not need to run
     * on a thread that has a looper.
     */
    public RiskResponseInterceptor(Context context) {
        this.context = context;
        this.pendingListeners = new HashMap<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns false to leave the response alone when it is not a challenge or its body cannot be
     * read; returns true once the callback has been served or a verification is pending.
     */
    @Override
    public boolean a(Call call, Response response, f callback) {
        if (PatchProxy.isSupport(new Object[] { call, response, callback }, this, changeQuickRedirect, false, "a7b06614d8f925393081c169019de2cd", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] { call, response, callback }, this, changeQuickRedirect, false, "a7b06614d8f925393081c169019de2cd");
        }
        if (isYodaCheck(response)) {
            ResponseBody body = response.errorBody();
            // A negative length is rejected along with zero, so a challenge without a declared
            // length is not intercepted.
            if (body == null || body.contentLength() <= 0) {
                return false;
            }
            InputStream newIn = body.source();
            if (newIn == null) {
                return false;
            }
            // The body stream is read once into this buffer; its bytes are then decoded for
            // parsing and wrapped again in a fresh stream for the rebuilt response.
            ByteArrayOutputStream buffer = readStream(newIn);
            if (buffer == null) {
                return false;
            }

            // If decoding throws, the failure is logged and parsing proceeds on this default.
            String originResCon = "";
            boolean isNativeRequest = true;
            try {
                originResCon = new String(buffer.toByteArray(), Charset.forName("UTF-8"));
            } catch (Exception e) {
                RiskLogger.logMessage("MtRetrofitInterceptor", "intercept exception = " + e.getMessage(), true);
            }
            // A null parse result is treated as non-native below; otherwise the status, always 418
            // here, is stored in requestType.
            YodaResponse2 r = YodaResponse2.parse(originResCon);
            if (r != null) {
                r.requestType = response.code();
            }
            // Consumed by whichever replaceBody call below runs, so only one rebuilt response is
            // ever made from it.
            InputStream newIs = new ByteArrayInputStream(buffer.toByteArray());
            if (r == null || !r.isNativeRequest()) {
                isNativeRequest = false;
            }
            //非原生请求：不弹验证，直接把原响应回调给网络层
            if (!isNativeRequest) {
                callback.onResponse(call, replaceBody(response, newIs));
                return true;
            }
            if (context == null) {
                return false;
            }
            // The listener captures the rebuilt response so cancel or error can return the
            // buffered challenge body; it is stored in pendingListeners only after
            // interceptConfirm returns.
            YodaResponseListener yodaResponseListener = buildYodaListener(call, replaceBody(response, newIs), callback);
            YodaConfirm.interceptConfirm(context, r.requestCode, yodaResponseListener);
            pendingListeners.put(r.requestCode, yodaResponseListener);
            return true;
        }
        return false;
    }

    /**
     * Chooses the resend report code: true, giving 901, when any non-null entry's a field equals
     * M-SHARK-DURATION ignoring case; otherwise 902.
     */
    private boolean hasSharkDuration(Response response) {
        if (PatchProxy.isSupport(new Object[] { response }, this, changeQuickRedirect, false, "95659a05b0014920d650973dfe77c1bd", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] { response }, this, changeQuickRedirect, false, "95659a05b0014920d650973dfe77c1bd");
        }
        if (response == null || response.headers() == null) {
            return false;
        }
        for (q header : response.headers()) {
            if (header != null && "M-SHARK-DURATION".equalsIgnoreCase(header.a)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; a 2500-byte body whose reads fill the
     * buffer takes reads of 1024, 1024 and 452 bytes. Any Throwable is logged and turned into
     * null, which makes a return false.
     */
    private ByteArrayOutputStream readStream(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int n;
            byte[] buffer = new byte[1024];
            while ((n = in.read(buffer)) > -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return out;
        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
            return null;
        }
    }

    /**
     * Needs a non-null errorBody, which a has already checked; the builder copied from it gets
     * newIs in field c, so the rebuilt error body streams the buffered bytes.
     */
    private Response replaceBody(final Response response, InputStream newIs) {
        if (PatchProxy.isSupport(new Object[] { response, newIs }, this, changeQuickRedirect, false, "bb7eb1a8bd4317b75bde6a6c4d224a44", 4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(new Object[] { response, newIs }, this, changeQuickRedirect, false, "bb7eb1a8bd4317b75bde6a6c4d224a44");
        }
        // 沿用原响应的 url、状态码和头部，错误体换成已读出的内容
        com.sankuai.meituan.retrofit2.raw.d newResponse2 = new com.sankuai.meituan.retrofit2.raw.d() {
            @Override
            public String url() {
                return response.url();
            }
            @Override
            public int code() {
                return response.code();
            }
            @Override
            public String reason() {
                return response.message();
            }
            @Nullable
            @Override
            public List<q> headers() {
                return response.headers();
            }
            // Stays null because the content travels in the error body passed to Response.error.
            @Override
            public ResponseBody body() {
                return null;
            }
        };
        ResponseBody.a responseBuilder = response.errorBody().newBuilder();
        responseBuilder.c = newIs;
        return Response.error(responseBuilder.a(), newResponse2);
    }

    /**
     * Only status 418 qualifies. A sec-yoda-check entry, matched ignoring case, sets the flag when
     * valued true in any case and ends the scan with false for any other value; an entry named
     * exactly Content-Type whose value lacks the application_json string from DFPConfigs clears
     * isJson. So 418 with sec-yoda-check TRUE and no Content-Type gives true, while sec-yoda-check
     * false returns false at once.
     */
    private boolean isYodaCheck(Response response) {
        if (PatchProxy.isSupport(new Object[] { response }, this, changeQuickRedirect, false, "72403e81c79959c2c37208e5dbb8bf71", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] { response }, this, changeQuickRedirect, false, "72403e81c79959c2c37208e5dbb8bf71");
        }
        boolean isYodaCheck = false;
        boolean isJson = true;
        if (response == null || response.code() != 418) {
            return false;
        }
        for (q header : response.headers()) {
            if (header == null || TextUtils.isEmpty(header.a)) {
                continue;
            }
            if (header.a.equalsIgnoreCase("sec-yoda-check")) {
                if ("true".equalsIgnoreCase(header.b)) {
                    isYodaCheck = true;
                } else {
                    return false;
                }
            }
            if (header.b != null && "Content-Type".equals(header.a) && !header.b.contains(DFPConfigs.getContentType(ContentType.application_json))) {
                isJson = false;
            }
        }

        return isYodaCheck && isJson;
    }

    /**
     * Only success triggers a retry; cancel and error replay the buffered response, and each
     * outcome removes its requestCode from pendingListeners.
     */
    private YodaResponseListener buildYodaListener(final Call call, final Response response, final f callback) {
        if (PatchProxy.isSupport(new Object[] { call, response, callback }, this, changeQuickRedirect, false, "22b2d1cfa8651a36ce8ab165030abaf1", 4611686018427387904L)) {
            return (YodaResponseListener) PatchProxy.accessDispatch(new Object[] { call, response, callback }, this, changeQuickRedirect, false, "22b2d1cfa8651a36ce8ab165030abaf1");
        }
        return new YodaResponseListener() {
            @Override
            public void onYodaResponse(final String requestCode, final String extra) {
                // The retry is posted only when mainHandler is set, and the map entry below is
                // removed at once, before the delayed retry runs.
                if (mainHandler != null) {
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The 901 or 902 choice is made on the buffered 418 response, not
                                // on the retry's result.
                                RiskReporter.reportEvent("risk_resend_count", hasSharkDuration(response) ? 901 : 902, 0L, 100);
                                // Re-enqueues the original call object; its result reaches
                                // callback paired with the original call rather than retryCall.
                                call.enqueue(new f() {
                                    @Override
                                    public void onResponse(Call retryCall, Response response) {
                                        RiskLogger.logMessage("RiskResponseInterceptor", "buildYodaCallback retry execute ", true);
                                        if (callback != null) {
                                            callback.onResponse(call, response);
                                        }
                                        // Any retry status of 400 or above, including another 418,
                                        // is reported after delivery with the request URL, or an
                                        // empty URL when there is no request.
                                        if (response != null && response.code() >= 400) {
                                            RiskReporter.reportEventWithUrl("risk_resend_fail", response.code(), 0L, call != null && call.request() != null ? call.request().url() : "", 100);
                                        }
                                    }
                                    @Override
                                    public void onFailure(Call call, Throwable t) {
                                        if (callback != null) {
                                            callback.onFailure(call, t);
                                        }
                                    }
                                });
                            } catch (Exception ex) {
                                // If enqueue throws, the buffered challenge response goes to
                                // callback so the caller still receives an answer.
                                RiskLogger.logMessage("RiskResponseInterceptor", "" + ex.getMessage(), true);
                                if (callback != null) {
                                    callback.onResponse(call, response);
                                }
                            }
                        }
                    }, retryDelayMs);
                }
                if (pendingListeners != null) {
                    pendingListeners.remove(requestCode);
                }
            }
            // Returns the buffered 418 response as an ordinary error response; nothing is
            // delivered when callback is null, but the entry is still removed.
            @Override
            public void onCancel(String requestCode) {
                if (callback != null) {
                    RiskLogger.logMessage("RiskResponseInterceptor", "buildYodaCallback onCancel ", true);
                    callback.onResponse(call, response);
                }
                if (pendingListeners != null) {
                    pendingListeners.remove(requestCode);
                }
            }
            // Handled like a cancel: the error value is ignored and callback gets the buffered
            // challenge response.
            @Override
            public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                if (callback != null) {
                    RiskLogger.logMessage("RiskResponseInterceptor", "buildYodaCallback onError ", true);
                    callback.onResponse(call, response);
                }
                if (pendingListeners != null) {
                    pendingListeners.remove(requestCode);
                }
            }
        };
    }

}
