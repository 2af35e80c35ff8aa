/*
 * Relays each value given to this rx Action1 to onForgetClicked on the captured
 * AccountLoginFragment. The factories and call both defer to the redirect in changeQuickRedirect
 * when it claims the call. Otherwise they build a new action or forward the value.
 */
package com.meituan.epassport.modules.login.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class AccountLoginFragment$$Lambda$7 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target fragment, set once by the constructor.
     */
    private final AccountLoginFragment arg$1;

    public AccountLoginFragment$$Lambda$7(AccountLoginFragment accountLoginFragment) {
        this.arg$1 = accountLoginFragment;
    }

    private static Action1 get$Lambda(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d55885930896d601d5a6f575e125786d", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(args, null, redirect, true, "d55885930896d601d5a6f575e125786d");
        }
        return new AccountLoginFragment$$Lambda$7(accountLoginFragment);
    }

    public static Action1 lambdaFactory$(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4d3ea31613b42a20a7ada45c8d5dc3c6", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(args, null, redirect, true, "4d3ea31613b42a20a7ada45c8d5dc3c6");
        }
        return new AccountLoginFragment$$Lambda$7(accountLoginFragment);
    }

    @Override // rx.functions.Action1
    public final void call(Object value) {
        Object[] args = {value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a069d6df7c4ac6084a68fa710b2f6af7", 4611686018427387904L)) {
            // When the redirect handles the call, onForgetClicked is skipped entirely.
            PatchProxy.accessDispatch(args, this, redirect, false, "a069d6df7c4ac6084a68fa710b2f6af7");
            return;
        }
        // The value is cast to Void, and a Void reference can only be null. A stream emitting
        // anything other than null would therefore throw ClassCastException here.
        this.arg$1.onForgetClicked((Void) value);
    }
}
