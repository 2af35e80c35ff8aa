/*
 * Reads the device's do-not-disturb ring setting from shared storage and tests it. Only the exact
 * string "2" counts as always silent, so null or any other value yields false.
 */
package com.sankuai.wme.utils.battery;

import com.dianping.titans.utils.StorageUtil;
import com.sankuai.wme.common.AppEnv;

public final class NoDisturbConfig {

    /**
     * @param noDisturbSetting 由{@link #getNoDisturbSetting()}得到并传入的
     */
    public static boolean isAlwaysSilent(String noDisturbSetting) {
        return "2".equals(noDisturbSetting);
    }

    /**
     * 获取免打扰的设备设置
     */
    public static String getNoDisturbSetting() {
        return StorageUtil.getSharedValue(AppEnv.getAppContext(), "ring_nodisturbing_setting");
    }
}
