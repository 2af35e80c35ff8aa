/*
 * Declares numeric code strings whose names repeat their own values, 70000022 and 70000024 to
 * 70000033, with two more in the nested SeedErrorCodes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.seed;

public interface SeedCodes {
    public static final String code70000022 = "70000022";
    public static final String code70000024 = "70000024";
    public static final String code70000025 = "70000025";
    public static final String code70000026 = "70000026";
    public static final String code70000027 = "70000027";
    public static final String code70000028 = "70000028";
    public static final String code70000029 = "70000029";
    public static final String code70000030 = "70000030";
    public static final String code70000031 = "70000031";
    public static final String code70000032 = "70000032";
    public static final String code70000033 = "70000033";

    /**
     * Its codes 50010000 and 50010001 lie just above the 500099xx range used by the event
     * interfaces.
     */
    public interface SeedErrorCodes {
        public static final String code50010000 = "50010000";
        public static final String code50010001 = "50010001";
    }
}
