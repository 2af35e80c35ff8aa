/*
 * Holds only a static patch-redirect slot and a static initializer that passes a fixed id to
 * Paladin.record when the class loads.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class KernelResources {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6193935415667287468L);
    }
}
