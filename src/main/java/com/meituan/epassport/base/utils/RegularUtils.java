package com.meituan.epassport.base.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks made before a request is sent; the server checks again. The password rules here
 * are the ones the three password error texts describe: length, allowed characters, and a mix of
 * character kinds.
 */
public class RegularUtils {

    /**
     * 11 digits starting with 1 (mainland mobile number), spaces ignored.
     */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    private static final Pattern EMAIL_SIMPLE = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 5 to 20 letters, digits or underscores.
     */
    private static final Pattern USERNAME = Pattern.compile("^\\w{5,20}$");

    /**
     * Letters, digits and printable ASCII punctuation.
     */
    private static final Pattern PASSWORD_CHARS = Pattern.compile("^[\\x21-\\x7e]+$");

    public static final int PASSWORD_MIN_LENGTH = 8;
    public static final int PASSWORD_MAX_LENGTH = 20;

    public static boolean isMobileSimple(String input) {
        return !TextUtils.isEmpty(input) && MOBILE_SIMPLE.matcher(input.replace(" ", "")).matches();
    }

    public static boolean isEmailSimple(String input) {
        return !TextUtils.isEmpty(input) && EMAIL_SIMPLE.matcher(input).matches();
    }

    public static boolean isUsername(String input) {
        return !TextUtils.isEmpty(input) && USERNAME.matcher(input).matches();
    }

    public static boolean isPasswordLengthValid(String password) {
        return password != null && password.length() >= PASSWORD_MIN_LENGTH
                && password.length() <= PASSWORD_MAX_LENGTH;
    }

    public static boolean isPasswordCharsValid(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD_CHARS.matcher(password).matches();
    }

    /**
     * At least two of: letters, digits, punctuation.
     */
    public static boolean isPasswordComplexityValid(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        boolean other = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isLetter(c)) {
                letter = true;
            } else if (Character.isDigit(c)) {
                digit = true;
            } else {
                other = true;
            }
        }
        int kinds = (letter ? 1 : 0) + (digit ? 1 : 0) + (other ? 1 : 0);
        return kinds >= 2;
    }

    /**
     * Length, allowed characters and complexity all valid.
     */
    public static boolean isPassword(String password) {
        return isPasswordLengthValid(password) && isPasswordCharsValid(password)
                && isPasswordComplexityValid(password);
    }
}
