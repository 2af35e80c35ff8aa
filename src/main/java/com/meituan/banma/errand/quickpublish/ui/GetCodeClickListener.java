/*
 * Click handler for the get-code button that passes the tap to
 * QuickMobileLoginFragment.requestLoginCode, which validates the phone and asks the model to send
 * an SMS code; when PatchProxy reports a redirect for onClick, the patched code runs instead.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class GetCodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    public final QuickMobileLoginFragment fragment;

    public GetCodeClickListener(QuickMobileLoginFragment quickMobileLoginFragment) {
        this.fragment = quickMobileLoginFragment;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "56e12cd13268b839e9bdfa050fdc710e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "56e12cd13268b839e9bdfa050fdc710e", new Class[]{View.class}, Void.TYPE);
        } else {
            // The 60 second resend lockout is not started here; it begins only when the fragment
            // receives SendVerifyCodeSuccessEvent.
            this.fragment.requestLoginCode();
        }
    }
}
