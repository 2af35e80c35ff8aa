/*
 * Comment submission payload pairing a room id with its answers, which are held in one string
 * field. It is converted to and from a JsonObject by Gson.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class SubmitComment {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8791122900137224141L);
    }

    public String roomId;
    public String answerList;

    /**
     * In the JSON, answerList must be a string value; Gson will not put a JSON array into this
     * String field and fails instead.
     */
    public static SubmitComment fromJson(JsonObject jsonObject) {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "02fd545aa5cde452fb60d8e3ebd336fd", 4611686018427387904L) ? (SubmitComment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "02fd545aa5cde452fb60d8e3ebd336fd") : new Gson().fromJson(jsonObject, SubmitComment.class);
    }

    /**
     * roomId and answerList are written under their field names, and either one is left out when
     * null.
     */
    public JsonObject toJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }
}
