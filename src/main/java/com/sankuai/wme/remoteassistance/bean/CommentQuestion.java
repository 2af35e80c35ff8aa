/*
 * Describes one comment question: a numeric id, a title, an integer type and its answer options,
 * read from and written to a Gson JsonObject. fromJson defers to a registered patch when
 * PatchProxy reports one.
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
public class CommentQuestion {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6446854935597231768L);
    }

    /**
     * Filled from the id key; stays 0 when absent, which cannot be told apart from a real id of 0.
     */
    public int id;

    /**
     * 题目标题
     */
    public String title;

    /**
     * 题目类型
     */
    public int type;

    /**
     * 选项
     */
    public List<CommentQuestionOptions> options;

    public static CommentQuestion fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = CommentQuestion.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "69f27d5b060c05926bc1d669cd70201f",
                4611686018427387904L)) {
            return (CommentQuestion) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "69f27d5b060c05926bc1d669cd70201f");
        }
        // The options array becomes CommentQuestionOptions objects built reflectively, including
        // their tag lists.
        return new Gson().fromJson(jsonObject, CommentQuestion.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
