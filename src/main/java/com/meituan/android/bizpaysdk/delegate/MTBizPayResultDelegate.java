package com.meituan.android.bizpaysdk.delegate;

import android.support.annotation.NonNull;

import com.meituan.android.bizpaysdk.model.CashierResult;

/**
 * Receives the outcome of one pay session, on the main thread.
 */
public interface MTBizPayResultDelegate {
    void mtBizPayResult(@NonNull CashierResult cashierResult);
}
