/*
 * Static factory that returns either a Context-based SourceStorage or a NoOpSourceStorage; each
 * method first lets the Robust PatchProxy supply the result instead.
 */
package com.sankuai.meituan.video.player.cache.sourcestorage;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SourceStorageFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3545027923026647145L);
    }

    public static SourceStorage createSourceStorage(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = SourceStorageFactory.changeQuickRedirect;
        // When PatchProxy.isSupport reports a patch for this method, the value from accessDispatch
        // is cast and returned, and the rest of the body is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e40422c3f784783ef2b16328266471e1",
                4611686018427387904L)) {
            return (SourceStorage) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "e40422c3f784783ef2b16328266471e1");
        }
        // The context goes straight to ContextSourceStorage; this method does not check it for
        // null.
        return new ContextSourceStorage(context);
    }

    public static SourceStorage createNoOpSourceStorage() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SourceStorageFactory.changeQuickRedirect;
        // Same dispatch check as above, with an empty argument array because this method takes no
        // parameters.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ace3ff4074772813ad5fc13549438fc8",
                4611686018427387904L)) {
            return (SourceStorage) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "ace3ff4074772813ad5fc13549438fc8");
        }
        return new NoOpSourceStorage();
    }
}
