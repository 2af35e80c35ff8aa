package com.meituan.fd.xiaodai.ocr.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.regex.Pattern;

/**
 * Phone number checks of the loan login.
 */
public final class PhoneUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Eleven digits starting with 1, as mainland mobile numbers are.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private PhoneUtils() {
    }

    public static boolean isMobileValid(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }
}
