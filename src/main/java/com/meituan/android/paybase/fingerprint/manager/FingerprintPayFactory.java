package com.meituan.android.paybase.fingerprint.manager;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Makes the fingerprint check for a pay page; null when no controller can be made for the process
 * (no host context, no permission or an unknown process).
 */
public final class FingerprintPayFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FingerprintPayImpl create(FingerprintPayCallback callback, int process, String scene) {
        FingerprintPayImpl impl = new FingerprintPayImpl(callback, process, scene);
        return impl.hasController() ? impl : null;
    }
}
