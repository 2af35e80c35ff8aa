/*
 * Describes one answer option of a comment question with an id, a description, two icon URLs, tags
 * and a value string, converting to and from a Gson JsonObject. A parent CommentQuestion parse
 * builds these reflectively without calling this fromJson.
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
public class CommentQuestionOptions {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-915050207533852856L);
    }

    public int id;

    public String description;

    /**
     * The two icon URLs are independent keys; either may be missing and stay null on its own.
     */
    public String selectedIconUrl;

    public String unselectedIconUrl;

    /**
     * 标签
     */
    public List<TagItem> tags;

    /**
     * 选项对应评价值
     */
    public String opValue;

    public static CommentQuestionOptions fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = CommentQuestionOptions.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "ddb94de4e04d9a5025288f80804fe01b",
                4611686018427387904L)) {
            return (CommentQuestionOptions) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "ddb94de4e04d9a5025288f80804fe01b");
        }
        // tags becomes a list of TagItem objects; an absent opValue stays null.
        return new Gson().fromJson(jsonObject, CommentQuestionOptions.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
