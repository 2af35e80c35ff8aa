/*
 * Inspects each MAPI response and decides whether to take over its delivery for a Yoda
 * confirmation. It first reports bad responses and selected HTTP status codes to risk monitoring,
 * then parseResponse reads the body or headers into a YodaNativeRequest. For a 452 (when Yoda is
 * enabled both globally and on the request) or a 418 carrying a native Yoda request, it starts
 * YodaConfirm with a listener and keeps that listener in pendingListeners under its request code.
 * The listener later re-runs the original request after a delay on success, or fails it through
 * the original handler on cancel or error.
 */
package com.meituan.android.risk.mapi.interceptors;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dianping.apache.http.NameValuePair;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiResponse;
import com.dianping.dataservice.mapi.MApiService;
import com.dianping.dataservice.mapi.interceptors.MapiInterceptorManager;
import com.dianping.dataservice.mapi.utils.YodaConfig;
import com.meituan.android.common.dfingerprint.DFPConfigs;
import com.meituan.android.common.dfingerprint.network.ContentType;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mapi.bean.YodaNativeRequest;
import com.meituan.android.risk.mapi.monitor.report.RiskMonitorReport;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RiskResponseInterceptor implements MapiInterceptorManager.MapiResponseInterrupter {

    static {
        Paladin.record(1073554758901939422L);
    }

    /**
     * Passed to YodaConfirm.interceptConfirm for every confirmation started here.
     */
    public final Context context;
    /**
     * Listeners of confirmations in progress, keyed by Yoda request code; added after
     * interceptConfirm and removed by whichever listener callback fires.
     */
    public HashMap<String, YodaResponseListener> pendingListeners;
    /**
     * Delay in milliseconds before the original request is executed again after a Yoda response.
     */
    public final int delayMillis = 1000;
    /**
     * Bound to the main looper, so delayed retries run on the main thread.
     */
    public Handler mainHandler;

    public RiskResponseInterceptor(Context context) {
        this.context = context;
        this.pendingListeners = new HashMap<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Initializes the shared YodaConfig, whose isYodaEnable() gates the 452 branch.
        YodaConfig.instance().init();
    }

    @Override
    public boolean shouldInterruptMapiResponse(MApiService service, MApiRequest request,
                                               RequestHandler handler, MApiResponse response) {
        // A null response is reported with the request URL, or "" when the request is also null,
        // and is left to the normal flow.
        if (response == null) {
            RiskMonitorReport.reportEventWithUrl("risk_response_bad",
                    900, 0L, request != null ? request.url() : "", 100);
            return false;
        }
        // Missing headers, or an error status with no result, is only reported; processing
        // continues.
        if (response.headers() == null || (response.statusCode() >= 400 && response.result() == null)) {
            RiskMonitorReport.reportEventWithUrl("risk_response_bad",
                    900, 0L, request != null ? request.url() : "", 100);
        }
        reportHttpErrorCode(response, request != null ? request.url() : "");
        // Null only when the header path's YodaNativeRequest.parse returns null; every other path
        // yields an object with at least statusCode set.
        YodaNativeRequest yodaRequest = parseResponse(response);
        if (yodaRequest == null) {
            RiskMonitorReport.reportEvent("risk_parse_mtsi_fail",
                    900, 0L, 100);
            return false;
        } else if (yodaRequest.statusCode == 452 && YodaConfig.instance().isYodaEnable() && request.enableYoda()) {
            if (yodaRequest.isYodaRequest()) {
                YodaResponseListener listener = createYodaListener(service, request, handler,
                        response);
                YodaConfirm.interceptConfirm(context, yodaRequest.requestCode, listener);
                // Stays here until one of the listener's callbacks removes it by code.
                pendingListeners.put(yodaRequest.requestCode, listener);

            } else {
                RiskMonitorReport.reportEvent("risk_parse_mtsi_fail",
                        900, 0L, 100);
                // The 452 is not a usable Yoda request, so the caller's handler gets the failure
                // here; true is still returned.
                handler.onRequestFailed(request, response);
            }
            return true;
        } else if (yodaRequest.statusCode == 418) {
            if (yodaRequest.isNativeYodaRequest()) {
                YodaResponseListener listener = createYodaListener(service, request, handler,
                        response);
                YodaConfirm.interceptConfirm(context, yodaRequest.requestCode, listener);
                pendingListeners.put(yodaRequest.requestCode, listener);
            } else {
                //parse fail
                RiskMonitorReport.reportEvent("risk_parse_mtsi_fail",
                        900, 0L, 100);
                handler.onRequestFailed(request, response);
            }
            return true;
        } else {
            // Any other status, e.g. a 200 with no sec-yoda-check header, passes through
            // untouched.
            return false;
        }
    }

    // maps the HTTP status (and for 403 the forbid headers) to a monitoring code
    private void reportHttpErrorCode(MApiResponse response, String url) {
        if (response != null) {
            int statusCode = response.statusCode();
            int defineCode = 0;
            switch (statusCode) {
                case 302:
                    defineCode = 1302;
                    break;
                case 403:
                    defineCode = 14031;
                    // Default for 403; the header scan may override it, and the last matching
                    // header wins, e.g. only X-Forbid-Reason gives 14030.
                    try {
                        List<NameValuePair> headers = response.headers();
                        if (headers != null) {
                            for (NameValuePair pair : headers) {
                                if (pair == null)
                                    continue;
                                if ("x-ufe-forbidden".equals(pair.getName())
                                        || "X-UFE-Forbidden".equals(pair.getName())) {
                                    defineCode = 1403;
                                } else if ("x-forbid-reason".equals(pair.getName())
                                        || "X-Forbid-Reason".equals(pair.getName())) {
                                    defineCode = 14030;
                                }
                            }
                        }
                    } catch (Exception ignore) {
                        // Any failure while scanning headers falls back to the plain 403 code.
                        defineCode = 14031;
                    }
                    break;
                case 414:
                    defineCode = 1414;
                    break;
                case 418:
                    defineCode = 1418;
                    break;
                case 431:  //431 是http http.cookie太长或有非法字符(Header Field too Large).
                    defineCode = 1431;
                    break;
                default:
                    defineCode = 0;
                    break;
            }
            // Zero means the status is not tracked, so a 200 reports nothing.
            if (defineCode != 0) {
                RiskMonitorReport.reportEventWithUrl("risk_http_error_code",
                        defineCode, 0L, url, 100);
            }
        }
    }

    // 452 carries the Yoda data in the JSON body; other codes only when the sec-yoda-check header is "true"
    private YodaNativeRequest parseResponse(MApiResponse response) {
        YodaNativeRequest yodaRequest = new YodaNativeRequest();
        // Set first so the 452 path still carries the status when the JSON cannot be read.
        yodaRequest.statusCode = response.statusCode();
        if (yodaRequest.statusCode == 452) {
            try {
                // The raw body is decoded as UTF-8 JSON.
                JSONObject responseJO = new JSONObject(new String(response.rawData(), java.nio.charset.Charset.forName("UTF-8")));
                JSONObject responseData = responseJO.optJSONObject("customData");
                if (responseData != null) {
                    // Left unset when customData is absent.
                    yodaRequest.requestCode = responseData.optString("requestCode");
                }
                // getInt throws if "code" is missing, but requestCode has already been stored by
                // then.
                yodaRequest.yodaCode = responseJO.getInt("code");
            } catch (JSONException e) {
                //ignore
            }
        } else {
            try {
                List<NameValuePair> headers = response.headers();
                // Empty default lets the equalsIgnoreCase test below run safely when the header is
                // absent.
                String secYodaCheckHeader = "";
                String contentTypeHeader = null;
                if (headers != null) {
                    for (NameValuePair pair : headers) {
                        if (pair == null) {
                            continue;
                        }
                        // Header names are matched case-insensitively here, unlike the exact
                        // spellings in reportHttpErrorCode.
                        if (pair.getName().equalsIgnoreCase("sec-yoda-check")) {
                            secYodaCheckHeader = pair.getValue();
                        }
                        if (pair.getName().equalsIgnoreCase("Content-Type")) {
                            contentTypeHeader = pair.getValue();
                        }
                    }
                }
                // The body is parsed only when sec-yoda-check is "true" and the content type is
                // missing or contains the JSON type.
                if (secYodaCheckHeader.equalsIgnoreCase("true") &&
                        (TextUtils.isEmpty(contentTypeHeader) || contentTypeHeader.contains(DFPConfigs.getContentType(ContentType.application_json)))) {
                    yodaRequest = YodaNativeRequest.parse(new String(response.rawData(), java.nio.charset.Charset.forName("UTF-8")));
                    if (yodaRequest != null) {
                        // parse sees only the body, so the HTTP status is copied back for the 418
                        // check.
                        yodaRequest.statusCode = response.statusCode();
                    }
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return yodaRequest;
    }

    private YodaResponseListener createYodaListener(final MApiService service,
                                                    final MApiRequest request,
                                                    final RequestHandler handler, final MApiResponse response) {
        // All three callbacks remove their own entry from pendingListeners by the code they
        // receive.
        return new YodaResponseListener() {
            @Override
            public void onYodaResponse(String code, final String message) {
                if (mainHandler != null) {
                    // On success the same request is executed again with the same handler after
                    // delayMillis; the blocked response is not delivered on this path.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (service != null) {
                                service.exec(request, handler);
                            }
                        }
                    }, delayMillis);
                }
                if (pendingListeners != null) {
                    pendingListeners.remove(code);
                }
            }

            @Override
            public void onCancel(String code) {
                if (handler != null) {
                    // Cancel and error both deliver the blocked response to the original handler
                    // as a failure.
                    handler.onRequestFailed(request, response);
                }
                if (pendingListeners != null) {
                    pendingListeners.remove(code);
                }
            }

            @Override
            public void onError(String code, com.meituan.android.yoda.retrofit.Error error) {
                if (handler != null) {
                    handler.onRequestFailed(request, response);
                }
                if (pendingListeners != null) {
                    pendingListeners.remove(code);
                }
            }
        };
    }
}
