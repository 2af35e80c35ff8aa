/*
 * Collects the string identifiers that name payment channels, such as the channel value passed to
 * PayResultCallback.onPayResult; the class holds only constants.
 */
package com.meituan.android.cashier.bridge.thirdpay;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ThirdPayType {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String PAY_CHANNEL_ALIPAY_WAP = "alipaywap";
    public static final String PAY_CHANNEL_ALIPAY_SIMPLE = "alipaysimple";

    /**
     * ThirdPayResultNotifier.handleWxResult reports under the literal "wxpay" rather than this
     * constant, so the two must be changed together.
     */
    public static final String PAY_CHANNEL_WXPAY = "wxpay";
    public static final String PAY_CHANNEL_WXPAY3 = "wxpay3";
    public static final String PAY_CHANNEL_WXNP = "wxnppay";
    public static final String PAY_CHANNEL_QUICK_BANK = "quickbank";
    public static final String PAY_CHANNEL_CARD = "cardpay";
    public static final String PAY_CHANNEL_CREDIT = "credit";
    public static final String PAY_CHANNEL_BANK_SELECT = "bankselectpay";// 银行选择支付
    public static final String PAY_CHANNEL_UNION_FLASH ="unionflashpay"; // 银联闪电支付
    public static final String PAY_CHANNEL_UPMP = "upmppay";// 银联
    public static final String PAY_CHANNEL_UPSE = "upsepay";// 银联SEpay
    public static final String PAY_CHANNEL_BIZT = "biztpay";

    /**
     * These values are compared as exact strings, so for example "creditpay" and "credit" are
     * different channels.
     */
    public static final String PAY_CHANNEL_VALUE_CARD = "valuecard";
    public static final String PAY_CHANNEL_PRIVILEGE = "privilegepay";
    public static final String PAY_CHANNEL_CREDIT_PAY = "creditpay";
    public static final String PAY_CHANNEL_DCEP = "dcep";

    static {
        Paladin.record(-1262986587397311294L);
    }

}
