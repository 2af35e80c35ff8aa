/*
 * Forwards clicks on a view to onTenantTextClicked of the captured AccountLoginFragment. Each
 * factory call yields a new listener bound to the given fragment, unless the redirect in
 * changeQuickRedirect supplies the result. The same redirect check runs first on every click.
 */
package com.meituan.epassport.modules.login.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginFragment$$Lambda$10 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment that every click is sent to. It is final, so one listener always serves the
     * same fragment.
     */
    private final AccountLoginFragment arg$1;

    public AccountLoginFragment$$Lambda$10(AccountLoginFragment accountLoginFragment) {
        this.arg$1 = accountLoginFragment;
    }

    private static View.OnClickListener get$Lambda(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "52e68a2144ed7ac9b6403a1095301a4f", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, redirect, true, "52e68a2144ed7ac9b6403a1095301a4f");
        }
        return new AccountLoginFragment$$Lambda$10(accountLoginFragment);
    }

    /**
     * Does not cache: two calls with the same fragment return two distinct listeners, so listeners
     * cannot be compared by identity.
     */
    public static View.OnClickListener lambdaFactory$(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2e1fc4b125dc609727e1846fe702c1e5", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, redirect, true, "2e1fc4b125dc609727e1846fe702c1e5");
        }
        return new AccountLoginFragment$$Lambda$10(accountLoginFragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Here the listener itself is passed as the call's target, whereas the static factories
        // pass null.
        if (PatchProxy.isSupport(args, this, redirect, false, "661160cd95816b40b2cd58eb52d6369b", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "661160cd95816b40b2cd58eb52d6369b");
            return;
        }
        // The normal path when the redirect declined; the clicked view passes straight through.
        this.arg$1.onTenantTextClicked(view);
    }
}
