/*
 * Ring alert settings (an on/off flag, a play count and a text) converted between this object and
 * a Gson JsonObject by field name.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class RingAlert {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3786085415704793320L);
    }

    public boolean enable;
    public int playCount;
    public String ringText;

    /**
     * The PatchProxy check runs first, so an installed patch can produce the result instead of
     * Gson. A missing playCount reads as 0 and a missing enable as false.
     */
    public static RingAlert fromJson(JsonObject jsonObject) {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f0cb60576c84b44a5356efaa74beb54e", 4611686018427387904L) ? (RingAlert) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f0cb60576c84b44a5356efaa74beb54e") : new Gson().fromJson(jsonObject, RingAlert.class);
    }

    /**
     * A null ringText is dropped from the output, because Gson skips null fields by default.
     */
    public JsonObject toJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }
}
