package com.meituan.android.bizpaysdk.manager.export;

import com.meituan.android.bizpaysdk.delegate.ArbiterErrorDelegate;
import com.meituan.android.bizpaysdk.utils.ArbiterErrorHandler;

/**
 * Entry point of the pay SDK for the host app.
 */
public final class MTBizPayManager {

    public static final MTBizPayManager INSTANCE = new MTBizPayManager();

    private MTBizPayManager() {
    }

    /**
     * Receives the errors the Arbiter instrumentation hook reports, so the cashier pages can
     * recover from a failed activity start.
     */
    public ArbiterErrorDelegate getMTBizPayThirdPartyEventUtils() {
        return ArbiterErrorHandler.getInstance();
    }
}
