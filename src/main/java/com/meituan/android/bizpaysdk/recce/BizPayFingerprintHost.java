/*
 * Supplies the fingerprint module with a context and a token taken from the pay config delegate:
 * the context is the delegate's Application, and the token is the delegate's user id.
 */
package com.meituan.android.bizpaysdk.recce;

import android.content.Context;

import com.meituan.android.bizpaysdk.delegate.MTBizPayConfigDelegate;
import com.meituan.android.pay.fingerprint.FingerprintHost;
import com.meituan.robust.ChangeQuickRedirect;

public final class BizPayFingerprintHost implements FingerprintHost {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both getters dereference this without a null check, so it must be non-null before either is
     * called.
     */
    public final MTBizPayConfigDelegate delegate;

    public BizPayFingerprintHost(MTBizPayConfigDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // com.meituan.android.pay.fingerprint.FingerprintHost
    public final Context getContext() {
        return this.delegate.getApplication();
    }

    @Override // com.meituan.android.pay.fingerprint.FingerprintHost
    public final String getToken() {
        return this.delegate.getUserId();
    }
}
