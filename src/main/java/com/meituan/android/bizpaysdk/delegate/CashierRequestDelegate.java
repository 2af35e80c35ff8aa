/*
 * Completion callbacks for a cashier request: CashierInfo on success, the Throwable on failure.
 */
package com.meituan.android.bizpaysdk.delegate;

import com.meituan.android.bizpaysdk.model.CashierInfo;

public interface CashierRequestDelegate {
    void onRequestFinish(final CashierInfo response);

    void onRequestFailed(final Throwable throwable);
}
