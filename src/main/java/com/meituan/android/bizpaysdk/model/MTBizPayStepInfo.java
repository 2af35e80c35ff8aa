/*
 * Records one step of a payment flow: its name, session, trade, pay type, result, error code and
 * message, and how an error is classed. Steps come from initStep, create or createCheckParamStep,
 * all of which start with error code "0", and initWithNotifyEvent can then fill them from a
 * BizPayEventNotify. isFailed and getExceptionInfo both read the error code. Only setSessionId
 * hands a step to PayLinkInfoUtils, so a step built by the factories is not passed there until
 * that setter is called.
 */
package com.meituan.android.bizpaysdk.model;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.platform.horn.MTBizPayHornManager;
import com.meituan.android.bizpaysdk.utils.PayLinkInfoUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Stops code shrinking from removing or renaming the class.
 */
@Keep
public class MTBizPayStepInfo {
    public static final String EXCEPTION_TYPE_BUG = "bug";
    public static final String EXCEPTION_TYPE_DEFAULT = "None";
    public static final String EXCEPTION_TYPE_ERROR = "error";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8102673504715925454L);
    }

    /**
     * String forms of the CashierResultValue constants, matching the String type of payResult.
     */
    public static final String PAY_SUCCESS = String.valueOf(CashierResultValue.CASHIER_RESULT_VALUE_SUCCESS);
    public static final String PAY_FAIL = String.valueOf(CashierResultValue.CASHIER_RESULT_VALUE_FAILED);
    public static final String PAY_CANCEL = String.valueOf(CashierResultValue.CASHIER_RESULT_VALUE_CANCELED);

    /**
     * Every text field starts as "None" except exceptionType, which starts as "error". An instance
     * made with new rather than initStep therefore has errorCode "None" and counts as failed.
     */
    public String cashierPageVer = EXCEPTION_TYPE_DEFAULT;
    public String errorCode = EXCEPTION_TYPE_DEFAULT;
    public String stepName = EXCEPTION_TYPE_DEFAULT;
    public String tradeNo = EXCEPTION_TYPE_DEFAULT;
    public String payToken = EXCEPTION_TYPE_DEFAULT;
    public String sessionId = EXCEPTION_TYPE_DEFAULT;
    public String payType = EXCEPTION_TYPE_DEFAULT;
    public String payResult = EXCEPTION_TYPE_DEFAULT;
    public String exceptionType = EXCEPTION_TYPE_ERROR;
    public String exceptionInfo = EXCEPTION_TYPE_DEFAULT;
    public String errMessage = EXCEPTION_TYPE_DEFAULT;
    public boolean offline;
    public boolean isCoreResource;


    public String getCashierPageVer() {
        return cashierPageVer;
    }

    public void setCashierPageVer(String cashierPageVer) {
        this.cashierPageVer = cashierPageVer;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * Joins the step name and the error code; "step_pay_check_param" with code "0" gives
     * "step_pay_check_param_0". The exceptionInfo field is not read here.
     */
    public String getExceptionInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8927e2ddcb120626b88bf308bd0af51a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8927e2ddcb120626b88bf308bd0af51a");
        }
        return String.format("%s_%s", stepName, errorCode);
    }

    public void setCoreResource(boolean coreResource) {
        isCoreResource = coreResource;
    }

    public boolean isCoreResource() {
        return isCoreResource;
    }

    /**
     * Any code other than "0", compared ignoring case, counts as failed. A null code also counts
     * as failed, because equalsIgnoreCase returns false for null.
     */
    public boolean isFailed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aedf91793501d2b3d3144d53e172dca6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aedf91793501d2b3d3144d53e172dca6");
        }
        return !String.valueOf(0).equalsIgnoreCase(getRawErrorCode());
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Stores the decimal text, so setErrorCode(0) makes isFailed return false.
     */
    public void setErrorCode(int errorCode) {
        if (PatchProxy.isSupport(new Object[]{errorCode}, this, changeQuickRedirect, false, "990cf5f7d9b98dec32a6b7814db538cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorCode}, this, changeQuickRedirect, false, "990cf5f7d9b98dec32a6b7814db538cb");
            return;
        }
        this.errorCode = String.valueOf(errorCode);
    }


    public String getRawErrorCode() {
        return this.errorCode;
    }

    public String getStepName() {
        return stepName;
    }

    /**
     * Each call passes this step to PayLinkInfoUtils.addStep after storing the id, so the new id
     * is already in place when the step is handed over. initStep writes the field directly and
     * skips this.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        PayLinkInfoUtils.getInstance().addStep(this);
    }

    public String getSessionId() {
        return sessionId;
    }

    //校验参数
    public static MTBizPayStepInfo createCheckParamStep() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eb8de63be3f0c33b7ce612e53fec41e9", 4611686018427387904L)) {
            return (MTBizPayStepInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eb8de63be3f0c33b7ce612e53fec41e9");
        }
        return initStep("step_pay_check_param", "");
    }


    /**
     * A null event is logged and ignored. When MTBizPayHornManager does not count the code as
     * normal, exceptionType becomes "bug"; otherwise it keeps its current value. The page version
     * is copied even when it is null or empty. Pay type and result are copied only when non-empty,
     * so earlier values survive empty ones.
     */
    public void initWithNotifyEvent(BizPayEventNotify event) {

        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "3be9acb32515fa9abc631a31d6beb71a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "3be9acb32515fa9abc631a31d6beb71a");
            return;
        }

        if (event == null) {
            MTBizPayLogger.a("initWithNotifyEvent: invalid param", new Object[0]);
            return;
        }

        if (event.getErrorType() != null) {
            setErrorCode(event.getErrorType().code);
            if (!MTBizPayHornManager.getInstance().isNormalErrorCode(getRawErrorCode())) {
                setExceptionType(EXCEPTION_TYPE_BUG);
            }
            setErrMessage(event.getErrorType().message);
        }
        setCashierPageVer(event.getCashierPageVersion());
        if (!TextUtils.isEmpty(event.getPayType())) {
            setPayType(event.getPayType());
        }
        if (!TextUtils.isEmpty(event.getPayResult())) {
            setPayResult(event.getPayResult());
        }

    }

    /**
     * Logs the request and returns a new step with error code "0" and the given name and session
     * id. All other fields keep their defaults, exceptionType included.
     */
    public static MTBizPayStepInfo initStep(String stepName, String sessionId) {

        if (PatchProxy.isSupport(new Object[]{stepName, sessionId}, null, changeQuickRedirect, true, "0ccf407bc11eef6bb1931f1ad02ed742", 4611686018427387904L)) {
            return (MTBizPayStepInfo) PatchProxy.accessDispatch(new Object[]{stepName, sessionId}, null, changeQuickRedirect, true, "0ccf407bc11eef6bb1931f1ad02ed742");
        }
        MTBizPayLogger.a(" MTBizPayStepInfo#initStep:{0},{1}", stepName, sessionId);
        MTBizPayStepInfo info = new MTBizPayStepInfo();
        info.errorCode = String.valueOf(0);
        info.stepName = stepName;
        info.sessionId = sessionId;
        return info;
    }

    /**
     * Builds on initStep and then overwrites the error code, so any nonzero errorCode makes the
     * step report failure. payType, exceptionType and the page version are set as passed, null
     * included.
     */
    public static MTBizPayStepInfo create(int errorCode, String stepName, String sessionId,
                                          String payType, String exceptionType, String cashierPageVer) {

        if (PatchProxy.isSupport(new Object[]{errorCode, stepName, sessionId, payType, exceptionType, cashierPageVer}, null, changeQuickRedirect, true, "9dd34dbf72dc9b57cb0c45ff22a2a420", 4611686018427387904L)) {
            return (MTBizPayStepInfo) PatchProxy.accessDispatch(new Object[]{errorCode, stepName, sessionId, payType, exceptionType, cashierPageVer}, null, changeQuickRedirect, true, "9dd34dbf72dc9b57cb0c45ff22a2a420");
        }
        MTBizPayStepInfo info = initStep(stepName, sessionId);
        info.errorCode = String.valueOf(errorCode);
        info.setPayType(payType);
        info.setExceptionType(exceptionType);
        info.setCashierPageVer(cashierPageVer);
        return info;
    }

}
