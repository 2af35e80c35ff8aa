/*
 * A tag with a long id, a name and an integer type, read from and written to a Gson JsonObject.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TagItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7453818001556428023L);
    }

    public long id;
    public String name;
    public int type;

    /**
     * A missing id or type stays 0 and a missing name stays null. Because the id is a long, a
     * value beyond int range is kept whole.
     */
    public static TagItem fromJson(JsonObject jsonObject) {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a399e953cea9ba69c2fb580e2756d83b", 4611686018427387904L) ? (TagItem) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a399e953cea9ba69c2fb580e2756d83b") : new Gson().fromJson(jsonObject, TagItem.class);
    }

    /**
     * The id is written as a JSON number under the key id, and a null name is omitted.
     */
    public JsonObject toJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }
}
