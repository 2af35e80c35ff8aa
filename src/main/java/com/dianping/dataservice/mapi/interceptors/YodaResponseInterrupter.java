/*
 * Decides whether an MApi response is taken over for a verification step instead of going straight
 * to the request's handler. When the risk component is enabled, the decision is handed entirely to
 * RiskResponseInterceptor. Otherwise two cases are parsed: a 452 response, when Yoda is enabled
 * both in config and on the request, and any 418 response. A 406 code in either body starts
 * YodaConfirm.interceptConfirm. The listener from buildYodaCallback then either reruns the
 * original request or fails it with the stored response.
 */
package com.dianping.dataservice.mapi.interceptors;

import android.content.Context;

import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiResponse;
import com.dianping.dataservice.mapi.MApiService;
import com.dianping.dataservice.mapi.utils.MapiConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mapi.interceptors.RiskResponseInterceptor;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class YodaResponseInterrupter implements MapiInterceptorManager.MapiResponseInterrupter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2967455494352962925L);
    }

    /**
     * Used both to build the risk interceptor and as the context handed to YodaConfirm.
     */
    public final Context context;

    /**
     * Created in the constructor even when the risk flag is off. The flag is read on every call,
     * so this instance is used whenever the flag is on at that moment.
     */
    public final MapiInterceptorManager.MapiResponseInterrupter riskYodaInterrupter;

    public YodaResponseInterrupter(Context context) {
        this.context = context;
        this.riskYodaInterrupter = new RiskResponseInterceptor(context);
    }

    /**
     * A true return means this class has taken over the handler: the handler has already been told
     * of failure, or will be told through the Yoda listener. False leaves the response untouched.
     */
    @Override
    public boolean shouldInterruptMapiResponse(MApiService service, MApiRequest request, RequestHandler handler,
            MApiResponse response) {
        // Checked before the status codes, so while this flag is on none of the 452 or 418
        // handling below runs, even for those codes.
        if (MapiConfig.get().isRiskComponentEnabled()) {
            return this.riskYodaInterrupter.shouldInterruptMapiResponse(service, request, handler, response);
        }
        // yoda 与 安全风控 互斥, 只能选择其一
        if (response.statusCode() == 452 && MapiConfig.get().isYodaEnable() && request.enableYoda()) {
            //需要yoda
            try {
                // For 452 the challenge starts only when the body's "code" is 406. Any other code,
                // or a body without "code" or "customData" that throws JSONException, fails the
                // request with the original response.
                JSONObject jsonObject = new JSONObject(response.message().data());
                // getJSONObject throws when customData is absent or not an object, which sends
                // control to the catch. optString below turns a missing requestCode into an empty
                // string instead.
                JSONObject customData = jsonObject.getJSONObject("customData");
                String requestCode = customData.optString("requestCode");
                // Read after customData, so a body with code 406 but no customData still fails the
                // request.
                int code = jsonObject.getInt("code");
                if (code == 406) {
                    YodaConfirm.interceptConfirm(context,
                            requestCode,
                            buildYodaCallback(service, request, handler, response));
                } else {
                    handler.onRequestFailed(request, response);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.onRequestFailed(request, response);
            }
            // True on every path of this branch, including failure, because the handler has
            // already been notified or handed to the listener.
            return true;
        } else if (response.statusCode() == 418) {
            try {
                JSONObject jsonObject = new JSONObject(response.message().data());
                JSONObject customData = jsonObject.getJSONObject("customData");
                String requestCode = customData.optString("requestCode");
                int yodaCode = jsonObject.getInt("yodaCode");
                if (yodaCode == 406) {
                    YodaConfirm.interceptConfirm(context,
                            requestCode,
                            buildYodaCallback(service, request, handler, response));
                } else {
                    handler.onRequestFailed(request, response);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.onRequestFailed(request, response);
            }
            return true;
        }
        return false;
    }

    /**
     * Captures the original service, request, handler and response so that the verification
     * outcome is routed back to the same caller.
     */
    private YodaResponseListener buildYodaCallback(MApiService mapiService,
                                                          MApiRequest originalReq,
                                                          RequestHandler originalHandler,
                                                          MApiResponse originalResp) {
        return new YodaResponseListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onYodaResponse(String setCookieString, String setHeaderString) {
                Object[] args = {setCookieString, setHeaderString};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                // When PatchProxy supports a redirect on changeQuickRedirect for this call, the
                // call is dispatched there and the body below is skipped. Each listener method
                // opens with this guard.
                if (PatchProxy.isSupport(args, this, redirect, false, "996738c08d34a83dfb16d62c10c96004", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "996738c08d34a83dfb16d62c10c96004");
                    return;
                }
                // The cookie and header strings from verification are not used. The same request
                // is simply executed again on the same service and handler, so the handler sees
                // the retry's outcome.
                mapiService.exec(originalReq, originalHandler);
            }

            @Override
            public void onCancel(String requestCode) {
                Object[] args = {requestCode};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "f74db1291b7c981350edce777bedc679", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "f74db1291b7c981350edce777bedc679");
                    return;
                }
                // Cancelling verification fails the request with the original 452 or 418 response;
                // onError below does the same and drops the error details.
                originalHandler.onRequestFailed(originalReq, originalResp);
            }

            @Override
            public void onError(String requestCode,
                                com.meituan.android.yoda.retrofit.Error error) {
                Object[] args = {requestCode, error};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "37a079cbdd332ff56024f9971eddfd48", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "37a079cbdd332ff56024f9971eddfd48");
                    return;
                }
                originalHandler.onRequestFailed(originalReq, originalResp);
            }
        };
    }
}
