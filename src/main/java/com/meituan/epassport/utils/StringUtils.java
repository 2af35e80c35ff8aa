/*
 * Checks whether every char sequence in a varargs array is empty, or whether every one is
 * non-empty, using TextUtils.isEmpty so a null element counts as empty.
 */
package com.meituan.epassport.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.b;

public class StringUtils {

    static {
        b.a("616711f80b2602e1ca34f74ccd0a55b8");
    }

    public static boolean isAllEmpty(CharSequence... cs) {
        // A null or zero-length array gives false here and in isAllNotEmpty, not the vacuous true.
        if (cs == null || cs.length == 0) {
            return false;
        } else {
            for (CharSequence temp : cs) {
                if (!TextUtils.isEmpty(temp)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean isAllNotEmpty(CharSequence... cs) {
        if (cs == null || cs.length == 0) {
            return false;
        } else {
            for (CharSequence temp : cs) {
                if (TextUtils.isEmpty(temp)) {
                    return false;
                }
            }
            return true;
        }
    }
}
