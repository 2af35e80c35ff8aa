/*
 * Shares one Gson instance, created when the class is first loaded; the public field and getGson
 * return that same object.
 */
package com.sankuai.waimai.addrsdk.utils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class GsonHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8377122161391127123L);
    }

    public static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
