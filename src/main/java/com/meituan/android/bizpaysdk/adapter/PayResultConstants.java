/*
 * Constants for pay results: int codes read from CashierResultValue, the JSON keys used in result
 * payloads, and default strings.
 */
package com.meituan.android.bizpaysdk.adapter;

import com.meituan.android.bizpaysdk.model.CashierResultValue;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PayResultConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-86679641059056909L);
    }

    /**
     * 支付环境
     */
    public static final String ENVIRONMENT = "prod";
    public static final String DEFAULT_PAY_TYPE = "None";
    public static final String DEFAULT_PAY_SOURCE = "None";

    /**
     * These codes come from getResultCode calls, so they are not compile-time constants; they are
     * read when this class is initialized.
     */
    public static final int SUCCESS_CODE = CashierResultValue.CASHIER_RESULT_VALUE_SUCCESS.getResultCode();

    public static final int FAILED_CODE = CashierResultValue.CASHIER_RESULT_VALUE_FAILED.getResultCode();

    public static final int CANCELED_CODE = CashierResultValue.CASHIER_RESULT_VALUE_CANCELED.getResultCode();

    /**
     * Equals the literal -999 that the adapter writes as error_code when pay throws.
     */
    public static final int ERROR_CODE_EXCEPTION = -999;

    public static final String ERROR_CODE_KEY = "error_code";

    public static final String ERROR_MSG_KEY = "error_msg";

    public static final String CASHIER_ERROR_CODE_KEY = "cashier_error_code";

    public static final String CASHIER_ERROR_MSG_KEY = "cashier_error_msg";
}
