package com.sankuai.common.utils;

/**
 * Compares dot-separated version names such as "7.12.1".
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * Negative if v1 is older than v2, 0 if equal, positive if newer. Missing trailing parts count
     * as 0 and a part that is not a number counts as 0.
     */
    public static int compareVersion(String v1, String v2) {
        String[] parts1 = v1 == null ? new String[0] : v1.split("\\.");
        String[] parts2 = v2 == null ? new String[0] : v2.split("\\.");
        int max = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < max; i++) {
            int p1 = i < parts1.length ? NumberUtils.parseInt(parts1[i], 0) : 0;
            int p2 = i < parts2.length ? NumberUtils.parseInt(parts2[i], 0) : 0;
            if (p1 != p2) {
                return p1 < p2 ? -1 : 1;
            }
        }
        return 0;
    }
}
