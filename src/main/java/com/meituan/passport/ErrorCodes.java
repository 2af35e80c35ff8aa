/*
 * Holds numeric server error codes and two static checks on them: one recognises a
 * recommend-system error by code plus message text, the other tests membership in a fixed set of
 * eleven codes. Both checks first offer the call to PatchProxy, and only when it reports no
 * support do they run their own logic.
 */
package com.meituan.passport;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorCodes {
    public static final int CODE_0 = 0;
    public static final int CODE_100 = 100;
    public static final int CODE_128 = 128;
    /**
     * These codes are non-final, so isKnownErrorCode reads their current values at each call;
     * reassigning one changes which codes it accepts.
     */
    public static int CODE_101292 = 101292;
    public static int CODE_101300 = 101300;
    public static int CODE_101301 = 101301;
    public static int CODE_101302 = 101302;
    public static int CODE_101304 = 101304;
    public static int CODE_101307 = 101307;
    public static int CODE_101308 = 101308;
    public static int CODE_101309 = 101309;
    public static int CODE_101310 = 101310;
    public static int CODE_101311 = 101311;
    public static int CODE_101312 = 101312;
    /** The server sends the user back to the normal login, as CommonResumeHandler does for 101302. */
    public static final int CODE_NEED_NORMAL_LOGIN = 101302;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4671782660235317197L);
    }

    public static boolean isRecommendSystemError(int code, String message) {
        Object[] objArr = {Integer.valueOf(code), message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e45257f57894c23d20410b66ec7db4bd",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "e45257f57894c23d20410b66ec7db4bd")).booleanValue();
        } else if (code != 101000 || TextUtils.isEmpty(message) || !message.contains("recommend.system.error")) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isKnownErrorCode(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d36667a696f4c462998d7605e70178c8",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "d36667a696f4c462998d7605e70178c8")).booleanValue();
        } else if (i == CODE_101300 || i == CODE_101312 || i == CODE_101301 || i == CODE_101302 || i == CODE_101311 || i == CODE_101304 || i == CODE_101310 || i == CODE_101308 || i == CODE_101309 || i == CODE_101307 || i == CODE_101292) {
            return true;
        } else {
            return false;
        }
    }
}
