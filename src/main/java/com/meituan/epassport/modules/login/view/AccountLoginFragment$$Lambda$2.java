/*
 * Sends a click on a view to onUsernameEditClicked of the AccountLoginFragment captured at
 * construction. The factories make a new listener on each call unless the redirect returns one.
 * Each click passes through the redirect check first and reaches the fragment only if that check
 * declines.
 */
package com.meituan.epassport.modules.login.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginFragment$$Lambda$2 implements View.OnClickListener {
    /**
     * One static slot for the whole class. A redirect set here redirects every instance's onClick,
     * not just new ones.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment each click is delivered to; assigned once and held as long as the listener
     * lives.
     */
    private final AccountLoginFragment arg$1;

    public AccountLoginFragment$$Lambda$2(AccountLoginFragment accountLoginFragment) {
        this.arg$1 = accountLoginFragment;
    }

    private static View.OnClickListener get$Lambda(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "01fa45eb7f844b70abf8109af4a092b4", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, redirect, true, "01fa45eb7f844b70abf8109af4a092b4");
        }
        return new AccountLoginFragment$$Lambda$2(accountLoginFragment);
    }

    /**
     * Creates a separate listener per call, so attaching the result of two calls gives two objects
     * with the same behaviour.
     */
    public static View.OnClickListener lambdaFactory$(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b492669d50d8f5747c7fb391efde098d", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, redirect, true, "b492669d50d8f5747c7fb391efde098d");
        }
        return new AccountLoginFragment$$Lambda$2(accountLoginFragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9a84a6d82bf438f336dfcabf788c58aa", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9a84a6d82bf438f336dfcabf788c58aa");
            return;
        }
        // The normal path when no redirect took the click; the view is forwarded as received.
        this.arg$1.onUsernameEditClicked(view);
    }
}
