/*
 * Click handler for the login button that hands the tap to QuickMobileLoginFragment.login, where
 * the inputs are validated and the login request is made; a PatchProxy redirect for onClick, when
 * present, runs in place of that call.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class LoginClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    public final QuickMobileLoginFragment fragment;

    public LoginClickListener(QuickMobileLoginFragment quickMobileLoginFragment) {
        this.fragment = quickMobileLoginFragment;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "c2d0971542bfdf6235615eb6d2f04dbe", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "c2d0971542bfdf6235615eb6d2f04dbe", new Class[]{View.class}, Void.TYPE);
        } else {
            // login() returns nothing; the fragment reacts to the outcome only in its
            // LoginSuccessEvent and LoginErrorEvent handlers.
            this.fragment.login();
        }
    }
}
