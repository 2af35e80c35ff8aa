/*
 * Click listener for the captcha image: each tap asks the enclosing fragment's model for a new
 * captcha, using the account name and password last stored on the fragment. It repeats the body of
 * the fragment's private loginByAccount inline, including that method's redirect check, so the two
 * must be changed together.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class QuickAccountLoginFragment$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final QuickAccountLoginFragment this$0;

    public QuickAccountLoginFragment$1(QuickAccountLoginFragment this_) {
        this.this$0 = this_;
    }

    @Override
    public final void onClick(View view) {
        Exist.check(Exist.isEnabled() ? 1 : 0);
        // If PatchProxy reports a redirect for this listener's click, accessDispatch handles the
        // tap and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a43fb460c4153987964ca225d3312fd8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a43fb460c4153987964ca225d3312fd8", new Class[]{View.class}, Void.TYPE);
            return;
        }
        QuickAccountLoginFragment quickAccountLoginFragment = this.this$0;
        // Same redirect key as the fragment's loginByAccount, so a patch for that method also
        // takes over this tap.
        if (PatchProxy.isSupport(new Object[0], quickAccountLoginFragment, QuickAccountLoginFragment.changeQuickRedirect, false, "4c040be735b36814142faba17484c41d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], quickAccountLoginFragment, QuickAccountLoginFragment.changeQuickRedirect, false, "4c040be735b36814142faba17484c41d", new Class[0], Void.TYPE);
            return;
        }
        // The credentials come from the last login validation. Before any login tap they are still
        // unset (null).
        quickAccountLoginFragment.quickPublishModel.loadCaptcha(quickAccountLoginFragment.accountName, quickAccountLoginFragment.password);
    }
}
