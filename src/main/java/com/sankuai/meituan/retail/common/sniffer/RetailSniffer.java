package com.sankuai.meituan.retail.common.sniffer;

import android.support.annotation.NonNull;

import com.meituan.android.common.sniffer.Sniffer;
import com.sankuai.wme.common.AppEnv;

/**
 * <p>
 * Sniffer 封装类
 */
public final class RetailSniffer {
    /**
     * Default module name; in debug mode events are reported under this name plus "_debug".
     */
    public static final String MODULE = "waimai_b_retail_common";

    /**
     * 普通埋点
     *
     * @param module  模块名
     * @param type    事件类型
     * @param keyword 关键字
     */
    public static void normal(@NonNull String module, @NonNull String type,
                              String keyword) {
        // Debug mode reports under module + "_debug", e.g. "waimai_b_retail_common_debug", so
        // debug events land under a separate module name from release ones.
        if (AppEnv.isDebugMode()) {
            Sniffer.normal(module + "_debug", type, keyword);
        } else {
            Sniffer.normal(module, type, keyword);
        }
    }

    /**
     * 只有关键字的 Smell 埋点
     *
     * @param module  模块名
     * @param type    事件类型
     * @param keyword 关键字
     */
    public static void smellSimple(@NonNull String module, @NonNull String type,
                                   String keyword) {
        // Same as smell5 with data and page passed as null.
        smell5(module, type, keyword, null, null);
    }

    /**
     * 4 个字段的 Smell 埋点
     *
     * @param module  模块名
     * @param type    事件类型
     * @param keyword 关键字
     * @param data    信息
     */
    public static void smell4(@NonNull String module, @NonNull String type,
                              String keyword, String data) {
        smell5(module, type, keyword, data, null);
    }

    /**
     * 5 个字段的 Smell 埋点
     *
     * @param module  模块名
     * @param type    事件类型
     * @param keyword 关键字
     * @param data    信息
     * @param page    页面名
     */
    public static void smell5(@NonNull String module, @NonNull String type,
                              String keyword, String data, String page) {
        // Same debug suffix rule as normal().
        if (AppEnv.isDebugMode()) {
            Sniffer.smell(module + "_debug", type, keyword, data, page);
        } else {
            Sniffer.smell(module, type, keyword, data, page);
        }
    }

    /**
     * 使用自定义时长的 Smell 埋点
     *
     * @param module   模块名
     * @param type     事件类型
     * @param keyword  关键字
     * @param data     信息
     * @param page     页面名
     * @param duration 时长
     */
    public static void smellWithTime(@NonNull String module, @NonNull String type,
                                     String keyword, String data, String page, long duration) {
        // duration is passed through unchanged; the same debug suffix rule applies.
        if (AppEnv.isDebugMode()) {
            Sniffer.smell(module + "_debug", type, keyword, data, page, duration);
        } else {
            Sniffer.smell(module, type, keyword, data, page, duration);
        }
    }
}
