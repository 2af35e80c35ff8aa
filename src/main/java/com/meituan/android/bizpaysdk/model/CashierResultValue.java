package com.meituan.android.bizpaysdk.model;

import android.app.Activity;

/**
 * Outcome of a cashier session. The result code is what the cashier activity passes to
 * setResult (success is RESULT_OK, cancel is RESULT_CANCELED, as a back press gives) and what
 * PayResultCallback receives; the result name is the cashier's "payResult" word. toString gives the
 * code, the string form MTBizPayStepInfo records.
 */
public enum CashierResultValue {
    CASHIER_RESULT_VALUE_SUCCESS(Activity.RESULT_OK, "success"),
    CASHIER_RESULT_VALUE_CANCELED(Activity.RESULT_CANCELED, "cancel"),
    CASHIER_RESULT_VALUE_FAILED(Activity.RESULT_FIRST_USER, "fail"),
    CASHIER_RESULT_VALUE_UNKNOWN(Activity.RESULT_FIRST_USER + 1, "unknown");

    private final int resultCode;
    private final String resultName;

    CashierResultValue(int resultCode, String resultName) {
        this.resultCode = resultCode;
        this.resultName = resultName;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultName() {
        return resultName;
    }

    @Override
    public String toString() {
        return String.valueOf(resultCode);
    }
}
