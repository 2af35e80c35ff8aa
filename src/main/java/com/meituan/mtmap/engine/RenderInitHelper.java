/*
 * Forwards questions about native library loading to RenderInitializer through static methods, one
 * per operation. Each method first checks for an installed patch redirect, which can replace the
 * forwarded call; otherwise it returns or applies RenderInitializer's answer unchanged.
 */
package com.meituan.mtmap.engine;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtmap.rendersdk.RenderInitializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RenderInitHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1804694216635240556L);
    }

    private static boolean isSoLoaded() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A patched result is unboxed from Boolean; the patch must return a Boolean, or the cast
        // fails.
        if (PatchProxy.isSupport(params, null, redirect, true, "140cf619ede0961a012868021c3224ce", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(params, null, redirect, true, "140cf619ede0961a012868021c3224ce")).booleanValue();
        }
        return RenderInitializer.isSoLoaded();
    }

    public static void setSoLoaded(boolean loaded) {
        // The flag is packed as byte 1 or 0 in the patch parameters; the unpatched path passes the
        // original boolean through.
        Object[] params = {Byte.valueOf(loaded ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "d23b17b86f917ebc4ffb20e74f5fe2c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "d23b17b86f917ebc4ffb20e74f5fe2c5");
        } else {
            RenderInitializer.setSoLoaded(loaded);
        }
    }

    private static boolean canNativeBeUsed(String name) {
        Object[] params = {name};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "4d489c52a0fd938e77c597968b8ba3ab", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(params, null, redirect, true, "4d489c52a0fd938e77c597968b8ba3ab")).booleanValue();
        }
        // The name is passed on unchanged, and the answer comes only from RenderInitializer.
        return RenderInitializer.canNativeBeUsed(name);
    }
}
