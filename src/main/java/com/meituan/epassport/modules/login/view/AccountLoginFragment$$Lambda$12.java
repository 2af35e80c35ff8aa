/*
 * Passes clicks on a view to onPasswordTextClicked of the captured AccountLoginFragment. Both
 * factories return a fresh listener per call unless the redirect supplies the listener. onClick
 * consults the same redirect before delegating, so a handled click never reaches the fragment.
 */
package com.meituan.epassport.modules.login.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginFragment$$Lambda$12 implements View.OnClickListener {
    /**
     * Read by every method before its own body runs; null means no redirect, and then all methods
     * behave normally.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receiving fragment, fixed by the constructor for the listener's lifetime.
     */
    private final AccountLoginFragment arg$1;

    public AccountLoginFragment$$Lambda$12(AccountLoginFragment accountLoginFragment) {
        this.arg$1 = accountLoginFragment;
    }

    private static View.OnClickListener get$Lambda(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bc46b38b593c61d3eeca958c686ffc1c", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, redirect, true, "bc46b38b593c61d3eeca958c686ffc1c");
        }
        return new AccountLoginFragment$$Lambda$12(accountLoginFragment);
    }

    public static View.OnClickListener lambdaFactory$(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the redirect claims this call, its result is cast to View.OnClickListener and no
        // new instance is built.
        if (PatchProxy.isSupport(args, null, redirect, true, "da5c38b04361a4f07f37a6ef7b1540b1", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, redirect, true, "da5c38b04361a4f07f37a6ef7b1540b1");
        }
        return new AccountLoginFragment$$Lambda$12(accountLoginFragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d55c50094a1f509451908891961d0124", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d55c50094a1f509451908891961d0124");
            return;
        }
        // Runs only when the redirect declined the click; the view is handed over unchanged, null
        // included.
        this.arg$1.onPasswordTextClicked(view);
    }
}
