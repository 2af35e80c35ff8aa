/*
 * Provides null-safe checks on character sequences: whether one is null or has no characters, and
 * whether two hold the same characters whatever their concrete types.
 */
package com.meituan.android.httpdns;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * String utils
 */
public final class CharSequenceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1603491276387248937L);
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean contentEquals(CharSequence s1, CharSequence s2) {
        // Identity covers two nulls, so contentEquals(null, null) is true, while a single null
        // gives false.
        if (s1 == s2) {
            return true;
        }
        if (s1 == null || s2 == null) {
            return false;
        }
        final int len = s1.length();
        if (len != s2.length()) {
            return false;
        }
        if (s1 instanceof String && s2 instanceof String) {
            return s1.equals(s2);
        }
        for (int i = 0; i < len; i++) {
            if (s1.charAt(i) != s2.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}
