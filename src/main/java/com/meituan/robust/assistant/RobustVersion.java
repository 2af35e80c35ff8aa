/*
 * Turns a dotted version name into one integer, weighting up to four numeric parts; the version
 * code comes from the fixed library version name.
 */
package com.meituan.robust.assistant;

import android.text.TextUtils;

public class RobustVersion {

    public static final String ROBUST_VERSION_NAME = "3.0.19";

    static int computeVersionCode() {
        return computeVersionCodeInner(ROBUST_VERSION_NAME);
    }

    static int computeVersionCodeInner(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return 0;
        }
        int versionCode = 0;
        String[] split = versionName.split("\\.");
        if (split == null) {
            return 0;
        }
        // For example, "3.0.19" gives 3*1000000 + 0*10000 + 19*100 + 0 = 3001900; missing or
        // non-numeric parts count as 0, and parts past the fourth are ignored.
        int factor[] = {1000000, 10000, 100, 1};
        for (int i = 0; i < factor.length; ++i) {
            int splitN = 0;
            if (i < split.length) {
                try {
                    splitN = Integer.parseInt(split[i]);
                } catch (Throwable e) {
                    //ignore
                }
            }
            versionCode += splitN * factor[i];
        }
        return versionCode;
    }
}
