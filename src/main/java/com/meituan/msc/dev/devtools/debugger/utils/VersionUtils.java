/*
 * Turns version strings into numbers and never throws, falling back to a default or 0 on bad
 * input.
 */
package com.meituan.msc.dev.devtools.debugger.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

public final class VersionUtils {
    static {
        Paladin.record(2852355088327235563L);
    }

    /**
     * Any parse failure yields def, for example "12" gives 12, while "1.2", "" or null give def.
     */
    public static int parseIntOrDefault(String versionName, int def) {
        try {
            return Integer.parseInt(versionName);
        } catch (Exception e) {
            return def;
        }
    }

    public static long parseVersionCode(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return 0;
        }
        // Traced for "1.2.3-stable.5": the suffix after "-" is dropped, leaving "1.2.3", split
        // into 1, 2 and 3, giving 1*10000 + 2*100 + 3 = 10203. A string with fewer than three
        // dotted parts or a non-numeric part throws inside the try and returns 0.
        try {
            // 1.2.3-stable.5
            String main = versionName.split("-")[0];
            // 1.2.3
            String[] split = main.split("\\.");
            // 0~99   >=100
            return Integer.parseInt(split[0]) * 10000 + Integer.parseInt(split[1]) * 100 + Integer.parseInt(split[2]);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
