/*
 * Pairs one CommentQuestion with its CommentAnswer and converts the pair to and from a Gson
 * JsonObject; fromJson gives a registered patch the first chance to answer.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class CommentTipInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5316563741614810340L);
    }

    /**
     * 题目
     */
    public CommentQuestion question;

    /**
     * 答案
     */
    public CommentAnswer answer;

    public static CommentTipInfo fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = CommentTipInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "f6fd1f71db9f5b1d781efc628d8e2ef5",
                4611686018427387904L)) {
            return (CommentTipInfo) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "f6fd1f71db9f5b1d781efc628d8e2ef5");
        }
        // Both nested objects are built reflectively from the question and answer keys; either
        // missing key leaves that field null.
        return new Gson().fromJson(jsonObject, CommentTipInfo.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        // The output nests the two objects under the same keys, dropping a null one.
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
