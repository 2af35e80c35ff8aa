/*
 * Builds log tags as prefix plus a hyphen plus the text, so withPrefix("Camera") gives
 * "EdfuCore-Camera". The prefix field is mutable and shared.
 */
package com.meituan.android.edfu.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LogTag {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String prefix;

    static {
        Paladin.record(7693000023736427144L);
        prefix = "EdfuCore";
    }

    public static String withPrefix(String str) {
        return String.format("%s-%s", prefix, str);
    }
}
