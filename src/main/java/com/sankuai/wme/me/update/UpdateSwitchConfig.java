/*
 * Gson-mapped switch settings: each boolean is filled from the JSON key in its SerializedName and
 * stays false when that key is absent.
 */
package com.sankuai.wme.me.update;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

public class UpdateSwitchConfig {
    @SerializedName("updateUseDd")
    public boolean updateUseDd;
    @SerializedName("autoUpdate")
    public boolean autoUpdate;
    @SerializedName("hideWallet")
    public boolean hideWallet;

    static {
        Paladin.record(-7244794292374722709L);
    }
}
