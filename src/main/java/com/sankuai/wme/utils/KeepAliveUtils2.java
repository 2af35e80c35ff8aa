/*
 * Stores the keep-alive flag as the boolean preference "isEnableKeepAlive" and logs every read and
 * write under the shared switch tag. While BatteryUtils.enabled is false, reads ignore the stored
 * value and report true. The two short-named methods only delegate.
 */
package com.sankuai.wme.utils;

import com.sankuai.wme.sp.SpManager;

public class KeepAliveUtils2 {

    public static final String TAG = "KeepAliveSwitch";

    /**
     * 获取保活功能的是否开启。若原始开关未开启，则一定返回true
     *
     * @return true, 功能已开启，需要保活
     */
    public static boolean isKeepAliveEnabled() {
        if (!BatteryUtils.enabled) {
            AppLogger.logInfo(TAG, "查询开关状态为true");
            return true;
        }
        // A missing preference defaults to true, so keep-alive stays on until some handler writes
        // false.
        boolean enabled = SpManager.getInstance().getBoolean("isEnableKeepAlive", true);
        AppLogger.logInfo(TAG, "查询开关状态为" + enabled);
        return enabled;
    }

    /**
     * 设置保活功能的是否开启
     */
    public static void setKeepAliveEnabled(boolean enabled) {
        AppLogger.logInfo(TAG, "设置保活为" + enabled);
        SpManager.getInstance().putBoolean("isEnableKeepAlive", enabled);
    }


    // ---- 调用方使用的其他名字 ----

    public static boolean isEnabled() {
        return isKeepAliveEnabled();
    }

    public static void setEnabled(boolean enabled) {
        setKeepAliveEnabled(enabled);
    }
}
