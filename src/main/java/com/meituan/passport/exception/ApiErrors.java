/*
 * Holds the passport layer's fixed result codes and static helpers that build ApiException values
 * for empty and cancelled responses and sort integer codes into groups. Every method is stateless.
 * Each guarded method first asks PatchProxy.isSupport, and on true returns what
 * PatchProxy.accessDispatch gives instead of running its own body. isRiskDeny and
 * isAccountAbnormal only forward to isSkippableError and isAuthErrorStatus, so editing those two
 * changes all four.
 */
package com.meituan.passport.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ApiErrors {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8890029273497506868L);
    }

    /**
     * CODE_DEFAULT (0) is the code every cancel result carries, and CODE_ERROR (-1) marks the
     * empty-response result.
     */
    public static final int CODE_DEFAULT = 0;
    public static final int CODE_ERROR = -1;
    public static final int CODE_CANCEL = -2;
    public static final String TYPE_NO_TYPE = "no_type";

    public static ApiException createEmptyResponseError() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eca6eedcb565799e5e656ef399d4eb5f", 4611686018427387904L)) {
            return (ApiException) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eca6eedcb565799e5e656ef399d4eb5f");
        }
        // Always uses CODE_ERROR, so callers can tell an empty response apart from the zero-coded
        // cancel results.
        return new ApiException("Response、response.body() cannot be empty", CODE_ERROR, ApiErrors.TYPE_NO_TYPE);
    }

    public static ApiException createCancelError(ApiException err) {
        if (PatchProxy.isSupport(new Object[]{err}, null, changeQuickRedirect, true, "8760634dc9e08a70382631e998af7bc1", 4611686018427387904L)) {
            return (ApiException) PatchProxy.accessDispatch(new Object[]{err}, null, changeQuickRedirect, true, "8760634dc9e08a70382631e998af7bc1");
        }
        // 101190 and 101157, the pair isSpecialVerifyCode accepts, each get their own text. A null
        // error or any other code, such as 101144, falls through to the plain text. All three
        // results use CODE_DEFAULT and TYPE_NO_TYPE, not the incoming code.
        if (err != null) {
            if (err.code == 101190) {
                return new ApiException("取消人机验证", CODE_DEFAULT, ApiErrors.TYPE_NO_TYPE);
            } else if (err.code == 101157) {
                return new ApiException("取消二次验证", CODE_DEFAULT, ApiErrors.TYPE_NO_TYPE);
            }
        }
        return new ApiException("取消", CODE_DEFAULT, ApiErrors.TYPE_NO_TYPE);
    }

    public static boolean isSkippableError(ApiException err) {
        if (PatchProxy.isSupport(new Object[]{err}, null, changeQuickRedirect, true, "6f54c2757cceaf88dc49f25c1746c48b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{err}, null, changeQuickRedirect, true, "6f54c2757cceaf88dc49f25c1746c48b");
        }
        // A null error is never skippable, and only 101144 and 101135 give true.
        return err != null && (err.code == 101144 || err.code == 101135);
    }

    /** The login was denied by risk control: the codes that isSkippableError takes (101144, 101135). */
    public static boolean isRiskDeny(ApiException err) {
        return isSkippableError(err);
    }

    /** The account cannot be used as it is (401 to 405, as isAuthErrorStatus). */
    public static boolean isAccountAbnormal(int code) {
        return isAuthErrorStatus(code);
    }

    public static boolean isAuthErrorStatus(int statusCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode)}, null, changeQuickRedirect, true, "edc4acb3dc87ff72316b44f434a3a5d3", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(statusCode)}, null, changeQuickRedirect, true, "edc4acb3dc87ff72316b44f434a3a5d3");
        }
        // Exactly the five values 401 to 405 match, so 400 and 406 give false.
        return statusCode == 401
            || statusCode == 402
            || statusCode == 403
            || statusCode == 404
            || statusCode == 405;
    }

    public static boolean isSpecialVerifyCode(int code) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code)}, null, changeQuickRedirect, true, "bfc9958bbd3206b50bf730f2c5fc883e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(code)}, null, changeQuickRedirect, true, "bfc9958bbd3206b50bf730f2c5fc883e");
        }
        // Matches the two codes that createCancelError gives their own messages, so the two must
        // change together.
        return code == 101190 || code == 101157;
    }

    public static boolean isRiskCode(int code) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code)}, null, changeQuickRedirect, true, "81653b649822102a831e2b6a130f4a42", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(code)}, null, changeQuickRedirect, true, "81653b649822102a831e2b6a130f4a42");
        }
        // None of these three codes overlaps isSpecialVerifyCode, though all three also appear in
        // BabelLogger.errorCodes.
        return code == 101159
            || code == 101320
            || code == 101285;

    }

    public static boolean isHumanVerifyCode(int errorCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errorCode)}, null, changeQuickRedirect, true, "bc731b18bb99e1891cb5eb18a033e7ee", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(errorCode)}, null, changeQuickRedirect, true, "bc731b18bb99e1891cb5eb18a033e7ee");
        }
        // Narrower than isSpecialVerifyCode: 101157 gives false here but true there.
        return errorCode == 101190;
    }
}
