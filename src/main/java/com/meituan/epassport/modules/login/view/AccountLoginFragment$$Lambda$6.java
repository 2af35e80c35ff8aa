/*
 * Hands each AccountLoginInfo value given to this rx Action1 to onLoginClicked on the captured
 * AccountLoginFragment. The factories build one new action per call unless the redirect returns
 * one. call consults the redirect first and returns without touching the fragment when the
 * redirect handles the call.
 */
package com.meituan.epassport.modules.login.view;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class AccountLoginFragment$$Lambda$6 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment receiving each value. It is final, so the action always targets the fragment it
     * was created for.
     */
    private final AccountLoginFragment arg$1;

    public AccountLoginFragment$$Lambda$6(AccountLoginFragment accountLoginFragment) {
        this.arg$1 = accountLoginFragment;
    }

    private static Action1 get$Lambda(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "10523082c57423fea8f9128aa1766bda", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(args, null, redirect, true, "10523082c57423fea8f9128aa1766bda");
        }
        return new AccountLoginFragment$$Lambda$6(accountLoginFragment);
    }

    /**
     * Returns a new action on each call, so subscribing twice creates two separate objects that
     * share the same fragment.
     */
    public static Action1 lambdaFactory$(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b24916271b7ab783a9df11c235a5ca9e", 4611686018427387904L)) {
            return (Action1) PatchProxy.accessDispatch(args, null, redirect, true, "b24916271b7ab783a9df11c235a5ca9e");
        }
        return new AccountLoginFragment$$Lambda$6(accountLoginFragment);
    }

    @Override // rx.functions.Action1
    public final void call(Object value) {
        Object[] args = {value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a4d5e71fa88c130efb41dc693a7d109d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a4d5e71fa88c130efb41dc693a7d109d");
            return;
        }
        // The cast fails with ClassCastException for values of other types. A null value passes
        // through to onLoginClicked as null.
        this.arg$1.onLoginClicked((AccountLoginInfo) value);
    }
}
