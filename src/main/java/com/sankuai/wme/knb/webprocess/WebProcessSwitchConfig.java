/*
 * Gson maps the JSON key processSwitch onto the one boolean field here; if the key is absent, the
 * field keeps its default of false.
 */
package com.sankuai.wme.knb.webprocess;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class WebProcessSwitchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("processSwitch")
    public boolean processSwitch;

    public WebProcessSwitchConfig() {
    }

    static {
        Paladin.record(2566157361255924427L);
    }
}
