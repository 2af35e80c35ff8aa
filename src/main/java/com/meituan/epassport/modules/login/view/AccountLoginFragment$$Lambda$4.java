/*
 * Combines an array of values by passing it to the static AccountLoginFragment.buildLoginInfo and
 * returning its result, unless the redirect handles the call.
 */
package com.meituan.epassport.modules.login.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.FuncN;

public final class AccountLoginFragment$$Lambda$4 implements FuncN {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captures no fragment, so one stateless instance is created at class load and shared by every
     * caller of lambdaFactory$.
     */
    private static final AccountLoginFragment$$Lambda$4 instance = new AccountLoginFragment$$Lambda$4();

    public static FuncN lambdaFactory$() {
        return instance;
    }

    @Override // rx.functions.FuncN
    public final Object call(Object[] values) {
        Object[] args = {values};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9d8b13c32a949baa7271f83e2e8ce633", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, this, redirect, false, "9d8b13c32a949baa7271f83e2e8ce633");
        }
        return AccountLoginFragment.buildLoginInfo(values);
    }
}
