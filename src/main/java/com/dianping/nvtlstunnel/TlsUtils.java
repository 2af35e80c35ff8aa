/*
 * Handshake predicates used by TlsTunnel. Each returns false for any argument, including null, so
 * every TlsTunnel callback reaches the base adapter.
 */
package com.dianping.nvtlstunnel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class TlsUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4667672630859092757L);
    }

    public static boolean isTlsHandshakePackge(TlsSPackage tlsSPackage) {
            return false;
    }

    public static boolean isTlsHandshakePackge(TlsRPackage tlsRPackage) {
            return false;
    }

    public static boolean isTlsHandshakeError(Throwable throwable) {
            return false;
    }
}
