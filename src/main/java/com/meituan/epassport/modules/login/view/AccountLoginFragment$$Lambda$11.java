/*
 * Routes a click on a view to onUsernameTextClicked of the AccountLoginFragment given at
 * construction. lambdaFactory$ and get$Lambda each return a new listener unless the redirect
 * returns one instead. Every click first asks the redirect whether it handles the call and
 * forwards the view only when it does not.
 */
package com.meituan.epassport.modules.login.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginFragment$$Lambda$11 implements View.OnClickListener {
    /**
     * Static, so installing a redirect affects every listener of this class at once, including
     * ones already attached to views.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured fragment; final, so a listener can never be re-pointed at another fragment.
     */
    private final AccountLoginFragment arg$1;

    public AccountLoginFragment$$Lambda$11(AccountLoginFragment accountLoginFragment) {
        this.arg$1 = accountLoginFragment;
    }

    private static View.OnClickListener get$Lambda(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e82c5ccd2f87786f190b9f0098d73a01", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, redirect, true, "e82c5ccd2f87786f190b9f0098d73a01");
        }
        return new AccountLoginFragment$$Lambda$11(accountLoginFragment);
    }

    public static View.OnClickListener lambdaFactory$(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dc782349f2871846b906fd7314451282", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, redirect, true, "dc782349f2871846b906fd7314451282");
        }
        return new AccountLoginFragment$$Lambda$11(accountLoginFragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a858981b26cf7fba9d47bc391a4fd221", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a858981b26cf7fba9d47bc391a4fd221");
            return;
        }
        // Skipped entirely when the redirect handled the click. Otherwise the fragment gets the
        // exact view that was clicked.
        this.arg$1.onUsernameTextClicked(view);
    }
}
