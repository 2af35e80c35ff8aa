/*
 * Carries the outcome of one cashier run back to callers such as the MMP bridge: identifiers,
 * result value, native error code, and optional extraData, payType and lastPayError. The full
 * constructor stamps the creation time. It then looks up the payment-link step record for the same
 * sessionId and tradeNo and copies the H5 page's own error code and message into cashierErrorCode
 * and cashierErrorMsg. The short constructor delegates with empty extras, and toString gives the
 * Gson JSON of the instance.
 */
package com.meituan.android.bizpaysdk.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.utils.PayLinkInfoUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CashierResult {
    static {
        Paladin.record(5956546380944205355L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long ERROR_CODE_SUCCESS = 0;           // 当errorCode = 0 ：代表成功
    /**
     * The MMP bridge reports this code for a CANCELED result, replacing the result's own
     * errorCode.
     */
    public static final long ERROR_CODE_CANCEL = 300L;         // 当errorCode = 300：代表用户取消
    public static final long ERROR_CODE_FAILED = 400L;         // 当errorCode = 400：代表失败
    public static final long ERROR_CODE_REQUEST_ERROR = 500L;
    public static final long ERROR_CODE_INVALID_DATA = 600L;
    public static final long ERROR_CODE_BACK_PRESS = 800L;
    public static final long ERROR_CODE_CLOSE = 700L;

    public String tradeNo;
    public String sessionId;
    public String payToken;
    public String resultMsg;
    public String cashierType;
    public String extraData;

    /**
     * These two fields appear in Gson JSON as pay_type and last_pay_error, matching the keys in
     * MTBizPayConstant.
     */
    @SerializedName("pay_type")
    public String payType;
    @SerializedName("last_pay_error")
    public ApiResponse2 lastPayError;

    /**
     * The value starts as UNKNOWN, but both constructors overwrite it with the passed value, even
     * null.
     */
    public CashierResultValue cashierResultValue = CashierResultValue.CASHIER_RESULT_VALUE_UNKNOWN;
    public long timestamp;
    public long errorCode;    // 当前侧用的错误码

    // h5侧返回的错误码
    public int cashierErrorCode = 0;
    /**
     * These defaults stay when no step record is found or the lookup throws. The MMP bridge uses
     * the pair only when the code is non-zero and the message non-empty.
     */
    public String cashierErrorMsg = "";

    public CashierResult(String tradeNo,
                         String sessionId,
                         String payToken,
                         String resultMsg,
                         String cashierType,
                         CashierResultValue cashierResultValue,
                         final long errorCode,
                         String extraData,
                         ApiResponse2 lastPayError,
                         String payType) {
        // When the redirect handles the call, every field keeps its declared default:
        // cashierResultValue UNKNOWN, cashierErrorCode 0, cashierErrorMsg "", timestamp 0.
        if (PatchProxy.isSupport(new Object[]{tradeNo, sessionId, payToken, resultMsg, cashierType, cashierResultValue, new Long(errorCode), extraData, lastPayError, payType}, this, changeQuickRedirect, false, "6fa1b02bd513696f8be954695166da97", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tradeNo, sessionId, payToken, resultMsg, cashierType, cashierResultValue, new Long(errorCode), extraData, lastPayError, payType}, this, changeQuickRedirect, false, "6fa1b02bd513696f8be954695166da97");
            return;
        }
        this.tradeNo = tradeNo;
        this.resultMsg = resultMsg;
        this.sessionId = sessionId;
        this.payToken = payToken;
        this.cashierType = cashierType;
        this.cashierResultValue = cashierResultValue;
        this.timestamp = System.currentTimeMillis();
        this.errorCode = errorCode;
        this.extraData = extraData;
        this.lastPayError = lastPayError;
        this.payType = payType;

        try {
            // h5 页面步骤 106，失败时回退到步骤 107
            MTBizPayStepInfo stepInfo = (MTBizPayStepInfo) PayLinkInfoUtils.getInstance().queryStepInfo(this.sessionId, this.tradeNo, 106, null);
            if (stepInfo == null) {
                stepInfo = (MTBizPayStepInfo) PayLinkInfoUtils.getInstance().queryStepInfo(this.sessionId, this.tradeNo, 107, null);
            }

            if (stepInfo != null) {

                try {
                    // The raw code is parsed as a decimal int. A non-numeric or null value throws,
                    // and the native errorCode narrowed to int is used instead; for example, raw
                    // "abc" with errorCode 400 gives 400.
                    cashierErrorCode = Integer.valueOf(stepInfo.getRawErrorCode());
                } catch (Throwable ex) {
                    cashierErrorCode = (int) errorCode;
                }

                // The message is copied even when null, which replaces the "" default.
                this.cashierErrorMsg = stepInfo.getErrMessage();
            }

        } catch (Throwable ex) {
        }

        // This runs whether or not the lookup succeeded, logging the H5 and native codes side by
        // side.
        MTBizPayLogger.log("CashierResult H5_errorCode={0}, H5_errorMsg={1}, errorCode={2}, message={3}", cashierErrorCode, cashierErrorMsg, this.errorCode, this.resultMsg);
    }

    public CashierResult(String tradeNo,
                         String sessionId,
                         String payToken,
                         String resultMsg,
                         String cashierType,
                         CashierResultValue cashierResultValue,
                         final long errorCode) {

        // Java requires this(...) to come first, so the full constructor, step lookup included,
        // always runs before this constructor's own PatchProxy check. The extras become "", null
        // and "".
        this(tradeNo, sessionId, payToken, resultMsg, cashierType, cashierResultValue, errorCode, "", null, "");
        if (PatchProxy.isSupport(new Object[]{tradeNo, sessionId, payToken, resultMsg, cashierType, cashierResultValue, new Long(errorCode)}, this, changeQuickRedirect, false, "5e8e9fb61741259c2ffe43e1bfc430d8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tradeNo, sessionId, payToken, resultMsg, cashierType, cashierResultValue, new Long(errorCode)}, this, changeQuickRedirect, false, "5e8e9fb61741259c2ffe43e1bfc430d8");
            return;
        }
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
