/*
 * Holds two flags, an app switch and whether IM is offline, and converts them to and from a Gson
 * JsonObject, with a hot-fix patch allowed to take over fromJson.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class HandleCall {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3370379364158673774L);
    }

    /**
     * 应用开关
     */
    public boolean appSwitch;
    /**
     * IM是否离线
     */
    public boolean imOffLine;

    public static HandleCall fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = HandleCall.changeQuickRedirect;
        // isSupport and accessDispatch receive the same string key, so both must be changed
        // together.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "e5f4a08dde3af0fe6ff33875a16172fe",
                4611686018427387904L)) {
            return (HandleCall) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "e5f4a08dde3af0fe6ff33875a16172fe");
        }
        // Each flag missing from the JSON reads as false.
        return new Gson().fromJson(jsonObject, HandleCall.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        // Both booleans are always written, e.g. {"appSwitch":false,"imOffLine":false} for a fresh
        // instance.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
