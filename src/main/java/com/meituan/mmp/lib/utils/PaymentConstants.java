/*
 * Holds the launch URI, parameter key names and integer request codes for a payment cashier flow,
 * all as compile-time constants.
 */
package com.meituan.mmp.lib.utils;

import com.meituan.android.paladin.Paladin;

public final class PaymentConstants {
    static {
        Paladin.record(4264372849499346711L);
    }

    public static final String launchUrl = "examplepayment://cashier/launch";
    /**
     * Keys must match exactly; all of them are snake_case except pageId, which is camelCase.
     */
    public static final String cashierType = "cashier_type";
    public static final String tradeNumber = "trade_number";
    public static final String payToken = "pay_token";
    public static final String extraData = "extra_data";
    public static final String extraStatics = "extra_statics";
    public static final String callbackUrl = "callback_url";
    public static final String merchantNo = "merchant_no";
    public static final String pageId = "pageId";
    /**
     * The five request codes are distinct, so each one can be matched on its own.
     */
    public static final int requestCodeA = 96;
    public static final int requestCodeB = 97;
    public static final int requestCodeC = 98;
    public static final int requestCodeD = 99;
    public static final int requestCodeE = 113;
}
