/*
 * Connects a native guard library with Java code. main1 and main3 call the native main and adapt
 * what it returns, while main2 answers numbered requests by returning values held in MTGuard
 * static fields, or by storing one. Each public method first asks the Robust PatchProxy, which
 * sends the call to an installed patch when that patch supports the method. Errors are logged
 * through MTGuardLog and turned into an empty string or null rather than thrown on.
 */
package com.meituan.android.common.mtguard;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShellBridge {
    /**
     * PatchProxy checks this patch hook before each method body. While no patch claims a method,
     * the code below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the first element of the native result only when it is a String. A null result, a
     * non-string first element or any thrown error yields "".
     */
    public static String main1(int response_type, Object[] args) {
        Object[] params = {Integer.valueOf(response_type), args};
        // The null target and true flag describe a static call. The hash string identifies this
        // method to the patch.
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "d387d32dd825971e0e558f263bb80057", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "d387d32dd825971e0e558f263bb80057");
        }
        try {
            Object[] result = main(response_type, args);
            // An empty result array throws at result[0], and the catch below turns that into "" as
            // well.
            if (result != null && result[0] instanceof String) {
                return (String) result[0];
            }
        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
        }
        return "";
    }

    /**
     * Type 1 returns a fixed version string. Types 2 to 7 and 9 return MTGuard fields, with type 7
     * turning the first launch time into text. Type 8 stores args[0] as DfpId. Type 10 returns a
     * fixed array of three version strings. Any other type returns null.
     */
    public static Object main2(int response_type, Object[] args) {
        Object[] params = {Integer.valueOf(response_type), args};
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "307289c46593c43779bd0b9bfc84f46f", 6917529027641081856L)) {
            return PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "307289c46593c43779bd0b9bfc84f46f");
        }
        // A failing case breaks out with its Throwable, so the single log call after the switch
        // handles every case.
        Throwable error;
        switch (response_type) {
            case 1:
                return "6.5.6";
            case 2:
                try {
                    return MTGuard.sPackageName;
                } catch (Throwable th2) {
                    error = th2;
                    break;
                }
            case 3:
                try {
                    return MTGuard.dataDir;
                } catch (Throwable th3) {
                    error = th3;
                    break;
                }
            case 4:
                try {
                    return MTGuard.sPic;
                } catch (Throwable th4) {
                    error = th4;
                    break;
                }
            case 5:
                try {
                    return MTGuard.sSec;
                } catch (Throwable th5) {
                    error = th5;
                    break;
                }
            case 6:
                try {
                    return MTGuard.sAppKey;
                } catch (Throwable th6) {
                    error = th6;
                    break;
                }
            case 7:
                try {
                    return String.valueOf(MTGuard.sFirstLaunchTime);
                } catch (Throwable th7) {
                    error = th7;
                    break;
                }
            case 8:
                try {
                    // A null or empty args, or a non-String args[0], throws here. The error is
                    // logged and null is returned, the same as on success.
                    MTGuard.DfpId = (String) args[0];
                    return null;
                } catch (Throwable th8) {
                    error = th8;
                    break;
                }
            case 9:
                try {
                    return MTGuard.sSystemContext;
                } catch (Throwable th9) {
                    error = th9;
                    break;
                }
            case 10:
                try {
                    return new String[]{"1.1.4", "1.1.6", "1.1.1"};
                } catch (Throwable th10) {
                    error = th10;
                    break;
                }
            default:
                return null;
        }
        MTGuardLog.setErrorLogan(error);
        return null;
    }

    /**
     * Returns the native result unchanged. If the native call throws, for example
     * UnsatisfiedLinkError when the method is not bound, it logs the error and returns null.
     */
    public static Object[] main3(int response_type, Object[] args) {
        Object[] params = {Integer.valueOf(response_type), args};
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "69dc22540de2abbb62e9b8a0d63d8375", 6917529027641081856L)) {
            return (Object[]) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "69dc22540de2abbb62e9b8a0d63d8375");
        }
        try {
            return main(response_type, args);
        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
            return null;
        }
    }

    // Entry point into the native guard library.
    private static native Object[] main(int type, Object[] args);
}
