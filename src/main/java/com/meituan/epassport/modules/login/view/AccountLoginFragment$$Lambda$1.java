/*
 * Turns a click on a view into a call to onTenantEditClicked on the AccountLoginFragment the
 * listener was built with. Both static factories build a new listener on each call unless the
 * patch redirect claims the call. onClick checks the same redirect before it forwards the clicked
 * view.
 */
package com.meituan.epassport.modules.login.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginFragment$$Lambda$1 implements View.OnClickListener {
    /**
     * Shared by all instances. While it is null or declines a method, that method runs its own
     * body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and never changed, so the listener keeps this fragment reachable
     * while a view holds it.
     */
    private final AccountLoginFragment arg$1;

    public AccountLoginFragment$$Lambda$1(AccountLoginFragment accountLoginFragment) {
        this.arg$1 = accountLoginFragment;
    }

    private static View.OnClickListener get$Lambda(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a73b370b28ee98a2de36070a3c0160b4", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, redirect, true, "a73b370b28ee98a2de36070a3c0160b4");
        }
        return new AccountLoginFragment$$Lambda$1(accountLoginFragment);
    }

    public static View.OnClickListener lambdaFactory$(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a2c0da3b58610cb08e96c36f6c67eb2c", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, redirect, true, "a2c0da3b58610cb08e96c36f6c67eb2c");
        }
        return new AccountLoginFragment$$Lambda$1(accountLoginFragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a9b82d0e466da063daa0084ca15322f4", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a9b82d0e466da063daa0084ca15322f4");
            return;
        }
        // Reached only when no redirect handled the click. The view, even a null one, is passed on
        // unchanged.
        this.arg$1.onTenantEditClicked(view);
    }
}
