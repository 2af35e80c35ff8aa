/*
 * Handles the JS bridge call that starts a business payment from a web page. exec reports a start
 * event, checks that the host activity exists, and reads the payment fields from the call's JSON
 * arguments. When trade_no and pay_token are present, it passes those fields to
 * MTBizPayManager.pay. The pay callback turns the result into either a success JSON for jsCallback
 * or a failure JSON built by jsCallbackError, and reports a bizpay.bridge.finish event with the
 * outcome. All failures reach the page through jsCallbackError.
 */
package com.meituan.android.bizpaysdk.knbbridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.bizpaysdk.model.ApiResponse2;
import com.meituan.android.bizpaysdk.model.CashierResultValue;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.utils.MonitorUtils;
import com.meituan.android.bizpaysdk.utils.RecceDowngradeUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class MTKNBRequestBizPaymentJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "MTKNBRequestBizPayment";

    /**
     * Set at the start of each exec to the host activity, or to null when the host has none.
     */
    public Context mContext;

    static {
        Paladin.record(41257108208343060L);
    }

    @Override
    public void exec() {

        // Reported before any validation, so every call produces a start event, including calls
        // that are later rejected.
        MonitorUtils.reportEvent(null, "bizpay.bridge.start", new MonitorUtils.ParamsBuilder()
                .put("bridgeName", "knb")
                .putAll(RecceDowngradeUtils.parseJsonMap((Object) jsBean().args))
                .params);

        mContext = getContext();
        // Without an activity the payment cannot be opened, so the page gets code -1 and a failed
        // finish event is recorded.
        if (mContext == null) {
            jsCallbackError(-1, "context is null", "", null, "");
            MonitorUtils.reportEvent(null, "bizpay.bridge.finish", new MonitorUtils.ParamsBuilder()
                    .put("bridgeName", "knb")
                    .put("status", "fail")
                    .put("errorCode", -1)
                    .put("errorMsg", "context is null")
                    .putAll(RecceDowngradeUtils.parseJsonMap((Object) jsBean().args))
                    .params);
            return;
        }

        try {
            // optString yields an empty string for a missing key, so absent fields reach the
            // checks below as empty rather than null.
            String env = jsBean().argsJson.optString("env");
            String tradeNo = jsBean().argsJson.optString("trade_no");
            String payToken = jsBean().argsJson.optString("pay_token");
            String cashierType = jsBean().argsJson.optString("cashier_type");
            String bizToken = jsBean().argsJson.optString("biz_token");
            String biz = jsBean().argsJson.optString("biz_name");
            String bizVersion = jsBean().argsJson.optString("biz_version");
            String clientId = jsBean().argsJson.optString("client_id");
            String navShow = jsBean().argsJson.optString("nb_show_nav");
            String loginType = jsBean().argsJson.optString("login_type");

            String source = jsBean().argsJson.optString("pay_cashier_sdk_source");
            String extraData = jsBean().argsJson.optString("extra_data");
            // This rejection returns before pay is called and, unlike the other failure paths,
            // reports no bizpay.bridge.finish event.
            if (TextUtils.isEmpty(tradeNo) || TextUtils.isEmpty(payToken)) {
                jsCallbackError(-1, "trade_no or pay_token is empty", "", null, "");
                return;
            }

            // Empty source, biz_name and biz_version are sent as "unknown". Empty trade_no and
            // pay_token were rejected above; all other fields pass through even when empty.
            MTBizPayManager.INSTANCE.pay(
                    jsHost().getActivity(),
                    env,
                    tradeNo,
                    payToken,
                    TextUtils.isEmpty(source) ? "unknown" : source,
                    TextUtils.isEmpty(biz) ? "unknown" : biz,
                    TextUtils.isEmpty(bizVersion) ? "unknown" : bizVersion,
                    bizToken,
                    cashierType,
                    loginType,
                    clientId,
                    navShow,
                    RecceDowngradeUtils.parseJsonMap((Object) extraData),
                    "knb",
                    mtBizPayResult -> {
                        // If PatchProxy reports it can dispatch this call, the result is handed to
                        // it and none of the handling below runs.
                        Object[] patchArgs = {mtBizPayResult};
                        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "a6926ee96a537500e1db6cad0417c9e5", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "a6926ee96a537500e1db6cad0417c9e5");
                            return;
                        }

                        // Defaults used when the result is null: the page then gets code -1 and
                        // the message "unknown?cashier_type=", with empty extra data and pay type.
                        int code = -1;
                        String errorMsg = "unknown";
                        if (mtBizPayResult != null) {
                            try {
                                if (mtBizPayResult.cashierResultValue == CashierResultValue.CASHIER_RESULT_VALUE_SUCCESS) {
                                    JSONObject resultJson = new JSONObject();
                                    // Extra data that is a valid JSON object becomes the base of
                                    // the success payload, and anything else is replaced by an
                                    // empty object. The fields below overwrite any same-named
                                    // keys.
                                    if (!TextUtils.isEmpty(mtBizPayResult.extraData)) {
                                        try {
                                            resultJson = new JSONObject(mtBizPayResult.extraData);
                                        } catch (JSONException e) {
                                            resultJson = new JSONObject();
                                        }
                                    }
                                    // A failure while adding fields is ignored, so the page still
                                    // receives whatever was added up to that point.
                                    try {
                                        resultJson.put("pay_token", mtBizPayResult.payToken);
                                        resultJson.put("trade_no", mtBizPayResult.tradeNo);
                                        resultJson.put("pay_result", mtBizPayResult.cashierResultValue.getResultName());
                                        resultJson.put("cashier_type", mtBizPayResult.cashierType);
                                        resultJson.put("pay_type", mtBizPayResult.payType);

                                        if (mtBizPayResult.lastPayError != null) {
                                            JSONObject lastPayErrorJson = new JSONObject();
                                            lastPayErrorJson.put("code", mtBizPayResult.lastPayError.code);
                                            lastPayErrorJson.put("message", mtBizPayResult.lastPayError.message);
                                            resultJson.put("last_pay_error", lastPayErrorJson);
                                        }
                                    } catch (Throwable ignore) {

                                    }
                                    jsCallback(resultJson);
                                    // The success event carries the code from cashierResultValue,
                                    // not the SDK errorCode.
                                    MonitorUtils.reportEvent(null, "bizpay.bridge.finish", new MonitorUtils.ParamsBuilder()
                                            .putAll(RecceDowngradeUtils.parseJsonMap((Object) jsBean().args))
                                            .put("bridgeName", "knb")
                                            .put("status", "success")
                                            .put("payResult", mtBizPayResult.cashierResultValue.getResultName())
                                            .put("errorCode", mtBizPayResult.cashierResultValue.getResultCode())
                                            .put("cashier_type", mtBizPayResult.cashierType)
                                            .params);
                                    // Returning here keeps the failure callback and failure event
                                    // below from also firing.
                                    return;
                                } else {
                                    // Non-success results start from the SDK's own error code and
                                    // message, and cancellation or cashier errors then override
                                    // them.
                                    code = (int) mtBizPayResult.errorCode;
                                    errorMsg = mtBizPayResult.resultMsg;
                                    if (mtBizPayResult.cashierResultValue == CashierResultValue.CASHIER_RESULT_VALUE_CANCELED) {
                                        MTBizPayLogger.error(TAG + ", cancel pay:{0}", jsBean().args);
                                        // Cancellation always reports code 300 while keeping
                                        // resultMsg as the message.
                                        code = 300;

                                    } else if (mtBizPayResult.cashierErrorCode != 0 && !TextUtils.isEmpty(mtBizPayResult.cashierErrorMsg)) {
                                        errorMsg = mtBizPayResult.cashierErrorMsg;
                                        code = mtBizPayResult.cashierErrorCode;
                                        MTBizPayLogger.error(TAG + ", PayFailed:{0} 【{1}】", code, errorMsg);
                                    }
                                }
                            } catch (Throwable th) {
                                MTBizPayLogger.error(TAG + ", mtBizPayResult ex:{0}", th);
                                errorMsg = th.getLocalizedMessage();
                            }
                        }
                        // The page message is the trimmed error text plus the cashier type, so "
                        // Pay failed " with type "std" becomes "Pay failed?cashier_type=std".
                        String realMsg = (errorMsg != null ? errorMsg.trim() : "") + "?cashier_type=" + (mtBizPayResult != null ? mtBizPayResult.cashierType : "");
                        Log.i(TAG, "returnFail errorMsg = " + errorMsg);
                        jsCallbackError(code, realMsg, mtBizPayResult != null ? mtBizPayResult.extraData : "", mtBizPayResult != null ? mtBizPayResult.lastPayError : null, mtBizPayResult != null ? mtBizPayResult.payType : "");
                        // The failure event gets the untrimmed errorMsg, and payResult "unknown"
                        // when there was no result.
                        MonitorUtils.reportEvent(null, "bizpay.bridge.finish", new MonitorUtils.ParamsBuilder()
                                .putAll(RecceDowngradeUtils.parseJsonMap((Object) jsBean().args))
                                .put("bridgeName", "knb")
                                .put("status", "fail")
                                .put("payResult", mtBizPayResult != null ? mtBizPayResult.cashierResultValue.getResultName() : "unknown")
                                .put("errorCode", code)
                                .put("errorMsg", errorMsg)
                                .put("cashier_type", mtBizPayResult != null ? mtBizPayResult.cashierType : "")
                                .params);
                    });
        } catch (Throwable th) {
            MTBizPayLogger.error(TAG + ", onInvoke ex:{0}", th);
            jsCallbackError(-1, th.getLocalizedMessage(), "", null, "");
            MonitorUtils.reportEvent(null, "bizpay.bridge.finish", new MonitorUtils.ParamsBuilder()
                    .put("bridgeName", "knb")
                    .put("status", "fail")
                    .put("errorCode", -1)
                    .put("errorMsg", th.getMessage())
                    .putAll(RecceDowngradeUtils.parseJsonMap((Object) jsBean().args))
                    .params);
        }

    }

    /**
     * Returns the host activity, or null when there is none; exec treats null as a fatal error for
     * the call.
     */
    private Context getContext() {
        if (jsHost().getActivity() != null) {
            return jsHost().getActivity();
        }
        return null;
    }

    /**
     * Builds the failure payload and sends it through the same jsCallback as success, so the page
     * tells outcomes apart by the status key. If PatchProxy can dispatch the call, it takes over
     * and nothing here runs.
     */
    public void jsCallbackError(int code, String errorMsg, String extraData, ApiResponse2 lastPayError, String payType) {        if (PatchProxy.isSupport(new Object[]{new Integer(code), errorMsg, extraData, lastPayError, payType}, this, changeQuickRedirect, false, "7b105edeff0af398bcc78c6fb5c5a7f9", 4611686018427387904L)) {            PatchProxy.accessDispatch(new Object[]{new Integer(code), errorMsg, extraData, lastPayError, payType}, this, changeQuickRedirect, false, "7b105edeff0af398bcc78c6fb5c5a7f9");            return;        }
        JSONObject resultJson = new JSONObject();
        // As with success, valid JSON extra data is the base object and the failure keys replace
        // same-named keys. Empty or invalid extra data gives a fresh object.
        if (!TextUtils.isEmpty(extraData)) {
            try {
                resultJson = new JSONObject(extraData);
            } catch (JSONException e) {
                resultJson = new JSONObject();
            }
        }
        try {
            resultJson.put("status", "fail");
            resultJson.put("errorCode", code);
            resultJson.put("errMsg", errorMsg);
            resultJson.put("pay_type", payType);

            // last_pay_error is added only when a previous payment error was passed in, as a
            // nested object with code and message.
            if (lastPayError != null) {
                JSONObject lastPayErrorJson = new JSONObject();
                lastPayErrorJson.put("code", lastPayError.code);
                lastPayErrorJson.put("message", lastPayError.message);
                resultJson.put("last_pay_error", lastPayErrorJson);
            }
        } catch (JSONException e) {
            // A JSON failure here is only printed, and the callback still fires with the keys
            // added so far.
            e.printStackTrace();
        }
        jsCallback(resultJson);
    }
}
