/*
 * Converts an ApiException from the MSC layer into the MSI ApiError returned to callers, keyed
 * only on the exception's error code. A null exception gives null. Two codes, codeUpperC and
 * codeUpperD, become fatal errors, and the seven codes codeUpperE through codeUpperK become
 * ordinary errors. Every other code gives null, which leaves the caller to choose a fallback. The
 * code table is shared, and AppPackageApi reports its own validation failures with codeUpperJ.
 */
package com.meituan.msc.modules.api.msi;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.api.ApiException;
import com.meituan.msi.api.ApiError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ApiErrorConverter {

    /**
     * toMsiResult reads this before anything else, and PatchProxy may route the call to a
     * replacement implementation instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(917434127166484841L);
    }

    /**
     * toMsiResult does not read these mutable codes, because Java switch labels must be
     * compile-time constants.
     */
    public static int codeBaseA = 100100100;
    public static int codeBaseB = 101100100;
    public static int codeC = 103102106;
    public static int codeD = 103102107;
    public static int codeE = 104100100;
    public static int codeF = 104100101;
    public static int codeG = 105101100;
    public static int codeH = 105102100;
    public static int codeI = 105102101;
    public static int codeJ = 105102102;
    public static int codeK = 105102103;
    public static int codeL = 105102104;
    public static int codeM = 105103100;
    public static int codeN = 105104100;
    public static int codeO = 105105100;
    public static int codeP = 105106100;
    public static int codeQ = 105114100;
    public static int codeR = 105115100;
    public static int codeS = 105116100;
    public static int codeT = 105116100;
    public static int codeU = 106100100;
    public static int codeV = 110100100;
    public static int codeW = 110100101;
    public static int codeX = 110100102;
    public static int codeY = 112101100;
    public static int codeZ = 112102100;
    public static int codeUpperA = 112103100;
    public static int codeUpperB = 112104100;
    /**
     * Only these final constants can serve as case labels in toMsiResult.
     */
    public static final int codeUpperC = 800000500;
    public static final int codeUpperD = 800000501;
    public static final int codeUpperE = 800000600;
    public static final int codeUpperF = 800000601;
    public static final int codeUpperG = 800000602;
    public static final int codeUpperH = 800000603;
    public static final int codeUpperI = 800000604;
    public static final int codeUpperJ = 800000605;
    public static final int codeUpperK = 800000606;

    public static ApiError toMsiResult(ApiException apiException) {
        Object[] args = {apiException};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy supports a redirect for this static method, its dispatched result is
        // returned and the mapping below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "08c5360e8d9ad329596b8c5e9e873658",
                4611686018427387904L)) {
            return (ApiError) PatchProxy.accessDispatch(args, null, redirect, true,
                    "08c5360e8d9ad329596b8c5e9e873658");
        }
        if (apiException == null) {
            return null;
        }

        int errorCode = apiException.getErrorCode();
        // For example, 800000501 (codeUpperD) maps to ApiError.fatal(800000501), 800000600
        // (codeUpperE) maps to ApiError.error(800000600), and 100100100 falls to default and
        // yields null.
        switch (errorCode) {
            case codeUpperC:
            case codeUpperD:
                return ApiError.fatal(errorCode);

            case codeUpperE:
            case codeUpperF:
            case codeUpperG:
            case codeUpperH:
            case codeUpperI:
            case codeUpperJ:
            case codeUpperK:
                return ApiError.error(errorCode);

            default:
                return null;
        }
    }
}
