/*
 * Serializable holder of a poi id that toJSONString turns into JSON with Gson.
 */
package com.sankuai.waimai.yiyao.im.model;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class HealthIMSendExtension implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5266479046714764006L);
    }

    public String poiId;

    public String toJSONString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef1ae9a5d88fb549430148f65ffca4f1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef1ae9a5d88fb549430148f65ffca4f1");
        }
        // Builds a new Gson per call; Gson skips the static changeQuickRedirect and, by default,
        // null fields, so poiId "12" yields {"poiId":"12"} and a null poiId yields {}.
        return new Gson().toJson(this);
    }
}
