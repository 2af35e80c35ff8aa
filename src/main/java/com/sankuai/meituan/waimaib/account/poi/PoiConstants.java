/*
 * Holds constants shared by poi code: -1 as the invalid id, several key strings and a path string.
 * The static block only records the class with Paladin.
 */
package com.sankuai.meituan.waimaib.account.poi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PoiConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int INVALID_ID = -1;
    public static final String KEY_FIRST_LOGIN = "key_first_login";
    public static final String KEY_WM_POI_ID = "wmPoiId";
    public static final String KEY_USER = "key_user";
    public static final String POI_CHOOSE_PATH = "/poi/poiChoose";

    static {
        Paladin.record(-7111212738432985339L);
    }
}
