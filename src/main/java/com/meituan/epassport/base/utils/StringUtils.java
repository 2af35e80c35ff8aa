package com.meituan.epassport.base.utils;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.meituan.epassport.base.EPassportSdkManager;

/**
 * String helpers of the epassport screens.
 */
public class StringUtils {

    /**
     * A string resource, read through the SDK's application context.
     */
    public static String getString(@StringRes int resId) {
        return EPassportSdkManager.getContext().getString(resId);
    }

    public static boolean isEmpty(CharSequence cs) {
        return TextUtils.isEmpty(cs);
    }

    /**
     * True for null, empty, or whitespace only.
     */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null) {
            return true;
        }
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when every argument has visible text; no arguments gives false.
     */
    public static boolean isNotBlank(CharSequence... css) {
        if (css == null || css.length == 0) {
            return false;
        }
        for (CharSequence cs : css) {
            if (isBlank(cs)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Groups a mobile number as typed into 3-4-4 digits: "13812345678" becomes "138 1234 5678".
     * Spaces in the input are dropped first; null or an input with no characters left gives null.
     */
    public static String formatPhoneCode(String phone) {
        if (phone == null) {
            return null;
        }
        String digits = phone.replace(" ", "");
        if (digits.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder(digits.length() + 2);
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
