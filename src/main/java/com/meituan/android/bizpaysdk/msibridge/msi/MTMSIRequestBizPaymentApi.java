/*
 * Bridges the MSI call "mtBizPaymentRequest" into MTBizPayManager.pay and reports the outcome
 * through the MsiCallback. mtRequestBizPayment serializes the request to a map and reports a
 * "bizpay.bridge.start" event. It then checks the input and starts the payment with a lambda that
 * hands the CashierResult to sendPayResult. sendPayResult turns a success into onSuccess with a
 * JSON body and anything else into onErrorWithData. Each outcome is followed by a
 * "bizpay.bridge.finish" event that carries the same serialized request map.
 */
package com.meituan.android.bizpaysdk.msibridge.msi;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.bizpaysdk.model.CashierResult;
import com.meituan.android.bizpaysdk.model.CashierResultValue;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.utils.JsonUtils2;
import com.meituan.android.bizpaysdk.utils.MonitorUtils;
import com.meituan.android.bizpaysdk.utils.RecceDowngradeUtils;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;

import java.util.Map;

public class MTMSIRequestBizPaymentApi implements IMsiApi {
    public static final String LOG_TAG = "MTMSIRequestBizPayment";

    /**
     * Entry point for the MSI call. The result arrives later through the pay callback, or right
     * away as an error when input checks or setup fail.
     */
    @MsiApiMethod(name = "mtBizPaymentRequest", request = MTMSIRequestBizPaymentParams.class, response = JsonObject.class, scope = "mtpay")
    public void mtRequestBizPayment(MTMSIRequestBizPaymentParams mtRequestBizPaymentParams, final MsiCallback msiCallback) {

        // Serialized once, before the null check, so the start event and every finish event carry
        // the same request fields.
        Map<String, Object> jsonAny = RecceDowngradeUtils.parseJsonMap((Object) JsonUtils2.toJson3(mtRequestBizPaymentParams));

        // 统计请求开始埋点
        Map<String, Object> payUnifiedMonitorParam = new MonitorUtils.ParamsBuilder()
                .put("bridgeName", "msi")
                .putAll(jsonAny)
                .params;
        MonitorUtils.reportEvent(null, "bizpay.bridge.start", payUnifiedMonitorParam);

        // A null request ends with error -1 and a fail finish event, and no payment is started.
        if (mtRequestBizPaymentParams == null) {
            if (msiCallback != null)
                msiCallback.onError(-1, "MTMSIRequestBizPaymentParams或MsiCustomContext为空");
            Map<String, Object> payUnifiedMonitorParamB = new MonitorUtils.ParamsBuilder()
                    .put("bridgeName", "msi")
                    .put("status", "fail")
                    .put("errorCode", -1)
                    .put("errorMsg", "MTMSIRequestBizPaymentParams或MsiCustomContext为空")
                    .putAll(RecceDowngradeUtils.parseJsonMap((Object) jsonAny))
                    .params;
            MonitorUtils.reportEvent(null, "bizpay.bridge.finish", payUnifiedMonitorParamB);
            return;
        }

        try {
            // Both identifiers are required. This path returns error -1 without reporting a finish
            // event.
            if (TextUtils.isEmpty(mtRequestBizPaymentParams.trade_no) || TextUtils.isEmpty(mtRequestBizPaymentParams.pay_token)) {
                msiCallback.onError(-1, "trade_no or pay_token is empty");
                return;
            }
            // Optional source, name and version fall back to "unknown". extra_data is parsed from
            // a JSON string into a map, and "msi" tags the calling bridge. The lambda keeps the
            // callback and jsonAny so the later result can be reported against this request.
            MTBizPayManager.INSTANCE.pay(msiCallback.customContext.getActivity(),
                    mtRequestBizPaymentParams.env,
                    mtRequestBizPaymentParams.trade_no,
                    mtRequestBizPaymentParams.pay_token,
                    TextUtils.isEmpty(mtRequestBizPaymentParams.pay_cashier_sdk_source)? "unknown" : mtRequestBizPaymentParams.pay_cashier_sdk_source,
                    TextUtils.isEmpty(mtRequestBizPaymentParams.biz_name)? "unknown" : mtRequestBizPaymentParams.biz_name,
                    TextUtils.isEmpty(mtRequestBizPaymentParams.biz_version)? "unknown" : mtRequestBizPaymentParams.biz_version,
                    mtRequestBizPaymentParams.biz_token,
                    mtRequestBizPaymentParams.cashier_type,
                    mtRequestBizPaymentParams.login_type,
                    mtRequestBizPaymentParams.client_id,
                    mtRequestBizPaymentParams.nb_show_nav,
                    RecceDowngradeUtils.parseJsonMap((Object) mtRequestBizPaymentParams.extra_data),
                    "msi",
                    cashierResult -> sendPayResult(msiCallback, jsonAny, cashierResult));
        } catch (Throwable e) {
            // Any throwable during setup, including one thrown synchronously by pay, becomes error
            // -1 with the exception's message, plus a fail finish event.
            MTBizPayLogger.logFormat(LOG_TAG + ", onInvoke ex:{0}", e);
            msiCallback.onError(-1, e.getLocalizedMessage());
            Map<String, Object> payUnifiedMonitorParamC = new MonitorUtils.ParamsBuilder()
                    .put("bridgeName", "msi")
                    .put("status", "fail")
                    .put("errorCode", -1)
                    .put("errorMsg", e.getMessage())
                    .putAll(RecceDowngradeUtils.parseJsonMap((Object) jsonAny))
                    .params;
            MonitorUtils.reportEvent(null, "bizpay.bridge.finish", payUnifiedMonitorParamC);
        }
    }

    /**
     * Maps a CashierResult to the MSI reply. Success returns early with a JSON body, and every
     * other case falls through to the shared failure code at the end.
     */
    private static void sendPayResult(final MsiCallback LocalMsiCallback, Map<String, Object> jsonAny, CashierResult mtBizPayResult) {
        // Stays -1 if an exception is thrown before the non-success branch assigns a code.
        int errorCode = -1;
        String errorMsg = "";
        try {
            if (mtBizPayResult.cashierResultValue == CashierResultValue.CASHIER_RESULT_VALUE_SUCCESS) {
                JsonObject successPayResult = new JsonObject();

                // The success body starts from the extraData JSON when it parses, and otherwise
                // stays an empty object.
                if (!TextUtils.isEmpty(mtBizPayResult.extraData)) {
                    try {
                        successPayResult = JsonUtils2.fromJson3(mtBizPayResult.extraData, JsonObject.class);
                    } catch (Throwable e) {
                        successPayResult = new JsonObject();
                    }
                }

                // Errors while adding fields are swallowed, so onSuccess still fires with whatever
                // was added.
                try {
                    // addProperty replaces members of the same name, so these fixed keys override
                    // any matching keys that came from extraData.
                    successPayResult.addProperty("pay_token", mtBizPayResult.payToken);
                    successPayResult.addProperty("trade_no", mtBizPayResult.tradeNo);
                    successPayResult.addProperty("pay_result", mtBizPayResult.cashierResultValue.getResultName());
                    successPayResult.addProperty("cashier_type", mtBizPayResult.cashierType);
                    successPayResult.addProperty("pay_type", mtBizPayResult.payType);
                    if (mtBizPayResult.lastPayError != null) {
                        JsonObject lastPayErrorJson = new JsonObject();
                        lastPayErrorJson.addProperty("code", mtBizPayResult.lastPayError.code);
                        lastPayErrorJson.addProperty("message", mtBizPayResult.lastPayError.message);
                        successPayResult.add("last_pay_error", lastPayErrorJson);
                    }
                } catch (Throwable e) {

                }

                LocalMsiCallback.onSuccess((Object) successPayResult);

                // 支付成功埋点
                Map<String, Object> payUnifiedMonitorParamA = new MonitorUtils.ParamsBuilder()
                        .putAll(RecceDowngradeUtils.parseJsonMap((Object) jsonAny))
                        .put("bridgeName", "msi")
                        .put("status", "success")
                        .put("payResult", mtBizPayResult.cashierResultValue.getResultName())
                        .put("errorCode", mtBizPayResult.cashierResultValue.getResultCode())
                        .put("cashier_type", mtBizPayResult.cashierType)
                        .params;
                MonitorUtils.reportEvent(null, "bizpay.bridge.finish", payUnifiedMonitorParamA);
                // Skips the failure reply below.
                return;
            } else {
                // A non-success result starts from the result's own code and message, which the
                // branches below may override.
                errorCode = (int) mtBizPayResult.errorCode;
                errorMsg = mtBizPayResult.resultMsg;

                // A cancel keeps resultMsg but forces code 300. For example, errorCode 5 with
                // "user cancelled" is reported as 300 "user cancelled".
                if (mtBizPayResult.cashierResultValue == CashierResultValue.CASHIER_RESULT_VALUE_CANCELED) {
                    MTBizPayLogger.logFormat(LOG_TAG + ", cancel pay:{0}", mtBizPayResult.tradeNo);
                    errorCode = 300;
                } else if (mtBizPayResult.cashierErrorCode != 0 && !TextUtils.isEmpty(mtBizPayResult.cashierErrorMsg)) {
                    errorMsg = mtBizPayResult.cashierErrorMsg;
                    errorCode = mtBizPayResult.cashierErrorCode;
                    MTBizPayLogger.logFormat(LOG_TAG + ", PayFailed:{0} 【{1}】", errorCode, errorMsg);
                }
            }
        } catch (Throwable e) {
            // The code keeps whatever was set before the throw, and the message becomes the
            // exception's.
            MTBizPayLogger.logFormat(LOG_TAG + ", mtBizPayResult ex:{0}", e);
            errorMsg = e.getLocalizedMessage();
        }

        // 支付失败结果
        String fullErrorMsg = (errorMsg != null ? errorMsg.trim() : "") + "?cashier_type=" + mtBizPayResult.cashierType;
        Log.i(LOG_TAG, "returnFail errorMsg = " + errorMsg);
        JsonObject jsonBody = new JsonObject();
        // The error data starts as an empty object. When extraData is present it is replaced by
        // the parsed value, and pay_type and last_pay_error are added only if that value is
        // non-null.
        if (!TextUtils.isEmpty(mtBizPayResult.extraData)) {
            jsonBody = JsonUtils2.fromJson3(mtBizPayResult.extraData, JsonObject.class);
            if (jsonBody != null) {
                jsonBody.addProperty("pay_type", mtBizPayResult.payType);
                if (mtBizPayResult.lastPayError != null) {
                    JsonObject lastPayErrorJson = new JsonObject();
                    lastPayErrorJson.addProperty("code", mtBizPayResult.lastPayError.code);
                    lastPayErrorJson.addProperty("message", mtBizPayResult.lastPayError.message);
                    jsonBody.add("last_pay_error", lastPayErrorJson);
                }
            }
        }
        LocalMsiCallback.onErrorWithData(errorCode, fullErrorMsg, null, jsonBody, (IError) null);


        // The finish event records the final, possibly overridden, code and message rather than
        // the raw result values.
        Map<String, Object> payUnifiedMonitorParamB = new MonitorUtils.ParamsBuilder()
                .putAll(RecceDowngradeUtils.parseJsonMap((Object) jsonAny))
                .put("bridgeName", "msi")
                .put("status", "fail")
                .put("payResult", mtBizPayResult.cashierResultValue.getResultName())
                .put("errorCode", errorCode)
                .put("errorMsg", errorMsg)
                .put("cashier_type", mtBizPayResult.cashierType)
                .params;
        MonitorUtils.reportEvent(null, "bizpay.bridge.finish", payUnifiedMonitorParamB);
    }
}
