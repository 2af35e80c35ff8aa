/*
 * Adapts CountdownButton's completion callback to the login fragment. The fragment registers an
 * instance in onViewCreated, and when the button's countdown finishes, onComplete forwards to
 * handleCountdownComplete, which re-enables the button. Each method first asks
 * PatchProxy.isSupport whether changeQuickRedirect routes the call elsewhere, and hands it to
 * PatchProxy.accessDispatch if so; only otherwise does the local body run.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownCompletionListener implements CountdownButton.OnCompletionListener {
    /**
     * Static redirect shared by every instance; while PatchProxy.isSupport reports a match for it,
     * each method's own body is skipped in favour of PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment whose handler is called, fixed at construction; the listener keeps that
     * fragment reachable for as long as the button holds the listener.
     */
    private final EPassportMobileLoginFragment arg$1;

    public CountdownCompletionListener(EPassportMobileLoginFragment epassportMobileLoginFragment) {
        this.arg$1 = epassportMobileLoginFragment;
    }

    private static CountdownButton.OnCompletionListener get$Lambda(EPassportMobileLoginFragment epassportMobileLoginFragment) {
        Object[] objArr = {epassportMobileLoginFragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f81d4be82f1ef910e4a465b22c49a6e8", 4611686018427387904L) ? (CountdownButton.OnCompletionListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f81d4be82f1ef910e4a465b22c49a6e8") : new CountdownCompletionListener(epassportMobileLoginFragment);
    }

    /**
     * Called from onViewCreated; when no redirect applies it builds a new listener on every call,
     * so each view creation registers a fresh instance.
     */
    public static CountdownButton.OnCompletionListener lambdaFactory$(EPassportMobileLoginFragment epassportMobileLoginFragment) {
        Object[] objArr = {epassportMobileLoginFragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d1d5b8aff30dc089da27bb2d02417fe2", 4611686018427387904L) ? (CountdownButton.OnCompletionListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d1d5b8aff30dc089da27bb2d02417fe2") : new CountdownCompletionListener(epassportMobileLoginFragment);
    }

    @Override // com.meituan.epassport.core.view.CountdownButton.OnCompletionListener
    public final void onComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e5dc6b6fa6c024d862ecd18fb3cf66c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e5dc6b6fa6c024d862ecd18fb3cf66c");
        } else {
            this.arg$1.handleCountdownComplete();
        }
    }
}
