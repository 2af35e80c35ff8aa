package com.meituan.android.cashier.bridge.thirdpay;

/**
 * The cashier's pay web page that WebViewActivity shows; its arguments carry the "url" to load.
 */
public class CashierWebViewWithTitansFragment extends PayBaseWebViewWithTitansFragment {
}
