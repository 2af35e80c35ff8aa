/*
 * Declares two private static hooks, initVTable and verifyChecksums, each taking a UniffiLib
 * instance. Both bodies return at once without touching the library.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class UniffiLibSetup {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1177729400172344073L);
    }

    private static void initVTable(UniffiLib library) {
        return;
    }

    private static void verifyChecksums(UniffiLib library) {
        return;
    }
}
