/*
 * Static helper that asks CacheCleaner to clear the code cache, unless PatchProxy redirects the
 * call first.
 */
package com.meituan.msc.dev.modules.update.packageattachment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PackageAttachmentUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2060654274006962118L);
    }

    public static void clearCodeCache() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "866313aa0a521c9e4021f579febeedc6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "866313aa0a521c9e4021f579febeedc6");
            return;
        }
        // The only argument is the literal name codecache, and nothing is returned to the caller,
        // so the outcome of the clean is not reported.
        CacheCleaner.clean("codecache");
    }
}
