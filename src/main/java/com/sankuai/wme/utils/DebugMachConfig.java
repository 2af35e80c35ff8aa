/*
 * Decides whether Mach debugging is active and whether labels are shown, reading a stored
 * environment code and a label flag from SpManager. Both answers are false whenever AppEnv is not
 * in debug mode. isDebugEnv combines the stored environment with the current host from HostHelper,
 * so the online setting still counts as debug when the host is none of the known ones. The setters
 * are private, so within this class the values are only read.
 */
package com.sankuai.wme.utils;

import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.sp.SpManager;

/**
 * @desc Mach 调试配置类，用于管理 Mach 调试功能的开关和环境配置
 */
public final class DebugMachConfig {

    public static final String ENV_KEY = "wme_debug_mach_config_env";
    public static final String LABEL_KEY = "wme_debug_mach_config_label";
    public static final int ENV_ONLINE = 0;
    public static final int ENV_TEST = 1;
    public static final int ENV_STAGING = 2;

    /**
     * 判断当前是否为调试环境
     */
    public static boolean isDebugEnv() {
        // 仅在调试模式下生效
        if (!AppEnv.isDebugMode()) {
            return false;
        }
        int env = getEnv();
        // Worked cases: env 1 gives false; env 0 with host "api.prod.example/" gives false, and
        // with any other host gives true; env 2 or any other stored number gives true.
        switch (env) {
            case ENV_TEST:
                return false;
            case ENV_ONLINE:
                return isHostOverridden();
            default:
                return true;
        }
    }

    /**
     * 设置调试环境
     *
     * @param env 调试环境
     */
    private static void setEnv(int env) {
        SpManager.getInstance().putInt(ENV_KEY, env);
    }

    /**
     * 获取当前调试环境
     *
     * @return 调试环境，默认为 0
     */
    private static int getEnv() {
        // A missing key reads as ENV_ONLINE, so an unset device goes through the host check.
        return SpManager.getInstance().getInt(ENV_KEY, ENV_ONLINE);
    }

    /**
     * 判断是否开启标签功能
     */
    public static boolean isLabelEnabled() {
        // 仅在调试模式下才默认开启标签功能
        if (!AppEnv.isDebugMode()) {
            return false;
        }
        // The label flag reads as true until something stores false.
        return SpManager.getInstance().getBoolean(LABEL_KEY, true);
    }

    /**
     * 设置是否开启标签功能
     */
    private static void setLabelEnabled(boolean enabled) {
        SpManager.getInstance().putBoolean(LABEL_KEY, enabled);
    }

    /**
     * 判断当前域名是否不在已知域名之内
     *
     * @return true:未知域名 false:已知域名
     */
    private static boolean isHostOverridden() {
        String host = HostHelper.getCurrentHost();
        // Matching is exact, trailing slash included, so "api.prod.example" without the slash
        // counts as overridden; a null host would throw NullPointerException from the string
        // switch.
        switch (host) {
            case "api.prod.example/":
            case "api.intranet.example/":
            case "api.staging.example/":
                return false;
            default:
                return true;
        }
    }
}
