/*
 * Persists a compression flag as a long in SpManager and reads it back through isEnabled, which is
 * true only when the stored value equals SWITCH_ON (1). An unset key reads as 0, and any other
 * value such as 2 also means disabled. setOpen and setCompressEnabled write the same key through
 * setSwitch.
 */
package com.sankuai.wme.utils;

import com.sankuai.wme.sp.SpManager;

public class CompressSwitch {
    public static final String SWITCH_KEY = "compress_open_switch";
    public static final int SWITCH_OFF = 0;
    // 压缩开启
    public static final int SWITCH_ON = 1;

    /**
     * @return 是否开启压缩
     */
    public static boolean isEnabled() {
        long compressSwitch = SpManager.getInstance().getLong(SWITCH_KEY, 0L);
        return (compressSwitch == SWITCH_ON);
    }

    public static void setSwitch(long compressSwitch) {
        SpManager.getInstance().putLong(SWITCH_KEY, compressSwitch);
    }

    // ---- 调用方使用的其他名字 ----

    public static void setOpen(long compressSwitch) {
        setSwitch(compressSwitch);
    }

    public static void setCompressEnabled(long compressSwitch) {
        setSwitch(compressSwitch);
    }
}
