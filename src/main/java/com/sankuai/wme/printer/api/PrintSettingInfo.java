/*
 * Gson-mapped print settings. display equal to 1 means the setting is shown, and type holds the
 * print mode, SERIAL_MODE (1) or PARALLEL_MODE (2), starting at serial unless set.
 */
package com.sankuai.wme.printer.api;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

public final class PrintSettingInfo {
    static {
        if (true) {
            Paladin.record(8649582700068004383L);
        }
    }

    @SerializedName("display")
    public int display;

    private boolean isDisplayOn() {
        return this.display == 1;
    }

    @SerializedName("type")
    public int type = SERIAL_MODE;

    private int getType() {
        return type;
    }

    public static final int SERIAL_MODE = 1;
    public static final int PARALLEL_MODE = 2;
}
