/*
 * Holds one roomId string and converts it to and from a Gson JsonObject, with a PatchProxy check
 * ahead of the Gson parse in fromJson.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class CommentTaskRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7305128173316003944L);
    }

    /**
     * 房间ID
     */
    public String roomId;

    public static CommentTaskRequest fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = CommentTaskRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "ffda41202389a9f6c0e5ccb27848cec7",
                4611686018427387904L)) {
            return (CommentTaskRequest) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "ffda41202389a9f6c0e5ccb27848cec7");
        }
        // A missing roomId key leaves the field null.
        return new Gson().fromJson(jsonObject, CommentTaskRequest.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        // With roomId set to r1 the result is {"roomId":"r1"}; with roomId null it is {}, because
        // Gson omits nulls by default.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
