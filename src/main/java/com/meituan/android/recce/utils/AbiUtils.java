/*
 * Reports whether the device's first, preferred ABI names a 64-bit ABI.
 */
package com.meituan.android.recce.utils;

import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AbiUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5609893639314113252L);
    }

    /**
     * Returns whether the device's primary ABI is 64-bit.
     */
    public static boolean is64BitAbi() {
        // Only index 0 is read, so a device that lists a 32-bit ABI first reports false even if it
        // also supports a 64-bit one.
        return Build.SUPPORTED_ABIS[0].contains("64");
    }

}
