/*
 * Click handler for the international-code row: the fragment attaches it in onViewCreated, and a
 * click opens the country-code popup through handleInterCodeClick. As in each method here,
 * PatchProxy is consulted first with changeQuickRedirect, and the local body runs only when no
 * redirect applies.
 */
package com.meituan.epassport.libcore.modules.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InterCodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment to call back, set once in the constructor.
     */
    private final EPassportMobileLoginFragment arg$1;

    public InterCodeClickListener(EPassportMobileLoginFragment epassportMobileLoginFragment) {
        this.arg$1 = epassportMobileLoginFragment;
    }

    private static View.OnClickListener get$Lambda(EPassportMobileLoginFragment epassportMobileLoginFragment) {
        Object[] objArr = {epassportMobileLoginFragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "539f26f48e28f964112dffcaa03b93c8", 4611686018427387904L) ? (View.OnClickListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "539f26f48e28f964112dffcaa03b93c8") : new InterCodeClickListener(epassportMobileLoginFragment);
    }

    /**
     * Used by onViewCreated; returns either the result of PatchProxy.accessDispatch or a new
     * listener bound to the given fragment.
     */
    public static View.OnClickListener lambdaFactory$(EPassportMobileLoginFragment epassportMobileLoginFragment) {
        Object[] objArr = {epassportMobileLoginFragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8aa82a30f65ecf998434c7ca9c560304", 4611686018427387904L) ? (View.OnClickListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8aa82a30f65ecf998434c7ca9c560304") : new InterCodeClickListener(epassportMobileLoginFragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The clicked view is passed both to PatchProxy and to the fragment handler, which does
        // not use it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e55ef43a9afd1ce8ca7645263784d20", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e55ef43a9afd1ce8ca7645263784d20");
        } else {
            this.arg$1.handleInterCodeClick(view);
        }
    }
}
