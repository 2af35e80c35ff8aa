/*
 * Click handler for the quick publish dialog's dismiss button. It holds the fragment that created
 * it and forwards each click to that fragment's onDismissClicked, unless a patch registered
 * through PatchProxy handles the call first.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class QuickPublishFragment$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final QuickPublishFragment this$0;

    public QuickPublishFragment$1(QuickPublishFragment quickPublishFragment) {
        this.this$0 = quickPublishFragment;
    }

    @Override
    public final void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a7b09905d5f34f7c7ee1849bc42db0a8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a7b09905d5f34f7c7ee1849bc42db0a8", new Class[]{View.class}, Void.TYPE);
            // Returning here skips the forward, so a patched click never also dismisses the
            // dialog.
            return;
        }
        this.this$0.onDismissClicked();
    }
}
