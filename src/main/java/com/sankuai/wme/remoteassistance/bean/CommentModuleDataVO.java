/*
 * Wraps a single CommentModule so a JSON object holding it under the commentModule key can be read
 * and written through Gson, with the same patch hook ahead of fromJson.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class CommentModuleDataVO {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6181725939529803097L);
    }

    /**
     * Null when the key is absent, so readers check it before touching commentStatus or its list.
     */
    public CommentModule commentModule;

    public static CommentModuleDataVO fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = CommentModuleDataVO.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "b407a08dced502a5593099847a031cf3",
                4611686018427387904L)) {
            return (CommentModuleDataVO) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "b407a08dced502a5593099847a031cf3");
        }
        return new Gson().fromJson(jsonObject, CommentModuleDataVO.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        // A null commentModule gives an empty JsonObject, as Gson omits null fields.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
