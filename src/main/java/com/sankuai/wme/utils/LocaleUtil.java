/*
 * Returns the locale for displayed text: the DISPLAY-category default on API 24 and up, otherwise
 * the plain Locale.getDefault().
 */
package com.sankuai.wme.utils;

import android.os.Build;

import com.meituan.android.paladin.Paladin;

import java.util.Locale;

public final class LocaleUtil {

    static {
        Paladin.record(-6164128631802151995L);
    }

    public static Locale getLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Locale.getDefault(Locale.Category.DISPLAY);
        }
        return Locale.getDefault();
    }
}
