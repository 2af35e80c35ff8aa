/*
 * Checks whether a string holds only code points up to U+FFFF. It strips every code point above
 * that value and compares the result with the input.
 */
package com.meituan.epassport.base.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EncodingUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1666062818852225871L);
    }

    /**
     * Null or empty input counts as valid. Example: "a😀" filters to "a", which differs from the
     * input, so the result is false.
     */
    public static boolean validateUtf8(String input) {
        if (PatchProxy.isSupport(new Object[]{input}, null,
                changeQuickRedirect, true, "8759dd8d46b9f06bca70a4103da38772", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{input}, null,
                    changeQuickRedirect, true, "8759dd8d46b9f06bca70a4103da38772");
        }
        if (input == null || input.length() == 0) {
            return true;
        }
        String output = filterUtf8mb4(input);
        return input.equals(output);
    }

    private static String filterUtf8mb4(String input) {
        if (PatchProxy.isSupport(new Object[]{input},
                null, changeQuickRedirect, true, "b20aeb2caf40671da48c22959a8fbab7",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{input}, null,
                    changeQuickRedirect, true, "b20aeb2caf40671da48c22959a8fbab7");
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            // codePointAt joins a surrogate pair into one value above 65535. A lone surrogate
            // comes back as itself, which is at most 65535, so it is kept.
            int codePoint = input.codePointAt(i);
            if (codePoint <= 65535) {
                sb.appendCodePoint(codePoint);
            } else {
                // supplementary code point: skip its low surrogate as well
                i++;
            }
        }
        return sb.toString();
    }
}
