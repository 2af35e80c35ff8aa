/*
 * Carries one answer to a comment question: its question id, the chosen tag ids and names, the
 * chosen option ids and any free text. fromJson first lets PatchProxy dispatch to a registered
 * patch, otherwise Gson fills the fields by key name; toJson writes them back as a JsonObject.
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
public class CommentAnswer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3931484193964101932L);
    }

    /**
     * 问题ID
     */
    public long questionId;

    /**
     * 标签ID
     */
    public List<String> tagIds;

    /**
     * 标签名称
     */
    public List<String> tagNames;

    /**
     * 选项ID
     */
    public List<Integer> options;

    /**
     * 评价内容
     */
    public String content;

    public static CommentAnswer fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = CommentAnswer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "a1566272db1bb09317b798e26b4ac7c8",
                4611686018427387904L)) {
            return (CommentAnswer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "a1566272db1bb09317b798e26b4ac7c8");
        }
        // A missing list key leaves that list null, not empty, and a missing questionId stays 0.
        return new Gson().fromJson(jsonObject, CommentAnswer.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        // Null lists and a null content are omitted from the output, since Gson drops nulls by
        // default.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
