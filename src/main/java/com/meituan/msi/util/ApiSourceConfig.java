/*
 * Gson-deserialized configuration holder. It has a hasSwitchExecutor flag and apiSourcesMap, a map
 * from string keys to integers, and each is bound to the JSON key of the same name.
 */
package com.meituan.msi.util;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class ApiSourceConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("hasSwitchExecutor")
    public boolean hasSwitchExecutor;
    @SerializedName("apiSourcesMap")
    public Map<String, Integer> apiSourcesMap;

    static {
        Paladin.record(-8114660079818981761L);
    }
}
