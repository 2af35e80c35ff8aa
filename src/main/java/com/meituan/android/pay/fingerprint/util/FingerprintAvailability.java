/*
 * Reports whether fingerprint hardware exists and whether any fingerprint is enrolled, as the
 * strings 1 or 0. Each check builds fresh listener-less controllers for types 2 and 1 through
 * FingerprintControllerFactory and treats a null controller as a no; the answer is yes if either
 * controller says yes. Without a host context, below Android M or without the fingerprint
 * permission, both flags come out 0.
 */
package com.meituan.android.pay.fingerprint.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.fingerprint.manager.FingerprintController;
import com.meituan.android.pay.fingerprint.manager.FingerprintControllerFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FingerprintAvailability {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3904672555564829057L);
    }

    private static boolean hasEnrolledFingerprint() {
        int fpSdk2 = 0;
        // createForType returns null when no controller can be built, and fpSdk2 then stays 0.
        FingerprintController fingerSdk2 = FingerprintControllerFactory.createForType(2);
        if (fingerSdk2 != null) {
            fpSdk2 = fingerSdk2.hasEnrolledFingerprints() ? 1 : 0;
        }
        int fpSdk1 = 0;
        FingerprintController fingerSdk1 = FingerprintControllerFactory.createForType(1);
        if (fingerSdk1 != null) {
            fpSdk1 = fingerSdk1.hasEnrolledFingerprints() ? 1 : 0;
        }
        // Example: type 2 unavailable (0) and type 1 reporting an enrolled fingerprint (1) gives
        // true.
        return (fpSdk2 != 0) || (fpSdk1 != 0);
    }

    public static boolean isHardwareAvailable() {
        int fpSdk2 = 0;
        FingerprintController fingerSdk2 = FingerprintControllerFactory.createForType(2);
        if (fingerSdk2 != null) {
            fpSdk2 = fingerSdk2.isHardwareDetected() ? 1 : 0;
        }
        int fpSdk1 = 0;
        FingerprintController fingerSdk1 = FingerprintControllerFactory.createForType(1);
        if (fingerSdk1 != null) {
            fpSdk1 = fingerSdk1.isHardwareDetected() ? 1 : 0;
        }
        return (fpSdk2 != 0) || (fpSdk1 != 0);
    }

    /**
     * Callers get a string flag rather than a boolean; a PatchProxy dispatch, when present,
     * replaces the computed value.
     */
    public static String getAvailableFlag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FingerprintAvailability.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1eb075ccbf40d11a6553d7bb3f03683d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1eb075ccbf40d11a6553d7bb3f03683d");
        }
        return isHardwareAvailable() ? "1" : "0";
    }

    public static String getEnrolledFlag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FingerprintAvailability.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "47cf5c161b1279964d03b922838ff933", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "47cf5c161b1279964d03b922838ff933");
        }
        return hasEnrolledFingerprint() ? "1" : "0";
    }
}
