/*
 * Five integer settings parsed from and written to JSON with Gson, where each public field maps to
 * a key of the same name.
 */
package com.sankuai.wme.remoteassistance.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LevelCounters {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5911155758543188462L);
    }

    public int count;
    public int level;
    public int type;
    public int index;
    public int priority;

    /**
     * Keys absent from the object leave their int at 0, so a zero read here cannot be told apart
     * from a missing value.
     */
    private static LevelCounters fromJson(JsonObject jsonObject) {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "111a550d89c81a8f7f60f9d02403a15b", 4611686018427387904L) ? (LevelCounters) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "111a550d89c81a8f7f60f9d02403a15b") : new Gson().fromJson(jsonObject, LevelCounters.class);
    }

    /**
     * Unlike the toJson methods of the sibling beans, this one checks PatchProxy first, so an
     * installed patch can supply the tree. Otherwise Gson writes all five ints, zeros included.
     */
    private JsonObject toJson() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "743bbb618d858600d3bd85984f1d8925", 4611686018427387904L) ? (JsonObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "743bbb618d858600d3bd85984f1d8925") : new Gson().toJsonTree(this).getAsJsonObject();
    }
}
