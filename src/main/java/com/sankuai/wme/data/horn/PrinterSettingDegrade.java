/*
 * Persists one on/off degrade flag for printer settings through SpManager, under group settingKey
 * and entry degradeKey; setDegrade logs each change before writing it, and isDegrade reads it
 * back.
 */
package com.sankuai.wme.data.horn;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

public final class PrinterSettingDegrade {
    public static final String settingKey = "printer_setting_horn_degrade";

    public static final String degradeKey = "degrade";

    static {
        Paladin.record(7902939507972000299L);
    }

    public static void setDegrade(boolean degrade) {
        AppLogger.logInfo("PrinterSettingHornDegrade", "setDegrade " + degrade);
        SpManager.getInstance().putBooleanValue(settingKey, degradeKey, degrade);
    }

    public static boolean isDegrade() {
        // Returns false until setDegrade has been called.
        return SpManager.getInstance().getBooleanValue(settingKey, degradeKey, false);
    }
}
