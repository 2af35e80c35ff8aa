package com.meituan.msc.common.utils;

import com.meituan.mmp.lib.utils.RomUtils;

/**
 * Facts about the system the app runs on.
 */
public final class SystemInfoUtils {

    private SystemInfoUtils() {
    }

    /**
     * The ROM's name, e.g. "MIUI"; the upper-case manufacturer on a ROM that is not recognised.
     */
    public static String getRomName() {
        return RomUtils.getRomName();
    }

    /**
     * The ROM's version, e.g. "V12"; "unknown" on a ROM that is not recognised.
     */
    public static String getRomVersion() {
        return RomUtils.getRomVersion();
    }
}
