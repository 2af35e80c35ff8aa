/*
 * Gson-mapped holder for an integer auto-message switch read from JSON.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AutoMessageConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(517999309076374927L);
    }

    @SerializedName("recvAutoMessageSwitch")
    public int autoMessageSwitch;

    /**
     * Only the exact value 1 counts as on; 0, 2 or any other number, including the default 0 when
     * the key is absent, reads as off.
     */
    private boolean isAutoMessageSwitchOn() {
        return autoMessageSwitch == 1;
    }
}
