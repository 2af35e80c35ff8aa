/*
 * Holds the fingerprint module's version string, 11.6.0, apart from the versionName in
 * FingerprintConfig.
 */
package com.meituan.android.pay.fingerprint;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class FingerprintVersion {
    public static final String version = "11.6.0";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7694231258816544576L);
    }
}
