/*
 * Voice settings (an enabled flag, an integer mode, a text and a URL) converted to and from a Gson
 * JsonObject by field name.
 */
package com.sankuai.wme.remoteassistance.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VoiceConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5130599965195793143L);
    }

    public boolean enabled;
    public int mode;
    public String text;
    public String url;

    private static VoiceConfig fromJson(JsonObject jsonObject) {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // An absent enabled key reads as false and an absent mode as 0, while text and url stay
        // null.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1352e06ffcbe4d0addc1b904673e8476", 4611686018427387904L) ? (VoiceConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1352e06ffcbe4d0addc1b904673e8476") : new Gson().fromJson(jsonObject, VoiceConfig.class);
    }

    private JsonObject toJson() {
        // A null text or url is omitted from the tree, while enabled and mode are always written.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }
}
