/*
 * Click handler for the get-code button: attached by the fragment in onViewCreated, it forwards
 * each click to handleSendSmsClick. That handler passes the current dialling code and mobile
 * number to the fragment's OnSmsListener if one is set. Every method checks PatchProxy with
 * changeQuickRedirect before running its own body.
 */
package com.meituan.epassport.libcore.modules.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SendSmsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target fragment, fixed at construction and never replaced.
     */
    private final EPassportMobileLoginFragment arg$1;

    public SendSmsClickListener(EPassportMobileLoginFragment epassportMobileLoginFragment) {
        this.arg$1 = epassportMobileLoginFragment;
    }

    private static View.OnClickListener get$Lambda(EPassportMobileLoginFragment epassportMobileLoginFragment) {
        Object[] objArr = {epassportMobileLoginFragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dee8333f51431c3f209d54a264d3ba65", 4611686018427387904L) ? (View.OnClickListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dee8333f51431c3f209d54a264d3ba65") : new SendSmsClickListener(epassportMobileLoginFragment);
    }

    /**
     * Each call with no redirect yields a separate listener instance, which the fragment sets on
     * its CountdownButton.
     */
    public static View.OnClickListener lambdaFactory$(EPassportMobileLoginFragment epassportMobileLoginFragment) {
        Object[] objArr = {epassportMobileLoginFragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "abd4a36a42432c0fc8fba5ac3f4c4d56", 4611686018427387904L) ? (View.OnClickListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "abd4a36a42432c0fc8fba5ac3f4c4d56") : new SendSmsClickListener(epassportMobileLoginFragment);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect applies, handleSendSmsClick is skipped entirely, so no send request
        // reaches the OnSmsListener.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c5c8f9df202f8752fa8ac638de408690", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c5c8f9df202f8752fa8ac638de408690");
        } else {
            this.arg$1.handleSendSmsClick(view);
        }
    }
}
