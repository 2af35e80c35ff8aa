/*
 * Holds one payment attempt: its trade number, pay token, source and session id, plus the request
 * parameters built from them and a later cashier result. When no session id is given, the
 * constructor derives one from the trade number and the creation time. It then builds
 * CashierRequestParams with that id and the configuration delegate held by
 * MTBizPayManagerInnerProxy. Instances round-trip through JSON with toString and toObject.
 */
package com.meituan.android.bizpaysdk.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.bizpaysdk.manager.inner.MTBizPayManagerInnerProxy;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.InvalidParameterException;
import java.util.Locale;

public class MTBizPayInfo {

    /**
     * Sets how many trailing characters of the trade number go into a generated session id. It is
     * also the minimum trade number length accepted.
     */
    public static final int TRADE_NO_OFFESET = 3;
    public static ChangeQuickRedirect changeQuickRedirect;

    public String sessionId;
    public String tradeNo;
    public String payToken;
    public String source;
    public CashierRequestParams cashierRequestParams;
    public CashierResult cashierResult;
    public long timestamp;

    static {
        Paladin.record(3418796921139081533L);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCashierRequestParams(CashierRequestParams cashierRequestParams) {
        this.cashierRequestParams = cashierRequestParams;
    }

    public void setCashierResult(CashierResult cashierResult) {
        this.cashierResult = cashierResult;
    }

    public String getSessionId() {
        return sessionId;
    }

    public CashierRequestParams getCashierRequestParams() {
        return cashierRequestParams;
    }

    public CashierResult getCashierResult() {
        return cashierResult;
    }

    public String getPayToken() {
        return payToken;
    }

    public String getSource() {
        return source;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public MTBizPayInfo(String tradeNo, String payToken, String source, String sessionId) {
        this.tradeNo = tradeNo;
        this.payToken = payToken;
        this.source = source;
        this.timestamp = System.currentTimeMillis();
        this.sessionId = sessionId;

        // Only a null or empty id is replaced. Generating one throws InvalidParameterException out
        // of the constructor when tradeNo is empty or shorter than three characters.
        if (TextUtils.isEmpty(this.sessionId)) {
            this.sessionId = createCashierSessionId(this.tradeNo, this.timestamp);
            MTBizPayLogger.b("{0}, {1},create sessionId:{2}", "MTBizPayInfo", this.tradeNo, this.sessionId);
        }
        // Runs after the id is settled, so the request parameters look up session data under the
        // final id.
        setCashierRequestParams(new CashierRequestParams(getSessionId(),
                getTradeNo(), getPayToken(), getSource(), MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate()));
    }

    /**
     * Takes the last three characters of tradeNo and appends the time; tradeNo "T12345" with time
     * 1000 gives "3451000". A time of zero or less is replaced by the current time.
     */
    public static String createCashierSessionId(String tradeNo, long timeInMilliSeconds) throws InvalidParameterException {
        if (PatchProxy.isSupport(new Object[]{tradeNo, new Long(timeInMilliSeconds)}, null,
                changeQuickRedirect, true, "9bc4139784508dfa03d2343526266629",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{tradeNo, new Long(timeInMilliSeconds)}, null, changeQuickRedirect,
                    true, "9bc4139784508dfa03d2343526266629");
        }

        if (TextUtils.isEmpty(tradeNo) || tradeNo.length() < TRADE_NO_OFFESET) {
            throw new InvalidParameterException("invalid params: tradeNo");
        }

        if (timeInMilliSeconds <= 0) {
            timeInMilliSeconds = System.currentTimeMillis();
        }
        return String.format(Locale.getDefault(), "%s%d",
                tradeNo.substring(tradeNo.length() - TRADE_NO_OFFESET), timeInMilliSeconds);

    }

    @Override
    public String toString() {
        return new Gson().toJson(this, MTBizPayInfo.class);
    }

    /**
     * Returns null for null, empty or unparsable JSON. Gson fills the fields from the JSON without
     * running the four-argument constructor, so no session id is generated and no request
     * parameters are built here.
     */
    public static MTBizPayInfo toObject(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, null,
                changeQuickRedirect, true, "18800cde73f3f1057f8cca463b38f64d",
                4611686018427387904L)) {
            return (MTBizPayInfo) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, "18800cde73f3f1057f8cca463b38f64d");
        }
        try {
            if (!TextUtils.isEmpty(json)) {
                return new Gson().fromJson(json, MTBizPayInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
