package com.meituan.android.bizpaysdk.utils;

import com.meituan.android.bizpaysdk.delegate.CashierRequestDelegate;
import com.meituan.android.bizpaysdk.model.CashierRequestParams;

/**
 * Stand-in for the cashier request of the pay SDK: the payment service is not rebuilt, so every cashier
 * that is asked for fails, and no payment is ever made.
 */
public final class MTBizPayCashierUtils {

    public static final MTBizPayCashierUtils INSTANCE = new MTBizPayCashierUtils();

    private MTBizPayCashierUtils() {
    }

    public void openCashier(String tradeNo, String payToken, String sessionId, CashierRequestParams params,
            CashierRequestDelegate delegate) {
        delegate.onRequestFailed(new UnsupportedOperationException("cashier service unavailable"));
    }
}
