/*
 * Holds string constants naming monitoring metrics. MC_PROCESS_PAGE_LOAD_TIME and the constants
 * under the mc monitoring comment use values equal to their own identifiers. Changing a value
 * renames the metric wherever the constant is sent, so keep values stable.
 */
package com.meituan.doraemon.sdk.monitor;

import com.meituan.android.paladin.Paladin;

/**
 * 性能监控的key值
 */
public class MCMonitorTarget {

    public static final String MC_PROCESS_PAGE_LOAD_TIME = "MC_PROCESS_PAGE_LOAD_TIME";
    /**
     * Unlike the other constants, this value is CamelCase text and does not match the constant's
     * identifier, so a search by the reported name must use the value.
     */
    public static final String MC_SDK_NOT_INITALIZED = "MCSDKNotInitialized";

    // mc监控
    public static final String MC_PROCESS_NAME = "MC_PROCESS_NAME";
    public static final String MC_MINI_APP_LAUNCH_PROCESS_STATE = "MC_MINI_APP_LAUNCH_PROCESS_STATE";
    public static final String MC_MINI_APP_LAUNCH_FIRST = "MC_MINI_APP_LAUNCH_FIRST";
    public static final String MC_MINI_APP_PAGE_PV = "MC_MINI_APP_PAGE_PV";
    public static final String MC_MINI_APP_PAGE_START_LOAD_TIME = "MC_MINI_APP_PAGE_START_LOAD_TIME";
    public static final String MC_MINI_APP_PAGE_ONCREATE_TIME = "MC_MINI_APP_PAGE_ONCREATE_TIME";
    public static final String MC_MINI_APP_PROCESS_PSS = "MC_MINI_APP_PROCESS_PSS";
    public static final String MC_MINI_APP_JS_ERROR = "MC_MINI_APP_JS_ERROR";

    static {
        Paladin.record("ee7eeb01b5342fafc9de76e4494f01a0");
    }
}
