/*
 * A tip entry shared by PoiSettingNameResponse and PoiSettingCategoryLogoResponse, holding content
 * text, a highLight string and a url. It must stay Serializable because both enclosing
 * Serializable data classes hold lists of it.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class PoiSettingTip implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("0ee10aae1eae6e67e26dbb658ffee2cb");
    }

    public String url;

    public String content;

    public String highLight;

}
