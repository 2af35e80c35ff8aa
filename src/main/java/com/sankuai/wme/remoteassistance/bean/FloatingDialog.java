/*
 * Holds one floating window setting, whether a touch may dismiss it, and converts it to and from a
 * Gson JsonObject with a patch check before the Gson parse.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FloatingDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2909131455360304646L);
    }

    /**
     * 是否允许点击关闭浮窗
     */
    public boolean touchDismiss;

    public static FloatingDialog fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = FloatingDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "30bd2c5e17f35e2d74b5fad9a0bba3bb",
                4611686018427387904L)) {
            return (FloatingDialog) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "30bd2c5e17f35e2d74b5fad9a0bba3bb");
        }
        // If the touchDismiss key is absent the flag stays false.
        return new Gson().fromJson(jsonObject, FloatingDialog.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        // A primitive boolean is always written, so an unset flag gives {"touchDismiss":false}
        // rather than an empty object.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
