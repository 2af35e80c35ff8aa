/*
 * Wraps isLoginInputValid of the captured AccountLoginFragment as an rx Func1, so each
 * AccountLoginInfo value given to call is handed to that method and its result returned. The
 * factories create a new wrapper per call unless the redirect answers. call checks the redirect
 * before it delegates.
 */
package com.meituan.epassport.modules.login.view;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class AccountLoginFragment$$Lambda$5 implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose isLoginInputValid receives each value; fixed at construction.
     */
    private final AccountLoginFragment arg$1;

    public AccountLoginFragment$$Lambda$5(AccountLoginFragment accountLoginFragment) {
        this.arg$1 = accountLoginFragment;
    }

    private static Func1 get$Lambda(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4d2043f23dd3d14bd8842cce5ab29780", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(args, null, redirect, true, "4d2043f23dd3d14bd8842cce5ab29780");
        }
        return new AccountLoginFragment$$Lambda$5(accountLoginFragment);
    }

    public static Func1 lambdaFactory$(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "cea70b8793c1f87a3c165a859353c8ec", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(args, null, redirect, true, "cea70b8793c1f87a3c165a859353c8ec");
        }
        return new AccountLoginFragment$$Lambda$5(accountLoginFragment);
    }

    @Override // rx.functions.Func1
    public final Object call(Object value) {
        Object[] args = {value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5b44fe6b7323b45b3ecdc84d91b5afbf", 4611686018427387904L)) {
            // A redirect that handles the call supplies the return value, and the fragment method
            // is then not run.
            return PatchProxy.accessDispatch(args, this, redirect, false, "5b44fe6b7323b45b3ecdc84d91b5afbf");
        }
        // The unchecked cast throws ClassCastException for any value that is not an
        // AccountLoginInfo. A null value passes the cast and reaches the fragment as null.
        return this.arg$1.isLoginInputValid((AccountLoginInfo) value);
    }
}
