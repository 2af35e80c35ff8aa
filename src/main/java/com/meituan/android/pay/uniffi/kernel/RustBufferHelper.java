/*
 * Carries a static patch-redirect slot, a load-time Paladin.record call and a private get/set pair
 * typed on RustBuffer.ByReference that has no backing field.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RustBufferHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1593933671415339649L);
    }

    private RustBuffer.ByReference getBufferRef() {
        return null;
    }

    private void setBufferRef(final RustBuffer.ByReference bufferRef) {
    }
}
