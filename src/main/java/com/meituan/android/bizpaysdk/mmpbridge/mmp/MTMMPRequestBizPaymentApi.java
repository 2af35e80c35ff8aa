/*
 * Exposes a payment request to the MMP mini-program runtime under the API name
 * mtRequestBizPayment. onInvoke reads the typed parameters, picks a cashier type from the env
 * entry of extParams, and hands everything to MTBizPayManager.INSTANCE.pay along with a callback
 * lambda. That lambda turns the returned CashierResult into either a success JSON object through
 * returnSuccess or a failure object through returnFailWithExtraData, both sent to the same
 * IApiCallback. Each method and the lambda first ask PatchProxy whether a redirect is installed in
 * changeQuickRedirect; when one is, the call goes through accessDispatch and the local body is
 * skipped.
 */
package com.meituan.android.bizpaysdk.mmpbridge.mmp;

import android.content.Intent;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.bizpaysdk.model.ApiResponse2;
import com.meituan.android.bizpaysdk.model.CashierResult;
import com.meituan.android.bizpaysdk.model.CashierResultValue;
import com.meituan.android.bizpaysdk.model.MTBizPayConstant;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.ApiFunction;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.mmp.main.annotation.Required;
import com.meituan.mmp.main.d;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.MessageFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class MTMMPRequestBizPaymentApi
        extends ApiFunction<MTMMPRequestBizPaymentApi.MTRequestBizPaymentParams, JSONObject> {

    static {
        Paladin.record(-7165786440337070250L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "mtRequestBizPayment";
    public static final String API_NAME = "mtRequestBizPayment";

    @Override
    public void onInvoke(final String s, final MTRequestBizPaymentParams params, final IApiCallback iApiCallback) {
        if (PatchProxy.isSupport(new Object[]{s, params, iApiCallback}, this, changeQuickRedirect, false, "8a9863894de45e7079ae67882bf18c88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{s, params, iApiCallback}, this, changeQuickRedirect, false, "8a9863894de45e7079ae67882bf18c88");
            return;
        }
        if (params != null) {
            try {
                String trade_no = params.trade_no;
                String pay_token = params.pay_token;
                String userToken = params.biz_token;
                String bizSource = params.pay_cashier_sdk_source;
                String bizVersion = params.biz_version;
                String bizName = params.biz_name;
                String env = getEnvFormExtParams(params.extParams);
                // Cashier type is TRADITION_CASHIER by default and becomes FLOATING_CASHIER only
                // when extParams holds a non-empty env. For example, extParams {env: "test"} gives
                // FLOATING_CASHIER, while a missing or empty env keeps the default.
                String cashierType = MTBizPayConstant.TRADITION_CASHIER;
                if (params.extParams != null && !TextUtils.isEmpty(env)) {
                    cashierType = MTBizPayConstant.FLOATING_CASHIER;
                }

                // An empty trade_no or pay_token is reported through returnFail with code -1.
                if (TextUtils.isEmpty(trade_no) || TextUtils.isEmpty(pay_token)) {
                    returnFail(-1, "trade_no or pay_token is empty", iApiCallback);
                    return;
                }

                // Logging comes after validation, so calls rejected just above are not logged
                // here.
                MTBizPayLogger.print("mtRequestBizPayment, onInvoke params:{0}", params.toString());
                // An empty bizSource, bizName or bizVersion is replaced with DEFAULT_UNKNOWN_VALUE
                // before the call. userToken, login_type, client_id, nb_show_nav and extParams
                // pass through as given, and the fixed string "mmp" fills the slot after
                // extParams.
                MTBizPayManager.INSTANCE.pay(getActivity(), env, trade_no, pay_token,
                        TextUtils.isEmpty(bizSource) ? MTBizPayConstant.DEFAULT_UNKNOWN_VALUE : bizSource,
                        TextUtils.isEmpty(bizName) ? MTBizPayConstant.DEFAULT_UNKNOWN_VALUE : bizName,
                        TextUtils.isEmpty(bizVersion) ? MTBizPayConstant.DEFAULT_UNKNOWN_VALUE : bizVersion, userToken,
                        cashierType,
                        params.login_type, params.client_id, params.nb_show_nav, params.extParams, "mmp",
                        mtBizPayResult -> {
                            if (PatchProxy.isSupport(new Object[]{iApiCallback, params, mtBizPayResult}, this, changeQuickRedirect, false, "c07ebe312cd82d618ebe42e026c694c1", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{iApiCallback, params, mtBizPayResult}, this, changeQuickRedirect, false, "c07ebe312cd82d618ebe42e026c694c1");
                                return;
                            }
                            // These defaults, -1 and "unknown", are what reach the failure report
                            // when mtBizPayResult is null.
                            int errorCode = -1;
                            String errorMsg = "unknown";
                            try {
                                if (mtBizPayResult != null) {
                                    // Only SUCCESS takes this branch; every other value, UNKNOWN
                                    // included, goes to the failure report.
                                    if (mtBizPayResult.cashierResultValue == CashierResultValue.CASHIER_RESULT_VALUE_SUCCESS) {
                                        // extraData is the base of the success object. A valid
                                        // JSON string is parsed, and empty or malformed text
                                        // leaves an empty object, so the keys below always land on
                                        // a JSONObject.
                                        JSONObject resJson = new JSONObject();
                                        if (!TextUtils.isEmpty(mtBizPayResult.extraData)) {
                                            try {
                                                resJson = new JSONObject(mtBizPayResult.extraData);
                                            } catch (JSONException e) {
                                                resJson = new JSONObject();
                                            }
                                        }
                                        try {
                                            // put replaces any same-named key parsed from
                                            // extraData. org.json removes the key when the value
                                            // is null, so a null payToken drops pay_token instead
                                            // of writing null.
                                            resJson.put(MTBizPayConstant.CASHIER_KEY_PAY_TOKEN, mtBizPayResult.payToken);
                                            resJson.put(MTBizPayConstant.CASHIER_KEY_TRADE_NO, mtBizPayResult.tradeNo);
                                            resJson.put(MTBizPayConstant.CASHIER_KEY_PAY_RESULT, mtBizPayResult.cashierResultValue.getResultName());
                                            resJson.put(MTBizPayConstant.CASHIER_KEY_CASHIER_TYPE, mtBizPayResult.cashierType);
                                            resJson.put(MTBizPayConstant.CASHIER_KEY_PAY_TYPE, mtBizPayResult.payType);
                                            // last_pay_error is nested as {code, message} only
                                            // when the result carries one.
                                            if (mtBizPayResult.lastPayError != null) {
                                                JSONObject payErrorJson = new JSONObject();
                                                payErrorJson.put(MTBizPayConstant.CASHIER_KEY_LAST_PAY_ERROR_CODE, mtBizPayResult.lastPayError.code);
                                                payErrorJson.put(MTBizPayConstant.CASHIER_KEY_LAST_PAY_ERROR_MSG, mtBizPayResult.lastPayError.message);
                                                resJson.put(MTBizPayConstant.CASHIER_KEY_LAST_PAY_ERROR, payErrorJson);
                                            }
                                        } catch (Throwable tx) {
                                            // A failure while adding keys is only logged, and
                                            // returnSuccess still runs, so the caller may get an
                                            // object with only some of the keys.
                                            MTBizPayLogger.print("mtRequestBizPayment, pay success :{0}", tx);
                                        }

                                        returnSuccess(resJson, iApiCallback);
                                        // Returning here keeps the success path from also reaching
                                        // the failure report below.
                                        return;
                                    } else {
                                        // errorCode is a long on CashierResult and is narrowed to
                                        // int here.
                                        errorCode = (int) mtBizPayResult.errorCode;
                                        errorMsg = mtBizPayResult.resultMsg;
                                        // A cancel keeps resultMsg but forces the code to
                                        // ERROR_CODE_CANCEL, so it always reports 300 whatever
                                        // errorCode the result carried.
                                        if (mtBizPayResult.cashierResultValue == CashierResultValue.CASHIER_RESULT_VALUE_CANCELED) {
                                            MTBizPayLogger.print("mtRequestBizPayment, cancel pay:{0}", params.toString());
                                            errorCode = (int) CashierResult.ERROR_CODE_CANCEL;
                                        } else if (mtBizPayResult.cashierErrorCode != 0 && !TextUtils.isEmpty(mtBizPayResult.cashierErrorMsg)) {
                                            errorMsg = mtBizPayResult.cashierErrorMsg;
                                            errorCode = mtBizPayResult.cashierErrorCode;
                                            MTBizPayLogger.print("mtRequestBizPayment, PayFailed:{0} 【{1}】", errorCode, errorMsg);
                                        }
                                    }
                                }
                            } catch (Throwable tx) {
                                // A Throwable anywhere above, even in the success branch before it
                                // returns, ends in the failure report. The message becomes the
                                // exception text, and the code keeps whatever value it had by
                                // then.
                                MTBizPayLogger.print("mtRequestBizPayment, mtBizPayResult ex:{0}", tx);
                                errorMsg = tx.getLocalizedMessage();
                            }

                            // The message is trimmed and gets the cashier type appended as a
                            // query-style pair. For example, resultMsg " user canceled " on a
                            // FLOATING_CASHIER result becomes "user
                            // canceled?cashier_type=FLOATING_CASHIER", and a null result gives
                            // "unknown?cashier_type=null".
                            errorMsg = (errorMsg == null ? "" : errorMsg.trim()) + "?" + MTBizPayConstant.CASHIER_KEY_CASHIER_TYPE + "=" + (mtBizPayResult != null ? mtBizPayResult.cashierType : null);
                            Log.i("Recce-Android", "returnFail errorMsg = " + errorMsg);
                            // extraData, lastPayError and payType are forwarded only from a
                            // non-null result, so a null result yields a fail object holding just
                            // errCode and errMsg.
                            returnFailWithExtraData(errorCode, errorMsg,
                                    mtBizPayResult != null ? mtBizPayResult.extraData : null,
                                    mtBizPayResult != null ? mtBizPayResult.lastPayError : null,
                                    mtBizPayResult != null ? mtBizPayResult.payType : null, iApiCallback);
                        });

            } catch (Throwable ex) {
                // Exceptions thrown synchronously while reading params or calling pay end here
                // with code -1 and the exception's localized text.
                MTBizPayLogger.print("mtRequestBizPayment, onInvoke ex:{0}", ex);
                returnFail(-1, ex.getLocalizedMessage(), iApiCallback);
            }
        }
    }

    /**
     * Builds the failure payload and sends it through callback.onFail. The object starts from
     * extraData when it parses as JSON, otherwise empty, and then errCode, errMsg and pay_type
     * overwrite any same-named keys. For example, extraData {"pay_type":"x","a":1} with payType
     * null and errCode 300 ends with a, errCode and errMsg but no pay_type, because a null value
     * removes the key. A JSONException while adding keys is swallowed, and onFail still gets the
     * partly built object.
     */
    public static void returnFailWithExtraData(int errCode, String errMsg, String extraData, ApiResponse2 apiResponse, String payType, IApiCallback callback) {
        if (PatchProxy.isSupport(new Object[]{errCode, errMsg, extraData, apiResponse, payType, callback}, null, changeQuickRedirect, true, "f46736161c68acb3a5f7049aab5219cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errCode, errMsg, extraData, apiResponse, payType, callback}, null, changeQuickRedirect, true, "f46736161c68acb3a5f7049aab5219cf");
            return;
        }

        JSONObject resJson = new JSONObject();
        if (!TextUtils.isEmpty(extraData)) {
            try {
                resJson = new JSONObject(extraData);
            } catch (JSONException e) {
                resJson = new JSONObject();
            }
        }

        try {
            resJson.put("errCode", errCode);
            resJson.put("errMsg", errMsg);
            resJson.put(MTBizPayConstant.CASHIER_KEY_PAY_TYPE, payType);

            if (apiResponse != null) {
                JSONObject object = new JSONObject();
                object.put(MTBizPayConstant.CASHIER_KEY_LAST_PAY_ERROR_CODE, apiResponse.code);
                object.put(MTBizPayConstant.CASHIER_KEY_LAST_PAY_ERROR_MSG, apiResponse.message);
                resJson.put(MTBizPayConstant.CASHIER_KEY_LAST_PAY_ERROR, object);
            }

        } catch (JSONException e) {
        }
        callback.onFail(resJson);
    }

    /**
     * Adds no handling of its own; after the PatchProxy check it forwards straight to
     * ApiFunction's implementation.
     */
    @Override
    public void onActivityResult(final int n, final Intent intent, final IApiCallback iApiCallback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(n), intent, iApiCallback}, this, changeQuickRedirect, false, "18ec4f3ff73c27af6fcdaf443375effc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(n), intent, iApiCallback}, this, changeQuickRedirect, false, "18ec4f3ff73c27af6fcdaf443375effc");
            return;
        }
        super.onActivityResult(n, intent, iApiCallback);
    }

    /**
     * A null or empty map, or a missing key, gives "", while a key mapped to null gives null. A
     * non-String value fails the cast with ClassCastException, which onInvoke's catch reports with
     * code -1.
     */
    private String getEnvFormExtParams(HashMap<String, Object> extParams) {
        if (PatchProxy.isSupport(new Object[]{extParams}, this, changeQuickRedirect, false, "3e7437840789a4703ea9cb6923f1e92a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{extParams}, this, changeQuickRedirect, false, "3e7437840789a4703ea9cb6923f1e92a");
        }

        if (extParams == null || extParams.size() == 0) {
            return "";
        }
        return extParams.containsKey(MTBizPayConstant.CASHIER_KEY_ENV) ? (String) extParams.get(MTBizPayConstant.CASHIER_KEY_ENV) : "";
    }

    protected static class MTRequestBizPaymentParams implements d {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Required
        public String trade_no;
        @Required
        public String pay_token;
        @Required
        public String biz_token;
        @Required
        public String biz_version;
        @Required
        public String pay_cashier_sdk_source;
        @Required
        public String biz_name;

        public String nb_show_nav;
        public String client_id;
        public String login_type;
        public HashMap<String, Object> extParams;

        public MTRequestBizPaymentParams() {
        }

        @Override
        public String toString() {
            // The text includes trade_no, pay_token and biz_token, and MessageFormat prints null
            // arguments as "null". Any Throwable during formatting is logged, and "" is returned
            // instead.
            try {
                return MessageFormat
                        .format("source={0}, version={1}, trade_no={2}, pay_token={3}, biz_token={4}, extString={5}, app_name={6}",
                                pay_cashier_sdk_source, biz_version, trade_no, pay_token, biz_token, extParams == null ? "null" : extParams.toString(), biz_name);

            } catch (Throwable tx) {
                MTBizPayLogger.print("mtRequestBizPayment, toString ex:{0}", tx);
            }

            return "";
        }
    }
}
