/*
 * Provides a null-safe emptiness check for text, where null or zero length counts as empty.
 */
package com.dianping.ELinkToLog.Compare;

import com.meituan.android.paladin.Paladin;

public class Utils {

    static {
        Paladin.record(-7279463679907071494L);
    }

    public static boolean isTextEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
