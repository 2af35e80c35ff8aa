/*
 * Holds a single task id string and converts it to and from a Gson JsonObject, letting PatchProxy
 * hand fromJson to a registered patch first.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class CommentTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4230559739451388725L);
    }

    /**
     * 任务ID
     */
    public String taskId;

    public static CommentTask fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = CommentTask.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "0b87a9b0fe8ed1c6fb1e46aeac4daa0a",
                4611686018427387904L)) {
            return (CommentTask) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "0b87a9b0fe8ed1c6fb1e46aeac4daa0a");
        }
        // taskId is read as a string; Gson also accepts a numeric JSON value and turns it into its
        // text, so 42 gives "42".
        return new Gson().fromJson(jsonObject, CommentTask.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        // A null taskId yields an empty object.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
