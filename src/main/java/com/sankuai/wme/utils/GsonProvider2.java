/*
 * Holds one Gson, built with default GsonBuilder settings when the class loads, and hands that
 * same instance to every caller through getGson and its alias getInstance.
 */
package com.sankuai.wme.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class GsonProvider2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Gson gson;

    static {
        Paladin.record(-91362291630744925L);
        gson = new GsonBuilder().create();
    }

    public static Gson getGson() {
        return gson;
    }

    // ---- 调用方使用的其他名字 ----

    public static Gson getInstance() {
        return getGson();
    }
}
