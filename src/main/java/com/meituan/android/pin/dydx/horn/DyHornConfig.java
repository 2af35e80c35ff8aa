/*
 * Gson target for the Horn config JSON; each field maps one JSON key, and its initializer supplies
 * the value used when that key is absent, which getConfig relies on for first-run defaults.
 */
package com.meituan.android.pin.dydx.horn;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.List;

/**
 * dy_config 对应的 Horn 配置
 */
public class DyHornConfig {

    @SerializedName(value = "dySwitchOn")
    public boolean enabled = true;

    @SerializedName(value = "switchOffFile")
    public List<String> switchOffFiles = new ArrayList();

    @SerializedName(value = "strategyMode")
    public int strategyMode = -1;

    static {
        Paladin.record(-3154021293325204896L);
    }
}
