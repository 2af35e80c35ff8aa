/*
 * Holds the merchant and operations comment flags and each side's maximum popup count, converted
 * to and from a Gson JsonObject; fromJson lets a registered hot-fix patch answer first, else Gson
 * maps keys to fields by name.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class Comment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-788865452311116711L);
    }

    /**
     * 商家是否评价
     */
    public boolean merchantComment;

    /**
     * 运营是否评价
     */
    public boolean bdComment;

    /**
     * 商家可弹评价次数
     */
    public int merchantMaxShowCount;

    /**
     * 运营可弹评价次数
     */
    public int bdMaxShowCount;

    public static Comment fromJson(JsonObject jsonObject) {
        // 热修复补丁拦截
        Object[] os = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect = Comment.changeQuickRedirect;
        // If PatchProxy reports a patch for this method, the patch's result is returned and Gson
        // is never reached.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "b1fd81af136a3eecaed47269a52f6ae0",
                4611686018427387904L)) {
            return (Comment) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "b1fd81af136a3eecaed47269a52f6ae0");
        }
        // Absent keys leave the flags false and the counts 0; a null jsonObject yields null.
        return new Gson().fromJson(jsonObject, Comment.class);
    }

    /**
     * 转json
     */
    public JsonObject toJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

}
