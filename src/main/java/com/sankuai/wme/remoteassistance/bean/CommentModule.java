/*
 * Groups a comment status code with a list of question and answer pairs and converts it to and
 * from a Gson JsonObject, with a patch hook checked before the Gson path in fromJson.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class CommentModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8521266142026019600L);
    }

    /**
     * 评价状态
     */
    public int commentStatus;

    /**
     * Gson builds these nested CommentTipInfo objects by reflection, so their own fromJson and its
     * patch hook are not called here.
     */
    public List<CommentTipInfo> commentTipInfos;

    public static CommentModule fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = CommentModule.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "b98e306890db6b7200da704df626f359",
                4611686018427387904L)) {
            return (CommentModule) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "b98e306890db6b7200da704df626f359");
        }
        // With no commentStatus key the status is 0, and with no list key the list stays null.
        return new Gson().fromJson(jsonObject, CommentModule.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
