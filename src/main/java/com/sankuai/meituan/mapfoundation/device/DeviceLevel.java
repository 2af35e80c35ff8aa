/*
 * Maps the device tier that DeviceUtil reports to an integer: 1 for LOW, 2 for MIDDLE and 3 for
 * HIGH. It returns 0 when the lookup throws or yields any other level.
 */
package com.sankuai.meituan.mapfoundation.device;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.DeviceUtil;

/**
 * 获取终端机器等级
 * 0：获取失败、1：低端机、2：中端机、3：高端机
 */
public final class DeviceLevel {
    static {
        Paladin.record(3567318665976753417L);
    }

    public static int getDeviceLevel(Context context) {
        // Starts at UN_KNOW so that, if the lookup throws, the value falls through every branch to
        // 0.
        DeviceUtil.LEVEL deviceLevel = DeviceUtil.LEVEL.UN_KNOW;
        try {
            deviceLevel = DeviceUtil.a(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (deviceLevel == DeviceUtil.LEVEL.LOW) {
            return 1;
        } else if (deviceLevel == DeviceUtil.LEVEL.MIDDLE) {
            return 2;
        } else if (deviceLevel == DeviceUtil.LEVEL.HIGH) {
            return 3;
        }
        return 0;
    }
}
