package com.meituan.passport.utils;

import android.text.TextUtils;

import com.meituan.android.singleton.ContextHolder;

import java.util.Map;

/**
 * Operator (one-key) login state as the login pages and reporters read it.
 */
public final class LoginHelper {

    /** Masked phone number the operator SDK returned; "" when there is none. */
    public static String getOperatorMaskPhone() {
        return PassportProviderHelper.getOperatorLoginPhone();
    }

    public static String getPhoneNumber() {
        return getOperatorMaskPhone();
    }

    /** True once the operator has supplied a masked phone number to log in with. */
    public static boolean isOperatorLoginSupported() {
        return !TextUtils.isEmpty(getOperatorMaskPhone());
    }

    public static boolean isSupportOperatorLogin() {
        return isOperatorLoginSupported();
    }

    public static boolean isOperatorAvailable() {
        return isOperatorLoginSupported();
    }

    /** Reports a passport event with its parameters (may be null). */
    public static void report(String event, Map<String, String> params) {
        Utils.reportEvent(ContextHolder.getContext(), event, params);
    }
}
