/*
 * Click handler shared by the dialog's platform icons. It holds the owning fragment and passes
 * each clicked view to onIconClicked, which reads the view's id to pick a platform, unless a
 * PatchProxy patch takes the call first.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class QuickPublishFragment$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final QuickPublishFragment this$0;

    public QuickPublishFragment$2(QuickPublishFragment quickPublishFragment) {
        this.this$0 = quickPublishFragment;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f960be351493d549d030786f6c69de83", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f960be351493d549d030786f6c69de83", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The view itself is passed on because the fragment needs its id.
        this.this$0.onIconClicked(view);
    }
}
