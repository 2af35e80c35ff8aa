/*
 * Click handler for the captcha image of QuickMobileLoginFragment. A tap asks the fragment's model
 * to load a new captcha for the fragment's stored phone number. PatchProxy is checked first, so a
 * registered redirect replaces the whole click, and the fragment's own redirect is then checked
 * again before the model call.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class CaptchaClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    public final QuickMobileLoginFragment fragment;

    public CaptchaClickListener(QuickMobileLoginFragment quickMobileLoginFragment) {
        this.fragment = quickMobileLoginFragment;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "1a6eef7a76b91ee729d576ae6b2a1265", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "1a6eef7a76b91ee729d576ae6b2a1265", new Class[]{View.class}, Void.TYPE);
        } else {
            QuickMobileLoginFragment quickMobileLoginFragment = this.fragment;
            // The fragment's redirect is checked with the same key as the fragment's
            // sendVerifyCode, so a patch there also covers this inlined call. The phone is
            // whatever checkPhone last stored, and it is null before any check has run.
            if (PatchProxy.isSupport(new Object[0], quickMobileLoginFragment, QuickMobileLoginFragment.redirect, false, "fc7d32d6d7043525a3d25af3f9175e9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], quickMobileLoginFragment, QuickMobileLoginFragment.redirect, false, "fc7d32d6d7043525a3d25af3f9175e9b", new Class[0], Void.TYPE);
            } else {
                quickMobileLoginFragment.model.loadCaptcha(quickMobileLoginFragment.phone);
            }
        }
    }
}
