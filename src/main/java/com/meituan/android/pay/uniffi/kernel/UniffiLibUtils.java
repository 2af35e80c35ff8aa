/*
 * Declares two private static methods that take a UniffiLib instance. Both bodies are empty, so a
 * call returns at once. The class also records a fixed id with Paladin.record when it loads.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class UniffiLibUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3791400447188267052L);
    }

    static private void checkContractVersion(final UniffiLib library) {}

    static private void checkApiChecksums(final UniffiLib library) {}
}
