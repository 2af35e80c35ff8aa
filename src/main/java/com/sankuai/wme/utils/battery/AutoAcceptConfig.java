/*
 * Persists the auto-accept status as an int preference and classifies status codes. An unset
 * preference reads as DEFAULT_STATUS, -10, which isAutoAcceptable rejects, since only 4, 5 and 6
 * qualify.
 */
package com.sankuai.wme.utils.battery;

import com.sankuai.wme.sp.SpManager;

public final class AutoAcceptConfig {

    public static final int DEFAULT_STATUS = -10;

    /**
     * 自动接单状态
     */
    public static int getAutoAcceptStatus() {
        return SpManager.getInstance().getInt("autoAcceptStatus", DEFAULT_STATUS);
    }

    /**
     * 设置自动接单的状态
     */
    public static void setAutoAcceptStatus(int status) {
        SpManager.getInstance().putInt("autoAcceptStatus", status);
    }

    /**
     * @return true, 表示这个状态是自动接单有关的状态(4、5、6)
     */
    public static boolean isAutoAcceptable(int status) {
        return status == 4
                || status == 5
                || status == 6;
    }
}
