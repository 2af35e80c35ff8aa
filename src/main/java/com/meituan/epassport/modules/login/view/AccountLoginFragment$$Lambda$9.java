/*
 * Adapts the login fragment's sign-up click handler to a View.OnClickListener. Each method first
 * checks PatchProxy for a hot patch covering it and defers to that patch when one is present.
 * Otherwise the factories wrap the fragment in a new listener, and onClick passes the clicked view
 * straight through.
 */
package com.meituan.epassport.modules.login.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener that hands the clicked view to the fragment's onWaimaiSignUpClicked. It
 * holds the fragment strongly while the view keeps the listener.
 */
public final class AccountLoginFragment$$Lambda$9 implements View.OnClickListener {
    /**
     * Robust patch hook read by every method, including onClick, before its normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AccountLoginFragment arg$1;

    public AccountLoginFragment$$Lambda$9(AccountLoginFragment accountLoginFragment) {
        this.arg$1 = accountLoginFragment;
    }

    private static View.OnClickListener get$Lambda(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect changeQuickRedirect = AccountLoginFragment$$Lambda$9.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f8d02e3b4e2c4ebdc315faea8b5c1e8a", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f8d02e3b4e2c4ebdc315faea8b5c1e8a");
        }
        return new AccountLoginFragment$$Lambda$9(accountLoginFragment);
    }

    /**
     * Entry point for code that registers the listener. Each unpatched call returns a new
     * instance, so two calls give listeners that are not equal to each other, though both reach
     * the same fragment.
     */
    public static View.OnClickListener lambdaFactory$(AccountLoginFragment accountLoginFragment) {
        Object[] args = {accountLoginFragment};
        ChangeQuickRedirect changeQuickRedirect = AccountLoginFragment$$Lambda$9.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "102be22396bfd2495a81b294b4ca4165", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "102be22396bfd2495a81b294b4ca4165");
        }
        return new AccountLoginFragment$$Lambda$9(accountLoginFragment);
    }

    @Override
    public final void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect changeQuickRedirect = AccountLoginFragment$$Lambda$9.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "10f0c2f2de071ed82edf5b8665ddaaa9", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "10f0c2f2de071ed82edf5b8665ddaaa9");
        } else {
            // The view is forwarded unchanged with no null check, so the fragment handler receives
            // exactly what the framework passed to onClick.
            this.arg$1.onWaimaiSignUpClicked(view);
        }
    }
}
