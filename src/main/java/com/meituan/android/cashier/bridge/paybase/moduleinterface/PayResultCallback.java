package com.meituan.android.cashier.bridge.paybase.moduleinterface;

/**
 * Receives the outcome of a third-party payment: the channel, its status (1 success, 0 failure,
 * -1 cancelled, other ThirdPayResultNotifier statuses) with the failure details, and messages.
 */
public interface PayResultCallback {

    void onPayResult(String payChannel, int status, PayFailInfo payFailInfo);

    void onMessage(String msg);
}
