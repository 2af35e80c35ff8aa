/*
 * Holds three LevelCounters groups (basic, detail and extra) and converts the whole tree to and
 * from a Gson JsonObject. The nested objects are filled by matching JSON keys to field names.
 */
package com.sankuai.wme.remoteassistance.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlertConfig {

    /**
     * Being static, this field is left out of the JSON by Gson. PatchProxy reads it to decide
     * whether a patch runs in place of a method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3616204479101596931L);
    }

    public com.sankuai.wme.remoteassistance.bean.LevelCounters basicConfig;
    public com.sankuai.wme.remoteassistance.bean.LevelCounters detailConfig;
    public com.sankuai.wme.remoteassistance.bean.LevelCounters extraConfig;

    /**
     * Gson fills each of the three nested fields from a key of the same name, and a missing key
     * leaves that field null.
     */
    private static AlertConfig fromJson(JsonObject jsonObject) {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dd1c7546040049d9c42598ad3ce253ce", 4611686018427387904L) ? (AlertConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dd1c7546040049d9c42598ad3ce253ce") : new Gson().fromJson(jsonObject, AlertConfig.class);
    }

    private JsonObject toJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }
}
