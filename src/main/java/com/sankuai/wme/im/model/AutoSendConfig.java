/*
 * Holds the auto-send reply settings that Gson fills from JSON, binding busySwitch,
 * autoSendContent and defaultContent to the keys named in @SerializedName. BUSY_SWITCH_OFF (0) and
 * BUSY_SWITCH_ON (1) name the busySwitch values, so a reply without that key leaves busySwitch at
 * 0, the off value. The accessors are private, so callers read and write the public fields.
 */
package com.sankuai.wme.im.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AutoSendConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8129320105364283321L);
    }

    public static final int BUSY_SWITCH_OFF = 0;

    public static final int BUSY_SWITCH_ON = 1;

    @SerializedName("busySwitch")
    public int busySwitch;

    @SerializedName("autoSendContent")
    public String autoSendContent;

    @SerializedName("defaultContent")
    public String defaultContent;

    private int getBusySwitch() {
        return busySwitch;
    }

    private void setBusySwitch(int busySwitch) {
        this.busySwitch = busySwitch;
    }

    private String getAutoSendContent() {
        return autoSendContent;
    }

    private void setAutoSendContent(String autoSendContent) {
        this.autoSendContent = autoSendContent;
    }

    private String getDefaultContent() {
        return defaultContent;
    }

    private void setDefaultContent(String defaultContent) {
        this.defaultContent = defaultContent;
    }
}
